/*
 * Serializable skate trick that adds approach, facing direction, basic trick, exit and a
 * landed-switch flag to Trick, all starting at None or false. Each setRandom method flips a coin
 * with (1..2).random() and may rewrite facingDirection, exit and landedSwitch.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

open class SkateTrick : Trick(), Serializable {

	var approach = SkateApproachType(SkateApproachType.Approach.None)
	var facingDirection =
		SkateFacingDirection(SkateFacingDirection.FacingDirection.None)
	var basicTrick =
		SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.None)
	var exit = SkateTrickExit(SkateTrickExit.Exit.None)
	var landedSwitch: Boolean = false

	fun isLandedSwitch(): Boolean = landedSwitch

	fun setRandomBacksideOrFrontside() {
		val randomOption = (1..2).random()
		if (randomOption == 1) {
			facingDirection = SkateFacingDirection(
				SkateFacingDirection.FacingDirection.Frontside)
		} else {
			facingDirection = SkateFacingDirection(
				SkateFacingDirection.FacingDirection.Backside)
		}
	}

	/**
	 * Half the time sets RevertOut and landedSwitch to true; otherwise it changes nothing, so any
	 * earlier exit and flag survive.
	 */
	fun setRandomRevert() {
		val randomOption = (1..2).random()
		if (randomOption == 1) {
			exit = SkateTrickExit(SkateTrickExit.Exit.RevertOut)
			landedSwitch = true
		}
	}

	/**
	 * Unlike setRandomRevert, the other outcome resets landedSwitch to false, but it still leaves
	 * exit as it was.
	 */
	fun setRandomToFakie() {
		val randomOption = (1..2).random()
		if (randomOption == 1) {
			exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
			landedSwitch = true
		} else {
			landedSwitch = false
		}
	}
}
