/*
 * Skate trick categories with integer codes; from() returns the matching category and throws
 * NoSuchElementException for an unknown code.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

enum class SkateTrickType(val rawValue: Int) : Serializable {
    Flatground(1), RailsLedges(2), RampsBowls(3);

    companion object {
        fun from(findValue: Int): SkateTrickType = values().first { it.rawValue == findValue }
    }
}
