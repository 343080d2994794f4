/*
 * Builds handplant pieces as new TrickPieces on each access; no type is set, so they keep
 * TrickPiece's default type.
 */
package com.zenletro.trickdice.apps

class CommonHandplantPieces {

    companion object {
        val millerFlipPiece: TrickPiece get() {
            val millerFlip = TrickPiece()
            millerFlip.line1 = "MILLER"
            millerFlip.line2 = "FLIP"
            millerFlip.instructionKey = "MillerFlip"
            return millerFlip
        }

        val eggPlantPiece: TrickPiece get() {
            val eggPlantPiece = TrickPiece()
            eggPlantPiece.line1 = "EGG"
            eggPlantPiece.line2 = "PLANT"
            eggPlantPiece.instructionKey = "EggPlant"
            return eggPlantPiece
        }
    }
}
