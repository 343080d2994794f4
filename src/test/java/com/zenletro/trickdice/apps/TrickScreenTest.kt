/*
 * Robolectric tests drive the trick screen the way a user does: launch it through the Device
 * helper, shake, run the main looper, then read the die texts back with Device.dice and compare
 * them with the pieces of the rolled trick. Before each test, Device.prepare runs. State carries
 * across launches through the "Legal" preferences and the saved "trick" file, and the difficulty
 * settings are global. The real-time sleeps matter because a new shake is only taken once the
 * current trick is fully laid out, at one second per die.
 */
package com.zenletro.trickdice.apps

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrickScreenTest {
    @Before
    fun prepare() = Device.prepare()

    private fun launch() = Device.launch().get() as SingleSkateTrickActivity

    /**
     * One shake and a full idle, so the whole trick is on screen before the caller looks at it.
     */
    private fun launchAndRoll(): SingleSkateTrickActivity {
        val activity = launch()
        Device.shake()
        Device.idle()
        return activity
    }

    private fun navButtons(activity: SingleSkateTrickActivity) =
        activity.findViewById<SkateTrickTypeNavButtonContainer>(R.id.skateTrickTypeNavButtonContainer)

    /**
     * The texts the dice are expected to show, in piece order, for comparison with Device.dice.
     */
    private fun names(trick: Trick) = trick.trickPieces.map { it.getName() }

    @Test
    fun startShowsTheDisclaimerUntilItIsAccepted() {
        val activity = launch()
        assertEquals("Flatground", activity.trickCategoryTextView.text.toString())
        assertEquals(View.VISIBLE, activity.shakeToRoll.visibility)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Disclaimer", dialog.findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(activity.getString(R.string.warning), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Accepting stores WarningConsent under "Legal", and idle(1) lets that work run before the
        // preference is read back.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Device.idle(1)
        assertTrue(activity.getSharedPreferences("Legal", 0).getBoolean("WarningConsent", false))

        // After the reset, getLatestDialog only returns a dialog that the second launch opens, and
        // with consent stored it opens none.
        ShadowDialog.reset()
        launch()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aShakeLaysOutANewTrickDieByDieAndShakesWaitForIt() {
        val activity = launch()
        // A shake at strength 2.5f is expected not to roll, so the trick stays null.
        Device.shake(2.5f)
        assertNull(activity.trick)

        Device.shake()
        val first = activity.trick as SkateFlatgroundTrick
        // 600 ms is less than the first die's second, so this shake lands mid-layout and must be
        // ignored, which is why the same trick is asserted.
        Thread.sleep(600)
        Device.shake()
        assertSame(first, activity.trick)
        Device.idle(1)
        // One idle step shows only the first die, so the pieces appear in order rather than all at
        // once.
        assertEquals(names(first).take(1), Device.dice(activity.fourPieceContainer))
        Device.idle()
        assertEquals(names(first), Device.dice(activity.fourPieceContainer))

        // Waiting a full second per die ends the layout, so the next shake rolls a new trick.
        Thread.sleep(first.trickPieces.size * 1000L)
        Device.shake()
        val second = activity.trick!!
        assertNotEquals(first.getName(), second.getName())
        Device.idle()
        assertEquals(names(second), Device.dice(activity.fourPieceContainer))
    }

    @Test
    fun aNavButtonChangesTheTypeAndTheNextRollFollowsIt() {
        val activity = launchAndRoll()
        val flatground = activity.trick!!

        navButtons(activity).trickType2Button.performClick()
        assertEquals("Rails/Ledges", activity.trickCategoryTextView.text.toString())
        assertEquals(View.VISIBLE, activity.shakeToRoll.visibility)
        // Changing type clears the dice and brings back the prompt; the extra 100 ms clears the
        // previous trick's layout time.
        assertEquals(emptyList<String>(), Device.dice(activity.fourPieceContainer))
        Thread.sleep(flatground.trickPieces.size * 1000L + 100)
        Device.shake()
        assertTrue(activity.trick is SkateRailTrick)

        navButtons(activity).trickType3Button.performClick()
        assertEquals("Ramps/Bowls", activity.trickCategoryTextView.text.toString())
    }

    @Test
    fun theTrickOnScreenComesBackAfterLeaving() {
        val controller = Device.launch()
        val activity = controller.get() as SingleSkateTrickActivity
        Device.shake()
        Device.idle()
        val shown = Device.dice(activity.fourPieceContainer)
        // Pausing and stopping writes the trick to filesDir/trick; the next launch reads it back,
        // shows the same dice and hides the prompt.
        controller.pause().stop()
        assertTrue(File(activity.filesDir, "trick").isFile)

        val again = launch()
        assertEquals(shown, Device.dice(again.fourPieceContainer))
        assertEquals(View.INVISIBLE, again.shakeToRoll.visibility)

        // Destroying the first activity should leave its container's diceRollPlayer in state END.
        controller.destroy()
        assertEquals(ShadowMediaPlayer.State.END, Device.sound(activity.fourPieceContainer, TrickPieceContainer::class.java, "diceRollPlayer"))
    }

    @Test
    fun diesStillPoppingInShowTheTrickTheyWereRolledForAndANewTrickHidesThem() {
        val activity = launch()
        fun trick(label: String, size: Int) = SkateFlatgroundTrick().also { trick ->
            trick.trickPieces = ArrayList((1..size).map { die -> TrickPiece().also { it.line1 = label + die } })
        }
        // For each grid, trick A is loaded animated and the looper runs to 100 ms before A
        // finishes; for the six grid that is 5900 ms, so A's sixth die is still due. A shorter
        // trick B then replaces it, and only B's dice may show; for the six grid that is five
        // dice, with no leftover from A.
        for ((container, size) in listOf(activity.fourPieceContainer to 4, activity.sixPieceContainer to 6)) {
            container.visibility = View.VISIBLE
            container.loadTrickAnimated(Device.context, trick("A", size), false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(size * 1000L - 100))
            val shorter = trick("B", size - 1)
            container.loadTrickAnimated(Device.context, shorter, true)
            Device.idle()
            assertEquals(names(shorter), Device.dice(container))
        }
    }

    @Test
    fun aSixPieceTrickComesBackInTheSixPieceGrid() {
        // Every roll field is fixed so setTrickPiecesAfterRoll gives a known piece list; after
        // saving it, a RailsLedges launch must restore it into the six-piece grid and hide the
        // four-piece one.
        val trick = SkateRailTrick()
        trick.approach = SkateApproachType(SkateApproachType.Approach.Fakie)
        trick.flipApproach = SkateFlipApproach(SkateFlipApproach.FlipApproach.KickflipOn)
        trick.facingDirection = SkateFacingDirection(SkateFacingDirection.FacingDirection.Frontside)
        trick.rotationOn = 0
        trick.spinDirectionOnRail = SkateSpinDirectionOnRail(SkateSpinDirectionOnRail.SpinDirection.None)
        trick.slideType = SkateRailSlideType(SkateRailSlideType.RailSlideType.BluntRockToFakie)
        trick.rotationOff = 0
        trick.exit = SkateTrickExit(SkateTrickExit.Exit.None)
        trick.flipExit = SkateFlipExit(SkateFlipExit.FlipExit.ShuvitOut)
        trick.setTrickPiecesAfterRoll()
        TrickSerializer.save(trick, Device.context)

        val activity = Robolectric.buildActivity(SingleSkateTrickActivity::class.java,
            Intent().putExtra("TrickType", SkateTrickType.RailsLedges.rawValue)).setup().get()
        assertEquals(View.VISIBLE, activity.sixPieceContainer.visibility)
        assertEquals(View.INVISIBLE, activity.fourPieceContainer.visibility)
        assertEquals(names(trick), Device.dice(activity.sixPieceContainer))
    }

    @Test
    fun tappingADieOpensItsInstructionsAndTheMenuClosesThem() {
        val activity = launchAndRoll()
        activity.fourPieceContainer.trickPieceViews[0].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SkateTricktionaryActivity::class.java.name, intent.component!!.className)

        val piece = activity.trick!!.trickPieces[0]
        val tricktionary = Robolectric.buildActivity(SkateTricktionaryActivity::class.java, intent).setup().get()
        // Standard pieces on this flatground trick use their instruction key with the FL prefix;
        // other pieces use the key alone.
        val name = if (piece.type == TrickPieceType.STANDARD) "FL" + piece.instructionKey else piece.instructionKey
        assertEquals(instructions(name), tricktionary.findViewById<TextView>(R.id.instructionsTextView).text.toString())

        shadowOf(tricktionary).clickMenuItem(R.id.close)
        assertTrue(tricktionary.isFinishing)
    }

    /**
     * Resolves a string resource by its name, so a name that has no resource makes the lookup fail
     * rather than return empty text.
     */
    private fun instructions(name: String) =
        Device.context.getString(Device.context.resources.getIdentifier(name, "string", Device.context.packageName))

    private fun tricktionaryText(piece: TrickPiece, trickType: SkateTrickType): String {
        val intent = Intent(Device.context, SkateTricktionaryActivity::class.java)
            .putExtra("TrickPiece", piece).putExtra("TrickType", trickType)
        return Robolectric.buildActivity(SkateTricktionaryActivity::class.java, intent).setup().get()
            .findViewById<TextView>(R.id.instructionsTextView).text.toString()
    }

    @Test
    fun grabPiecesAreLookedUpByKeyAloneAndOthersWithTheirTypesPrefix() {
        // A grab piece uses its key alone, while the same switch piece gets RA on rails and TR on
        // ramps.
        assertEquals(instructions("TailGrab"), tricktionaryText(CommonGrabPieces.tailGrabPiece, SkateTrickType.RampsBowls))
        assertEquals(instructions("RASwitch"), tricktionaryText(CommonTrickPieces.switchPiece, SkateTrickType.RailsLedges))
        assertEquals(instructions("TRSwitch"), tricktionaryText(CommonTrickPieces.switchPiece, SkateTrickType.RampsBowls))
    }

    @Test
    fun everyPieceTheThreeTrickTypesCanRollHasInstructions() {
        val pieces = HashMap<String, Pair<TrickPiece, SkateTrickType>>()
        // The difficulty settings are global, so all three are moved together and stay at Hard
        // after the test.
        for (difficulty in listOf(Difficulty.Easy, Difficulty.Medium, Difficulty.Hard)) {
            SkateDiceSettings.flatgroundDifficulty = difficulty
            SkateDiceSettings.railDifficulty = difficulty
            SkateDiceSettings.bowlDifficulty = difficulty
            repeat(3000) {
                // Odd runs use the default constructors, and even runs pass two flags. Across even
                // values these cover every combination: 0 gives true,true, 2 gives false,false, 4
                // gives true,false and 6 gives false,true.
                val inLine = it % 2 == 0
                for ((trick, type) in listOf(
                    (if (inLine) SkateFlatgroundTrick(it % 4 == 0, it % 3 == 0) else SkateFlatgroundTrick()) to SkateTrickType.Flatground,
                    (if (inLine) SkateRailTrick(it % 4 == 0, it % 3 == 0) else SkateRailTrick()) to SkateTrickType.RailsLedges,
                    (if (inLine) SkateTransitionTrick(it % 4 == 0, it % 3 == 0) else SkateTransitionTrick()) to SkateTrickType.RampsBowls)) {
                    for (piece in trick.trickPieces) {
                        // The key joins the trick type, piece type and instruction key, so each
                        // distinct lookup is checked once, with the first piece seen for it.
                        pieces.getOrPut("$type ${piece.type} ${piece.instructionKey}") { piece to type }
                    }
                }
            }
        }
        for ((piece, type) in pieces.values) {
            // The instruction key is the failure message, naming the piece whose text came back
            // empty.
            assertTrue(piece.instructionKey, tricktionaryText(piece, type).isNotEmpty())
        }
    }
}
