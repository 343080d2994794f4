/*
 * Rolls a random bowl trick that comes back into the transition and turns what was rolled into an
 * ordered list of TrickPiece display items. Each constructor first fills the fields declared here
 * and the inherited ones it assigns (approach, facingDirection, basicTrick, exit, landedSwitch),
 * using SkateDiceSettings.bowlDifficulty to choose an Easy, Medium or Hard table. It then calls
 * setTrickPiecesAfterRoll to build trickPieces from those fields. The no-argument constructor
 * draws from the general table in setRandomTrick. The two-argument one draws from the
 * create-a-line tables, which also record landedSwitch so a line can follow on from how the last
 * trick ended. Small helpers roll sub-choices such as air type, spin, grab, revert direction and
 * disaster exit, and what they leave behind depends on what the calling case set before or after
 * them.
 */
package com.zenletro.trickdice.apps

/**
 * Class to be used when returning to bowl on a trick i.e., a lipslide  (transition in not out)
 */
public class SkateTransitionTrick: SkateTrick {

    //region member variables

    var isPivot: Boolean = false
    /**
     * Spin in degrees before the trick, where 0 means no spin. setRandomThreeToNine sets it to
     * 360, 540, 720 or 900, and any value above 0 becomes one piece whose key is "Spin" plus the
     * number, for example "Spin720".
     */
    var rotation: Int = 0
    /**
     * Spin when leaving the slide; only 0 or 180 are assigned here. It is built only in the
     * non-pivot branch, directly after the slide pieces.
     */
    var rotationOff: Int = 0
    /**
     * Its pieces are appended after the handplant pieces and before the pivot or slide section of
     * the list.
     */
    var flipApproach: SkateFlipApproach = SkateFlipApproach(SkateFlipApproach.FlipApproach.None)
    /**
     * The stall, grind, slide or tap on the coping; it starts at None and is read by the builder
     * only when isPivot is false.
     */
    var slideType: SkateRailSlideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.None)
    /**
     * Set either by setRandomAirType or by the fixed Air and PowerOllie cases; its pieces follow
     * the grab pieces in the list.
     */
    var airType: SkateAirType = SkateAirType(SkateAirType.AirType.None)
    /**
     * Only the Hard tables assign it, and its pieces are placed after the air pieces.
     */
    var handplantType: SkateHandplantType = SkateHandplantType(SkateHandplantType.HandplantType.None)
    /**
     * Only setRandomGrab writes it, and that happens only in the Hard spin case of the regular
     * line table.
     */
    var grab: SkateGrabType = SkateGrabType(SkateGrabType.GrabType.None)
    /**
     * Written only by setRandomFrontsideOrBacksideRevertOut, which also forces exit to RevertOut.
     * Its pieces come just before the exit pieces.
     */
    var revertOutDirection: SkateFacingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.None)

    //endregion member variables

    //region constructor

    public constructor(): super() {

        // The roll has to come first: setTrickPiecesAfterRoll only reads fields, so building
        // before rolling would produce a list from the None defaults.
        this.setRandomTrick()
        this.setTrickPiecesAfterRoll()

    }

    /**
     * Builds one trick of a line. The first trick is regular on Easy and a coin flip between the
     * switch and regular tables on other difficulties. A later trick uses the switch table when
     * the previous one was landed switch and the regular table otherwise. In every path the pieces
     * are built last, from the rolled fields.
     */
    public constructor(previousTrickWasLandedSwitch: Boolean, trickIsFirstInLine: Boolean): super() {
        if (trickIsFirstInLine) {
            // Easy openers never use the switch table, so an Easy line always starts in regular
            // stance.
            if (SkateDiceSettings.bowlDifficulty == Difficulty.Easy) {
                this.setRandomRegularCreateALineTrick()
            } else {
                // we can get any type of trick
                val randomNumber = (1..2).random()
                if (randomNumber == 1) {
                    this.setRandomSwitchCreateALineTrick()
                } else {
                    this.setRandomRegularCreateALineTrick()
                }
            }
        } else if (previousTrickWasLandedSwitch == true) {
            //this will create a trick with a landed switch required
            this.setRandomSwitchCreateALineTrick()
        } else {
            // A non-first trick whose predecessor was not landed switch stays on the regular
            // table.
            this.setRandomRegularCreateALineTrick()
        }
        // Called after whichever table ran so that trickPieces reflects the chosen case.
        this.setTrickPiecesAfterRoll()
    }

    //endregion constructor

    //region set trick

    private fun setRandomTrick() {
        // Picks one case from the table for the current bowl difficulty and writes only the fields
        // that case names. Every other field keeps its default, so a case that sets only slideType
        // leaves approach, facingDirection and exit unchanged. No case here assigns landedSwitch
        // directly; it changes only through the helpers a case calls, such as
        // setEasyTrickAfterApproach and setRandomThreeToNine. A difficulty outside Easy, Medium
        // and Hard matches the empty else branch and leaves every field at its default.
        when (SkateDiceSettings.bowlDifficulty) {
            Difficulty.Easy -> {
                // Easy has 22 equally likely cases, 1/22 each. Rock to fakie appears with four
                // approaches (cases 1, 9, 11 and 17), so some rock to fakie comes up 4 times in
                // 22.
                val randomNumber = (1..22).random()
                when (randomNumber) {
                    1 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                    2 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailStall)
                    3 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFiftyStall)
                        // Case 3 fixes the direction to backside, while case 14 uses the same
                        // stall with a rolled direction.
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                    }
                    4 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveOStall)
                    5 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockAndRoll)
                    6 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FeebleStall)
                    7 -> {
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                    }
                    8 -> {
                        // A pivot case sets no slideType. With isPivot true, the builder shows
                        // PIVOT followed by TO FAKIE because of this FakieOut exit.
                        this.isPivot = true
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                    }
                    9 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                    }
                    10 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FakieRock)
                    11 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Nollie)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                    }
                    12 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseStall)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                    }
                    13 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailTap)
                    }
                    14 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFiftyStall)
                        this.setRandomBacksideOrFrontside()
                    }
                    15 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        this.setRandomBacksideOrFrontside()
                    }
                    16 -> {
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockAndRoll)
                    }
                    17 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                    }
                    18 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockAndRoll)
                    }
                    19 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveOStall)
                        this.setRandomBacksideOrFrontside()
                    }
                    20 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        this.setRandomBacksideOrFrontside()
                    }
                    21 -> {
                        // The ollie cases set basicTrick instead of slideType, so their pieces
                        // come from basicTrick in the builder.
                        this.basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Ollie)
                        this.setRandomBacksideOrFrontside()
                    }
                    22 -> {
                        this.basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Ollie)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                    }
                }
            }
            Difficulty.Medium -> {
                // Medium has 33 cases, 1/33 each. Several slides appear twice with different
                // exits, so a slide's total chance is the sum of its cases.
                val randomNumber = (1..33).random()
                when (randomNumber) {
                    1 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseStall)
                    // A switch drop-in case sets only approach, so the trick is shown through the
                    // approach pieces plus whatever the defaults contribute.
                    2 -> this.approach = SkateApproachType(SkateApproachType.Approach.SwitchDropIn)
                    3 -> {
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
                        this.airType = SkateAirType(SkateAirType.AirType.Air)
                    }
                    4 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Disaster)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomRevert()
                    }
                    5 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.RollIn)
                        // Roll-in cases hand the trick itself to setEasyTrickAfterApproach, which
                        // picks one of three coping tricks and sets landedSwitch.
                        this.setEasyTrickAfterApproach()
                    }
                    6 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                    }
                    7 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.PopTart)
                    8 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                    9 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailStall)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomRevert()
                    }
                    10 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.SmithStall)
                        this.setRandomBacksideOrFrontside()
                    }
                    11 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.ChinkChink)
                        this.setRandomBacksideOrFrontside()
                    }
                    12 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseStall)
                        // setRandomFrontsideOrBacksideRevertOut overwrites exit with RevertOut, so
                        // it must run after any exit assignment in a case. No exit is set here, so
                        // this nose stall always ends in a revert.
                        this.setRandomFrontsideOrBacksideRevertOut()
                    }
                    13 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailStall)
                        this.setRandomFrontsideOrBacksideRevertOut()
                    }
                    14 -> {
                        this.isPivot = true
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.setRandomBacksideOrFrontside()
                    }
                    15 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomToFakie()
                    }
                    16 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                    }
                    17 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Nollie)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                    }
                    18 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.BluntRockToFakie)
                    19 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FeebleStall)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.setRandomBacksideOrFrontside()
                    }
                    20 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedStall)
                        // This crooked stall is fixed to FakieOut, whereas the crooked grind in
                        // case 26 rolls its exit through setRandomToFakie.
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                    }
                    21 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedStall)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                    }
                    22 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NosePick)
                        this.setRandomBacksideOrFrontside()
                        // setRandomDisasterOut keeps the earlier exit on half of its rolls. This
                        // case sets no exit of its own, so the result is either DisasterOut or the
                        // exit the trick started with.
                        this.setRandomDisasterOut()
                    }
                    23 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Smith)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomRevert()
                    }
                    24 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Tailslide)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomToFakie()
                    }
                    25 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Lipslide)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomRevert()
                    }
                    26 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedGrind)
                        this.setRandomToFakie()
                    }
                    27 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Feeble)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomToFakie()
                    }
                    28 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.setRandomBacksideOrFrontside()
                    }
                    29 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        // rotationOff and exit are separate fields, so this case emits a 180 OUT
                        // piece while exit keeps its starting value. Case 28 uses FakieOut
                        // instead.
                        this.rotationOff = 180
                        this.setRandomBacksideOrFrontside()
                    }
                    30 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomToFakie()
                    }
                    31 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.setRandomBacksideOrFrontside()
                    }
                    32 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        this.rotationOff = 180
                        this.setRandomBacksideOrFrontside()
                    }
                    33 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailBlock)
                }
            }
            Difficulty.Hard -> {
                // Hard has 25 cases, and the ranges weight the roll. 5..12 covers 8 numbers, so an
                // air with a rolled direction comes up 8/25 = 32% of the time. 13..19 covers 7
                // numbers, so a spin comes up 7/25 = 28%. Each remaining single case is 1/25.
                val randomNumber = (1..25).random()
                when (randomNumber) {
                    1 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFiftyStall)
                        // This case sets exit to RevertOut directly without a revertOutDirection,
                        // so the builder shows only the exit pieces for the revert.
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.RevertOut)
                    }
                    2 -> this.approach = SkateApproachType(SkateApproachType.Approach.SwitchDropIn)
                    3 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.SmithStall)
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
                    }
                    4 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Disaster)
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                    }
                    in 5..12 -> {
                        // Any one named air here has a chance of 8/25 × 1/11 = 8/275.
                        this.setRandomAirType()
                        this.setRandomBacksideOrFrontside()
                    }
                    in 13..19 -> this.setRandomThreeToNine()
                    20 -> this.basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.BeanPlant)
                    21 -> this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrailTap)
                    // Handplant cases set only handplantType, whose pieces are listed after the
                    // air pieces.
                    22 -> this.handplantType = SkateHandplantType(SkateHandplantType.HandplantType.MillerFlip)
                    23 -> this.handplantType = SkateHandplantType(SkateHandplantType.HandplantType.FrontsideInvert)
                    24 -> this.handplantType = SkateHandplantType(SkateHandplantType.HandplantType.SadPlant)
                    // The power ollie is stored as an airType, so it is emitted in the air
                    // position of the list.
                    25 -> this.airType = SkateAirType(SkateAirType.AirType.PowerOllie)
                }
            }
            else -> {}
        }
    }

    /**
     * Table for a trick that follows a switch landing, and for half of the non-Easy line openers.
     * Most cases set landedSwitch to record how this trick ends. If that value is passed as
     * previousTrickWasLandedSwitch to the next constructor call, true keeps the line on this table
     * and false returns it to the regular one. Cases that leave landedSwitch unassigned keep
     * whatever value the object already holds.
     */
    private fun setRandomSwitchCreateALineTrick() {
        when (SkateDiceSettings.bowlDifficulty) {
            Difficulty.Easy -> {
                // Easy has 6 cases, 1/6 each; Medium below has 9 and Hard has 3.
                val randomNumber = (1..6).random()
                when (randomNumber) {
                    1 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailStall)
                        // A tail stall with no switch approach sets landedSwitch to false, which
                        // ends a switch streak if the value is handed on to the next trick.
                        this.landedSwitch = false
                    }
                    2 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                        // A switch approach into rock to fakie is recorded as landedSwitch true,
                        // while the half-cab cases 5 and 6 record false.
                        this.landedSwitch = true
                    }
                    3 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FakieRock)
                        this.landedSwitch = false
                    }
                    4 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailTap)
                    }
                    5 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                        this.landedSwitch = false
                    }
                    6 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockAndRoll)
                        this.landedSwitch = false
                    }
                }
            }
            Difficulty.Medium -> {
                val randomNumber = (1..9).random()
                when (randomNumber) {
                    1 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseStall)
                        this.landedSwitch = true
                    }
                    2 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = true
                    }
                    3 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FeebleStall)
                    }
                    4 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                        this.landedSwitch = true
                    }
                    5 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.PopTart)
                        this.landedSwitch = false
                    }
                    6 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailStall)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomRevert()
                    }
                    7 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailStall)
                        // The revert-out helper runs after approach and slide are set, and nothing
                        // after it touches exit, so the RevertOut it writes is final.
                        this.setRandomFrontsideOrBacksideRevertOut()
                        this.landedSwitch = true
                    }
                    8 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        this.landedSwitch = true
                    }
                    9 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedStall)
                        // Order among plain assignments does not matter here; it matters only
                        // around helpers that write the same field, such as exit.
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.landedSwitch = true
                    }
                }
            }
            Difficulty.Hard -> {
                // Hard has 3 cases, all from a switch approach. The rock and roll case is the only
                // one that sets landedSwitch to false.
                val randomNumber = (1..3).random()
                when (randomNumber) {
                    1 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailStall)
                        this.landedSwitch = true
                    }
                    2 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockAndRoll)
                        this.landedSwitch = false
                    }
                    3 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        this.landedSwitch = true
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Regular-stance table for line tricks. It works like the switch table: one case per roll sets
     * the trick fields and, in most cases, landedSwitch. For example, fakie exits and rock to
     * fakie set it true, while forward stalls and slides set it false.
     */
    private fun setRandomRegularCreateALineTrick() {

        when (SkateDiceSettings.bowlDifficulty) {
            Difficulty.Easy -> {
                // Easy has 15 cases, 1/15 each. Five of them (1, 6, 7, 8 and 14) set landedSwitch
                // true, so 5/15 = 1/3 of Easy line tricks end switch.
                val randomNumber = (1..15).random()
                when (randomNumber) {
                    1 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                        this.landedSwitch = true
                    }
                    2 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailStall)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = false
                    }
                    3 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFiftyStall)
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                        this.landedSwitch = false
                    }
                    4 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockAndRoll)
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                        this.landedSwitch = false
                    }
                    5 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FeebleStall)
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                        this.landedSwitch = false
                    }
                    6 -> {
                        // A pivot with a fakie exit ends facing backwards, so landedSwitch is
                        // true.
                        this.isPivot = true
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.landedSwitch = true
                    }
                    7 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Nollie)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                        this.landedSwitch = true
                    }
                    8 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseStall)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.landedSwitch = true
                    }
                    9 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFiftyStall)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = false
                    }
                    10 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = false
                    }
                    11 -> {
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockAndRoll)
                        this.landedSwitch = false
                    }
                    12 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveOStall)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = false
                    }
                    13 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = false
                    }
                    14 -> {
                        this.basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Ollie)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.landedSwitch = true
                    }
                    15 -> {
                        this.basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.Ollie)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = false
                    }
                }
            }
            Difficulty.Medium -> {
                // Medium has 29 cases, and cases 4 to 7 are the same roll-in. A roll-in therefore
                // comes up 4/29 of the time and then splits three ways in
                // setEasyTrickAfterApproach; for example, roll-in rock to fakie is 4/29 × 1/3 =
                // 4/87.
                val randomNumber = (1..29).random()
                when (randomNumber) {
                    1 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseStall)
                        this.landedSwitch = false
                    }
                    2 -> {
                        this.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
                        // The frontside air case assigns no landedSwitch, so the value already on
                        // the object stays.
                        this.airType = SkateAirType(SkateAirType.AirType.Air)
                    }
                    3 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Disaster)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomRevert()
                    }
                    4 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.RollIn)
                        this.setEasyTrickAfterApproach()
                    }
                    5 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.RollIn)
                        this.setEasyTrickAfterApproach()
                    }
                    6 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.RollIn)
                        this.setEasyTrickAfterApproach()
                    }
                    7 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.RollIn)
                        this.setEasyTrickAfterApproach()
                    }
                    8 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        this.landedSwitch = false
                    }
                    9 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.SmithStall)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = false
                    }
                    10 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.ChinkChink)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = false
                    }
                    11 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseStall)
                        this.setRandomFrontsideOrBacksideRevertOut()
                        this.landedSwitch = true
                    }
                    12 -> {
                        this.isPivot = true
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = true
                    }
                    13 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        this.setRandomBacksideOrFrontside()
                        // setRandomToFakie decides the exit here, and this case itself assigns no
                        // landedSwitch.
                        this.setRandomToFakie()
                    }
                    14 -> {
                        this.approach = SkateApproachType(SkateApproachType.Approach.Nollie)
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        this.landedSwitch = false
                    }
                    15 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.BluntRockToFakie)
                        this.landedSwitch = true
                    }
                    16 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FeebleStall)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = true
                    }
                    17 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedStall)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.landedSwitch = true
                    }
                    18 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NosePick)
                        this.setRandomBacksideOrFrontside()
                        // setRandomDisasterOut may switch exit to DisasterOut on half of its
                        // rolls; landedSwitch is false either way.
                        this.setRandomDisasterOut()
                        this.landedSwitch = false
                    }
                    19 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Smith)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomRevert()
                    }
                    20 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Tailslide)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomToFakie()
                    }
                    21 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Lipslide)
                        this.setRandomBacksideOrFrontside()
                        // In this table the lipslide rolls setRandomToFakie, whereas the general
                        // Medium table pairs it with setRandomRevert.
                        this.setRandomToFakie()
                    }
                    22 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedGrind)
                        this.setRandomToFakie()
                    }
                    23 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Feeble)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomToFakie()
                    }
                    24 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = true
                    }
                    25 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        // A 180 out of the 5-0 turns the rider around, so this case records
                        // landedSwitch true, the same as the fakie exit in case 24.
                        this.rotationOff = 180
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = true
                    }
                    26 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomToFakie()
                    }
                    27 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        this.exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = true
                    }
                    28 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        this.rotationOff = 180
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = true
                    }
                    29 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailBlock)
                        this.landedSwitch = false
                    }
                }
            }
            Difficulty.Hard -> {
                // Hard has 20 cases. 4..15 covers 12 of them, so a plain frontside or backside air
                // is 12/20 = 60% of Hard line tricks.
                val randomNumber = (1..20).random()
                when (randomNumber) {
                    1 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFiftyStall)
                        this.setRandomBacksideOrFrontside()
                        this.setRandomToFakie()
                    }
                    2 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.SmithStall)
                        this.facingDirection =
                            SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
                        // The direction is fixed to frontside before the to-fakie roll, as in the
                        // Hard smith stall of setRandomTrick, but here an exit roll is added.
                        this.setRandomToFakie()
                    }
                    3 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Disaster)
                        this.facingDirection =
                            SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                        this.landedSwitch = false
                    }
                    in 4..15 -> {
                        this.airType = SkateAirType(SkateAirType.AirType.Air)
                        this.setRandomBacksideOrFrontside()
                        this.landedSwitch = false
                    }
                    16 -> {
                        // The spin is rolled before the grab. setRandomThreeToNine also sets
                        // landedSwitch from the spin (true for 540 and 900), and setRandomGrab
                        // changes only grab.
                        this.setRandomThreeToNine()
                        this.setRandomGrab()
                    }
                    17 -> {
                        this.basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.BeanPlant)
                        this.landedSwitch = false
                    }
                    18 -> {
                        this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrailTap)
                        this.landedSwitch = false
                    }
                    19 -> {
                        this.handplantType = SkateHandplantType(SkateHandplantType.HandplantType.MillerFlip)
                        // The Miller flip is the only handplant in this table, and it is recorded
                        // as landedSwitch true.
                        this.landedSwitch = true
                    }
                    20 -> {
                        this.airType = SkateAirType(SkateAirType.AirType.PowerOllie)
                        this.landedSwitch = false
                    }
                }
            }
            else -> {}
        }

    }

    /**
     * Picks one of three simple coping tricks for the roll-in cases, each a third of the time, and
     * sets landedSwitch to match. Only rock to fakie, which comes back fakie, sets it true.
     */
    private fun setEasyTrickAfterApproach() {
        val randomNumber = (1..3).random()
        when (randomNumber) {
            1 -> {
                this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockToFakie)
                this.landedSwitch = true
            }
            2 -> {
                this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.RockAndRoll)
                this.landedSwitch = false
            }
            3 -> {
                this.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FeebleStall)
                this.landedSwitch = false
            }
        }
    }

    /**
     * Rolls the revert direction 50-50 and always overwrites exit with RevertOut. Because it
     * replaces exit, a case that wants a different exit cannot get it through this call. The
     * builder then emits the revertOutDirection pieces immediately before the exit pieces.
     */
    private fun setRandomFrontsideOrBacksideRevertOut() {
        val randomNumber = (1..2).random()
        if (randomNumber == 1) {
            this.revertOutDirection =
                SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
        } else {
            this.revertOutDirection =
                SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
        }
        this.exit = SkateTrickExit(SkateTrickExit.Exit.RevertOut)
    }

    /**
     * Call this after any exit the case wants as its fallback, because a later assignment to exit
     * would overwrite DisasterOut.
     */
    private fun setRandomDisasterOut() {
        // half of the time the exit is left as it was
        val randomNumber = (1..2).random()
        if (randomNumber == 1) {
            this.exit = SkateTrickExit(SkateTrickExit.Exit.DisasterOut)
        }
    }

    /**
     * Uniform over eleven named airs, 1/11 each. It writes only airType, so the direction has to
     * come from a separate call.
     */
    private fun setRandomAirType() {
        val randomNumber = (1..11).random()
        when (randomNumber) {
            1 -> this.airType = SkateAirType(SkateAirType.AirType.Air)
            2 -> this.airType = SkateAirType(SkateAirType.AirType.IndyAir)
            3 -> this.airType = SkateAirType(SkateAirType.AirType.MuteAir)
            4 -> this.airType = SkateAirType(SkateAirType.AirType.NoseAir)
            5 -> this.airType = SkateAirType(SkateAirType.AirType.OllieAir)
            6 -> this.airType = SkateAirType(SkateAirType.AirType.StalefishAir)
            7 -> this.airType = SkateAirType(SkateAirType.AirType.TailAir)
            8 -> this.airType = SkateAirType(SkateAirType.AirType.JapanAir)
            9 -> this.airType = SkateAirType(SkateAirType.AirType.LienAir)
            10 -> this.airType = SkateAirType(SkateAirType.AirType.MadonnaAir)
            11 -> this.airType = SkateAirType(SkateAirType.AirType.MethodAir)
        }
    }

    /**
     * Uniform over four spins, 1/4 each, and landedSwitch follows the number of half-turns. 540
     * and 900 are odd multiples of 180 (3 and 5), so the rider ends facing the other way and it is
     * true. 360 and 720 are even multiples (2 and 4), so it is false.
     */
    private fun setRandomThreeToNine() {
        val randomNumber = (1..4).random()
        when (randomNumber) {
            1 -> {
                this.rotation = 360
                this.landedSwitch = false
            }
            2 -> {
                this.rotation = 540
                this.landedSwitch = true
            }
            3 -> {
                this.rotation = 720
                this.landedSwitch = false
            }
            4 -> {
                this.rotation = 900
                this.landedSwitch = true
            }
        }
    }

    /**
     * Uniform over ten grab values, including NoGrab and Any, 1/10 each, and only grab is written.
     * The builder places grab pieces after the rotation piece, so a 540 with Indy lists the spin
     * first and then the grab.
     */
    private fun setRandomGrab() {
        val randomNumber = (1..10).random()
        when (randomNumber) {
            1 -> this.grab = SkateGrabType(SkateGrabType.GrabType.NoGrab)
            2 -> this.grab = SkateGrabType(SkateGrabType.GrabType.Benihana)
            3 -> this.grab = SkateGrabType(SkateGrabType.GrabType.Crail)
            4 -> this.grab = SkateGrabType(SkateGrabType.GrabType.Indy)
            5 -> this.grab = SkateGrabType(SkateGrabType.GrabType.RoastBeef)
            6 -> this.grab = SkateGrabType(SkateGrabType.GrabType.Stalefish)
            7 -> this.grab = SkateGrabType(SkateGrabType.GrabType.Tail)
            8 -> this.grab = SkateGrabType(SkateGrabType.GrabType.Nose)
            9 -> this.grab = SkateGrabType(SkateGrabType.GrabType.Mute)
            10 -> this.grab = SkateGrabType(SkateGrabType.GrabType.Any)
        }
    }

    //endregion set trick

    //region build trick
    override fun setTrickPiecesAfterRoll() {
        // Starts from a fresh list so that calling this again rebuilds the list instead of
        // appending to it. Pieces are added in a fixed order: approach, facing direction, basic
        // trick, spin, grab, air, handplant and flip approach, then either the pivot pieces or the
        // slide, spin-out, revert direction and exit pieces. A field contributes only when its
        // piece list is non-null; ?.let skips a null list.
        this.trickPieces = ArrayList<TrickPiece>()

        // Approach pieces lead, so a switch, fakie, nollie, half-cab, roll-in or drop-in prefix is
        // read before everything else.
        this.approach.getTrickPieces()?.let {
            this.trickPieces.addAll(it)
        }

        this.facingDirection.getTrickPieces()?.let {
            this.trickPieces.addAll(it)
        }

        // The basic trick (an ollie or bean plant in these tables) follows the facing direction.
        this.basicTrick.getTrickPieces()?.let {
            this.trickPieces.addAll(it)
        }

        // Only a positive rotation adds a piece; the default of 0 adds nothing. The key is built
        // by string concatenation, so 540 gives line1 "540" and key "Spin540".
        if (rotation > 0) {
            val trickPiece = TrickPiece()
            trickPiece.line1 = this.rotation.toString()
            trickPiece.instructionKey = "Spin" + this.rotation
            this.trickPieces.add(trickPiece)
        }

        // grab and handplantType are read through a trickPieces property, while the other fields
        // use getTrickPieces(). Both are nullable and handled the same way.
        this.grab.trickPieces?.let {
            this.trickPieces.addAll(it)
        }

        // Air pieces come after grab pieces, so a grab chosen by setRandomGrab is listed before
        // any air.
        this.airType.getTrickPieces()?.let {
            this.trickPieces.addAll(it)
        }

        this.handplantType.trickPieces?.let {
            this.trickPieces.addAll(it)
        }

        this.flipApproach.getTrickPieces()?.let {
            this.trickPieces.addAll(it)
        }

        // The pivot branch replaces the slide section: slideType, rotationOff, revertOutDirection
        // and the exit's own pieces are not read in it.
        if (this.isPivot) {
            val trickPiece = TrickPiece()
            trickPiece.line1 = "PIVOT"
            trickPiece.instructionKey = "Pivot"
            this.trickPieces.add(trickPiece)

            // Only FakieOut adds a piece after PIVOT; any other exit adds nothing in this branch.
            if (this.exit.underlyingValue == SkateTrickExit.Exit.FakieOut) {
                // This inner trickPiece shadows the PIVOT one, which has already been added, so
                // the two stay separate entries.
                val trickPiece = TrickPiece()
                trickPiece.line1 = "TO"
                trickPiece.line2 = "FAKIE"
                trickPiece.instructionKey = "FakieOut"
                this.trickPieces.add(trickPiece)
            }
        } else {
            // Slide pieces are read through the trickPieces property of slideType.
            this.slideType.trickPieces?.let {
                this.trickPieces.addAll(it)
            }

            // The spin-out is added after the slide, so the list reads slide and then spin. For
            // example, 180 gives line1 "180", line2 "OUT" and key "Spin180Out".
            if (this.rotationOff > 0) {
                val trickPiece = TrickPiece()
                trickPiece.line1 = this.rotationOff.toString()
                trickPiece.line2 = "OUT"
                trickPiece.instructionKey = "Spin" + this.rotationOff + "Out"
                this.trickPieces.add(trickPiece)
            }

            // The revert direction is placed before the exit pieces so that it comes ahead of the
            // RevertOut exit that setRandomFrontsideOrBacksideRevertOut always pairs with it.
            this.revertOutDirection.getTrickPieces()?.let {
                this.trickPieces.addAll(it)
            }

            // Exit pieces close the list in the non-pivot branch, whichever exit the roll left in
            // place.
            this.exit.getTrickPieces()?.let {
                this.trickPieces.addAll(it)
            }
        }

    }

    //endregion build trick
}
