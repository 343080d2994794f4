package com.zenletro.trickdice.apps

/**
 * Unlike the grab and cork pieces, these set no type, so the type is whatever TrickPiece starts
 * with.
 */
class CommonHandplantPieces {

    companion object {
        fun getMillerFlipPiece(): TrickPiece {
            val millerFlip = TrickPiece()
            millerFlip.setLine1("MILLER")
            millerFlip.setLine2("FLIP")
            millerFlip.setInstructionKey("MillerFlip")
            return millerFlip
        }

        fun getEggPlantPiece():TrickPiece {
            val eggPlantPiece = TrickPiece()
            eggPlantPiece.setLine1("EGG")
            eggPlantPiece.setLine2("PLANT")
            eggPlantPiece.setInstructionKey("EggPlant")
            return eggPlantPiece
        }
    }
}
