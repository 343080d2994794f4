/*
 * Maps a HandplantType choice to its list of TrickPiece values: null for None, one piece for
 * MillerFlip and SadPlant, and two for FrontsideInvert. The list is rebuilt from underlyingValue
 * on every read of trickPieces.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SkateHandplantType(var underlyingValue: HandplantType): Serializable  {
    enum class HandplantType{
        None,
        MillerFlip,
        FrontsideInvert,
        SadPlant
    }

    val trickPieces: ArrayList<TrickPiece>?
        get() {
            val trickPieceArray = arrayListOf<TrickPiece>()
            var trickPiece = TrickPiece()
            // Only FrontsideInvert sets this piece, so it stays null for the other handplants.
            var additionalTrickPiece: TrickPiece? = null

            when (underlyingValue) {
                HandplantType.None ->  {
                    return null
                }
                HandplantType.MillerFlip ->  {
                    trickPiece = CommonHandplantPieces.millerFlipPiece
                }
                HandplantType.FrontsideInvert -> {
                    trickPiece = CommonTrickPieces.frontsidePiece
                    // Only line1 is set on the INVERT piece. Its instructionKey names the whole
                    // FrontsideInvert trick, while the first piece comes from CommonTrickPieces.
                    additionalTrickPiece = TrickPiece()
                    additionalTrickPiece.line1 = "INVERT"
                    additionalTrickPiece.instructionKey = "FrontsideInvert"
                }
                HandplantType.SadPlant ->  {
                    trickPiece.line1 = "SAD"
                    trickPiece.line2 = "PLANT"
                    trickPiece.instructionKey = "SadPlant"
                }
            }

            // The main piece goes first, so FrontsideInvert reads [frontsidePiece, INVERT].
            trickPieceArray.add(trickPiece)

            if (additionalTrickPiece != null) {
                trickPieceArray.add(additionalTrickPiece)
            }

            return trickPieceArray
        }
}
