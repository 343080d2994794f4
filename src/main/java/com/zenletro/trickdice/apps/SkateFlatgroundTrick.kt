/*
 * Rolls a random flatground skate trick and turns it into an ordered list of display pieces. Each
 * constructor fills the trick's fields from a table chosen by
 * SkateDiceSettings.flatgroundDifficulty, then calls setTrickPiecesAfterRoll, which reads those
 * fields to rebuild the inherited trickPieces list. The fields are the inherited approach,
 * facingDirection, basicTrick, exit and landedSwitch, plus the rotation, varial and flip fields
 * declared here. The no-argument constructor draws from one free-standing table per difficulty.
 * The two-argument constructor draws from switch or regular create-a-line tables, picked by line
 * position and the previous trick's landing stance. The regular-out flag is read only while pieces
 * are built, so changing it later takes effect only after another setTrickPiecesAfterRoll call.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

/**
 * Implements java.io.Serializable, so any non-transient field added here must also hold a
 * serializable type, or default Java serialization fails with NotSerializableException when an
 * instance is written.
 */
class SkateFlatgroundTrick : SkateTrick, Serializable {
  /**
   * Spin in degrees. The tables assign only 180 or 360; a roll that never touches it keeps 0, and
   * setTrickPiecesAfterRoll turns any positive value into its own piece.
   */
  var rotation = 0;
  /**
   * Starts as the None variant so a roll that names no varial still has a non-null object whose
   * pieces can be asked for when the list is built.
   */
  var varialType = SkateVarialType(SkateVarialType.VarialType.None)
  /**
   * Starts as None for the same reason as varialType; most table cases overwrite it, while the
   * pure spin, ollie, nollie and no-comply cases leave it at None.
   */
  var flipType = SkateFlipType(SkateFlipType.FlipType.None)
  /**
   * Set to true only by the two-argument create-a-line constructor; the no-argument constructor
   * leaves it false.
   */
  var wildcardWasUsed = false;
  /**
   * Private backing flag read by setTrickPiecesAfterRoll when it decides whether to append a
   * regular-out piece; it stays false until setRegularOut is called.
   */
  private var isRegularOut = false;

  /**
   * Free roll: the fields must be filled before the pieces are built, because
   * setTrickPiecesAfterRoll only reads fields and never rolls anything itself.
   */
  constructor() {
    setRandomTrick()
    setTrickPiecesAfterRoll()
  }

  /**
   * Create-a-line roll: the next trick's stance follows the previous one unless it is the first
   * trick of the line, in which case the stance is drawn at random.
   */
  constructor(
    previousTrickWasLandedSwitch: Boolean,
    trickIsFirstInLine: Boolean
  ): super() {
    // Marks this trick as produced by the create-a-line path; nothing else in this class reads the
    // flag.
    wildcardWasUsed = true;

    if (trickIsFirstInLine) {
      // (0..2) is inclusive, so there are three outcomes, 0, 1 and 2. Only 1 picks the switch
      // table, which gives a first trick a 1-in-3 chance of a switch-table trick and a 2-in-3
      // chance of a regular-table trick.
      val randomNumber = (0..2).random()

      if (randomNumber == 1) {
        setRandomSwitchCreateALineTrick()
      } else {
        setRandomRegularCreateALineTrick()
      }
    } else if (previousTrickWasLandedSwitch) {
      setRandomSwitchCreateALineTrick()
    } else {
      setRandomRegularCreateALineTrick()
    }

    // Built last, after the create-a-line roll has set every field the pieces depend on.
    setTrickPiecesAfterRoll()
  }

  /**
   * Plain accessor for the private flag; it does not look at trickPieces.
   */
  fun isRegularOut(): Boolean {
    return isRegularOut
  }

  /**
   * Only stores the flag. The pieces already built still reflect the old value until
   * setTrickPiecesAfterRoll runs again, which rebuilds the list from scratch.
   */
  fun setRegularOut(isRegularOut: Boolean) {
    this.isRegularOut = isRegularOut
  }

