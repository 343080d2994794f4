package com.zenletro.trickdice.apps

class CommonSnowRailPieces {

    companion object {
        fun getThreeSixtySwitchUpPiece() : TrickPiece {
            val pieceToReturn = TrickPiece()
            pieceToReturn.setLine1("360")
            pieceToReturn.setLine2("SWITCH-UP")
            pieceToReturn.setInstructionKey("360SwitchUp")
            return pieceToReturn
        }

        fun getFiveFortySwitchUpPiece() : TrickPiece {
            val pieceToReturn = TrickPiece()
            pieceToReturn.setLine1("540")
            pieceToReturn.setLine2("SWITCH-UP")
            pieceToReturn.setInstructionKey("540SwitchUp")
            return pieceToReturn
        }
    }
}
