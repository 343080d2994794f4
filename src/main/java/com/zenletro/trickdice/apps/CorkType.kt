/*
 * Wraps a Cork enum value in a Serializable object that turns it into a display piece and sorts it
 * into flip and cork categories. The trickPieces getter maps the value to at most one TrickPiece,
 * mostly built inline but in three cases taken from CommonTrickPieces or CommonCorkPieces. The
 * predicates test the same value against fixed sets; the sets do not overlap, and None and
 * HandDragCork belong to none of them.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class CorkType : Serializable
{
    // Set once by the constructor and never changed, so every getter and predicate below reads the
    // same value.
    val underlyingValue: Cork

    // Rebuilt on each read: returns null for Cork.None and otherwise a new list holding exactly
    // one piece, so callers must handle null rather than an empty list.
    val trickPieces: ArrayList<TrickPiece>?
        get()
        {
            val trickPieces = ArrayList<TrickPiece>()
            var piece = TrickPiece()
            // The CORK type is set before the when so every inline branch inherits it; branches
            // that replace piece with a shared one keep whatever type that piece carries instead.
            piece.type = TrickPieceType.CORK

            when (underlyingValue)
            {
                Cork.None -> return null
                Cork.Cork ->
                {
                    piece.line1 = "CORK"
                    piece.instructionKey = "Cork"
                }
                Cork.Rodeo ->
                {
                    piece.line1 = "RODEO"
                    piece.line2 = "FLIP"
                    piece.instructionKey = "RodeoFlip"
                }
                // Assigning a fresh piece from CommonTrickPieces drops the CORK type set above,
                // since backFlipPiece sets no type.
                Cork.Backflip -> piece = CommonTrickPieces.backFlipPiece
                // Same text and instructionKey as CommonTrickPieces.frontFlipPiece, but built
                // inline so it keeps the CORK type.
                Cork.Frontflip ->
                {
                    piece.line1 = "FRONT"
                    piece.line2 = "FLIP"
                    piece.instructionKey = "FrontFlip"
                }
                Cork.DoubleCork ->
                {
                    piece.line1 = "DOUBLE"
                    piece.line2 = "CORK"
                    piece.instructionKey = "DoubleCork"
                }
                Cork.DoubleRodeo ->
                {
                    piece.line1 = "DOUBLE"
                    piece.line2 = "RODEO"
                    piece.instructionKey = "DoubleRodeo"
                }
                Cork.TripleCork ->
                {
                    piece.line1 = "TRIPLE"
                    piece.line2 = "CORK"
                    piece.instructionKey = "TripleCork"
                }
                Cork.Misty ->
                {
                    piece.line1 = "MISTY"
                    piece.line2 = "FLIP"
                    piece.instructionKey = "MistyFlip"
                }
                Cork.DoubleBackflip ->
                {
                    piece.line1 = "DOUBLE"
                    piece.line2 = "BACKFLIP"
                    piece.instructionKey = "DoubleBackflip"
                }
                Cork.DoubleFrontflip ->
                {
                    piece.line1 = "DOUBLE"
                    piece.line2 = "FRONTFLIP"
                    piece.instructionKey = "DoubleFrontflip"
                }
                Cork.DoubleMisty ->
                {
                    piece.line1 = "DOUBLE"
                    piece.line2 = "MISTY"
                    piece.instructionKey = "DoubleMisty"
                }
                // Both pieces come from CommonCorkPieces and replace the CORK-typed piece built
                // above, so their type is whatever that helper sets.
                Cork.WildCat -> piece = CommonCorkPieces.wildCatPiece
                Cork.TameDog -> piece = CommonCorkPieces.tameDogPiece
                Cork.TripleRodeo ->
                {
                    piece.line1 = "TRIPLE"
                    piece.line2 = "RODEO"
                    piece.instructionKey = "TripleRodeo"
                }
                Cork.Underflip ->
                {
                    piece.line1 = "UNDER"
                    piece.line2 = "FLIP"
                    piece.instructionKey = "Underflip"
                }
                Cork.DoubleUnderflip ->
                {
                    piece.line1 = "DOUBLE"
                    piece.line2 = "UNDERFLIP"
                    piece.instructionKey = "DoubleUnderflip"
                }
                Cork.DoubleWildCat ->
                {
                    piece.line1 = "DOUBLE"
                    piece.line2 = "WILDCAT"
                    piece.instructionKey = "DoubleWildcat"
                }
                Cork.DoubleTameDog ->
                {
                    piece.line1 = "DOUBLE"
                    piece.line2 = "TAMEDOG"
                    piece.instructionKey = "DoubleTamedog"
                }

                Cork.Crippler->
                {
                    piece.line1 = "CRIPPLER"
                    piece.instructionKey = "Crippler"
                }

                Cork.LincolnLoop->
                {
                    piece.line1 = "LINCOLN"
                    piece.line2 = "LOOP"
                    piece.instructionKey = "LincolnLoop"
                }

                // Three-word names also use line3; this branch and HandDragCork are the only ones
                // that set it.
                Cork.DoubleLincolnLoop->
                {
                    piece.line1 = "DOUBLE"
                    piece.line2 = "LINCOLN"
                    piece.line3 = "LOOP"
                    piece.instructionKey = "DoubleLincolnLoop"
                }

                Cork.Bio->
                {
                    piece.line1 = "BIO"
                    piece.instructionKey = "Bio"
                }

                Cork.HandDragCork->
                {
                    piece.line1 = "HAND"
                    piece.line2 = "DRAG"
                    piece.line3 = "CORK"
                    piece.instructionKey = "HandDragCork"
                }

                // Flat3 is shown as FLAT over 360 with instructionKey Flat360, so the enum name
                // and the key differ.
                Cork.Flat3->
                {
                    piece.line1 = "FLAT"
                    piece.line2 = "360"
                    piece.instructionKey = "Flat360"
                }

                else ->
                {

                }
            }

            trickPieces.add(piece)

            return trickPieces
        }

    constructor(underlyingValue: Cork)
    {
        this.underlyingValue = underlyingValue
    }

    // Triple counts only TripleCork and TripleRodeo; no triple flip value exists in the enum.
    fun isTripleCork(): Boolean
    {
        return underlyingValue == Cork.TripleCork || underlyingValue == Cork.TripleRodeo
    }

    fun isDoubleCork(): Boolean
    {
        return underlyingValue == Cork.DoubleMisty || underlyingValue == Cork.DoubleCork || underlyingValue == Cork.DoubleRodeo || underlyingValue == Cork.DoubleUnderflip
    }

    // Bio counts as a single cork here, while HandDragCork, though named a cork, matches none of
    // the predicates.
    fun isSingleCork(): Boolean
    {
        return underlyingValue == Cork.Cork || underlyingValue == Cork.Rodeo
                || underlyingValue == Cork.Misty || underlyingValue == Cork.Underflip
                || underlyingValue == Cork.Bio
    }

    fun isSingleFlip(): Boolean
    {
        return underlyingValue == Cork.Backflip || underlyingValue == Cork.Frontflip || underlyingValue == Cork.WildCat || underlyingValue == Cork.TameDog
                || underlyingValue == Cork.Crippler || underlyingValue == Cork.LincolnLoop || underlyingValue == Cork.Flat3
    }

    fun isDoubleFlip(): Boolean
    {
        return underlyingValue == Cork.DoubleWildCat || underlyingValue == Cork.DoubleTameDog || underlyingValue == Cork.DoubleBackflip || underlyingValue == Cork.DoubleFrontflip
                || underlyingValue == Cork.DoubleLincolnLoop
    }

    // True for the twelve values in isSingleFlip and isDoubleFlip together; corks and None return
    // false.
    fun isAnyStraightFlip(): Boolean
    {
        return isSingleFlip() || isDoubleFlip()
    }

    // None is the only value for which trickPieces returns null.
    enum class Cork
    {
        None,
        Cork,
        Rodeo,
        Backflip,
        Frontflip,
        DoubleCork,
        DoubleRodeo,
        TripleCork,
        TripleRodeo,
        Misty,
        DoubleBackflip,
        DoubleFrontflip,
        DoubleMisty,
        WildCat,
        DoubleWildCat,
        TameDog,
        DoubleTameDog,
        Underflip,
        DoubleUnderflip,
        Crippler,
        LincolnLoop,
        DoubleLincolnLoop,
        Bio,
        HandDragCork,
        Flat3
    }
}
