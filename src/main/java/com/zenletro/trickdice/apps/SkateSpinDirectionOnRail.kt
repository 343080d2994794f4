/*
 * Serializable holder that maps a spin direction on the rail to its display piece. trickPieces
 * builds a new one-element list on each read from underlyingValue, or returns null for None;
 * Frontside and Backside use two text lines, and Fakie uses one.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SkateSpinDirectionOnRail(var underlyingValue: SpinDirection) :
	Serializable {

	enum class SpinDirection {
		None,
		Frontside,
		Backside,
		Fakie
	}

	val trickPieces: ArrayList<TrickPiece>?
		get() {
			var myTrickPieces = ArrayList<TrickPiece>()

			var trickPiece = TrickPiece()

			when (underlyingValue) {
				// null rather than an empty list, so callers must handle null.
				SpinDirection.None -> return null
				SpinDirection.Frontside -> {
					trickPiece.line1 = "FRONT"
					trickPiece.line2 = "SIDE"
					trickPiece.instructionKey = "FrontsideOnRail"
				}
				SpinDirection.Backside -> {
					trickPiece.line1 = "BACK"
					trickPiece.line2 = "SIDE"
					trickPiece.instructionKey = "BacksideOnRail"
				}
				SpinDirection.Fakie -> {
					trickPiece.line1 = "FAKIE"
					trickPiece.instructionKey = "FakieOnRail"
				}
			}

			myTrickPieces.add(trickPiece)
			return myTrickPieces
		}
}
