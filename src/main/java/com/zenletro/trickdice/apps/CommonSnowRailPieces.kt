/*
 * Builds the switch-up pieces through plain functions rather than getters; each call returns a new
 * TrickPiece with no type set.
 */
package com.zenletro.trickdice.apps

class CommonSnowRailPieces {

    companion object {
        fun getThreeSixtySwitchUpPiece() : TrickPiece {
            val pieceToReturn = TrickPiece()
            // The rotation is shown as digits, and the key starts with the same digits.
            pieceToReturn.line1 = "360"
            pieceToReturn.line2 = "SWITCH-UP"
            pieceToReturn.instructionKey = "360SwitchUp"
            return pieceToReturn
        }

        fun getFiveFortySwitchUpPiece() : TrickPiece {
            val pieceToReturn = TrickPiece()
            pieceToReturn.line1 = "540"
            pieceToReturn.line2 = "SWITCH-UP"
            pieceToReturn.instructionKey = "540SwitchUp"
            return pieceToReturn
        }
    }
}
