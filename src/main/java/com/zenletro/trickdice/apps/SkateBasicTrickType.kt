/*
 * Maps a basic trick choice to its text tile through getTrickPieces, which gives null for None and
 * a one-piece list otherwise.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SkateBasicTrickType(val underlyingValue: BasicTrickType) : Serializable {
    enum class BasicTrickType {
        None,
        Any,
        Ollie,
        Nollie,
        NoComply,
        BeanPlant
    }

    fun getTrickPieces() : ArrayList<TrickPiece>? {
        val trickPieces = ArrayList<TrickPiece>()

        var trickPiece = TrickPiece()
        // Most cases fill a fresh TrickPiece. Any fills all three lines as a wildcard prompt with
        // the key "WildcardBasicTrick".
        when(underlyingValue) {
            BasicTrickType.None -> return null
            BasicTrickType.Any -> {
                trickPiece.line1 = "ANY"
                trickPiece.line2 = "SKATE"
                trickPiece.line3 = "TRICK"
                trickPiece.instructionKey = "WildcardBasicTrick"
            }
            BasicTrickType.Ollie -> {
                trickPiece.line1 = "OLLIE"
                trickPiece.instructionKey = "Ollie"
            }
            BasicTrickType.Nollie -> {
                // Nollie takes CommonTrickPieces.nolliePiece, the same source SkateApproachType
                // uses for its Nollie approach.
                trickPiece = CommonTrickPieces.nolliePiece
            }
            BasicTrickType.NoComply -> {
                trickPiece.line1 = "NO"
                trickPiece.line2 = "COMPLY"
                trickPiece.instructionKey = "NoComply"
            }
            BasicTrickType.BeanPlant -> {
                trickPiece.line1 = "BEAN"
                trickPiece.line2 = "PLANT"
                trickPiece.instructionKey = "BeanPlant"
            }
        }

        trickPieces.add(trickPiece)

        return trickPieces
    }
}
