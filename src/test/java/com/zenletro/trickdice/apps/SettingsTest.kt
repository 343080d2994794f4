/*
 * Drives the settings screen. Difficulty buttons cycle EASY, MEDIUM, HARD, are saved on pause and
 * are read back. The three line slots cycle trick types, and in every case shown the slot after
 * the last set one reads CHOOSE. Go is hidden at one trick and shown at two.
 */
package com.zenletro.trickdice.apps

import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun prepare() = Device.prepare()

    /**
     * The most dice seen across 300 ramps rolls; the tests read at most 2 as Easy and more than 2
     * as Medium.
     */
    private fun largestRampsTrick() = (1..300).maxOf { SkateTransitionTrick().trickPieces.size }

    @Test
    fun difficultyButtonsCycleAreSavedAndLoadedAndRollsFollowThem() {
        val controller = Robolectric.buildActivity(SkateSettingsActivity::class.java).setup()
        val activity = controller.get()
        val flatground = activity.findViewById<Button>(R.id.difficultyButton1)
        val ramps = activity.findViewById<Button>(R.id.difficultyButton3)
        assertEquals("EASY", flatground.text.toString())
        assertTrue(largestRampsTrick() <= 2)

        // Four taps starting from EASY wrap around: MEDIUM, HARD, EASY, MEDIUM.
        val seen = (1..4).map { flatground.performClick(); flatground.text.toString() }
        assertEquals(listOf("MEDIUM", "HARD", "EASY", "MEDIUM"), seen)
        ramps.performClick()
        assertEquals(Difficulty.Medium, SkateDiceSettings.bowlDifficulty)
        assertTrue(largestRampsTrick() > 2)

        // Pausing saves each difficulty as its raw value: flatground Medium as 1, rail Easy as 0
        // and transition Medium as 1.
        controller.pause()
        val settings = activity.getSharedPreferences("Settings", 0)
        assertEquals(1, settings.getInt("FlatgroundDifficulty", -1))
        assertEquals(0, settings.getInt("RailDifficulty", -1))
        assertEquals(1, settings.getInt("TransitionDifficulty", -1))
        // The setting is changed after the save, so the next assertion proves that load reads the
        // stored value back.
        SkateDiceSettings.flatgroundDifficulty = Difficulty.Hard
        SkateDiceSettingsLoader.load(activity)
        assertEquals(Difficulty.Medium, SkateDiceSettings.flatgroundDifficulty)

        // After destroy, the Go button's sound player declared in SettingsActivity is in the END
        // state.
        controller.stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, Device.sound(activity, SettingsActivity::class.java, "goButtonPlayer"))
    }

    @Test
    fun lineButtonsCycleByTheirRulesAndGoFollowsThem() {
        val activity = Robolectric.buildActivity(SkateSettingsActivity::class.java).setup().get()
        val line = listOf(R.id.lineButton1, R.id.lineButton2, R.id.lineButton3).map { activity.findViewById<Button>(it) }
        val go = activity.findViewById<Button>(R.id.goButton)
        val navButtons = activity.findViewById<SkateTrickTypeNavButtonContainer>(R.id.trickTypeNavButtonContainer)
        fun labels() = line.map { it.text.toString() }
        // Each tap idles for one second, so delayed posts run before the labels are read.
        fun tap(slot: Int, times: Int = 1) = repeat(times) { line[slot].performClick(); Device.idle(1) }
        assertEquals(View.INVISIBLE, go.visibility)

        // A first tap on slot 1 sets FLAT GROUND and opens slot 2 as CHOOSE.
        tap(0)
        assertEquals(listOf("FLAT\nGROUND", "CHOOSE", "OFF"), labels())
        tap(1)
        assertEquals(listOf("FLAT\nGROUND", "FLAT\nGROUND", "CHOOSE"), labels())
        assertEquals(2, SkateDiceSettings.numberOfCreateALineTricks)
        assertEquals(View.VISIBLE, go.visibility)
        // With two tricks set, the first nav button fades to alpha 0; back at one trick it returns
        // to 1.
        assertEquals(0f, navButtons.trickType1Button.alpha)
        tap(2)
        assertEquals(3, SkateDiceSettings.numberOfCreateALineTricks)
        // Three more taps on slot 3 bring it back to CHOOSE, and the count drops to 2.
        tap(2, 3)
        assertEquals("CHOOSE", labels()[2])
        assertEquals(2, SkateDiceSettings.numberOfCreateALineTricks)

        // Three taps on slot 2 wrap it around to CHOOSE, which sets slot 3 to OFF and leaves one
        // trick.
        tap(1, 3)
        assertEquals(listOf("FLAT\nGROUND", "CHOOSE", "OFF"), labels())
        assertEquals(1, SkateDiceSettings.numberOfCreateALineTricks)
        assertEquals(View.INVISIBLE, go.visibility)
        assertEquals(1f, navButtons.trickType1Button.alpha)
        // A freshly built settings screen reads the same one-trick state and keeps Go hidden.
        val reopened = Robolectric.buildActivity(SkateSettingsActivity::class.java).setup().get()
        assertEquals(View.INVISIBLE, reopened.findViewById<Button>(R.id.goButton).visibility)
        tap(1)
        // From FLAT GROUND, two taps on slot 1 reach RAMPS / BOWLS; one more tap turns slot 1 OFF,
        // which turns off every slot.
        tap(0, 2)
        assertEquals(listOf("RAMPS / \nBOWLS", "FLAT\nGROUND", "CHOOSE"), labels())
        tap(0)
        assertEquals(listOf("OFF", "OFF", "OFF"), labels())
        assertEquals(View.INVISIBLE, go.visibility)

        tap(0)
        tap(1)
        // Go opens the line screen, and the second nav button still opens single tricks of type
        // RailsLedges.
        go.performClick()
        assertEquals(MultipleSkateTrickActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        navButtons.trickType2Button.performClick()
        val trickScreen = shadowOf(activity).nextStartedActivity
        assertEquals(SingleSkateTrickActivity::class.java.name, trickScreen.component!!.className)
        assertEquals(SkateTrickType.RailsLedges.rawValue, trickScreen.getIntExtra("TrickType", 0))
    }
}
