/*
 * No-argument callback for when the dice have animated offscreen.
 */
package com.zenletro.trickdice.apps

interface TrickPieceViewMultiTrickDelegate {
    fun didAnimateDiceOffscreen()
}
