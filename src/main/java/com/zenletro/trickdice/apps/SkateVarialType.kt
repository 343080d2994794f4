/*
 * Wraps a VarialType and turns it into pieces for display. None gives null; every other value
 * gives a one-element list. That element holds up to two text lines and an instruction key.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SkateVarialType(val underlyingValue: VarialType):Serializable {

    fun getTrickPieces(): ArrayList<TrickPiece>? {
        val pieces = ArrayList<TrickPiece>()
        var piece = TrickPiece()

        when (underlyingValue) {
            // Callers get null here instead of an empty list, so they must check for it.
            VarialType.None -> return null
            VarialType.Varial -> {
                // Only line1 is filled here, so line2 keeps whatever default TrickPiece gives it.
                piece.line1 = "VARIAL"
                piece.instructionKey = "Varial"
            }
            VarialType.BacksideVarial -> {
                piece.line1 = "BACKSIDE"
                piece.line2 = "VARIAL"
                piece.instructionKey = "BacksideVarial"
            }
            VarialType.FrontsideVarial -> {
                piece.line1 = "FRONTSIDE"
                piece.line2 = "VARIAL"
                piece.instructionKey = "FrontsideVarial"
            }
        }

        pieces.add(piece)
        return pieces
    }

    enum class VarialType {
        None,
        Varial,
        BacksideVarial,
        FrontsideVarial
    }
}
