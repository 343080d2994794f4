/*
 * Builds a line of two or three skate tricks from the three slot settings in SkateDiceSettings,
 * which are read at call time. Flatground, Rail and Bowl pick SkateFlatgroundTrick, SkateRailTrick
 * or SkateTransitionTrick. Each later trick is built from whether the trick before it lands
 * switch, so the tricks must be created in slot order.
 */
package com.zenletro.trickdice.apps

class SkateCreateALineTrickComposer {
    companion object {
        fun generateRandomSkateTrickLine() : ArrayList<SkateTrick> {
            val trickLines = ArrayList<SkateTrick>()
            var trick1: SkateTrick?
            var trick2: SkateTrick?
            var trick3: SkateTrick? = null

            // Only the first trick gets false and true as its constructor arguments. Each later
            // trick gets the previous trick's isLandedSwitch() and false.
            when (SkateDiceSettings.createALineTrick1) {
                SkateCreateALineTrickType.Off,
                SkateCreateALineTrickType.Choose-> {
                    trick1 = null
                }
                SkateCreateALineTrickType.Flatground -> {
                    trick1 = SkateFlatgroundTrick(false, true)
                }
                SkateCreateALineTrickType.Rail -> {
                    trick1 = SkateRailTrick(false, true)
                }
                SkateCreateALineTrickType.Bowl -> {
                    trick1 = SkateTransitionTrick(false, true)
                }
            }

            // Slots 1 and 2 must be Flatground, Rail or Bowl. Off or Choose leaves that trick
            // null, and the !! on it throws NullPointerException, either when the next trick is
            // built or when the list is filled.
            when (SkateDiceSettings.createALineTrick2) {
                SkateCreateALineTrickType.Off,
                SkateCreateALineTrickType.Choose-> {
                    trick2 = null
                }
                SkateCreateALineTrickType.Flatground -> {
                    trick2 = SkateFlatgroundTrick(trick1!!.isLandedSwitch(), false)
                }
                SkateCreateALineTrickType.Rail -> {
                    trick2 = SkateRailTrick(trick1!!.isLandedSwitch(), false)
                }
                SkateCreateALineTrickType.Bowl -> {
                    trick2 = SkateTransitionTrick(trick1!!.isLandedSwitch(), false)
                }
            }

            when (SkateDiceSettings.createALineTrick3) {
                SkateCreateALineTrickType.Off,
                SkateCreateALineTrickType.Choose-> {
                    trick3 = null
                }
                SkateCreateALineTrickType.Flatground -> {
                    trick3 = SkateFlatgroundTrick(trick2!!.isLandedSwitch(), false)
                }
                SkateCreateALineTrickType.Rail -> {
                    trick3 = SkateRailTrick(trick2!!.isLandedSwitch(), false)
                }
                SkateCreateALineTrickType.Bowl -> {
                    trick3 = SkateTransitionTrick(trick2!!.isLandedSwitch(), false)
                }
            }

            trickLines.add(trick1!!)
            trickLines.add(trick2!!)
            // Slot 3 is optional: Off or Choose just ends the line at two tricks.
            if(trick3 != null) {
                trickLines.add(trick3)
            }

            return trickLines
        }
    }
}
