/*
 * Runs a strip of three trick-type buttons and one settings button, whose behaviour depends on the
 * inherited `type`. In TrickView mode, a tap on a trick-type button moves the selection highlight
 * and reports the trick type to trickViewDelegate. In Settings mode, the same tap only reports to
 * settingsDelegate. The label of the settings button and what it does both depend on the "Upgrade"
 * boolean in the "Purchases" shared preferences. Only the delegate that matches the current `type`
 * is read, so that one must be assigned before any tap; otherwise the lateinit access throws.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import android.util.AttributeSet

class SkateTrickTypeNavButtonContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): TrickTypeNavButtonContainer(context, attrs, defStyleAttr) {

    /**
     * Receives trick-type, upgrade and settings taps, but only while `type` is TrickView.
     */
    lateinit var trickViewDelegate: SkateTrickTypeNavButtonsTrickScreenDelegate
    /**
     * Receives trick-type taps, but only while `type` is Settings.
     */
    lateinit var settingsDelegate: SkateTrickTypeNavButtonsSettingsDelegate

    /**
     * In TrickView mode this selects the button for the given trick type, and a null argument
     * selects nothing. In Settings mode the argument is ignored and the settings button is always
     * selected.
     */
    fun setInitialState(trickType: SkateTrickType? = null) {
        when (type) {
            Type.TrickView -> trickType?.let {
                when (it) {
                    SkateTrickType.Flatground -> trickType1Button.isSelected = true
                    SkateTrickType.RailsLedges -> trickType2Button.isSelected = true
                    SkateTrickType.RampsBowls -> trickType3Button.isSelected = true
                }
            }
            Type.Settings -> {
                settingsButton.isSelected = true
            }
        }
    }

    /**
     * The preference is read at call time, so a purchase made later changes the label only when
     * this runs again.
     */
    override fun setButtonTextForAppType() {
        // Without the upgrade purchase the settings button becomes a "MORE" button
        val sharedPrefs = context.getSharedPreferences("Purchases", Context.MODE_PRIVATE)
        if (!sharedPrefs.getBoolean("Upgrade", false)) {
            settingsButton.setBackgroundResource(R.drawable.trick_type_button)
            settingsButton.text = "MORE"
        } else {
            settingsButton.setBackgroundResource(R.drawable.settings_button)
            settingsButton.text = ""
        }
    }

    override fun setupButtonEventListeners() {
        trickType1Button.setOnClickListener {
            when (type) {
                Type.TrickView -> {
                    // Selection is moved only in TrickView mode, so a tap in Settings mode leaves
                    // the highlight where it is.
                    handleButtonSelection(it)
                    trickViewDelegate.didSelect(SkateTrickType.Flatground)
                }
                Type.Settings -> {
                    settingsDelegate.didSelect(SkateTrickType.Flatground)
                }
            }
        }

        trickType2Button.setOnClickListener {
            when (type) {
                Type.TrickView -> {
                    handleButtonSelection(it)
                    trickViewDelegate.didSelect(SkateTrickType.RailsLedges)
                }
                Type.Settings -> {
                    settingsDelegate.didSelect(SkateTrickType.RailsLedges)
                }
            }
        }

        trickType3Button.setOnClickListener {
            when (type) {
                Type.TrickView -> {
                    handleButtonSelection(it)
                    trickViewDelegate.didSelect(SkateTrickType.RampsBowls)
                }
                Type.Settings -> {
                    settingsDelegate.didSelect(SkateTrickType.RampsBowls)
                }
            }
        }

        settingsButton.setOnClickListener {
            // The purchase flag is read again on every tap, so the action follows the current
            // purchase state even if the label was set earlier.
            val sharedPrefs = context.getSharedPreferences("Purchases", Context.MODE_PRIVATE)
            if (!sharedPrefs.getBoolean("Upgrade", false)) {
                when (type) {
                    Type.TrickView -> trickViewDelegate.didSelectUpgrade()
                    // In Settings mode the settings button does nothing, whether or not the
                    // upgrade has been bought.
                    Type.Settings -> {

                    }
                }
            } else {
                when (type) {
                    Type.TrickView -> trickViewDelegate.didSelectSettings()
                    Type.Settings -> {

                    }
                }
            }
        }
    }
}
