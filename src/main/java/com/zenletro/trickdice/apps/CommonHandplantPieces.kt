package com.zenletro.trickdice.apps

/**
 * Unlike the grab and cork pieces, these set no type, so the type is whatever TrickPiece starts
 * with.
 */
class CommonHandplantPieces {

    companion object {
        val millerFlipPiece: TrickPiece get() {
            val millerFlip = TrickPiece()
            millerFlip.setLine1("MILLER")
            millerFlip.setLine2("FLIP")
            millerFlip.setInstructionKey("MillerFlip")
            return millerFlip
        }

        val eggPlantPiece: TrickPiece get() {
            val eggPlantPiece = TrickPiece()
            eggPlantPiece.setLine1("EGG")
            eggPlantPiece.setLine2("PLANT")
            eggPlantPiece.setInstructionKey("EggPlant")
            return eggPlantPiece
        }
    }
}
