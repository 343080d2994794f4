/*
 * Drives the line screen end to end under Robolectric. Settings taps pick a two-trick line, and Go
 * starts the pager activity. A first shake rolls the line, a later shake rolls a new one, and
 * tapping a die opens the tricktionary with that die. Device.prepare runs before the test because
 * SkateDiceSettings keeps its values from one test to the next.
 */
package com.zenletro.trickdice.apps

import android.support.design.widget.TabLayout
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LineScreenTest {
    @Before
    fun prepare() = Device.prepare()

    @Test
    fun goOpensALineThatShakesRollAndThatOpensTheTricktionary() {
        val settings = Robolectric.buildActivity(SkateSettingsActivity::class.java).setup().get()
        // Slot 1 tapped once and slot 2 tapped twice set up a flatground trick followed by a rail
        // trick, as the class check after the first shake confirms.
        settings.findViewById<Button>(R.id.lineButton1).performClick()
        settings.findViewById<Button>(R.id.lineButton2).performClick()
        settings.findViewById<Button>(R.id.lineButton2).performClick()
        settings.findViewById<Button>(R.id.goButton).performClick()
        // The activity is built from the exact intent that Go started, so it sees whatever extras
        // Go put on it.
        val activity = Robolectric.buildActivity(MultipleSkateTrickActivity::class.java,
            shadowOf(settings).nextStartedActivity).setup().get()
        val dots = activity.findViewById<TabLayout>(R.id.tabDots)
        // No trick has been rolled yet, so the adaptor's tricks is null and its count falls back
        // to SkateDiceSettings.numberOfCreateALineTricks, here 2; the dots follow the pager with
        // one tab a page.
        assertEquals(2, activity.pageAdapter.count)
        assertEquals(2, dots.tabCount)

        fun page() = activity.pageAdapter.getPage(activity.viewPager)
        fun shown() = Device.dice(page().view!!.findViewById(R.id.fourPieceTrickContainer))
        fun names(trick: Trick) = trick.trickPieces.map { it.getName() }
        fun label() = page().view!!.findViewById<TextView>(R.id.trickNumber).text.toString()
        // Before any roll the second page already shows its TRICK2 label; paging back to 0 makes
        // the first shake act on page one.
        activity.viewPager.currentItem = 1
        Device.idle(1)
        assertEquals("TRICK2", label())
        activity.viewPager.currentItem = 0
        Device.idle(1)

        // Because tricks is still null, this shake calls animateInitialRoll on the shown page;
        // idling lets the roll play out and the new line reach activity.tricks.
        Device.shake()
        Device.idle()
        val first = activity.tricks!!
        assertEquals(listOf(SkateFlatgroundTrick::class, SkateRailTrick::class), first.map { it::class })
        assertEquals("TRICK1", label())
        assertEquals(names(first[0]), shown())
        activity.viewPager.currentItem = 1
        Device.idle(1)
        assertEquals(1, dots.selectedTabPosition)
        assertEquals("TRICK2", label())
        assertEquals(names(first[1]), shown())

        // Waiting 600 ms keeps the detector from ignoring this shake as too soon after the first
        // one.
        Thread.sleep(600)
        // Now that tricks is set, the shake calls animateDiceOffscreen on the shown page, and a
        // new line replaces the old one.
        Device.shake()
        Device.idle()
        val second = activity.tricks!!
        assertNotSame(first, second)
        // Building the new line takes the pager back to its first page.
        assertEquals(0, activity.viewPager.currentItem)
        assertEquals(names(second[0]), shown())

        // Tapping the first die of the shown trick starts the tricktionary, passing the trick type
        // and that die as serializable extras.
        page().view!!.findViewById<TrickPieceContainer>(R.id.fourPieceTrickContainer).trickPieceViews[0].performClick()
        val tricktionary = shadowOf(activity).nextStartedActivity
        assertEquals(SkateTricktionaryActivity::class.java.name, tricktionary.component!!.className)
        assertEquals(SkateTrickType.Flatground, tricktionary.getSerializableExtra("TrickType"))
        assertEquals(second[0].trickPieces[0].getName(), (tricktionary.getSerializableExtra("TrickPiece") as TrickPiece).getName())
    }
}
