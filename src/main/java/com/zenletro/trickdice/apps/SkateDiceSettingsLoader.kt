/*
 * Saves the three skate difficulty settings held in SkateDiceSettings to the "Settings" shared
 * preferences and restores them. save writes each difficulty's rawValue as an int. load reads each
 * int back, defaulting to 0, and rebuilds the difficulty through
 * DifficultyBuilder.buildDifficulty. The bowl difficulty is stored under "TransitionDifficulty",
 * so both methods must use that same key.
 */
package com.zenletro.trickdice.apps

import android.content.Context

class SkateDiceSettingsLoader
{
    companion object: SettingsLoader
    {
        override fun save(context: Context)
        {
            val settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)

            val editor = settings.edit()

            editor.putInt("FlatgroundDifficulty", SkateDiceSettings.flatgroundDifficulty.rawValue)
            editor.putInt("RailDifficulty", SkateDiceSettings.railDifficulty.rawValue)
            editor.putInt("TransitionDifficulty", SkateDiceSettings.bowlDifficulty.rawValue)
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background, returning no success result.
            editor.apply()
        }

        override fun load(context: Context)
        {
            val settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)

            // A key that was never saved reads as 0, so the difficulty a first launch gets is
            // whatever buildDifficulty returns for 0.
            val flatgroundDifficultyValue = settings.getInt("FlatgroundDifficulty", 0)
            SkateDiceSettings.flatgroundDifficulty = DifficultyBuilder.buildDifficulty(flatgroundDifficultyValue)

            val railDifficultyValue = settings.getInt("RailDifficulty", 0)
            SkateDiceSettings.railDifficulty = DifficultyBuilder.buildDifficulty(railDifficultyValue)

            val transitionDifficultyValue = settings.getInt("TransitionDifficulty", 0)
            SkateDiceSettings.bowlDifficulty = DifficultyBuilder.buildDifficulty(transitionDifficultyValue)
        }
    }
}
