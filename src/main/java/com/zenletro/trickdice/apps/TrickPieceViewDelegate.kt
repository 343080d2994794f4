/*
 * Callback that receives the trick piece whose view was tapped.
 */
package com.zenletro.trickdice.apps

interface TrickPieceViewDelegate {
    fun didTapTrickPieceView(selectedTrickPiece : TrickPiece)
}
