/*
 * Wraps a FacingDirection and turns it into the trick pieces displayed for it. None gives null,
 * Any a three-line wildcard prompt, Frontside and Backside the shared CommonTrickPieces pieces,
 * and Forward a one-line piece. A non-null result always holds exactly one piece.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable
import java.util.ArrayList

class SkateFacingDirection(val underlyingValue: FacingDirection): Serializable
{
    enum class FacingDirection
    {
        None,
        Any,
        Frontside,
        Backside,
        Forward
    }

    fun getTrickPieces(): ArrayList<TrickPiece>?
    {
        val pieces = ArrayList<TrickPiece>()
        var piece = TrickPiece()

        when (underlyingValue)
        {
            // Returns null rather than an empty list, so callers must null-check.
            FacingDirection.None -> return null
            FacingDirection.Any ->
            {
                piece.line1 = "CHOOSE"
                piece.line2 = "SPIN"
                piece.line3 = "DIRECTION"
                piece.instructionKey = "WildcardSpinDirection"
            }
            FacingDirection.Frontside ->
            {
                // The fresh piece made above is replaced by the shared one here.
                piece = CommonTrickPieces.frontsidePiece
            }
            FacingDirection.Backside ->
            {
                piece = CommonTrickPieces.backsidePiece
            }
            FacingDirection.Forward ->
            {
                // Only line1 is set; other lines keep TrickPiece's defaults.
                piece.line1 = "FORWARD"
                piece.instructionKey = "Forward"
            }
        }

        pieces.add(piece)
        return pieces
    }
}
