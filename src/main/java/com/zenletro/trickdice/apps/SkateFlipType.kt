/*
 * Translates a FlipType choice into the ordered list of TrickPiece values for the flip part of a
 * trick. The trickPieces getter recomputes the list from underlyingValue on every read. None gives
 * null, most types give one piece, and combined tricks append a second piece after the main one;
 * DayDreamFlip also appends a third. Each branch either fills in the placeholder TrickPiece
 * created at the start or replaces it with a piece taken from CommonSkateFlipPieces or
 * CommonTrickPieces.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

/**
 * underlyingValue is a val, so an instance keeps the same flip type for its whole life and always
 * builds the same kind of list.
 */
class SkateFlipType(val underlyingValue: SkateFlipType.FlipType): Serializable {
    enum class FlipType {
        None,
        /**
         * Any is a wildcard whose piece asks the player to choose a flip trick, while None means
         * there is no flip part at all.
         */
        Any,
        Kickflip,
        Heelflip,
        Shuvit,
        PopShuvit,
        BigSpin,
        ThreeSixtyFlip,
        FiveFortyFlip,
        SevenTwentyFlip,
        BacksideFlip,
        FrontsideFlip,
        HalfCabFlip,
        CabFlip,
        NollieFlip,
        FakieFlip,
        SwitchFlip,
        InwardHeelFlip,
        HardFlip,
        BigSpinHeelFlip,
        BigSpinKickFlip,
        DayDreamFlip,
        FrontFootImpossible,
        GazelleFlip,
        Impossible,
        NightmareFlip
    }

