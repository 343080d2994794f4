/*
 * Maps a pipe approach to its list of TrickPiece objects: nothing for None, and a single newly
 * built two-line piece for AlleyOop.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SnowsportsPipeApproach(val underlyingValue: Approach) : Serializable
{
    enum class Approach
    {
        None,
        AlleyOop
    }

    // Returns null rather than an empty list for None, so callers must check for null.
    fun getTrickPieces(): ArrayList<TrickPiece>?
    {
        val trickPieceArray = ArrayList<TrickPiece>()

        val trickPiece = TrickPiece()
        when (this.underlyingValue)
        {
            Approach.None ->
            {
                return null
            }
            Approach.AlleyOop ->
            {
                trickPiece.line1 = "ALLEY-"
                trickPiece.line2 = "OOP"
                trickPiece.instructionKey = "AlleyOop"
                trickPieceArray.add(trickPiece)
            }
            else ->
            {
                trickPieceArray.add(trickPiece)
            }
        }

        return trickPieceArray
    }
}
