/*
 * Wraps an ExitSetup and turns it into pieces for display. None gives null; every other value
 * gives a one-element list. Frontside, Backside and Pretzel use the shared CommonTrickPieces
 * objects unchanged. The other values build a new piece with two lines and an instruction key.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SnowSportsRailExitSetup(val underlyingValue: ExitSetup): Serializable {

    fun getTrickPieces(): ArrayList<TrickPiece>? {

        val pieces = ArrayList<TrickPiece>()
        var piece = TrickPiece()

        when (underlyingValue) {
            // Callers must handle null here, because None returns before any list is built.
            ExitSetup.None -> return null
            // Unlike SnowSportsRailExit, no instructionKey is assigned here, so the piece keeps
            // whatever key the shared object already holds.
            ExitSetup.Frontside -> piece = CommonTrickPieces.frontsidePiece
            ExitSetup.Backside -> piece = CommonTrickPieces.backsidePiece
            ExitSetup.SwitchFrontside -> {
                piece.line1 = "SWITCH"
                piece.line2 = "FRONTSIDE"
                // The key here differs from the enum name: SwitchFrontside maps to
                // "SwitchFrontsideOff".
                piece.instructionKey = "SwitchFrontsideOff"
            }
            ExitSetup.SwitchBackside -> {
                piece.line1 = "SWITCH"
                piece.line2 = "BACKSIDE"
                piece.instructionKey = "SwitchBacksideOff"
            }
            // Pretzel reuses the shared pretzel piece, and this code gives it no instruction key.
            ExitSetup.Pretzel -> piece = CommonTrickPieces.pretzelPiece
            ExitSetup.Sameway -> {
                piece.line1 = "SAME"
                piece.line2 = "WAY"
                piece.instructionKey = "SamWay"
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
