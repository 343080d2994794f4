/*
 * Base LinearLayout for difficulty selection: every constructor funnels into the three-argument
 * one, which inflates resourceID into itself, binds three difficultyButton views, then runs the
 * open hooks in a fixed order for subclasses to fill in.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

abstract class DifficultyButtonContainer : LinearLayout {
    lateinit var difficultyButton1: Button
    lateinit var difficultyButton2: Button
    lateinit var difficultyButton3: Button

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These hooks run from the superclass constructor, before a subclass's own property
     * initializers, so overrides must not rely on subclass fields being set yet; the lateinit
     * buttons are already bound by then.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeViews(context)
        setupDifficultyButtonPressHandlers()
        setupAdditionalButtonPressHandlers()
        setButtonTextFromDifficulty()
        setRemainingTextFromState()
    }

    private fun initializeViews(context: Context) {
        inflate(context, resourceID, this)
        difficultyButton1 = findViewById(R.id.difficultyButton1)
        difficultyButton2 = findViewById(R.id.difficultyButton2)
        difficultyButton3 = findViewById(R.id.difficultyButton3)
        initializeAdditionalViews()
    }

    open fun initializeAdditionalViews() {}

    open val resourceID: Int
        get() = R.layout.difficulty_button_container

    open fun setupDifficultyButtonPressHandlers() {}

    open fun setupAdditionalButtonPressHandlers() {}

    open fun setButtonTextFromDifficulty() {}

    open fun setRemainingTextFromState() {}
}
