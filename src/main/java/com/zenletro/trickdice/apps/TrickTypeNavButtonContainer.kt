/*
 * A linear bar holding three trick-type buttons and a settings button, all inflated from one
 * layout. The constructor binds the four buttons first and then calls two open hooks, which do
 * nothing here, so a subclass supplies the listeners and the labels. Because these hooks run from
 * the superclass constructor, the subclass's own property initializers have not yet run when the
 * hooks execute. handleButtonSelection keeps a single button marked selected. The hide and show
 * methods fade only the three trick-type buttons, and the settings button stays as it is.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

open class TrickTypeNavButtonContainer : LinearLayout {

    enum class Type {
        TrickView,
        Settings
    }

    lateinit var trickType1Button: Button
    lateinit var trickType2Button: Button
    lateinit var trickType3Button: Button
    lateinit var settingsButton: Button
    /**
     * Defaults to TrickView. Nothing in this class reads or changes it.
     */
    var type: Type = Type.TrickView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeViews(context)
        setupButtonEventListeners()
        setButtonTextForAppType()
    }

    private fun initializeViews(context: Context) {
        View.inflate(context, R.layout.trick_type_nav_button_container, this)
        trickType1Button = this.findViewById<Button>(R.id.trickType1Button)
        trickType2Button = this.findViewById<Button>(R.id.trickType2Button)
        trickType3Button = this.findViewById<Button>(R.id.trickType3Button)
        settingsButton = this.findViewById<Button>(R.id.settingsButton)
    }

    open fun setButtonTextForAppType() {
    }

    open fun setupButtonEventListeners() {
    }

    /**
     * Clears all four buttons, then selects the given view. For example, tapping trickType2Button
     * after settingsButton leaves only trickType2Button selected. A view other than these four
     * still gets selected, and then all four buttons end up cleared.
     */
    fun handleButtonSelection(it: View) {
        deselectAllOtherButtons()
        it.isSelected = true
    }

    private fun deselectAllOtherButtons() {
        trickType1Button.isSelected = false
        trickType2Button.isSelected = false
        trickType3Button.isSelected = false
        settingsButton.isSelected = false
    }

    /**
     * Without animation, the three buttons vanish at once. With animation, each one is set to full
     * opacity first, so the fade always starts from visible, even if the button was already
     * hidden. Alpha 0 only makes a button invisible: it still takes up layout space and still
     * receives touches.
     */
    fun hideFirstThreeButtons(isAnimated: Boolean) {
        if (!isAnimated) {
            trickType1Button.alpha = 0f
            trickType2Button.alpha = 0f
            trickType3Button.alpha = 0f
        }
        else {
            val shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            trickType1Button.alpha = 1f
            trickType2Button.alpha = 1f
            trickType3Button.alpha = 1f
            // Passing a null listener removes any listener left on the view's reused animator by
            // an earlier animation.
            trickType1Button.animate()
                    .alpha(0f)
                    .setDuration(shortAnimationDuration)
                    .setListener(null)
            trickType2Button.animate()
                    .alpha(0f)
                    .setDuration(shortAnimationDuration)
                    .setListener(null)
            trickType3Button.animate()
                    .alpha(0f)
                    .setDuration(shortAnimationDuration)
                    .setListener(null)
        }
    }

    /**
     * Mirrors hideFirstThreeButtons. It either jumps straight to alpha 1, or resets to 0 and then
     * fades to 1 over the platform's short animation time.
     */
    fun showFirstThreeButtons(isAnimated: Boolean) {
        if (!isAnimated) {
            trickType1Button.alpha = 1f
            trickType2Button.alpha = 1f
            trickType3Button.alpha = 1f
        }
        else {
            val shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            trickType1Button.alpha = 0f
            trickType2Button.alpha = 0f
            trickType3Button.alpha = 0f
            trickType1Button.animate()
                    .alpha(1f)
                    .setDuration(shortAnimationDuration)
                    .setListener(null)
            trickType2Button.animate()
                    .alpha(1f)
                    .setDuration(shortAnimationDuration)
                    .setListener(null)
            trickType3Button.animate()
                    .alpha(1f)
                    .setDuration(shortAnimationDuration)
                    .setListener(null)
        }
    }
}
