/*
 * Maps a chosen flip exit to the pieces shown for the exit part of a trick. The wrapper stores one
 * FlipExit value, and its trickPieces getter rebuilds a list from that value on every read. None
 * yields null rather than an empty list, so callers must check for null. Every other value yields
 * exactly one piece, with the exit name on line1 and "OUT" on line2.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

/**
 * Only underlyingValue is stored, since trickPieces has no backing field. Reassigning
 * underlyingValue changes what the next read returns.
 */
class SkateFlipExit(var underlyingValue: FlipExit): Serializable {
    enum class FlipExit {
        None,
        KickflipOut,
        HeelflipOut,
        ImpossibleOut,
        HardflipOut,
        ShuvitOut,
        BigSpinOut
    }

    val trickPieces: ArrayList<TrickPiece>?
        get() {
            val trickPieceArray = arrayListOf<TrickPiece>()
            // This is nullable only so it can be declared before the when. Every branch that does
            // not return assigns a new piece, so the add below never receives null.
            var trickPiece: TrickPiece? = null
            when (underlyingValue) {
                FlipExit.None -> return null
                FlipExit.KickflipOut -> {
                    trickPiece = TrickPiece()
                    trickPiece.line1 = "KICKFLIP"
                    trickPiece.line2 = "OUT"
                    trickPiece.instructionKey = "KickflipOut"
                }
                FlipExit.HeelflipOut -> {
                    trickPiece = TrickPiece()
                    trickPiece.line1 = "HEELFLIP"
                    trickPiece.line2 = "OUT"
                    trickPiece.instructionKey = "HeelflipOut"
                }
                FlipExit.ImpossibleOut -> {
                    trickPiece = TrickPiece()
                    trickPiece.line1 = "IMPOSSIBLE"
                    trickPiece.line2 = "OUT"
                    trickPiece.instructionKey = "ImpossibleOut"
                }
                FlipExit.HardflipOut -> {
                    trickPiece = TrickPiece()
                    trickPiece.line1 = "HARDFLIP"
                    trickPiece.line2 = "OUT"
                    trickPiece.instructionKey = "HardflipOut"
                }
                FlipExit.ShuvitOut -> {
                    trickPiece = TrickPiece()
                    trickPiece.line1 = "SHUVIT"
                    trickPiece.line2 = "OUT"
                    trickPiece.instructionKey = "ShuvitOut"
                }
                FlipExit.BigSpinOut -> {
                    trickPiece = TrickPiece()
                    trickPiece.line1 = "BIG SPIN"
                    trickPiece.line2 = "OUT"
                    trickPiece.instructionKey = "BigSpinOut"
                }
            }

            // The list always holds one element here. For example, BigSpinOut gives a single piece
            // reading "BIG SPIN" / "OUT".
            trickPieceArray.add(trickPiece)

            return trickPieceArray
        }
}
