package com.zenletro.trickdice.apps

/**
 * No piece here sets a type, so each keeps TrickPiece's initial type; each call returns a new
 * instance.
 */
class CommonRailSlidePieces {

    companion object {
        fun getBoardslidePiece() : TrickPiece {
            val boardslidePiece = TrickPiece()
            boardslidePiece.setLine1("BOARD")
            boardslidePiece.setLine2("SLIDE")
            boardslidePiece.setInstructionKey("Boardslide")
            return boardslidePiece
        }

        fun getLipslidePiece() : TrickPiece {
            val lipslide = TrickPiece()
            lipslide.setLine1("LIP")
            lipslide.setLine2("SLIDE")
            lipslide.setInstructionKey("Lipslide")
            return lipslide
        }

        fun getFiftyFiftyPiece() : TrickPiece {
            val fiftyFifty = TrickPiece()
            fiftyFifty.setLine1("FIFTY-")
            fiftyFifty.setLine2("FIFTY")
            fiftyFifty.setInstructionKey("FiftyFifty")
            return fiftyFifty
        }

        fun getFiveOPiece() : TrickPiece {
            val fiveOPiece = TrickPiece()
            fiveOPiece.setLine1("FIVE-O")
            fiveOPiece.setInstructionKey("FiveO")
            return fiveOPiece
        }

        fun getNoseslidePiece() : TrickPiece {
            val noseslidePiece = TrickPiece()
            noseslidePiece.setLine1("NOSE")
            noseslidePiece.setLine2("SLIDE")
            noseslidePiece.setInstructionKey("Noseslide")

            return noseslidePiece
        }

        fun getTailslidePiece() : TrickPiece {
            val tailslide = TrickPiece()
            tailslide.setLine1("TAIL")
            tailslide.setLine2("SLIDE")
            tailslide.setInstructionKey("Tailslide")
            return tailslide
        }

        /**
         * One of the three-line pieces: "ROCK", "TO", "FAKIE".
         */
        fun getRockToFakiePiece() : TrickPiece {
            val piece = TrickPiece()
            piece.setLine1("ROCK")
            piece.setLine2("TO")
            piece.setLine3("FAKIE")
            piece.setInstructionKey("RockToFakie")
            return piece
        }

        fun getFeebleStallPiece() : TrickPiece {
            val feeblePiece = TrickPiece()
            feeblePiece.setLine1("FEEBLE")
            feeblePiece.setLine2("STALL")
            feeblePiece.setInstructionKey("FeebleStall")
            return feeblePiece
        }

        fun getSmithStallPiece() : TrickPiece {
            val smithStall = TrickPiece()
            smithStall.setLine1("SMITH")
            smithStall.setLine2("STALL")
            smithStall.setInstructionKey("SmithStall")
            return smithStall
        }

        fun getCrookedStallPiece() : TrickPiece {
            val crookedStallPiece = TrickPiece()
            crookedStallPiece.setLine1("CROOKED")
            crookedStallPiece.setLine2("STALL")
            crookedStallPiece.setInstructionKey("CrookedStall")
            return crookedStallPiece
        }

        fun getCrookedGrindPiece() : TrickPiece {
            val piece = TrickPiece()
            piece.setLine1("CROOKED")
            piece.setLine2("GRIND")
            piece.setInstructionKey("CrookedGrind")
            return piece

        }

        fun getFeebleGrindPiece() : TrickPiece {
            val piece = TrickPiece()
            piece.setLine1("FEEBLE")
            piece.setLine2("GRIND")
            piece.setInstructionKey("FeebleGrind")
            return piece
        }

        fun getSmithGrindPiece() : TrickPiece {
            val piece = TrickPiece()
            piece.setLine1("SMITH")
            piece.setLine2("GRIND")
            piece.setInstructionKey("SmithGrind")
            return piece
        }
    }
}
