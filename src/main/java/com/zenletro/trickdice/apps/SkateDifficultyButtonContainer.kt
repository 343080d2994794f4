/*
 * Skate version of the difficulty buttons. Each of the three buttons controls one
 * SkateDiceSettings difficulty: flatground, rail and bowl. A tap moves that setting through Easy,
 * Medium, Hard and back to Easy, then relabels all three buttons from each setting's buttonName.
 * Changes live only in SkateDiceSettings; nothing here saves them.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import android.util.AttributeSet

class SkateDifficultyButtonContainer: DifficultyButtonContainer
{
    // Passes null attrs, so the overload below uses its default defStyleAttr of 0.
    constructor(context: Context): this(context, null)

    @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0):
        super(context, attrs, defStyleAttr)

    override fun setupDifficultyButtonPressHandlers()
    {
        difficultyButton1.setOnClickListener {
            // Any difficulty outside the three-step cycle hits else and is left unchanged, but the
            // labels are still refreshed.
            when (SkateDiceSettings.flatgroundDifficulty)
            {
                Difficulty.Easy -> SkateDiceSettings.flatgroundDifficulty = Difficulty.Medium
                Difficulty.Medium -> SkateDiceSettings.flatgroundDifficulty = Difficulty.Hard
                Difficulty.Hard -> SkateDiceSettings.flatgroundDifficulty = Difficulty.Easy
                else -> {}
            }

            // Refreshes all three labels, not only this button's.
            setButtonTextFromDifficulty()
        }

        difficultyButton2.setOnClickListener {
            when (SkateDiceSettings.railDifficulty)
            {
                Difficulty.Easy -> SkateDiceSettings.railDifficulty = Difficulty.Medium
                Difficulty.Medium -> SkateDiceSettings.railDifficulty = Difficulty.Hard
                Difficulty.Hard -> SkateDiceSettings.railDifficulty = Difficulty.Easy
                else -> {}
            }

            setButtonTextFromDifficulty()
        }

        difficultyButton3.setOnClickListener {
            when (SkateDiceSettings.bowlDifficulty)
            {
                Difficulty.Easy -> SkateDiceSettings.bowlDifficulty = Difficulty.Medium
                Difficulty.Medium -> SkateDiceSettings.bowlDifficulty = Difficulty.Hard
                Difficulty.Hard -> SkateDiceSettings.bowlDifficulty = Difficulty.Easy
                else -> {}
            }

            setButtonTextFromDifficulty()
        }
    }

    // Reads the current settings, so labels always show whatever SkateDiceSettings holds at call
    // time.
    override fun setButtonTextFromDifficulty()
    {
        difficultyButton1.text = SkateDiceSettings.flatgroundDifficulty.buttonName
        difficultyButton2.text = SkateDiceSettings.railDifficulty.buttonName
        difficultyButton3.text = SkateDiceSettings.bowlDifficulty.buttonName
    }
}
