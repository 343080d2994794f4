/*
 * Maps each AirType value to the text tiles shown for an air trick. getTrickPieces turns the
 * wrapped value into a list of TrickPiece objects, or into null when no air is chosen.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SkateAirType(val underlylingValue: AirType) : Serializable {
    enum class AirType {
        None,
        Air,
        IndyAir,
        TailAir,
        NoseAir,
        MuteAir,
        StalefishAir,
        OllieAir,
        JapanAir,
        LienAir,
        MadonnaAir,
        MethodAir,
        PowerOllie
    }

    /**
     * Returns null for None and otherwise a list holding exactly one piece. Each named air fills a
     * fresh TrickPiece with two display lines and an instruction key: for example, MuteAir gives
     * "MUTE" / "AIR" with the key "Mute".
     */
    fun getTrickPieces() : ArrayList<TrickPiece>? {
        val trickPieces = ArrayList<TrickPiece>()

        var trickPiece = TrickPiece()
        when(underlylingValue){
            AirType.None -> return null
            // Plain Air uses CommonTrickPieces.airPiece instead of building its own, so its text
            // and key come from there.
            AirType.Air -> trickPiece = CommonTrickPieces.airPiece
            AirType.IndyAir -> {
                trickPiece.line1 = "INDY"
                trickPiece.line2 = "AIR"
                trickPiece.instructionKey = "Indy"
            }
            AirType.TailAir -> {
                trickPiece.line1 = "TAIL"
                trickPiece.line2 = "AIR"
                trickPiece.instructionKey = "Tail"
            }
            AirType.NoseAir -> {
                trickPiece.line1 = "NOSE"
                trickPiece.line2 = "AIR"
                trickPiece.instructionKey = "Nose"
            }
            AirType.MuteAir -> {
                trickPiece.line1 = "MUTE"
                trickPiece.line2 = "AIR"
                trickPiece.instructionKey = "Mute"
            }
            AirType.StalefishAir -> {
                trickPiece.line1 = "STALEFISH"
                trickPiece.line2 = "AIR"
                trickPiece.instructionKey = "Stalefish"
            }
            AirType.OllieAir -> {
                trickPiece.line1 = "OLLIE"
                trickPiece.line2 = "AIR"
                trickPiece.instructionKey = "Ollie"
            }
            AirType.JapanAir -> {
                trickPiece.line1 = "JAPAN"
                trickPiece.line2 = "AIR"
                trickPiece.instructionKey = "JapanAir"
            }
            AirType.LienAir -> {
                trickPiece.line1 = "LIEN"
                trickPiece.line2 = "AIR"
                trickPiece.instructionKey = "LienAir"
            }
            AirType.MadonnaAir -> {
                trickPiece.line1 = "MADONNA"
                trickPiece.line2 = "AIR"
                trickPiece.instructionKey = "MadonnaAir"
            }
            AirType.MethodAir -> {
                trickPiece.line1 = "METHOD"
                trickPiece.line2 = "AIR"
                trickPiece.instructionKey = "MethodAir"
            }
            // PowerOllie is the one case whose second line is not "AIR".
            AirType.PowerOllie -> {
                trickPiece.line1 = "POWER"
                trickPiece.line2 = "OLLIE"
                trickPiece.instructionKey = "PowerOllie"
            }
        }
        trickPieces.add(trickPiece)

        return trickPieces
    }
}
