/*
 * Wraps a rail Exit and turns it into pieces for display. None gives null; every other value gives
 * a list with exactly one piece. Pretzel, ToSwitch and SwitchOut build a new piece from text
 * lines. FrontsideOff and BacksideOff instead start from the pieces in CommonTrickPieces.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SnowSportsRailExit(val underlyingValue: Exit): Serializable {

    fun getTrickPieces(): ArrayList<TrickPiece>? {

        val pieces = ArrayList<TrickPiece>()
        var piece = TrickPiece()

        when (underlyingValue) {
            // Callers must handle null here, because None returns before any list is built.
            Exit.None -> return null
            Exit.Pretzel -> {
                piece.line1 = "PRETZEL"
                piece.instructionKey = "Pretzel"
            }
            Exit.FrontsideOff -> {
                // The piece object from CommonTrickPieces gets its instructionKey set here, so
                // FrontsideOff yields frontsidePiece carrying "FrontsideOff".
                piece = CommonTrickPieces.frontsidePiece
                piece.instructionKey = "FrontsideOff"
            }
            Exit.BacksideOff -> {
                piece = CommonTrickPieces.backsidePiece
                piece.instructionKey = "BacksideOff"
            }
            Exit.ToSwitch -> {
                // The two lines are shown as separate text rows, "TO" above "SWITCH".
                piece.line1 = "TO"
                piece.line2 = "SWITCH"
                piece.instructionKey = "ToSwitch"
            }
            Exit.SwitchOut -> {
                piece.line1 = "SWITCH"
                piece.line2 = "OUT"
                piece.instructionKey = "SwitchOut"
            }
        }

        pieces.add(piece)
        return pieces
    }

    enum class Exit {
        None,
        Pretzel,
        FrontsideOff,
        BacksideOff,
        SwitchOut,
        ToSwitch
    }
}
