package com.zenletro.trickdice.apps

import java.io.Serializable

/**
 * Each slot option carries its button label, and a "\n" splits the label over two lines.
 */
enum class SkateCreateALineTrickType(val buttonText: String) : Serializable {
    Off("OFF"),
    Choose("CHOOSE"),
    Flatground("FLAT\nGROUND"),
    Rail("RAILS / \nLEDGES"),
    Bowl("RAMPS / \nBOWLS")
}
