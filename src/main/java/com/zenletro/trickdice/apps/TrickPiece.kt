/*
 * A die face with up to three text lines, a red flag, a piece type and an instruction key.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

class TrickPiece : Serializable
{
    var line1: String? = null
    var line2: String? = null
    var line3: String? = null

    var isRedColor = false
    var type = TrickPieceType.STANDARD

    var instructionKey: String = ""

    // Counts only non-null lines, so an empty string still counts as a line.
    fun getNumberOfLines(): Int
    {
        var numberOfLines = 0

        if (line1 != null)
        {
            numberOfLines++
        }
        if (line2 != null)
        {
            numberOfLines++
        }
        if (line3 != null)
        {
            numberOfLines++
        }

        return numberOfLines
    }

    // Joins the non-null lines with newlines; if line1 is null, the name begins with a newline.
    fun getName(): String
    {
        var name = ""
        if (line1 != null)
        {
            name += line1!!
        }
        if (line2 != null)
        {
            name += "\n" + line2!!
        }
        if (line3 != null)
        {
            name += "\n" + line3!!
        }

        return name
    }
}

