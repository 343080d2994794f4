/*
 * Checks that each snow sports type builds its pieces, writing every piece as
 * name/instructionKey/type so one string compares all three fields. Values of None give null in
 * place of a list of pieces.
 */
package com.zenletro.trickdice.apps

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SnowSportsPiecesTest {
    /**
     * The !! makes a null list fail the test, so the null cases are checked with assertNull.
     */
    private fun shown(pieces: List<TrickPiece>?) = pieces!!.map { "${it.getName()}/${it.instructionKey}/${it.type}" }

    @Test
    fun theSnowSportsBuildersReturnTheirPieces() {
        assertEquals(listOf("DOUBLE\nCORK/DoubleCork/CORK"), shown(CorkType(CorkType.Cork.DoubleCork).trickPieces))
        assertEquals(listOf("WILD\nCAT/Wildcat/CORK"), shown(CorkType(CorkType.Cork.WildCat).trickPieces))
        assertNull(CorkType(CorkType.Cork.None).trickPieces)
        // A combined slide yields two pieces in order: the slide first, then the grab.
        assertEquals(listOf("FIVE-O/FiveO/STANDARD", "TAIL\nGRAB/TailGrab/GRAB"),
            shown(SnowSportsRailSlideType(SnowSportsRailSlideType.Slide.FiveOTailGrab).getTrickPieces()))
        assertEquals(listOf("FRONT\nSIDE/FrontsideOff/STANDARD"),
            shown(SnowSportsRailExit(SnowSportsRailExit.Exit.FrontsideOff).getTrickPieces()))
        assertEquals(listOf("SWITCH\nBACKSIDE/SwitchBacksideOff/STANDARD"),
            shown(SnowSportsRailExitSetup(SnowSportsRailExitSetup.ExitSetup.SwitchBackside).getTrickPieces()))
        assertEquals(listOf("ALLEY-\nOOP/AlleyOop/STANDARD"),
            shown(SnowsportsPipeApproach(SnowsportsPipeApproach.Approach.AlleyOop).getTrickPieces()))
        assertNull(SnowsportsPipeApproach(SnowsportsPipeApproach.Approach.None).getTrickPieces())
        // Shared pieces are read directly from CommonCorkPieces and CommonSnowRailPieces, wrapped
        // in a list so shown can format them.
        assertEquals(listOf("TAME\nDOG/Tamedog/CORK"), shown(listOf(CommonCorkPieces.tameDogPiece)))
        assertEquals(listOf("540\nSWITCH-UP/540SwitchUp/STANDARD"), shown(listOf(CommonSnowRailPieces.getFiveFortySwitchUpPiece())))
    }
}
