package com.zenletro.trickdice.apps

import java.io.Serializable

class SnowSportsRailExitSetup(val underlyingValue: ExitSetup): Serializable {

    /**
     * Returns null for None. Frontside, Backside and Pretzel use a whole piece from
     * CommonTrickPieces. The switch and same-way cases build their text and key here.
     */
    fun getTrickPieces(): ArrayList<TrickPiece>? {

        val pieces = ArrayList<TrickPiece>()
        var piece = TrickPiece()

        when (underlyingValue) {
            ExitSetup.None -> return null
            ExitSetup.Frontside -> piece = CommonTrickPieces.frontsidePiece
            ExitSetup.Backside -> piece = CommonTrickPieces.backsidePiece
            // The switch setups use instruction keys ending in "Off", for example
            // "SwitchFrontsideOff".
            ExitSetup.SwitchFrontside -> {
                piece.setLine1("SWITCH")
                piece.setLine2("FRONTSIDE")
                piece.setInstructionKey("SwitchFrontsideOff")
            }
            ExitSetup.SwitchBackside -> {
                piece.setLine1("SWITCH")
                piece.setLine2("BACKSIDE")
                piece.setInstructionKey("SwitchBacksideOff")
            }
            ExitSetup.Pretzel -> piece = CommonTrickPieces.pretzelPiece
            ExitSetup.Sameway -> {
                piece.setLine1("SAME")
                piece.setLine2("WAY")
                piece.setInstructionKey("SamWay")
            }
        }

        pieces.add(piece)

        return pieces
    }

    enum class ExitSetup {
        None,
        Frontside,
        Backside,
        SwitchFrontside,
        SwitchBackside,
        Pretzel,
        Sameway
    }
}
