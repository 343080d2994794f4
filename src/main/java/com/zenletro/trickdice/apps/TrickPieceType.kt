/*
 * The kinds a TrickPiece can be; new pieces default to STANDARD.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

enum class TrickPieceType : Serializable
{
    STANDARD,
    GRAB,
    CORK
}
