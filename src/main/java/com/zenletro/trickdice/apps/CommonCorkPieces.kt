/*
 * Builds the cork dice pieces: each getter returns a new TrickPiece with its display lines,
 * instruction key and the CORK type.
 */
package com.zenletro.trickdice.apps

class CommonCorkPieces {
    companion object {
        /**
         * Being a get() property, each access creates a separate object, so changing one piece
         * never affects another.
         */
        val wildCatPiece: TrickPiece get() {
            val wildcatPiece = TrickPiece()
            wildcatPiece.line1 = "WILD"
            wildcatPiece.line2 = "CAT"
            wildcatPiece.instructionKey = "Wildcat"
            wildcatPiece.type = TrickPieceType.CORK
            return wildcatPiece
        }

        val tameDogPiece: TrickPiece get() {
            val tameDogPiece = TrickPiece()
            tameDogPiece.line1 = "TAME"
            tameDogPiece.line2 = "DOG"
            tameDogPiece.instructionKey = "Tamedog"
            tameDogPiece.type = TrickPieceType.CORK
            return tameDogPiece
        }
    }
}
