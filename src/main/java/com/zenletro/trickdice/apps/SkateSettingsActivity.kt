/*
 * Skate-specific settings screen built on SettingsActivity. It supplies the layout and Go button
 * IDs, points the settings loader at SkateDiceSettingsLoader, and wires the create-a-line and
 * trick-type nav containers to this activity as their delegate. Go opens
 * MultipleSkateTrickActivity, while picking a trick type opens SingleSkateTrickActivity with that
 * type's rawValue. The Go button and the first three nav buttons are kept opposite: showing one
 * hides the other.
 */
package com.zenletro.trickdice.apps

import android.content.Intent
import android.view.View

class SkateSettingsActivity : SettingsActivity(),
	SkateTrickTypeNavButtonsSettingsDelegate {

	/**
	 * lateinit, so it is assigned in setupTrickTypeNavButtonContainerView;
	 * setButtonStateFromSettings, hideGoButton and showGoButton throw
	 * UninitializedPropertyAccessException if they run before that.
	 */
	private lateinit var trickTypeNavButtonContainerView: SkateTrickTypeNavButtonContainer
	/**
	 * Assigned in setupTrickLineButtonContainer and read by setButtonStateFromSettings, so that
	 * setup must run first.
	 */
	private lateinit var trickLineButtonContainer: SkateTrickLineButtonContainer

	override fun getResourceID(): Int {
		return R.layout.activity_skate_settings
	}

	override fun getGoButtonID(): Int {
		return R.id.goButton
	}

	override fun goButtonWasPressed() {
		var multipleSkateTrickActivityIntent = Intent(this,
			MultipleSkateTrickActivity::class.java)
		startActivity(multipleSkateTrickActivityIntent)
	}

	override fun setupTrickLineButtonContainer() {
		trickLineButtonContainer =
			findViewById(R.id.createALineButtonContainer)
		trickLineButtonContainer.delegate = this
	}

	override fun setupSettingsLoader() {
		settingsLoader = SkateDiceSettingsLoader
	}

	override fun setupTrickTypeNavButtonContainerView() {
		trickTypeNavButtonContainerView =
			findViewById(R.id.trickTypeNavButtonContainer)
		trickTypeNavButtonContainerView.type =
			TrickTypeNavButtonContainer.Type.Settings
		trickTypeNavButtonContainerView.settingsDelegate = this
		trickTypeNavButtonContainerView.setInitialState()
	}

	override fun setButtonStateFromSettings() {
		// Go is offered only when slot 2 holds a trick (neither Choose nor Off), as the line buttons
		// offer it. While Go is shown, the first three nav buttons are hidden, and the reverse.
		if (SkateDiceSettings.createALineTrick2 !=
			SkateCreateALineTrickType.Choose &&
			SkateDiceSettings.createALineTrick2 !=
			SkateCreateALineTrickType.Off
		) {
			goButton.visibility = View.VISIBLE
			trickTypeNavButtonContainerView.hideFirstThreeButtons(false)
		} else {
			goButton.visibility = View.INVISIBLE
			trickTypeNavButtonContainerView.showFirstThreeButtons(false)
		}

		trickLineButtonContainer.setLineButtonText()
	}

	override fun didSelect(trickType: SkateTrickType) {
		var singleTrickActivityIntent = Intent(this,
			SingleSkateTrickActivity::class.java)
		// The receiving activity must read the same "TrickType" key to recover the chosen type.
		singleTrickActivityIntent.putExtra("TrickType", trickType.rawValue)
		startActivity(singleTrickActivityIntent)
	}

	/**
	 * Calls the base behaviour first, then brings back the three nav buttons that Go was covering.
	 */
	override fun hideGoButton() {
		super.hideGoButton()
		trickTypeNavButtonContainerView.showFirstThreeButtons(true)
	}

	/**
	 * Calls the base behaviour first, then hides the first three nav buttons so they never show
	 * alongside Go.
	 */
	override fun showGoButton() {
		super.showGoButton()
		trickTypeNavButtonContainerView.hideFirstThreeButtons(true)
	}
}
