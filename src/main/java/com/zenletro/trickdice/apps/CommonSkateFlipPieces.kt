package com.zenletro.trickdice.apps

class CommonSkateFlipPieces {

    companion object {

        val kickFlipPiece: TrickPiece get() {
            val kickFlip = TrickPiece()
            kickFlip.setLine1("KICK")
            kickFlip.setLine2("FLIP")
            kickFlip.setInstructionKey("KickFlip")
            return kickFlip
        }

        val shuvitPiece: TrickPiece get() {
            val shuvitPiece = TrickPiece()
            shuvitPiece.setLine1("SHUVIT")
            shuvitPiece.setInstructionKey("Shuvit")
            return shuvitPiece
        }

        val bigSpinPiece: TrickPiece get() {
            val bigSpinPiece = TrickPiece()
            bigSpinPiece.setLine1("BIG")
            bigSpinPiece.setLine2("SPIN")
            bigSpinPiece.setInstructionKey("BigSpin")
            return bigSpinPiece
        }

        val heelFlipPiece: TrickPiece get() {
            val flipPiece = TrickPiece()
            flipPiece.setLine1("HEEL")
            flipPiece.setLine2("FLIP")
            // The key is "Heelflip" with a lowercase f, unlike "KickFlip".
            flipPiece.setInstructionKey("Heelflip")
            return flipPiece
        }

        val popShuvitPiece: TrickPiece get() {
            val popShuvit = TrickPiece()
            popShuvit.setLine1("POP")
            popShuvit.setLine2("SHUVIT")
            popShuvit.setInstructionKey("PopShuvit")
            return popShuvit
        }
    }
}
