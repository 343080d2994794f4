/*
 * Maps a rail slide choice to the list of TrickPiece objects shown for it. Most slides take one
 * prebuilt piece from CommonRailSlidePieces. The two presses fill in a fresh piece on the spot.
 * One choice appends a grab piece from CommonGrabPieces as a second entry.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class SnowSportsRailSlideType(val underlyingValue: Slide) : Serializable
{
    enum class Slide
    {
        None,
        Boardslide,
        Lipslide,
        FiftyFifty,
        FiveO,
        NosePress,
        TailPress,
        NoseSlide,
        TailSlide,
        FiveOTailGrab
    }

    // Returns null for None. Otherwise it returns one piece, or two for FiveOTailGrab, with the
    // slide first and the grab second.
    fun getTrickPieces(): ArrayList<TrickPiece>?
    {
        val trickPieceArray: ArrayList<TrickPiece> = ArrayList<TrickPiece>()
        // Starts as a blank piece so the press branches can set its lines directly; the other
        // branches replace it outright.
        var trickPiece = TrickPiece()
        // Stays null for every choice except FiveOTailGrab, which is how the single-piece cases
        // skip the second add.
        var trickPiece2: TrickPiece? = null
        when (underlyingValue)
        {
            Slide.None ->
            {
                return null
            }
            Slide.Boardslide ->
            {
                trickPiece = CommonRailSlidePieces.boardslidePiece
            }
            Slide.Lipslide ->
            {
                trickPiece = CommonRailSlidePieces.lipslidePiece
            }
            Slide.FiftyFifty ->
            {
                trickPiece = CommonRailSlidePieces.fiftyFiftyPiece
            }
            Slide.FiveO ->
            {
                trickPiece = CommonRailSlidePieces.fiveOPiece
            }
            Slide.NosePress ->
            {
                // With two lines set, getNumberOfLines gives 2 and getName gives NOSE, a newline,
                // then PRESS.
                trickPiece.line1 = "NOSE"
                trickPiece.line2 = "PRESS"
                trickPiece.instructionKey = "NosePress"
            }
            Slide.TailPress ->
            {
                trickPiece.line1 = "TAIL"
                trickPiece.line2 = "PRESS"
                trickPiece.instructionKey = "TailPress"
            }
            Slide.NoseSlide ->
            {
                trickPiece = CommonRailSlidePieces.noseslidePiece
            }
            Slide.TailSlide ->
            {
                trickPiece = CommonRailSlidePieces.tailslidePiece
            }
            Slide.FiveOTailGrab ->
            {
                // Uses the same slide piece as FiveO; only the appended tail grab tells the two
                // results apart.
                trickPiece =  CommonRailSlidePieces.fiveOPiece
                trickPiece2 = CommonGrabPieces.tailGrabPiece
            }
        }
        trickPieceArray.add(trickPiece)
        if (trickPiece2 != null)
        {
            trickPieceArray.add(trickPiece2)
        }

        return trickPieceArray
    }
}
