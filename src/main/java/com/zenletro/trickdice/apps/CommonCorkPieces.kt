package com.zenletro.trickdice.apps

/**
 * Each call returns a new CORK piece, so callers can change one without affecting another.
 */
class CommonCorkPieces {
    companion object {
        val wildCatPiece: TrickPiece get() {
            val wildcatPiece = TrickPiece()
            wildcatPiece.setLine1("WILD")
            wildcatPiece.setLine2("CAT")
            // Instruction keys differ from the shown text, for example "Wildcat" against "WILD"
            // and "CAT".
            wildcatPiece.setInstructionKey("Wildcat")
            wildcatPiece.setType(TrickPieceType.CORK)
            return wildcatPiece
        }

        val tameDogPiece: TrickPiece get() {
            val tameDogPiece = TrickPiece()
            tameDogPiece.setLine1("TAME")
            tameDogPiece.setLine2("DOG")
            tameDogPiece.setInstructionKey("Tamedog")
            tameDogPiece.setType(TrickPieceType.CORK)
            return tameDogPiece
        }
    }
}
