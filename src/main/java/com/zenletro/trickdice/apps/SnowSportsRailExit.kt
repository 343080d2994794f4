package com.zenletro.trickdice.apps

import java.io.Serializable

class SnowSportsRailExit(val underlyingValue: Exit): Serializable {

    /**
     * Returns null for None. Otherwise it returns a one-piece list.
     */
    fun getTrickPieces(): ArrayList<TrickPiece>? {

        val pieces = ArrayList<TrickPiece>()
        var piece = TrickPiece()

        when (underlyingValue) {
            Exit.None -> return null
            Exit.Pretzel -> {
                piece.setLine1("PRETZEL")
                piece.setInstructionKey("Pretzel")
            }
            Exit.FrontsideOff -> {
                // Frontside and backside take their display text from CommonTrickPieces; only the
                // instruction key is set here.
                piece = CommonTrickPieces.frontsidePiece
                piece.setInstructionKey("FrontsideOff")
            }
            Exit.BacksideOff -> {
                piece = CommonTrickPieces.backsidePiece
                piece.setInstructionKey("BacksideOff")
            }
            // Two-word exits put one word on each line, for example "TO" above "SWITCH".
            Exit.ToSwitch -> {
                piece.setLine1("TO")
                piece.setLine2("SWITCH")
                piece.setInstructionKey("ToSwitch")
            }
            Exit.SwitchOut -> {
                piece.setLine1("SWITCH")
                piece.setLine2("OUT")
                piece.setInstructionKey("SwitchOut")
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
