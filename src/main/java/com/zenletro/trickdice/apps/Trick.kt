/*
 * Base trick whose name joins its pieces' names in order, with no separator; subclasses fill the
 * pieces through setTrickPiecesAfterRoll.
 */
package com.zenletro.trickdice.apps

open class Trick internal constructor()
{
    open lateinit var trickPieces: ArrayList<TrickPiece>

    fun getName(): String
    {
        var name = ""

        for (trickPiece in trickPieces)
        {
            name += trickPiece.getName()
        }

        return name
    }

    open fun setTrickPiecesAfterRoll()
    {
    }
}
