/*
 * Wraps a FlipApproach, the flip performed going into a trick, and builds its display piece. Every
 * value except None fills a new TrickPiece with the flip name on line1, "ON" on line2 and an
 * instructionKey. None returns null. A non-null result is always a one-element list.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable
import java.util.ArrayList

class SkateFlipApproach(val underlyingValue: FlipApproach): Serializable
{
    // Adding a value requires a matching branch below, since the when lists every case without an
    // else.
    enum class FlipApproach
    {
        None,
        KickflipOn,
        HeelflipOn,
        ImpossibleOn,
        HardflipOn,
        ShuvitOn,
        BigSpinOn,
        VarialOn,
        ThreeSixtyFlipOn
    }

    fun getTrickPieces(): ArrayList<TrickPiece>?
    {
        val trickPieces = ArrayList<TrickPiece>()
        val piece = TrickPiece()

        when (underlyingValue)
        {
            FlipApproach.None ->
            {
                // No piece at all, so callers must tell null apart from a list.
                return null
            }
            FlipApproach.KickflipOn ->
            {
                piece.line1 = "KICKFLIP"
                piece.line2 = "ON"
                piece.instructionKey = "KickflipOn"
            }
            FlipApproach.HeelflipOn ->
            {
                piece.line1 = "HEELFLIP"
                piece.line2 = "ON"
                piece.instructionKey = "HeelflipOn"
            }
            FlipApproach.ImpossibleOn ->
            {
                piece.line1 = "IMPOSSIBLE"
                piece.line2 = "ON"
                piece.instructionKey = "ImpossibleOn"
            }
            FlipApproach.HardflipOn ->
            {
                piece.line1 = "HARDFLIP"
                piece.line2 = "ON"
                piece.instructionKey = "HardflipOn"
            }
            FlipApproach.ShuvitOn ->
            {
                piece.line1 = "SHUVIT"
                piece.line2 = "ON"
                piece.instructionKey = "ShuvitOn"
            }
            FlipApproach.BigSpinOn ->
            {
                // The display text has a space ("BIG SPIN") but the key does not ("BigSpinOn").
                piece.line1 = "BIG SPIN"
                piece.line2 = "ON"
                piece.instructionKey = "BigSpinOn"
            }
            FlipApproach.VarialOn ->
            {
                piece.line1 = "VARIAL"
                piece.line2 = "ON"
                piece.instructionKey = "VarialOn"
            }
            FlipApproach.ThreeSixtyFlipOn ->
            {
                // The text and key follow "TRE" rather than the enum name, so anything looking up
                // the instruction must use "TreFlipOn", not "ThreeSixtyFlipOn".
                piece.line1 = "TRE FLIP"
                piece.line2 = "ON"
                piece.instructionKey = "TreFlipOn"
            }
        }

        // Reached by every value except None, which returned earlier, so the list holds exactly
        // one piece.
        trickPieces.add(piece)
        return trickPieces
    }
}
