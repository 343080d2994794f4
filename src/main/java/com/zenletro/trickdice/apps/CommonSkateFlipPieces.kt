/*
 * Builds the flip and spin dice pieces as new TrickPieces on each access, with no type set, so
 * each keeps TrickPiece's default.
 */
package com.zenletro.trickdice.apps

class CommonSkateFlipPieces {

    companion object {

        val kickFlipPiece: TrickPiece get() {
            val kickFlip = TrickPiece()
            kickFlip.line1 = "KICK"
            kickFlip.line2 = "FLIP"
            kickFlip.instructionKey = "KickFlip"
            return kickFlip
        }

        /**
         * A single-word name, so only line1 is filled.
         */
        val shuvitPiece: TrickPiece get() {
            val shuvitPiece = TrickPiece()
            shuvitPiece.line1 = "SHUVIT"
            shuvitPiece.instructionKey = "Shuvit"
            return shuvitPiece
        }

        val bigSpinPiece: TrickPiece get() {
            val bigSpinPiece = TrickPiece()
            bigSpinPiece.line1 = "BIG"
            bigSpinPiece.line2 = "SPIN"
            bigSpinPiece.instructionKey = "BigSpin"
            return bigSpinPiece
        }

        /**
         * The key is "Heelflip" with a lowercase f, unlike "KickFlip", so any code comparing keys
         * must use this exact spelling.
         */
        val heelFlipPiece: TrickPiece get() {
            val flipPiece = TrickPiece()
            flipPiece.line1 = "HEEL"
            flipPiece.line2 = "FLIP"
            flipPiece.instructionKey = "Heelflip"
            return flipPiece
        }

        val popShuvitPiece: TrickPiece get() {
            val popShuvit = TrickPiece()
            popShuvit.line1 = "POP"
            popShuvit.line2 = "SHUVIT"
            popShuvit.instructionKey = "PopShuvit"
            return popShuvit
        }
    }
}
