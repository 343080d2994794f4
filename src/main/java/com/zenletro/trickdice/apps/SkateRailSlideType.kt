/*
 * Wraps a rail-slide choice in a Serializable holder and turns it into the TrickPiece list shown
 * for that slide. The trickPieces getter is recomputed from underlyingValue on every read, so
 * changing the value changes what the next read returns. None yields null, every other value
 * yields one main piece, and only BluntRockToFakie adds a second piece after it. The main piece is
 * either taken as-is from CommonRailSlidePieces or CommonTrickPieces, or built fresh here with up
 * to three text lines and an instruction key.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

/**
 * underlyingValue is a var, so a holder can be re-pointed at another slide after construction.
 */
class SkateRailSlideType(var underlyingValue: RailSlideType) :
	Serializable {

	/**
	 * Each constant is matched by its own branch in trickPieces; a new constant needs a branch
	 * there to get any pieces.
	 */
	enum class RailSlideType {
		None, Noseslide, Boardslide, Tailslide, CrookedGrind, Lipslide, FiftyFifty, FiveO, Blunt,
		Smith, NoseBlunt, Feeble, Overcrook, NoseGrind, CrookedStall, Disaster, RockAndRoll,
		NosePick, NoseStall, TailStall, RockToFakie, FakieRock, FiftyFiftyStall, FiveOStall,
		FeebleStall, PopTart, SmithStall, LipStall, TailTap, ChinkChink, BluntRockToFakie,
		Crailslide, SuskiGrind, TailBlockGrind, CrailTap, TailBlock
	}

	/**
	 * Builds a new list on each access: null for None, one piece for most values, and two pieces
	 * for BluntRockToFakie.
	 */
	val trickPieces: ArrayList<TrickPiece>?
		get() {
			// Stays null until the end of the getter, so the None branch's early return hands back
			// null.
			var trickPieces: ArrayList<TrickPiece>? = null
			val myTrickPieces = ArrayList<TrickPiece>()
			// A fresh piece on each read; branches that use a shared piece replace it outright,
			// and the others fill in its lines and key.
			var mainPiece = TrickPiece()
			// Only the BluntRockToFakie branch sets this; for every other value it stays null and
			// nothing is appended.
			var secondPiece: TrickPiece? = null

			when (underlyingValue) {
				// Returns null rather than an empty list, so callers must check for null before
				// using the result.
				RailSlideType.None -> return trickPieces
				// One-line branches like this take a piece from CommonRailSlidePieces as-is and
				// set none of its fields here.
				RailSlideType.Noseslide -> mainPiece = CommonRailSlidePieces.noseslidePiece
				RailSlideType.Boardslide -> mainPiece = CommonRailSlidePieces.boardslidePiece
				RailSlideType.Tailslide -> mainPiece = CommonRailSlidePieces.tailslidePiece
				RailSlideType.CrookedGrind -> mainPiece = CommonRailSlidePieces.crookedGrindPiece
				RailSlideType.Lipslide -> mainPiece = CommonRailSlidePieces.lipslidePiece
				RailSlideType.FiftyFifty -> mainPiece = CommonRailSlidePieces.fiftyFiftyPiece
				RailSlideType.FiveO -> mainPiece = CommonRailSlidePieces.fiveOPiece
				RailSlideType.Blunt -> {
					mainPiece.line1 = "BLUNT"
					mainPiece.instructionKey = "Blunt"
				}
				RailSlideType.Smith -> {
					mainPiece.line1 = "SMITH"
					mainPiece.line2 = "GRIND"
					mainPiece.instructionKey = "SmithGrind"
				}
				RailSlideType.NoseBlunt -> {
					mainPiece.line1 = "NOSE"
					mainPiece.line2 = "BLUNT"
					mainPiece.instructionKey = "Noseblunt"
				}
				RailSlideType.Feeble -> mainPiece = CommonRailSlidePieces.feebleGrindPiece
				RailSlideType.Overcrook -> {
					mainPiece.line1 = "OVER-"
					mainPiece.line2 = "CROOKED"
					mainPiece.line3 = "GRIND"
					mainPiece.instructionKey = "OverCrookedGrind"
				}
				RailSlideType.NoseGrind -> {
					mainPiece.line1 = "NOSE"
					mainPiece.line2 = "GRIND"
					mainPiece.instructionKey = "NoseGrind"
				}
				RailSlideType.CrookedStall -> mainPiece = CommonRailSlidePieces.crookedStallPiece
				RailSlideType.Disaster -> {
					mainPiece.line1 = "DISASTER"
					mainPiece.instructionKey = "Disaster"
				}
				RailSlideType.RockAndRoll -> {
					mainPiece.line1 = "ROCK"
					mainPiece.line2 = "N"
					mainPiece.line3 = "ROLL"
					mainPiece.instructionKey = "RockAndRoll"
				}
				RailSlideType.NosePick -> {
					mainPiece.line1 = "NOSE"
					mainPiece.line2 = "PICK"
					mainPiece.instructionKey = "NosePick"
				}
				RailSlideType.NoseStall -> {
					mainPiece.line1 = "NOSE"
					mainPiece.line2 = "STALL"
					mainPiece.instructionKey = "NoseStall"
				}
				RailSlideType.TailStall -> {
					mainPiece.line1 = "TAIL"
					mainPiece.line2 = "STALL"
					mainPiece.instructionKey = "TailStall"
				}
				RailSlideType.RockToFakie -> mainPiece = CommonRailSlidePieces.rockToFakiePiece
				RailSlideType.FakieRock -> {
					mainPiece.line1 = "FAKIE"
					mainPiece.line2 = "ROCK"
					mainPiece.instructionKey = "FakieRock"
				}
				RailSlideType.FiftyFiftyStall -> {
					mainPiece.line1 = "FIFTY-"
					mainPiece.line2 = "FIFTY"
					mainPiece.line3 = "STALL"
					mainPiece.instructionKey = "FiftyFiftyStall"
				}
				RailSlideType.FiveOStall -> {
					mainPiece.line1 = "FIVE-O"
					mainPiece.line2 = "STALL"
					mainPiece.instructionKey = "FiveOStall"
				}
				RailSlideType.FeebleStall -> mainPiece = CommonRailSlidePieces.feebleStallPiece
				// PopTart is the only branch whose piece comes from CommonTrickPieces instead of
				// CommonRailSlidePieces.
				RailSlideType.PopTart -> mainPiece = CommonTrickPieces.popTartPiece
				RailSlideType.SmithStall -> mainPiece = CommonRailSlidePieces.smithStallPiece
				RailSlideType.LipStall -> {
					mainPiece.line1 = "LIP"
					mainPiece.line2 = "STALL"
					mainPiece.instructionKey = "LipStall"
				}
				RailSlideType.TailTap -> {
					mainPiece.line1 = "TAIL"
					mainPiece.line2 = "TAP"
					mainPiece.instructionKey = "TailTap"
				}
				RailSlideType.ChinkChink -> {
					mainPiece.line1 = "CHINK-"
					mainPiece.line2 = "CHINK"
					mainPiece.instructionKey = "ChinkChink"
				}
				// Uses the same text and instruction key as Blunt; the only difference is the
				// appended rockToFakiePiece, giving the list [BLUNT piece, rock-to-fakie piece].
				RailSlideType.BluntRockToFakie -> {
					mainPiece.line1 = "BLUNT"
					mainPiece.instructionKey = "Blunt"
					secondPiece = CommonRailSlidePieces.rockToFakiePiece
				}
				RailSlideType.Crailslide -> {
					mainPiece.line1 = "CRAIL"
					mainPiece.line2 = "SLIDE"
					mainPiece.instructionKey = "Crailslide"
				}
				RailSlideType.SuskiGrind -> {
					mainPiece.line1 = "SUSKI"
					mainPiece.line2 = "GRIND"
					mainPiece.instructionKey = "SuskiGrind"
				}
				RailSlideType.TailBlockGrind -> {
					mainPiece.line1 = "TAIL"
					mainPiece.line2 = "BLOCK"
					mainPiece.line3 = "GRIND"
					mainPiece.instructionKey = "TailBlockGrind"
				}
				RailSlideType.CrailTap -> {
					mainPiece.line1 = "CRAIL"
					mainPiece.line2 = "TAP"
					mainPiece.instructionKey = "CrailTap"
				}
				RailSlideType.TailBlock -> {
					mainPiece.line1 = "TAIL"
					mainPiece.line2 = "BLOCK"
					mainPiece.instructionKey = "TailBlock"
				}
			}

			// The main piece is always added first, so a second piece can only ever follow it.
			myTrickPieces.add(mainPiece)
			if (secondPiece != null) {
				myTrickPieces.add(secondPiece)
			}
			trickPieces = myTrickPieces
			return trickPieces

		}

}