  /**
   * Draws one case uniformly from the current difficulty's list. Each case overwrites only the
   * fields it names, so the others keep the values they had at construction. Every case in all
   * three difficulties sets landedSwitch, which records whether the trick ends in switch stance. A
   * difficulty other than Easy, Medium or Hard matches the empty else branch, so nothing changes
   * and landedSwitch is left unassigned by this call.
   */
  private fun setRandomSwitchCreateALineTrick() {
    when (SkateDiceSettings.flatgroundDifficulty) {
      // Eight equally likely cases, each with probability 1/8. Cases 4, 5 and 7 also call
      // setRandomBacksideOrFrontside.
      Difficulty.Easy -> when ((1..8).random()) {
        1 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Ollie)
          landedSwitch = true
        }
        2 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          // A fakie frontside 180 is the one Easy case here, together with cases 7 and 8, that
          // sets landedSwitch to false, so the following trick comes from the regular table.
          rotation = 180
          landedSwitch = false
        }
        3 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.Shuvit)
          landedSwitch = true
        }
        4 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.PopShuvit)
          setRandomBacksideOrFrontside()
          landedSwitch = true
        }
        5 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          flipType = SkateFlipType(SkateFlipType.FlipType.PopShuvit)
          setRandomBacksideOrFrontside()
          landedSwitch = true
        }
        6 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          landedSwitch = true
        }
        7 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          rotation = 180
          setRandomBacksideOrFrontside()
          landedSwitch = false
        }
        8 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
          landedSwitch = false
        }
      }
      // Twenty-two equally likely cases. Cases 1 to 3 split again through setRandomFakieOrSwitch,
      // so, for example, fakie kickflip and switch kickflip each come up with probability 1/44.
      Difficulty.Medium -> when ((1..22).random()) {
        1 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          setRandomFakieOrSwitch()
          landedSwitch = true
        }
        2 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          setRandomFakieOrSwitch()
          landedSwitch = true
        }
        3 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Shuvit)
          setRandomFakieOrSwitch()
          landedSwitch = true
        }
        4 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          rotation = 180
          landedSwitch = false
        }
        5 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
          landedSwitch = false
        }
        6 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Ollie)
          landedSwitch = true
        }
        7 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          rotation = 180
          landedSwitch = false
        }
        8 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          landedSwitch = true
        }
        9 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = true
        }
        10 -> {
          // Case 10 assigns no approach, so whatever approach the trick already had is kept and
          // drawn with this flip.
          flipType = SkateFlipType(SkateFlipType.FlipType.HalfCabFlip)
          landedSwitch = false
        }
        11 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          // Fakie frontside 360 lands switch (true), unlike the 180 versions in this table, which
          // set false.
          rotation = 360
          landedSwitch = true
        }
        12 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.SwitchFlip)
          landedSwitch = true
        }
        13 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.FakieFlip)
          landedSwitch = true
        }
        14 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          flipType = SkateFlipType(SkateFlipType.FlipType.HalfCabFlip)
          landedSwitch = false
        }
        15 -> {
          approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = false
        }
        16 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = false
        }
        17 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = true
        }
        18 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = true
        }
        19 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.ThreeSixtyFlip)
          landedSwitch = true
        }
        20 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
          setRandomBacksideOrFrontside()
          landedSwitch = true
        }
        21 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.HardFlip)
          landedSwitch = true
        }
        22 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.InwardHeelFlip)
          landedSwitch = true
        }
      }
      // Six equally likely cases, each with probability 1/6. Cases 2, 3 and 4 end regular
      // (landedSwitch false), and cases 1, 5 and 6 end switch.
      Difficulty.Hard -> when ((1..6).random()) {
        1 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          flipType = SkateFlipType(SkateFlipType.FlipType.ThreeSixtyFlip)
          landedSwitch = true
        }
        2 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          rotation = 180
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          landedSwitch = false
        }
        3 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          rotation = 180
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = false
        }
        4 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
          landedSwitch = false
        }
        5 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = true
        }
        6 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.CabFlip)
          landedSwitch = true
        }
      }
      else -> {}
    }
  }

  /**
   * Mirror of the switch table for a trick started from regular stance. It uses the same rules: a
   * uniform draw per difficulty, only the named fields are overwritten, every case sets
   * landedSwitch, and an unlisted difficulty changes nothing.
   */
  private fun setRandomRegularCreateALineTrick() {
    when (SkateDiceSettings.flatgroundDifficulty) {
      // Fourteen cases. Cases 10 and 11 assign identical fields, so nollie backside 360 comes up
      // with probability 2/14 = 1/7, while every other case has 1/14.
      Difficulty.Easy -> when ((1..14).random()) {
        1 -> {
          basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Ollie)
          landedSwitch = false
        }
        2 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          landedSwitch = false
        }
        3 -> {
          rotation = 180
          setRandomBacksideOrFrontside()
          // A 180 from regular ends switch, so landedSwitch is true here, while the flips and
          // shuvits in this table stay regular.
          landedSwitch = true
        }
        4 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Shuvit)
          landedSwitch = false
        }
        5 -> {
          basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Nollie)
          landedSwitch = false
        }
        6 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.PopShuvit)
          setRandomBacksideOrFrontside()
          landedSwitch = false
        }
        7 -> {
          basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.PopShuvit)
          setRandomBacksideOrFrontside()
          landedSwitch = false
        }
        8 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          // setRandomRegularOrFakie sets Fakie on a roll of 1. On a roll of 2 the approach keeps
          // its current value.
          setRandomRegularOrFakie()
          landedSwitch = false
        }
        9 -> {
          basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Nollie)
          rotation = 180
          setRandomBacksideOrFrontside()
          landedSwitch = true
        }
        10 -> {
          basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          rotation = 360
          landedSwitch = false
        }
        11 -> {
          basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          rotation = 360
          landedSwitch = false
        }
        12 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.FrontFootImpossible)
          landedSwitch = false
        }
        13 -> {
          basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.NoComply)
          landedSwitch = false
        }
        14 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          rotation = 180
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          landedSwitch = true
        }
      }
      // Twenty equally likely cases. Cases 1 and 2 call setRandomRegularOrNollie, which always
      // writes an approach, so each stance of those flips has probability 1/40.
      Difficulty.Medium -> when ((1..20).random()) {
        1 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          // Here the approach is written explicitly as either Regular or Nollie, never left as it
          // was.
          setRandomRegularOrNollie()
          landedSwitch = false
        }
        2 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          setRandomRegularOrNollie()
          landedSwitch = false
        }
        3 -> {
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          landedSwitch = true
        }
        4 -> {
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = true
        }
        5 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.BacksideFlip)
          landedSwitch = true
        }
        6 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          landedSwitch = true
        }
        7 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = true
        }
        8 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
          setRandomBacksideOrFrontside()
          landedSwitch = false
        }
        9 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.ThreeSixtyFlip)
          landedSwitch = false
        }
        10 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.NollieFlip)
          landedSwitch = false
        }
        11 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.BacksideFlip)
          landedSwitch = true
        }
        12 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.FrontsideFlip)
          landedSwitch = true
        }
        13 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.FrontsideFlip)
          landedSwitch = true
        }
        14 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          rotation = 180
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          setRandomBacksideOrFrontside()
          landedSwitch = true
        }
        15 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          landedSwitch = true
        }
        16 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = true
        }
        17 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
          setRandomBacksideOrFrontside()
          landedSwitch = false
        }
        18 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.HardFlip)
          landedSwitch = false
        }
        19 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.InwardHeelFlip)
          landedSwitch = false
        }
        20 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Impossible)
          landedSwitch = false
        }
      }
      // Eighteen equally likely cases. Each case with rotation 180 or a five-forty flip marks
      // landedSwitch true. The 360 cases and the seven-twenty flip mark it false.
      Difficulty.Hard -> when ((1..18).random()) {
        1 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          setRandomBacksideOrFrontside()
          landedSwitch = false
        }
        2 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.BacksideFlip)
          landedSwitch = true
        }
        3 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = false
        }
        4 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          rotation = 360
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          landedSwitch = false
        }
        5 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          rotation = 360
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = false
        }
        6 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.ThreeSixtyFlip)
          landedSwitch = false
        }
        7 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.ThreeSixtyFlip)
          landedSwitch = false
        }
        8 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.FrontsideFlip)
          landedSwitch = true
        }
        9 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          landedSwitch = false
        }
        10 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          landedSwitch = false
        }
        11 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = false
        }
        12 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          landedSwitch = false
        }
        13 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          rotation = 180
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          landedSwitch = true
        }
        14 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          // setTrickPiecesAfterRoll only merges Backside with Heelflip, so this frontside big-spin
          // heelflip is built from its separate facing and flip pieces.
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpinHeelFlip)
          landedSwitch = true
        }
        15 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpinKickFlip)
          landedSwitch = true
        }
        16 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.FiveFortyFlip)
          landedSwitch = true
        }
        17 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.SevenTwentyFlip)
          landedSwitch = false
        }
        18 -> {
          varialType = SkateVarialType(SkateVarialType.VarialType.BacksideVarial)
          flipType = SkateFlipType(SkateFlipType.FlipType.FiveFortyFlip)
          landedSwitch = true
        }
      }
      else -> {}
    }
  }

  /**
   * Free-roll table used by the no-argument constructor. It draws one case uniformly per
   * difficulty, and a case overwrites only the fields it names. Unlike the create-a-line tables,
   * landedSwitch is assigned here only by Easy case 27. An unlisted difficulty changes nothing.
   */
  private fun setRandomTrick() {
    when (SkateDiceSettings.flatgroundDifficulty) {
      // Twenty-seven equally likely cases, each 1/27 before any helper splits it further.
      Difficulty.Easy -> when ((1..27).random()) {
        1 -> {
          basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Ollie)
          setRandomRegularOrSwitch()
        }
        2 -> flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
        3 -> {
          rotation = 180
          // Sets facing and approach together. Each of backside-regular, frontside-regular and
          // frontside-switch 180 has probability 1/27 × 1/3 = 1/81.
          setRandomBacksideFrontsideSwitchFrontside()
        }
        4 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Shuvit)
          setRandomRegularOrSwitch()
        }
        5 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Shuvit)
          setRandomBacksideOrFrontside()
        }
        6 -> basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Nollie)
        7 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.PopShuvit)
          setRandomBacksideOrFrontside()
        }
        8 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.PopShuvit)
          setRandomBacksideOrFrontside()
        }
        9 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.PopShuvit)
          setRandomBacksideOrFrontside()
        }
        10 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          flipType = SkateFlipType(SkateFlipType.FlipType.PopShuvit)
          setRandomBacksideOrFrontside()
        }
        11 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
        }
        12 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          setRandomRegularOrFakie()
        }
        13 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          rotation = 180
          setRandomBacksideOrFrontside()
        }
        14 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          rotation = 180
          setRandomBacksideOrFrontside()
        }
        15 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
        }
        16 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
        }
        17 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          rotation = 360
        }
        18 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          // This helper writes Switch, Fakie or Nollie with 1/3 each and has no outcome that
          // writes Regular. The kickflip in this case therefore always gets one of those three
          // approaches.
          setRandomRegularSwitchFakieOrNollie()
        }
        19 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          setRandomRegularSwitchFakieOrNollie()
        }
        20 -> {
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          setRandomRegularOrFakie()
        }
        21 -> {
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          setRandomRegularOrFakie()
        }
        22 -> flipType = SkateFlipType(SkateFlipType.FlipType.BacksideFlip)
        23 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
        }
        24 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
        }
        25 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.InwardHeelFlip)
          setRandomRegularOrFakie()
        }
        26 -> basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.NoComply)
        27 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          rotation = 180
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          landedSwitch = true
        }
      }
      // Thirty-one equally likely cases. Case 29 uses the BacksideVarial variant rather than the
      // plain Varial variant.
      Difficulty.Medium -> when ((1..31).random()) {
        1 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          setRandomRegularSwitchFakieOrNollie()
        }
        2 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          setRandomRegularSwitchFakieOrNollie()
        }
        3 -> {
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
          setRandomRegularOrFakie()
        }
        4 -> {
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          setRandomRegularOrFakie()
        }
        5 -> flipType = SkateFlipType(SkateFlipType.FlipType.BacksideFlip)
        6 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
        }
        7 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
        }
        8 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
          // Two independent draws: the approach roll happens first, then
          // setRandomBacksideOrFrontside. Their order does not matter because each helper writes
          // its own field.
          setRandomRegularOrFakie()
          setRandomBacksideOrFrontside()
        }
        9 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.ThreeSixtyFlip)
          setRandomRegularOrFakie()
        }
        10 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          rotation = 360
        }
        11 -> flipType = SkateFlipType(SkateFlipType.FlipType.HalfCabFlip)
        12 -> flipType = SkateFlipType(SkateFlipType.FlipType.NollieFlip)
        13 -> flipType = SkateFlipType(SkateFlipType.FlipType.SwitchFlip)
        14 -> flipType = SkateFlipType(SkateFlipType.FlipType.FakieFlip)
        15 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          flipType = SkateFlipType(SkateFlipType.FlipType.HalfCabFlip)
        }
        16 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.BacksideFlip)
        }
        17 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.FrontsideFlip)
        }
        18 -> flipType = SkateFlipType(SkateFlipType.FlipType.FrontsideFlip)
        19 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          rotation = 180
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          setRandomBacksideOrFrontside()
        }
        20 -> {
          approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        21 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        22 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
        }
        23 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        24 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
          setRandomBacksideOrFrontside()
        }
        25 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.HardFlip)
          setRandomRegularOrFakie()
        }
        26 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.InwardHeelFlip)
          setRandomRegularOrFakie()
        }
        27 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        28 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpin)
        }
        29 -> {
          rotation = 180
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
          varialType = SkateVarialType(SkateVarialType.VarialType.BacksideVarial)
        }
        30 -> flipType = SkateFlipType(SkateFlipType.FlipType.Impossible)
        31 -> flipType = SkateFlipType(SkateFlipType.FlipType.FrontFootImpossible)
      }
      // Twenty-nine equally likely cases. This is the only table that assigns exit, in case 27.
      Difficulty.Hard -> when ((1..29).random()) {
        1 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        2 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        3 -> flipType = SkateFlipType(SkateFlipType.FlipType.BacksideFlip)
        4 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        5 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          rotation = 360
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
        }
        6 -> {
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          rotation = 360
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        7 -> flipType = SkateFlipType(SkateFlipType.FlipType.ThreeSixtyFlip)
        8 -> {
          approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
          flipType = SkateFlipType(SkateFlipType.FlipType.ThreeSixtyFlip)
        }
        9 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.ThreeSixtyFlip)
        }
        10 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.ThreeSixtyFlip)
        }
        11 -> flipType = SkateFlipType(SkateFlipType.FlipType.FrontsideFlip)
        12 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
        }
        13 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Kickflip)
        }
        14 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        15 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        16 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
          flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        }
        17 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Fakie)
          flipType = SkateFlipType(SkateFlipType.FlipType.BacksideFlip)
        }
        18 -> {
          approach = SkateApproachType(SkateApproachType.Approach.Nollie)
          flipType = SkateFlipType(SkateFlipType.FlipType.BacksideFlip)
        }
        19 -> {
          facingDirection =
            SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
          flipType = SkateFlipType(SkateFlipType.FlipType.BigSpinHeelFlip)
        }
        20 -> flipType =
          SkateFlipType(SkateFlipType.FlipType.BigSpinKickFlip)
        21 -> flipType =
          SkateFlipType(SkateFlipType.FlipType.FiveFortyFlip)
        22 -> flipType =
          SkateFlipType(SkateFlipType.FlipType.SevenTwentyFlip)
        23 -> {
          varialType = SkateVarialType(SkateVarialType.VarialType.BacksideVarial)
          flipType = SkateFlipType(SkateFlipType.FlipType.FiveFortyFlip)
        }
        24 -> flipType = SkateFlipType(SkateFlipType.FlipType.CabFlip)
        25 -> flipType = SkateFlipType(SkateFlipType.FlipType.DayDreamFlip)
        26 -> flipType = SkateFlipType(SkateFlipType.FlipType.GazelleFlip)
        27 -> {
          // setRandomFakie gives a 1/2 chance of Fakie and otherwise keeps the current approach.
          // The flip and exit assigned next do not depend on it.
          setRandomFakie()
          flipType = SkateFlipType(SkateFlipType.FlipType.HardFlip)
          // Adds a late backside 180 exit. setTrickPiecesAfterRoll places its pieces after the
          // flip pieces and before any regular-out piece.
          exit = SkateTrickExit(SkateTrickExit.Exit.LateBackside180)
        }
        28 -> flipType =
          SkateFlipType(SkateFlipType.FlipType.NightmareFlip)
        29 -> {
          flipType = SkateFlipType(SkateFlipType.FlipType.Impossible)
          setRandomBacksideOrFrontside()
        }

      }
      else -> {}
    }
  }

  /**
   * Coin flip in which 1 sets Fakie and 2 writes nothing, so the existing approach survives. The
   * name does not match what the code does in the 2 case.
   */
  private fun setRandomRegularOrFakie() {
    val randomNumber = (1..2).random()
    if (randomNumber == 1) {
      approach = SkateApproachType(SkateApproachType.Approach.Fakie)
    }
  }

  /**
   * Always writes an approach: Fakie or SwitchApproach, each with probability 1/2.
   */
  private fun setRandomFakieOrSwitch() {
    when ((1..2).random()) {
      1 -> approach = SkateApproachType(SkateApproachType.Approach.Fakie)
      2 -> approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
    }

  }

  /**
   * Always writes an approach: Regular or Nollie, each with probability 1/2.
   */
  private fun setRandomRegularOrNollie() {
    when ((1..2).random()) {
      1 -> approach = SkateApproachType(SkateApproachType.Approach.Regular)
      2 -> approach = SkateApproachType(SkateApproachType.Approach.Nollie)
    }
  }

  /**
   * Always writes an approach: Regular or SwitchApproach, each with probability 1/2.
   */
  private fun setRandomRegularOrSwitch() {
    val randomNumber = (1..2).random()
    when (randomNumber) {
      1 -> approach = SkateApproachType(SkateApproachType.Approach.Regular)
      2 -> approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
    }

  }

  /**
   * Three equally likely combinations that write both facingDirection and approach. Switch only
   * ever pairs with Frontside, so a switch backside result cannot come out of this helper.
   */
  private fun setRandomBacksideFrontsideSwitchFrontside() {
    when ((1..3).random()) {
      1 -> {
        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
        approach = SkateApproachType(SkateApproachType.Approach.Regular)
      }
      2 -> {
        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
        approach = SkateApproachType(SkateApproachType.Approach.Regular)
      }
      3 -> {
        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
      }
    }
  }

  /**
   * Three equally likely approaches: SwitchApproach, Fakie or Nollie. No branch writes Regular.
   */
  private fun setRandomRegularSwitchFakieOrNollie() {
    when ((1..3).random()) {
      1 -> approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
      2 -> approach = SkateApproachType(SkateApproachType.Approach.Fakie)
      3 -> approach = SkateApproachType(SkateApproachType.Approach.Nollie)
    }
  }

  /**
   * Same behaviour as setRandomRegularOrFakie: 1 sets Fakie, and 2 leaves the approach unchanged.
   */
  private fun setRandomFakie() {
    val randomNumber = (1..2).random()
    if (randomNumber == 1) {
      approach = SkateApproachType(SkateApproachType.Approach.Fakie)
    }
  }

  /**
   * Rebuilds trickPieces from the current fields in a fixed order: approach, facing direction,
   * basic trick, rotation, varial, flip, exit, then regular-out. Two shapes end early and replace
   * part of that order with a single combined piece: nollie backside 360 and backside heelflip.
   * For example, the Easy kickflip, frontside, 180, varial case yields approach, frontside,
   * basic-trick, "180", varial, kickflip and exit pieces in that order.
   */
  override fun setTrickPiecesAfterRoll() {
    // A fresh list on every call, so calling it again after setRegularOut replaces the old pieces
    // instead of appending duplicates.
    trickPieces = ArrayList()

    // Non-Nollie approaches always contribute their pieces, or none when getTrickPieces returns
    // null. Nollie goes through the branches below.
    if (approach.underlyingValue != SkateApproachType.Approach.Nollie) {
      approach.getTrickPieces()?.let { trickPieces.addAll(it) }
    } else if (rotation == 360) {
      // A nollie backside 360 is shown as a single helipop piece
      if (facingDirection.underlyingValue == SkateFacingDirection.FacingDirection.Backside) {
        // This return skips every later step, so a helipop gets no facing, rotation, flip, exit or
        // regular-out piece, even when isRegularOut is true.
        var trickPiece = TrickPiece()
        trickPiece.line1 = "HELIPOP"
        trickPiece.instructionKey = "Helipop"
        trickPieces.add(trickPiece)
        return;
      }
    } else if (approach.getTrickPieces() != null) {
      // Reached only for Nollie with a rotation other than 360. A nollie frontside 360 takes the
      // branch above but fails its inner test, so it gets no approach piece at all.
      approach.getTrickPieces()?.let { trickPieces.addAll(it) }
    }

    // Only Backside leads to the combined backside heelflip piece.
    if (facingDirection.underlyingValue == SkateFacingDirection.FacingDirection.Backside) {
      // The combined piece needs a non-360 rotation, a non-Nollie approach and a Heelflip flip.
      // Backside 360 heelflip and nollie backside heelflip therefore fall through to separate
      // pieces.
      if (rotation != 360 &&
          approach.underlyingValue != SkateApproachType.Approach.Nollie &&
          flipType.underlyingValue == SkateFlipType.FlipType.Heelflip) {
        var trickPiece = TrickPiece()
        trickPiece.line1 = "BACKSIDE"
        trickPiece.line2 = "HEELFLIP"
        trickPiece.instructionKey = "BacksideHeelFlip"
        trickPieces.add(trickPiece)

        // The regular-out piece here comes from SkateFlipTrickPieces.regularOutPiece, not from the
        // TO/REGULAR piece built at the end of this method.
        if (isRegularOut) {
          trickPieces.add(SkateFlipTrickPieces.regularOutPiece)
        }

        // Returning here drops the basic-trick, rotation, varial, flip and exit pieces, so the
        // backside heelflip is shown as just the approach plus the combined piece, plus the
        // regular-out piece if set.
        return;
      }

      // Backside without the heelflip combination adds the same facing pieces as any other
      // direction.
      facingDirection.getTrickPieces()?.let { trickPieces.addAll(it) };
    } else {
      // Frontside and any other facing value add their own pieces, if there are any.
      facingDirection.getTrickPieces()?.let { trickPieces.addAll(it) };
    }

    // Basic-trick pieces come after facing, so, for example, a nollie shows its direction before
    // the nollie piece.
    basicTrick.getTrickPieces()?.let { trickPieces.addAll(it) }

    // Only a positive rotation adds a piece, and its text and key are the number itself. Rotation
    // 180 gives line1 "180" and instructionKey "180", and rotation 0 adds nothing.
    if (rotation > 0) {
      val rotationTrickPiece = TrickPiece();
      rotationTrickPiece.line1 = rotation.toString()
      rotationTrickPiece.instructionKey = rotation.toString()
      trickPieces.add(rotationTrickPiece)
    }

    // The varial comes after the rotation and before the flip, so a varial kickflip lists the
    // varial piece ahead of the kickflip piece.
    varialType.getTrickPieces()?.let { trickPieces.addAll(it) }

    // The flip type exposes its pieces as the trickPieces property, not through getTrickPieces. A
    // null value adds nothing.
    flipType.trickPieces?.let { trickPieces.addAll(it) }

    // Exit pieces are placed after the flip. Only Hard case 27 in the free-roll table assigns an
    // exit here.
    exit.getTrickPieces()?.let { trickPieces.addAll(it) }

    // This is reached only when neither early return fired, and it appends a newly built
    // TO/REGULAR piece as the final entry.
    if (isRegularOut) {
      var trickPiece = TrickPiece()
      trickPiece.line1 = "TO"
      trickPiece.line2 = "REGULAR"
      trickPiece.instructionKey = "RegularOut"
      trickPieces.add(trickPiece)
    }
  }
}
