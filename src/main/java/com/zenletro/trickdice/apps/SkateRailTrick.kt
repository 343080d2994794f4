/*
 * Rolls a random rail trick and turns it into an ordered list of display pieces. Each constructor
 * first fills the piece fields (approach, flip on, facing, rotations, spin direction, slide type,
 * exits) from a random table chosen by SkateDiceSettings.railDifficulty, then calls
 * setTrickPiecesAfterRoll, which reads those fields and rebuilds trickPieces. That order matters,
 * because the list is only a snapshot of the fields at the moment it is built. The no-argument
 * constructor rolls from setRandomTrick, while the line constructor picks a regular or a switch
 * table based on its position in the line and on the previous landing. Small 50/50 helpers add
 * variations on top of each table entry.
 */
package com.zenletro.trickdice.apps

/**
 * Approach, facingDirection, exit, landedSwitch and trickPieces are not declared here; the rolls
 * below write them alongside the rail-specific fields declared in this class.
 */
class SkateRailTrick: SkateTrick {
    var isLandedFakie: Boolean = false
    /**
     * Degrees turned getting onto the rail; 0 means no rotation piece is shown. Within this class
     * it is only ever set to 180.
     */
    var rotationOn: Int = 0
    /**
     * Degrees turned coming off the rail; 0 means no piece. Within this class it is set to 180 or
     * 270, and 270 occurs only in the Hard tables.
     */
    var rotationOff: Int = 0
    /**
     * Every piece field starts at its None value, so a roll only has to overwrite the pieces it
     * uses and setTrickPiecesAfterRoll always has an object to query.
     */
    var flipApproach: SkateFlipApproach = SkateFlipApproach(SkateFlipApproach.FlipApproach.None)
    var spinDirectionOnRail: SkateSpinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.None)
    var slideType: SkateRailSlideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.None)
    var flipExit: SkateFlipExit = SkateFlipExit(SkateFlipExit.FlipExit.None)

    /**
     * Standalone trick with no line context. It rolls from the setRandomTrick table, which does
     * not look at the previous trick's stance.
     */
    constructor(): super() {
        setRandomTrick()
        setTrickPiecesAfterRoll()
    }

    /**
     * Trick that is part of a line. The first trick ignores previousTrickWasLandedSwitch entirely;
     * later tricks use the switch table exactly when the previous one landed switch, at any
     * difficulty.
     */
    constructor(previousTrickWasLandedSwitch: Boolean, trickIsFirstInLine: Boolean): super() {
        if (trickIsFirstInLine) {
            // For the opening trick, the difficulty alone decides whether a switch start is
            // allowed.
            when (SkateDiceSettings.railDifficulty) {
                // On Easy, a line never opens switch.
                Difficulty.Easy -> setRandomRegularCreateALineTrick()
                else -> {
                    // On Medium and Hard, the opening trick uses the switch table or the regular
                    // table with equal 1-in-2 odds.
                    val randomNumber = (1 .. 2).random()
                    if (randomNumber == 1) {
                        setRandomSwitchCreateALineTrick()
                    }
                    else {
                        setRandomRegularCreateALineTrick()
                    }
                }
            }
        }
       else if (previousTrickWasLandedSwitch) {
            // This also applies on Easy, which then draws from the three-entry Easy switch table.
            setRandomSwitchCreateALineTrick()
        }
        else {
            setRandomRegularCreateALineTrick()
        }

        // This runs last so that the pieces reflect every field the roll above has set.
        setTrickPiecesAfterRoll()
    }

    /**
     * The table for standalone tricks, with a uniform pick per difficulty: 14 entries on Easy, 14
     * on Medium and 12 on Hard. Each Easy or Medium entry comes up with a probability of 1/14.
     * Only the Hard entries assign landedSwitch in this method; otherwise it is left to the
     * helpers or to its earlier value.
     */
    private fun setRandomTrick() {
        // Any railDifficulty other than Easy, Medium or Hard rolls nothing, so every field keeps
        // its initial None or 0 value.
        when (SkateDiceSettings.railDifficulty) {
            Difficulty.Easy -> {
                val randomNumber = (1 .. 14).random()
                when (randomNumber) {
                    1 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        // Entries that call this helper get Frontside or Backside spin on the rail
                        // with even odds. Entries that don't call it keep the spin direction at
                        // its None value unless they set it themselves.
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    2 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    3 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomToFakie()
                    }
                    4 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Noseslide)
                        // This entry fixes the facing direction instead of rolling a spin
                        // direction on the rail.
                        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                        setRandomToFakie()
                    }
                    5 -> {
                        // Approach is set only by the entries that need a non-default stance; the
                        // rest keep whatever approach the object started with.
                        approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    6 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.Nollie)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    7 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        // A 180 off the rail. Here landedSwitch is not assigned, unlike the
                        // matching entry in setRandomRegularCreateALineTrick, which sets it to
                        // true.
                        rotationOff = 180
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    8 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        flipExit = SkateFlipExit(SkateFlipExit.FlipExit.ShuvitOut)
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    9 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Noseslide)
                        setRandomToFakie()
                    }
                    10 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
                        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                        setRandomToFakie()
                    }
                    11 -> {
                        // A fixed frontside boardslide with a shuvit out and no random
                        // spin-direction call, so spinDirectionOnRail stays None.
                        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                        flipExit = SkateFlipExit(SkateFlipExit.FlipExit.ShuvitOut)
                    }
                    12 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.Nollie)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    13 -> {
                        // The last two Easy entries set only the slide type, so the shown trick is
                        // just that slide's pieces.
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.SuskiGrind)
                    }
                    14 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailBlockGrind)
                    }
                }
            }
            Difficulty.Medium -> {
                // The Medium table adds harder slides plus optional variations such as reverts,
                // 180s, shuvits and kickflip-ons.
                val randomNumber = (1 .. 14).random()
                when (randomNumber) {
                    1 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedGrind)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomToFakie()
                    }
                    2 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedGrind)
                        flipExit = SkateFlipExit(SkateFlipExit.FlipExit.ShuvitOut)
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    3 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomRevert()
                    }
                    4 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        flipExit = SkateFlipExit(SkateFlipExit.FlipExit.ShuvitOut)
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    5 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        setRandomFrontsideOrBacksideOnRail()
                        // This adds exactly one of a 180 out or a shuvit out, never both.
                        setRandom180OrShuvit()
                    }
                    6 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    7 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Smith)
                        setRandomFrontsideOrBacksideOnRail()
                        // Half the time this adds a 180 out, which also sets landedSwitch to true.
                        // The other half it changes nothing.
                        setRandom180Out()
                    }
                    8 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Tailslide)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomToFakie()
                    }
                    9 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Feeble)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandom180Out()
                    }
                    10 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomToFakie()
                    }
                    11 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Lipslide)
                        // The nollie is optional: about half of these lipslides use a nollie
                        // approach and the rest keep the default approach.
                        setRandomNollie()
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomToFakie()
                    }
                    12 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        // Spin direction Fakie with a 180 on. setRandomBacksideOrFrontside is a
                        // different helper from setRandomFrontsideOrBacksideOnRail, which this
                        // entry does not call.
                        spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Fakie)
                        rotationOn = 180
                        setRandomBacksideOrFrontside()
                    }
                    13 -> {
                        // Kickflip-on entries show a flip-on piece, which setTrickPiecesAfterRoll
                        // places after the approach and before the facing direction.
                        flipApproach = SkateFlipApproach(SkateFlipApproach.FlipApproach.KickflipOn)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        setRandomFrontsideOrBacksideOnRail()
                    }
                    14 -> {
                        flipApproach = SkateFlipApproach(SkateFlipApproach.FlipApproach.KickflipOn)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                        setRandomFrontsideOrBacksideOnRail()
                    }
                }
            }
            Difficulty.Hard -> {
                // The Hard table has 12 entries (1/12 each), and almost all of them set
                // landedSwitch explicitly.
                val randomNumber = (1 .. 12).random()
                when (randomNumber) {
                    1 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    2 -> {
                        // The spin direction is fixed to Backside here rather than rolled.
                        spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Backside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Overcrook)
                        landedSwitch = false
                    }
                    3 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Lipslide)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    4 -> {
                        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
                        rotationOn = 180
                        landedSwitch = true
                    }
                    5 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Tailslide)
                        rotationOff = 270
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    6 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Noseslide)
                        // PretzelOut is stored in exit, but setTrickPiecesAfterRoll shows it as
                        // its own piece right after the slide type, not in the later exit
                        // position.
                        exit = SkateTrickExit(SkateTrickExit.Exit.PretzelOut)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = true
                    }
                    7 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        setRandomFrontsideOrBacksideOnRail()
                        // This sets either a 180 out or a RevertOut exit. Both outcomes set
                        // landedSwitch to true through the line below.
                        setRandom180OutOrRevert()
                        landedSwitch = true
                    }
                    8 -> {
                        spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Backside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        rotationOff = 180
                        landedSwitch = true
                    }
                    9 -> {
                        rotationOn = 180
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Smith)
                        landedSwitch = true
                    }
                    10 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Crailslide)
                        landedSwitch = false
                    }
                    11 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Feeble)
                        rotationOn = 180
                        landedSwitch = true
                    }
                    12 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Feeble)
                        rotationOn = 180
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The regular-stance table for line tricks. It mostly mirrors setRandomTrick without the
     * switch-start entries (Fakie and HalfCab on Easy, fakie nose grind on Medium, and the last
     * Feeble on Hard). Most entries assign landedSwitch so the trick records which stance it
     * finishes in; entries that call setRandomToFakie or setRandomRevert leave that to the helper.
     */
    private fun setRandomRegularCreateALineTrick() {
        when (SkateDiceSettings.railDifficulty) {
            Difficulty.Easy -> {
                // 11 entries on Easy, so each one has a 1/11 chance.
                val randomNumber = (1 .. 11).random()
                when (randomNumber) {
                    1 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    2 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    3 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomToFakie()
                    }
                    4 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Noseslide)
                        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                        setRandomToFakie()
                    }
                    5 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.Nollie)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    6 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        rotationOff = 180
                        setRandomFrontsideOrBacksideOnRail()
                        // A 180 off, a shuvit out, or a frontside boardslide with a shuvit out all
                        // set landedSwitch to true on Easy here.
                        landedSwitch = true
                    }
                    7 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        flipExit = SkateFlipExit(SkateFlipExit.FlipExit.ShuvitOut)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = true
                    }
                    8 -> {
                        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                        flipExit = SkateFlipExit(SkateFlipExit.FlipExit.ShuvitOut)
                        landedSwitch = true
                    }
                    9 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.Nollie)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    10 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.SuskiGrind)
                        landedSwitch = false
                    }
                    11 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.TailBlockGrind)
                        landedSwitch = false
                    }
                }
            }
            Difficulty.Medium -> {
                // The Medium regular table has 13 entries, 1/13 each.
                val randomNumber = (1 .. 13).random()
                when (randomNumber) {
                    1 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedGrind)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomToFakie()
                    }
                    2 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedGrind)
                        flipExit = SkateFlipExit(SkateFlipExit.FlipExit.ShuvitOut)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = true
                    }
                    3 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomRevert()
                    }
                    4 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        flipExit = SkateFlipExit(SkateFlipExit.FlipExit.ShuvitOut)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = true
                    }
                    5 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        setRandomFrontsideOrBacksideOnRail()
                        // Whichever of 180 or shuvit the helper picks, this entry marks the trick
                        // as landed switch.
                        setRandom180OrShuvit()
                        landedSwitch = true
                    }
                    6 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Smith)
                        setRandomFrontsideOrBacksideOnRail()
                        // landedSwitch is only touched when the helper adds the 180 out; otherwise
                        // it keeps its previous value.
                        setRandom180Out()
                    }
                    7 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Tailslide)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomToFakie()
                    }
                    8 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Feeble)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandom180Out()
                    }
                    9 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomToFakie()
                    }
                    10 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Lipslide)
                        setRandomNollie()
                        setRandomFrontsideOrBacksideOnRail()
                        setRandomToFakie()
                    }
                    11 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Fakie)
                        rotationOn = 180
                        setRandomBacksideOrFrontside()
                        // The 180-on nose grind is always recorded as landed switch in line mode.
                        landedSwitch = true
                    }
                    12 -> {
                        flipApproach = SkateFlipApproach(SkateFlipApproach.FlipApproach.KickflipOn)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    13 -> {
                        flipApproach = SkateFlipApproach(SkateFlipApproach.FlipApproach.KickflipOn)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                }
            }
            Difficulty.Hard -> {
                // The Hard regular table has 11 entries, the standalone Hard table minus its final
                // Feeble entry.
                val randomNumber = (1 .. 11).random()
                when (randomNumber) {
                    1 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    2 -> {
                        spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Backside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Overcrook)
                        landedSwitch = false
                    }
                    3 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Lipslide)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    4 -> {
                        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
                        rotationOn = 180
                        landedSwitch = true
                    }
                    5 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Tailslide)
                        rotationOff = 270
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = false
                    }
                    6 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Noseslide)
                        exit = SkateTrickExit(SkateTrickExit.Exit.PretzelOut)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = true
                    }
                    7 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        setRandomFrontsideOrBacksideOnRail()
                        setRandom180OutOrRevert()
                        landedSwitch = true
                    }
                    8 -> {
                        spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Backside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        rotationOff = 180
                        landedSwitch = true
                    }
                    9 -> {
                        rotationOn = 180
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Smith)
                        landedSwitch = true
                    }
                    10 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Crailslide)
                        landedSwitch = false
                    }
                    11 -> {
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Feeble)
                        rotationOn = 180
                        landedSwitch = true
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The switch-stance table, used when a line opens switch or follows a switch landing. Easy has
     * 3 entries and starts only from Fakie or HalfCab approaches. Medium (6 entries) and Hard (7
     * entries) mostly use SwitchApproach.
     */
    private fun setRandomSwitchCreateALineTrick() {
        when (SkateDiceSettings.railDifficulty) {
            Difficulty.Easy -> {
                // Uniform 1-in-3 pick, so each Easy switch start has a probability of about 33%.
                val randomNumber = (1 .. 3).random()
                when (randomNumber) {
                    1 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = true
                    }
                    2 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Noseslide)
                        // The HalfCab entries assign no landedSwitch and leave the outcome to
                        // setRandomToFakie.
                        setRandomToFakie()
                    }
                    3 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.HalfCab)
                        facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                        setRandomToFakie()
                    }
                }
            }
            Difficulty.Medium -> {
                // Medium switch starts mix SwitchApproach and Fakie, with a uniform 1-in-6 pick.
                val randomNumber = (1 .. 6).random()
                when (randomNumber) {
                    1 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFifty)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = true
                    }
                    2 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Backside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                        landedSwitch = true
                    }
                    3 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Backside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Boardslide)
                        setRandomToFakie()
                    }
                    4 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        // FakieOut is not None or PretzelOut, so it is shown through exit's own
                        // pieces near the end of the list.
                        exit = SkateTrickExit(SkateTrickExit.Exit.FakieOut)
                        landedSwitch = true
                    }
                    5 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.FiveO)
                        setRandomToFakie()
                    }
                    6 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.Fakie)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseGrind)
                        setRandomFrontsideOrBacksideOnRail()
                        landedSwitch = true
                    }
                }
            }
            Difficulty.Hard -> {
                // Every Hard switch entry uses SwitchApproach and finishes through
                // setRandomToFakie, so none of them assigns landedSwitch here.
                val randomNumber = (1 .. 7).random()
                when (randomNumber) {
                    1 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Smith)
                        setRandomToFakie()
                    }
                    2 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Overcrook)
                        setRandomToFakie()
                    }
                    3 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.CrookedGrind)
                        setRandomToFakie()
                    }
                    4 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Lipslide)
                        setRandomToFakie()
                    }
                    5 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Backside)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Lipslide)
                        setRandomToFakie()
                    }
                    6 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.Blunt)
                        setRandomToFakie()
                    }
                    7 -> {
                        approach = SkateApproachType(SkateApproachType.Approach.SwitchApproach)
                        slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.NoseBlunt)
                        setRandomToFakie()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Flips a coin: 1 sets Frontside and 2 sets Backside. This overwrites any spin direction an
     * entry set before calling it.
     */
    private fun setRandomFrontsideOrBacksideOnRail() {
        val randomNumber = (1 .. 2).random()
        if (randomNumber == 1) {
            spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Frontside)
        }
        else {
            spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Backside)
        }
    }

    /**
     * Adds exactly one exit variation: 1 gives rotationOff = 180 and 2 gives a ShuvitOut flip
     * exit. It does not touch landedSwitch.
     */
    private fun setRandom180OrShuvit() {
        val randomNumber = (1 .. 2).random()
        if (randomNumber == 1) {
            rotationOff = 180
        }
        else {
            flipExit = SkateFlipExit(SkateFlipExit.FlipExit.ShuvitOut)
        }
    }

    /**
     * Optional 180 out with 1-in-2 odds. On 2 it leaves every field unchanged.
     */
    private fun setRandom180Out() {
        val randomNumber = (1 .. 2).random()
        if (randomNumber == 1) {
            rotationOff = 180
            // Only this helper ties the 180 out to landedSwitch. The 180s set by
            // setRandom180OrShuvit and setRandom180OutOrRevert leave landedSwitch to the calling
            // entry.
            landedSwitch = true
        }
    }

    /**
     * Optional nollie approach with 1-in-2 odds; otherwise the approach keeps its current value.
     */
    private fun setRandomNollie() {
        val randomNumber = (1 .. 2).random()
        if (randomNumber == 1) {
            approach = SkateApproachType(SkateApproachType.Approach.Nollie)
        }
    }

    private fun setRandomSpinDirectionAfter() {
        val randomNumber = (1 .. 2).random()
        if (randomNumber == 1) {
            spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Frontside)
        }
        else {
            spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.Backside)
        }
    }

    /**
     * Chooses between a 180 off the rail and a RevertOut exit, with 1-in-2 odds each.
     */
    private fun setRandom180OutOrRevert() {
        val randomNumber = (1 .. 2).random()
        if (randomNumber == 1) {
            rotationOff = 180
        }
        else {
            exit = SkateTrickExit(SkateTrickExit.Exit.RevertOut)
        }
    }

    /**
     * Rebuilds trickPieces from the current field values in a fixed order: approach, flip-on,
     * facing, rotation on, spin direction, slide type, pretzel, rotation off, any other exit, and
     * flip exit. Each roll above relies on this order for how the trick is shown.
     */
    override fun setTrickPiecesAfterRoll() {
        // Starting from a fresh list keeps repeated calls from adding the pieces a second time.
        trickPieces = arrayListOf()

        // Each piece source can return null, and the ?.let skips it so that no pieces are added
        // for it.
        approach.getTrickPieces()?.let { trickPieces.addAll(it) }
        flipApproach.getTrickPieces()?.let { trickPieces.addAll(it) }
        facingDirection.getTrickPieces()?.let { trickPieces.addAll(it) }
        // A rotation of 0 adds nothing. For example, rotationOn = 180 gives a piece with line1
        // "180", line2 "ON" and instructionKey "180On".
        if (rotationOn > 0) {
            val piece = TrickPiece()
            piece.line1 = rotationOn.toString()
            piece.line2 = "ON"
            piece.instructionKey = rotationOn.toString() + "On"
            trickPieces.add(piece)
        }
        spinDirectionOnRail.trickPieces?.let { trickPieces.addAll(it) }
        slideType.trickPieces?.let { trickPieces.addAll(it) }
        // Pretzel is placed here, between the slide and the rotation off, rather than with the
        // other exits.
        if (exit.underlyingValue == SkateTrickExit.Exit.PretzelOut) {
            trickPieces.add(CommonTrickPieces.pretzelPiece)
        }
        // For example, rotationOff = 270 gives a piece with line1 "270", line2 "OUT" and
        // instructionKey "270Off".
        if (rotationOff > 0) {
            val piece = TrickPiece()
            piece.line1 = rotationOff.toString()
            piece.line2 = "OUT"
            piece.instructionKey = rotationOff.toString() + "Off"
            trickPieces.add(piece)
        }
        // None adds nothing, and PretzelOut is excluded because it was already added above.
        // Without this check the pretzel would be added twice.
        if (exit.underlyingValue != SkateTrickExit.Exit.None &&
                exit.underlyingValue != SkateTrickExit.Exit.PretzelOut) {
            exit.getTrickPieces()?.let { trickPieces.addAll(it) }
        }
        // The flip exit comes last, so a ShuvitOut piece follows any rotation off or exit piece.
        flipExit.trickPieces?.let { trickPieces.addAll(it) }
    }
}
