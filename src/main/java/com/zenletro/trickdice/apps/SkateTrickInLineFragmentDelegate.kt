/*
 * Receiver of skate trick-in-line events: piece taps carrying the trick's skate type, and the dice
 * animating offscreen.
 */
package com.zenletro.trickdice.apps

interface SkateTrickInLineFragmentDelegate {
    fun didTapTrickPieceView(selectedTrickPiece: TrickPiece, trickType: SkateTrickType)
    fun didAnimateDiceOffscreen()
}
