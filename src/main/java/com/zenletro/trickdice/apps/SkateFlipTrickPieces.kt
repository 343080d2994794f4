/*
 * Supplies the "TO REGULAR" piece, and its getter builds a new TrickPiece on each read, so
 * changing one result leaves the others untouched.
 */
package com.zenletro.trickdice.apps

class SkateFlipTrickPieces{
    companion object {
        val regularOutPiece: TrickPiece
            get() {
                val trickPiece = TrickPiece()
                trickPiece.line1 = "TO"
                trickPiece.line2 = "REGULAR"
                trickPiece.instructionKey = "RegularOut"

                return trickPiece
            }
    }
}
