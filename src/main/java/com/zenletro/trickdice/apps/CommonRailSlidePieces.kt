package com.zenletro.trickdice.apps

/**
 * No piece here sets a type, so each keeps TrickPiece's initial type; each call returns a new
 * instance.
 */
class CommonRailSlidePieces {

    companion object {
        val boardslidePiece: TrickPiece get() {
            val boardslidePiece = TrickPiece()
            boardslidePiece.setLine1("BOARD")
            boardslidePiece.setLine2("SLIDE")
            boardslidePiece.setInstructionKey("Boardslide")
            return boardslidePiece
        }

        val lipslidePiece: TrickPiece get() {
            val lipslide = TrickPiece()
            lipslide.setLine1("LIP")
            lipslide.setLine2("SLIDE")
            lipslide.setInstructionKey("Lipslide")
            return lipslide
        }

        val fiftyFiftyPiece: TrickPiece get() {
            val fiftyFifty = TrickPiece()
            fiftyFifty.setLine1("FIFTY-")
            fiftyFifty.setLine2("FIFTY")
            fiftyFifty.setInstructionKey("FiftyFifty")
            return fiftyFifty
        }

        val fiveOPiece: TrickPiece get() {
            val fiveOPiece = TrickPiece()
            fiveOPiece.setLine1("FIVE-O")
            fiveOPiece.setInstructionKey("FiveO")
            return fiveOPiece
        }

        val noseslidePiece: TrickPiece get() {
            val noseslidePiece = TrickPiece()
            noseslidePiece.setLine1("NOSE")
            noseslidePiece.setLine2("SLIDE")
            noseslidePiece.setInstructionKey("Noseslide")

            return noseslidePiece
        }

        val tailslidePiece: TrickPiece get() {
            val tailslide = TrickPiece()
            tailslide.setLine1("TAIL")
            tailslide.setLine2("SLIDE")
            tailslide.setInstructionKey("Tailslide")
            return tailslide
        }

        /**
         * One of the three-line pieces: "ROCK", "TO", "FAKIE".
         */
        val rockToFakiePiece: TrickPiece get() {
            val piece = TrickPiece()
            piece.setLine1("ROCK")
            piece.setLine2("TO")
            piece.setLine3("FAKIE")
            piece.setInstructionKey("RockToFakie")
            return piece
        }

        val feebleStallPiece: TrickPiece get() {
            val feeblePiece = TrickPiece()
            feeblePiece.setLine1("FEEBLE")
            feeblePiece.setLine2("STALL")
            feeblePiece.setInstructionKey("FeebleStall")
            return feeblePiece
        }

        val smithStallPiece: TrickPiece get() {
            val smithStall = TrickPiece()
            smithStall.setLine1("SMITH")
            smithStall.setLine2("STALL")
            smithStall.setInstructionKey("SmithStall")
            return smithStall
        }

        val crookedStallPiece: TrickPiece get() {
            val crookedStallPiece = TrickPiece()
            crookedStallPiece.setLine1("CROOKED")
            crookedStallPiece.setLine2("STALL")
            crookedStallPiece.setInstructionKey("CrookedStall")
            return crookedStallPiece
        }

        val crookedGrindPiece: TrickPiece get() {
            val piece = TrickPiece()
            piece.setLine1("CROOKED")
            piece.setLine2("GRIND")
            piece.setInstructionKey("CrookedGrind")
            return piece

        }

        val feebleGrindPiece: TrickPiece get() {
            val piece = TrickPiece()
            piece.setLine1("FEEBLE")
            piece.setLine2("GRIND")
            piece.setInstructionKey("FeebleGrind")
            return piece
        }

        val smithGrindPiece: TrickPiece get() {
            val piece = TrickPiece()
            piece.setLine1("SMITH")
            piece.setLine2("GRIND")
            piece.setInstructionKey("SmithGrind")
            return piece
        }
    }
}
