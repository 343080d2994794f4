/*
 * Difficulty levels, each with button text and an integer rawValue 0–4.
 */
package com.zenletro.trickdice.apps

import java.io.Serializable

enum class Difficulty(val buttonName: String, val rawValue: Int) : Serializable
{
    Easy("EASY", 0), Medium("MEDIUM", 1), Hard("HARD", 2), Pro("PRO", 3), Custom("Custom", 4)
}
