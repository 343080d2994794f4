/*
 * A LinearLayout that inflates three line buttons and gives subclasses open hooks for their
 * handlers and button text. Each constructor ends in the three-argument one, which inflates first
 * and then calls the three setup hooks in order.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

open class TrickLineButtonContainer : LinearLayout
{
    lateinit var lineButton1: Button
    lateinit var lineButton2: Button
    lateinit var lineButton3: Button

    // Never assigned here; it must be set before anything reads it, or the access throws.
    lateinit var delegate: TrickLineButtonContainerDelegate

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        initializeViews(context)
        // These open calls run inside the base constructor, so an override runs before the
        // subclass's own property initializers and must not depend on them.
        setupFirstLineButtonHandler()
        setupSecondLineButtonHandler()
        setupThirdLineButtonHandler()
    }

    open fun setupFirstLineButtonHandler()
    {
    }

    open fun setupSecondLineButtonHandler()
    {
    }

    open fun setupThirdLineButtonHandler()
    {
    }

    private fun initializeViews(context: Context)
    {
        View.inflate(context, R.layout.trick_line_button_container, this)
        lineButton1 = findViewById(R.id.lineButton1)
        lineButton2 = findViewById(R.id.lineButton2)
        lineButton3 = findViewById(R.id.lineButton3)
    }

    open fun setLineButtonText()
    {
    }
}
