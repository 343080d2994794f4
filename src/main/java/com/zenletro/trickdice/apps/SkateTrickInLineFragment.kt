/*
 * Skate-specific trick-in-line fragment. newInstance stores a flatground, rail or transition trick
 * and its position in the line in the arguments Bundle. The overrides pass the base class's tap
 * and animation callbacks on to a delegate, adding on taps the SkateTrickType worked out from the
 * trick's class. The delegate must be assigned before either callback fires, or the lateinit
 * access throws.
 */
package com.zenletro.trickdice.apps

import android.os.Bundle

class SkateTrickInLineFragment() : TrickInLineFragment() {

    lateinit var delegate: SkateTrickInLineFragmentDelegate;

    companion object {
        /**
         * Any other trick type, null included, leaves the "Trick" key absent. numberInLine is
         * stored either way and defaults to 1.
         */
        fun newInstance(trick: Trick?, numberInLine: Int = 1): SkateTrickInLineFragment {
            val args = Bundle()
            if(trick is SkateFlatgroundTrick) {
                args.putSerializable("Trick", trick)
            } else if(trick is SkateRailTrick) {
                args.putSerializable("Trick", trick)
            } else if(trick is SkateTransitionTrick) {
                args.putSerializable("Trick", trick)
            }
            args.putInt("NumberInLine", numberInLine)

            val fragment = SkateTrickInLineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun didTapTrickPieceView(selectedTrickPiece: TrickPiece) {
            // Flatground maps to Flatground, rail to RailsLedges and transition to RampsBowls. The
            // trick must be non-null and one of these three, or the !! casts throw.
            var trickType: SkateTrickType? = null

            if (trick!! is SkateFlatgroundTrick) {
                trickType = SkateTrickType.Flatground
            } else if (trick!! is SkateRailTrick) {
                trickType = SkateTrickType.RailsLedges
            } else if (trick!! is SkateTransitionTrick) {
                trickType = SkateTrickType.RampsBowls
            }

            delegate.didTapTrickPieceView(selectedTrickPiece, trickType!!)
    }

    override fun didAnimateDiceOffscreen() {
        delegate.didAnimateDiceOffscreen()
    }
}
