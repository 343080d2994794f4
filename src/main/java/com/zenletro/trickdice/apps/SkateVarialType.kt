package com.zenletro.trickdice.apps

import java.io.Serializable

class SkateVarialType(val underlyingValue: VarialType):Serializable {

    /**
     * Returns null for None so callers can leave the varial out. Otherwise the list holds one
     * piece. Two-word names are split across line1 and line2, so BacksideVarial shows "BACKSIDE"
     * above "VARIAL".
     */
    fun getTrickPieces(): ArrayList<TrickPiece>? {
        val pieces = ArrayList<TrickPiece>()
        var piece = TrickPiece()

        when (underlyingValue) {
            VarialType.None -> return null
            VarialType.Varial -> {
                piece.setLine1("VARIAL")
                piece.setInstructionKey("Varial")
            }
            VarialType.BacksideVarial -> {
                piece.setLine1("BACKSIDE")
                piece.setLine2("VARIAL")
                piece.setInstructionKey("BacksideVarial")
            }
            VarialType.FrontsideVarial -> {
                piece.setLine1("FRONTSIDE")
                piece.setLine2("VARIAL")
                piece.setInstructionKey("FrontsideVarial")
            }
        }

        pieces.add(piece)
        return pieces
    }

    enum class VarialType {
        None,
        Varial,
        BacksideVarial,
        FrontsideVarial
    }
}
