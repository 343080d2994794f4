/*
 * Supplies ready-made TrickPiece values for common trick modifiers and flips, each setting display
 * text plus an instructionKey. Every property is a computed getter, so each read builds a new
 * TrickPiece and callers can change the result without affecting later reads.
 */
package com.zenletro.trickdice.apps

class CommonTrickPieces {

    companion object {

        /**
         * Text is split between line1 and line2 here; the single-word pieces below set only line1
         * and leave line2 at whatever TrickPiece starts with.
         */
        val frontsidePiece: TrickPiece
            get() {
                val piece = TrickPiece()
                piece.line1 = "FRONT"
                piece.line2 = "SIDE"
                piece.instructionKey = "Frontside"

                return piece
            }

        val backsidePiece: TrickPiece
            get() {
                val piece = TrickPiece()
                piece.line1 = "BACK"
                piece.line2 = "SIDE"
                piece.instructionKey = "Backside"

                return piece
            }

        val switchPiece: TrickPiece
            get() {
                val piece = TrickPiece()
                piece.line1 = "SWITCH"
                piece.instructionKey = "Switch"

                return piece
            }

        val nolliePiece: TrickPiece
            get() {
                val piece = TrickPiece()
                piece.line1 = "NOLLIE"
                piece.instructionKey = "Nollie"

                return piece
            }

        val pretzelPiece: TrickPiece
            get() {
                val piece = TrickPiece()
                piece.line1 = "PRETZEL"
                piece.instructionKey = "Pretzel"

                return piece
            }

        val airPiece: TrickPiece
            get() {
                val piece = TrickPiece()
                piece.line1 = "AIR"
                piece.instructionKey = "Air"

                return piece
            }

        val popTartPiece: TrickPiece
            get() {
                val piece = TrickPiece()
                piece.line1 = "POP"
                piece.line2 = "TART"
                piece.instructionKey = "PopTart"

                return piece
            }

        /**
         * Unlike the properties, this takes an argument and uses the number as text for both
         * fields, so rotationPiece(540) yields line1 "540" and instructionKey "540", and a
         * negative value keeps its minus sign.
         */
        fun rotationPiece(rotation: Int): TrickPiece {
            val piece = TrickPiece()
            piece.line1 = rotation.toString()
            piece.instructionKey = rotation.toString()

            return piece
        }

        /**
         * CorkType reuses this piece for Cork.Backflip, so changing it changes that cork's piece
         * too.
         */
        val backFlipPiece: TrickPiece
            get() {
                val piece = TrickPiece()
                piece.line1 = "BACK"
                piece.line2 = "FLIP"
                piece.instructionKey = "Backflip"

                return piece
            }

        val frontFlipPiece: TrickPiece
            get() {
                val piece = TrickPiece()
                piece.line1 = "FRONT"
                piece.line2 = "FLIP"
                piece.instructionKey = "FrontFlip"

                return piece
            }

        val manualPiece: TrickPiece
            get() {
                val piece = TrickPiece()
                piece.line1 = "MANUAL"
                piece.instructionKey = "Manual"

                return piece
            }
    }
}
