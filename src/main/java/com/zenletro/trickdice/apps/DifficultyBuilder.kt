/*
 * Converts a stored integer back to Difficulty, matching each rawValue 0 to 4; any other number,
 * such as 5 or -1, makes error() throw IllegalStateException.
 */
package com.zenletro.trickdice.apps

class DifficultyBuilder {
    companion object {
        fun buildDifficulty(intValue: Int): Difficulty
        {
            when (intValue)
            {
                0 -> return Difficulty.Easy
                1 -> return Difficulty.Medium
                2 -> return Difficulty.Hard
                3 -> return Difficulty.Pro
                4 -> return Difficulty.Custom
            }

            error("Expected a Difficulty of 0, 1, 2, 3, or 4")
        }
    }
}
