/*
 * Builds the rail and slide dice pieces, a new TrickPiece on each getter access. None of these
 * sets a type, so all keep TrickPiece's default. The name is spread over up to three display
 * lines, and instructionKey identifies the instructions.
 */
package com.zenletro.trickdice.apps

class CommonRailSlidePieces {

    companion object {
        val boardslidePiece: TrickPiece get() {
            val boardslidePiece = TrickPiece()
            boardslidePiece.line1 = "BOARD"
            boardslidePiece.line2 = "SLIDE"
            boardslidePiece.instructionKey = "Boardslide"
            return boardslidePiece
        }

        val lipslidePiece: TrickPiece get() {
            val lipslide = TrickPiece()
            lipslide.line1 = "LIP"
            lipslide.line2 = "SLIDE"
            lipslide.instructionKey = "Lipslide"
            return lipslide
        }

        /**
         * The hyphen stays on line1 so the split name still reads as one word.
         */
        val fiftyFiftyPiece: TrickPiece get() {
            val fiftyFifty = TrickPiece()
            fiftyFifty.line1 = "FIFTY-"
            fiftyFifty.line2 = "FIFTY"
            fiftyFifty.instructionKey = "FiftyFifty"
            return fiftyFifty
        }

        /**
         * Fits on one line, so line2 and line3 stay unset.
         */
        val fiveOPiece: TrickPiece get() {
            val fiveOPiece = TrickPiece()
            fiveOPiece.line1 = "FIVE-O"
            fiveOPiece.instructionKey = "FiveO"
            return fiveOPiece
        }

        val noseslidePiece: TrickPiece get() {
            val noseslidePiece = TrickPiece()
            noseslidePiece.line1 = "NOSE"
            noseslidePiece.line2 = "SLIDE"
            noseslidePiece.instructionKey = "Noseslide"

            return noseslidePiece
        }

        val tailslidePiece: TrickPiece get() {
            val tailslide = TrickPiece()
            tailslide.line1 = "TAIL"
            tailslide.line2 = "SLIDE"
            tailslide.instructionKey = "Tailslide"
            return tailslide
        }

        /**
         * Uses all three lines, one word each.
         */
        val rockToFakiePiece: TrickPiece get() {
            val piece = TrickPiece()
            piece.line1 = "ROCK"
            piece.line2 = "TO"
            piece.line3 = "FAKIE"
            piece.instructionKey = "RockToFakie"
            return piece
        }

        val feebleStallPiece: TrickPiece get() {
            val feeblePiece = TrickPiece()
            feeblePiece.line1 = "FEEBLE"
            feeblePiece.line2 = "STALL"
            feeblePiece.instructionKey = "FeebleStall"
            return feeblePiece
        }

        val smithStallPiece: TrickPiece get() {
            val smithStall = TrickPiece()
            smithStall.line1 = "SMITH"
            smithStall.line2 = "STALL"
            smithStall.instructionKey = "SmithStall"
            return smithStall
        }

        val crookedStallPiece: TrickPiece get() {
            val crookedStallPiece = TrickPiece()
            crookedStallPiece.line1 = "CROOKED"
            crookedStallPiece.line2 = "STALL"
            crookedStallPiece.instructionKey = "CrookedStall"
            return crookedStallPiece
        }

        /**
         * Shares line1 with crookedStallPiece, so only line2 and the key tell grind from stall;
         * the same holds for the feeble and smith pairs.
         */
        val crookedGrindPiece: TrickPiece get() {
            val piece = TrickPiece()
            piece.line1 = "CROOKED"
            piece.line2 = "GRIND"
            piece.instructionKey = "CrookedGrind"
            return piece

        }

        val feebleGrindPiece: TrickPiece get() {
            val piece = TrickPiece()
            piece.line1 = "FEEBLE"
            piece.line2 = "GRIND"
            piece.instructionKey = "FeebleGrind"
            return piece
        }

        val smithGrindPiece: TrickPiece get() {
            val piece = TrickPiece()
            piece.line1 = "SMITH"
            piece.line2 = "GRIND"
            piece.instructionKey = "SmithGrind"
            return piece
        }
    }
}
