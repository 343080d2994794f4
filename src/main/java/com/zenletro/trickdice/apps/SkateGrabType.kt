/*
 * Turns a GrabType choice into the TrickPiece list for the grab part of a trick: one element for
 * every grab, or null for None. Benihana builds its own "BENIHANA" / "GRAB" piece, and each other
 * grab takes its piece from CommonGrabPieces, which drops the TrickPiece made first.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

/**
 * underlyingValue can be reassigned, and trickPieces reads its current value each time.
 */
class SkateGrabType(var underlyingValue: GrabType): Serializable {
    enum class GrabType{
        None,
        /**
         * NoGrab is a real choice that still produces a piece, unlike None, which makes the getter
         * return null.
         */
        NoGrab,
        Benihana,
        Crail,
        Indy,
        RoastBeef,
        Stalefish,
        Tail,
        Nose,
        Mute,
        Any
    }

    val trickPieces: ArrayList<TrickPiece>?
        get() {
            val trickPieceArray = arrayListOf<TrickPiece>()
            var trickPiece = TrickPiece()

            when (underlyingValue) {
                GrabType.None -> return null
                GrabType.NoGrab -> {
                    trickPiece = CommonGrabPieces.noGrabPiece
                }
                GrabType.Benihana -> {
                    trickPiece.line1 = "BENIHANA"
                    trickPiece.line2 = "GRAB"
                    trickPiece.instructionKey = "BenihanaGrab"
                }
                GrabType.Crail -> {
                    trickPiece = CommonGrabPieces.crailGrabPiece
                }
                GrabType.Indy -> {
                    trickPiece = CommonGrabPieces.indyGrabPiece
                }
                GrabType.RoastBeef -> {
                    trickPiece = CommonGrabPieces.roastBeefGrabPiece
                }
                GrabType.Stalefish -> {
                    trickPiece = CommonGrabPieces.stalefishGrabPiece
                }
                GrabType.Tail -> {
                    trickPiece = CommonGrabPieces.tailGrabPiece
                }
                GrabType.Nose -> {
                    trickPiece = CommonGrabPieces.noseGrabPiece
                }
                GrabType.Mute -> {
                    trickPiece = CommonGrabPieces.muteGrabPiece
                }
                GrabType.Any -> {
                    trickPiece = CommonGrabPieces.anyGrabPiece
                }
            }

            // Exactly one piece is added, since no grab branch sets a second.
            trickPieceArray.add(trickPiece)

            return trickPieceArray
        }
}
