/*
 * Checks the game rules without any screen: shake counting, how a line chains stances, which dice
 * each trick outcome yields, the difficulty mapping, saving a trick and trick equality. Random
 * rolls are tested by repetition. A rule is checked across many generated lines, and a rare
 * outcome must turn up at least once within a few hundred rolls.
 */
package com.zenletro.trickdice.apps

import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Before
    fun prepare() = Device.prepare()

    @Test
    fun theShakeDetectorCountsStrongShakesApartAndStartsCountingAgainAfterAPause() {
        val counts = ArrayList<Int>()
        // Readings go straight into onSensorChanged, so no sensor has to be registered.
        val detector = ShakeDetector()
        detector.setOnShakeListener(object : ShakeDetector.OnShakeListener {
            override fun onShake(count: Int) {
                counts.add(count)
            }
        })
        // Force goes on the y axis alone, so the reading's size in g equals gForce.
        fun reading(gForce: Float) = detector.onSensorChanged(SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            .setValues(floatArrayOf(0f, gForce * SensorManager.GRAVITY_EARTH, 0f)).build())

        // At 2.6 g nothing fires, so the threshold lies somewhere between 2.6 and 2.8 g.
        reading(2.6f)
        assertEquals(emptyList<Int>(), counts)
        // The first 2.8 g reading counts as shake 1; the second comes at once and is ignored as
        // too soon.
        reading(2.8f)
        reading(2.8f)
        assertEquals(listOf(1), counts)
        // After a 600 ms gap a reading counts again, and the count rises to 2.
        Thread.sleep(600)
        reading(2.8f)
        assertEquals(listOf(1, 2), counts)
        // After 3.1 s without a shake, the count starts over at 1.
        Thread.sleep(3100)
        reading(2.8f)
        assertEquals(listOf(1, 2, 1), counts)
    }

    @Test
    fun eachTrickOfALineStartsInTheStanceThatTheTrickBeforeLandedIn() {
        SkateDiceSettings.createALineTrick1 = SkateCreateALineTrickType.Flatground
        SkateDiceSettings.createALineTrick2 = SkateCreateALineTrickType.Flatground
        SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Flatground
        val switchApproaches = setOf(SkateApproachType.Approach.Fakie, SkateApproachType.Approach.SwitchApproach)
        // Lines are random, so the stance rule is checked over 200 of them.
        repeat(200) {
            val line = SkateCreateALineTrickComposer.generateRandomSkateTrickLine()
            assertEquals(3, line.size)
            // zipWithNext pairs each trick with the one before it: tricks a, b, c give (a,b) and
            // (b,c).
            for ((before, trick) in line.zipWithNext()) {
                // On Easy every trick of the switch table starts fakie or switch.
                if (before.isLandedSwitch()) {
                    assertTrue(trick.approach.underlyingValue in switchApproaches)
                }
            }
        }
        // A third slot set to Choose adds no trick, so the line holds two.
        SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Choose
        assertEquals(2, SkateCreateALineTrickComposer.generateRandomSkateTrickLine().size)
    }

    @Test
    fun trickTablesGiveEachOutcomeItsOwnPieces() {
        // Every field is set by hand so that no roll is involved; setTrickPiecesAfterRoll then
        // turns the fields into dice.
        val heelflip = SkateFlatgroundTrick()
        heelflip.approach = SkateApproachType(SkateApproachType.Approach.Regular)
        heelflip.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.None)
        heelflip.basicTrick = SkateBasicTrickType(SkateBasicTrickType.BasicTrickType.None)
        heelflip.exit = SkateTrickExit(SkateTrickExit.Exit.None)
        heelflip.rotation = 0
        heelflip.varialType = SkateVarialType(SkateVarialType.VarialType.Varial)
        heelflip.flipType = SkateFlipType(SkateFlipType.FlipType.Heelflip)
        heelflip.setRegularOut(false)
        heelflip.setTrickPiecesAfterRoll()
        // With no facing direction, the varial heelflip shows three dice: the stance, VARIAL and
        // HEEL FLIP.
        assertEquals(listOf("REGULAR", "VARIAL", "HEEL\nFLIP"), heelflip.trickPieces.map { it.getName() })
        heelflip.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Backside)
        heelflip.setTrickPiecesAfterRoll()
        // With Backside added, varial and flip merge into one die, so the same trick shows two
        // dice.
        assertEquals(listOf("REGULAR", "BACKSIDE\nHEELFLIP"), heelflip.trickPieces.map { it.getName() })

        assertEquals("FIFTY-\nFIFTY\nSTALL", SkateRailSlideType(SkateRailSlideType.RailSlideType.FiftyFiftyStall).trickPieces!![0].getName())

        // Passes if the outcome turns up in at least one of the given number of fresh rolls; any
        // stops at the first hit.
        fun <T> comesUp(rolls: Int, roll: () -> T, outcome: (T) -> Boolean) = assertTrue((1..rolls).any { outcome(roll()) })
        // At Medium a nollie frontside flip must appear within 600 flatground rolls.
        SkateDiceSettings.flatgroundDifficulty = Difficulty.Medium
        comesUp(600, { SkateFlatgroundTrick(false, false) }) {
            it.approach.underlyingValue == SkateApproachType.Approach.Nollie &&
                it.flipType.underlyingValue == SkateFlipType.FlipType.FrontsideFlip
        }
        SkateDiceSettings.railDifficulty = Difficulty.Medium
        // At Medium a blunt with a fakie exit must appear within 800 rail rolls.
        comesUp(800, { SkateRailTrick(false, false) }) {
            it.slideType.underlyingValue == SkateRailSlideType.RailSlideType.Blunt &&
                it.exit.underlyingValue == SkateTrickExit.Exit.FakieOut
        }
        SkateDiceSettings.bowlDifficulty = Difficulty.Medium
        // The five-o case also requires rotationOff to be 0.
        comesUp(1000, { SkateTransitionTrick() }) {
            it.slideType.underlyingValue == SkateRailSlideType.RailSlideType.FiveO &&
                it.exit.underlyingValue == SkateTrickExit.Exit.FakieOut && it.rotationOff == 0
        }
        // BeanPlant is looked for only after the bowl difficulty is raised to Hard.
        SkateDiceSettings.bowlDifficulty = Difficulty.Hard
        comesUp(800, { SkateTransitionTrick() }) {
            it.basicTrick.underlyingValue == SkateBasicTrickType.BasicTrickType.BeanPlant
        }
    }

    @Test
    fun difficultiesAreBuiltBackFromTheirRawValuesAndOtherNumbersAreRefused() {
        for (difficulty in Difficulty.values()) {
            // Each Difficulty is rebuilt from its own rawValue.
            assertEquals(difficulty, DifficultyBuilder.buildDifficulty(difficulty.rawValue))
        }
        // 5 is the rawValue of no Difficulty, and building from it throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { DifficultyBuilder.buildDifficulty(5) }
    }

    @Test
    fun aSavedTrickReadsBackWithItsPiecesAndNoFileMeansNoTrick() {
        // Before anything has been saved, loading gives null.
        assertNull(TrickSerializer.loadPreviousTrick(Device.context))
        val trick = SkateTransitionTrick()
        TrickSerializer.save(trick, Device.context)
        val loaded = TrickSerializer.loadPreviousTrick(Device.context) as SkateTransitionTrick
        // The loaded trick is matched against the saved one by the names of its dice.
        assertEquals(trick.trickPieces.map { it.getName() }, loaded.trickPieces.map { it.getName() })
    }

    @Test
    fun tricksAreEqualWhenTheirDiceReadTheSame() {
        val fakieShuvit = SkateFlatgroundTrick()
        fakieShuvit.trickPieces = arrayListOf(CommonTrickPieces.switchPiece, CommonSkateFlipPieces.shuvitPiece)
        // A rail trick holding the same two dice as a flatground trick, so the trick's class takes
        // no part in equality.
        val otherKeys = SkateRailTrick()
        otherKeys.trickPieces = arrayListOf(CommonTrickPieces.switchPiece, CommonSkateFlipPieces.shuvitPiece)
        // Only an instructionKey changes here, and isEqual still holds.
        otherKeys.trickPieces[1].instructionKey = "ShuvitOut"
        assertTrue(TrickEquivalence.isEqual(fakieShuvit, otherKeys))
        otherKeys.trickPieces = arrayListOf(CommonTrickPieces.switchPiece, CommonSkateFlipPieces.popShuvitPiece)
        // Pop shuvit in place of shuvit changes a die's name, and equality fails.
        assertFalse(TrickEquivalence.isEqual(fakieShuvit, otherKeys))
    }
}
