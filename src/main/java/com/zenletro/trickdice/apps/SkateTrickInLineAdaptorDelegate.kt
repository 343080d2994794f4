/*
 * Callback contract for a trick-in-line view: piece taps tagged with the skate trick type, and
 * dice leaving the screen.
 */
package com.zenletro.trickdice.apps

interface SkateTrickInLineAdaptorDelegate {
    fun didTapTrickPieceView(selectedTrickPiece: TrickPiece, trickType: SkateTrickType)
    fun didAnimateDiceOffscreen()
}