    val trickPieces: ArrayList<TrickPiece>?
        get() {
            val trickPieceArray = arrayListOf<TrickPiece>()
            // This placeholder is used by branches that write their own text. Branches that take a
            // piece from CommonSkateFlipPieces or CommonTrickPieces drop it unused.
            var trickPiece = TrickPiece()
            // The second and third pieces stay null for single-piece tricks and are skipped when
            // the list is built.
            var additionalTrickPiece: TrickPiece? = null
            var extraDoubleFlipPiece: TrickPiece? = null

            when (underlyingValue) {
                // Returning here skips the list entirely, so callers get null rather than an empty
                // list.
                FlipType.None ->  {
                    return null
                }
                FlipType.Any -> {
                    trickPiece.line1 = "CHOOSE"
                    trickPiece.line2 = "A FLIP"
                    trickPiece.line3 = "TRICK"
                    trickPiece.instructionKey = "WildcardFlipTrick"
                }
                FlipType.Kickflip -> {
                    trickPiece = CommonSkateFlipPieces.kickFlipPiece
                }
                FlipType.Heelflip -> {
                    trickPiece.line1 = "HEEL"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "Heelflip"
                }
                FlipType.Shuvit -> {
                    trickPiece = CommonSkateFlipPieces.shuvitPiece
                }
                FlipType.PopShuvit -> {
                    trickPiece = CommonSkateFlipPieces.popShuvitPiece
                }
                FlipType.BigSpin -> {
                    trickPiece.line1 = "BIG"
                    trickPiece.line2 = "SPIN"
                    trickPiece.instructionKey = "BigSpin"
                }
                FlipType.ThreeSixtyFlip -> {
                    trickPiece.line1 = "TRE"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "TreFlip"
                }
                FlipType.FiveFortyFlip -> {
                    trickPiece.line1 = "540"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "540Flip"
                }
                FlipType.SevenTwentyFlip -> {
                    trickPiece.line1 = "720"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "720Flip"
                }
                FlipType.BacksideFlip -> {
                    trickPiece.line1 = "BACKSIDE"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "BacksideFlip"
                }
                FlipType.FrontsideFlip -> {
                    trickPiece.line1 = "FRONTSIDE"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "FrontsideFlip"
                }
                FlipType.HalfCabFlip -> {
                    trickPiece.line1 = "HALF-CAB"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "HalfCabFlip"
                }
                FlipType.NollieFlip -> {
                    trickPiece.line1 = "NOLLIE"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "NollieFlip"
                }
                FlipType.FakieFlip -> {
                    trickPiece.line1 = "FAKIE"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "FakieFlip"
                }
                FlipType.SwitchFlip -> {
                    trickPiece.line1 = "SWITCH"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "SwitchFlip"
                }
                FlipType.InwardHeelFlip -> {
                    trickPiece.line1 = "INWARD"
                    trickPiece.line2 = "HEELFLIP"
                    trickPiece.instructionKey = "InwardHeelFlip"
                }
                FlipType.HardFlip -> {
                    trickPiece.line1 = "HARD"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "HardFlip"
                }
                // Both big spin variants produce two pieces, with the big spin first and the flip
                // second. For example, BigSpinHeelFlip yields [bigSpinPiece, heelFlipPiece].
                FlipType.BigSpinHeelFlip -> {
                    trickPiece = CommonSkateFlipPieces.bigSpinPiece
                    additionalTrickPiece = CommonSkateFlipPieces.heelFlipPiece
                }
                FlipType.BigSpinKickFlip -> {
                    trickPiece = CommonSkateFlipPieces.bigSpinPiece
                    additionalTrickPiece = CommonSkateFlipPieces.kickFlipPiece
                }
                FlipType.CabFlip -> {
                    trickPiece.line1 = "CAB"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "CabFlip"
                }
                // This is the only three-piece case. The adds below put the pieces in the order
                // [frontsidePiece, shuvitPiece, "DOUBLE" / "HEELFLIP"].
                FlipType.DayDreamFlip -> {
                    trickPiece = CommonTrickPieces.frontsidePiece
                    additionalTrickPiece = CommonSkateFlipPieces.shuvitPiece
                    extraDoubleFlipPiece = TrickPiece()
                    extraDoubleFlipPiece.line1 = "DOUBLE"
                    extraDoubleFlipPiece.line2 = "HEELFLIP"
                    extraDoubleFlipPiece.instructionKey = "DoubleHeelflip"
                }
                FlipType.FrontFootImpossible -> {
                    trickPiece.line1 = "FRONT"
                    trickPiece.line2 = "FOOT"
                    trickPiece.instructionKey = "FrontFootImpossible"
                    // Only line1 is set on this second piece, so its line2 keeps the TrickPiece
                    // default. The result is [FRONT FOOT, IMPOSSIBLE].
                    additionalTrickPiece = TrickPiece()
                    additionalTrickPiece.line1 = "IMPOSSIBLE"

                    additionalTrickPiece.instructionKey = "Impossible"
                }
                FlipType.GazelleFlip -> {
                    trickPiece.line1 = "GAZELLE"
                    trickPiece.line2 = "FLIP"
                    trickPiece.instructionKey = "GazelleFlip"
                }
                FlipType.Impossible -> {
                    // Only line1 is set, so line2 keeps whatever default TrickPiece gives it.
                    trickPiece.line1 = "IMPOSSIBLE"
                    trickPiece.instructionKey = "Impossible"
                }
                FlipType.NightmareFlip -> {
                    // The pop shuvit piece comes first, followed by a "DOUBLE" / "KICKFLIP" piece,
                    // giving a two-element list.
                    trickPiece = CommonSkateFlipPieces.popShuvitPiece
                    additionalTrickPiece = TrickPiece()
                    additionalTrickPiece.line1 = "DOUBLE"
                    additionalTrickPiece.line2 = "KICKFLIP"
                    additionalTrickPiece.instructionKey = "DoubleKickflip"
                }
            }

            // Pieces are appended, so the main piece is always first and the order of the adds
            // fixes the list order.
            trickPieceArray.add(trickPiece)

            // The two checks are independent. In practice extraDoubleFlipPiece is set only where
            // additionalTrickPiece is also set, so a third element always follows a second.
            if (additionalTrickPiece != null) {
                trickPieceArray.add(additionalTrickPiece)
            }

            if (extraDoubleFlipPiece != null) {
                trickPieceArray.add(extraDoubleFlipPiece)
            }

            return trickPieceArray
        }
}
