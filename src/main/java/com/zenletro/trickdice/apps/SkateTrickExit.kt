/*
 * Turns a chosen trick exit into the text pieces shown for it. SkateTrickExit wraps one Exit value
 * and implements Serializable. On request it builds a one-element list holding a TrickPiece: the
 * piece's lines carry the display words and its instructionKey repeats the exit's name. None gives
 * null instead of a list.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SkateTrickExit(val underlyingValue: Exit) : Serializable {
    enum class Exit {
        None, FakieOut, PretzelOut, RegularOut, RevertOut, DisasterOut,
        LateBackside180
    }

    /**
     * Callers must handle null, since None means "no exit pieces" rather than an empty list. Every
     * other exit returns exactly one piece.
     */
    fun getTrickPieces(): ArrayList<TrickPiece>? {
        val pieces = ArrayList<TrickPiece>()
        val piece = TrickPiece()
        when (underlyingValue) {
            // Returns before the shared piece is added, so no blank piece ever reaches a caller.
            Exit.None -> return null
            Exit.FakieOut -> {
                piece.line1 = "TO"
                piece.line2 = "FAKIE"
                piece.instructionKey = "FakieOut"
            }
            Exit.PretzelOut -> {
                piece.line1 = "PRETZEL"
                piece.line2 = "OUT"
                piece.instructionKey = "PretzelOut"
            }
            Exit.RegularOut -> {
                piece.line1 = "REGULAR"
                piece.line2 = "OUT"
                piece.instructionKey = "RegularOut"
            }
            Exit.RevertOut -> {
                piece.line1 = "REVERT"
                piece.line2 = "OUT"
                piece.instructionKey = "RevertOut"
            }
            Exit.DisasterOut -> {
                piece.line1 = "DISASTER"
                piece.line2 = "OUT"
                piece.instructionKey = "DisasterOut"
            }
            Exit.LateBackside180 -> {
                piece.line1 = "LATE"
                piece.line2 = "BACKSIDE"
                // LateBackside180 is the only exit that fills a third line; the others leave line3
                // as TrickPiece's default.
                piece.line3 = "180"
                piece.instructionKey = "LateBackside180"
            }
            else -> {}
        }
        pieces.add(piece)
        return pieces
    }

    companion object {
        var FakieDisaserLateBackside180 =
            "H2MSmFAK0dnrTDFuzDLJZ0SKEUFEvVQYiV/VIfFSg7CCuYZq3rP9RefndptUoPSKwA2+Y6lP+Oqr9pg71bfaWK05kvBzPVmOLs/Mg+i+Lxsch1l9j1uub6FWmOjYu/4KY3Hm/AOpVgnRDa5QStEYD85RFjneMKR8PbkxA9vr8m3NvO0K89ck3SM/IZtJRMzevlEsxi4L8sTb2vVLpA7zKQIDAQAB"
            private set
    }
}
