/*
 * Shared base for settings screens. onCreate inflates the subclass layout, lets the subclass build
 * its nav and trick-line containers, wires the go button and its sound, then gets the settings
 * loader and applies its state to the buttons. That order lets each hook use what the earlier
 * steps have set. Settings are saved in both onPause and onResume.
 */
package com.zenletro.trickdice.apps

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button

abstract class SettingsActivity : AppCompatActivity(), TrickLineButtonContainerDelegate {

    abstract fun getResourceID(): Int
    abstract fun getGoButtonID(): Int

    open fun setupTrickTypeNavButtonContainerView() {}
    open fun setupTrickLineButtonContainer() {}

    lateinit var goButton: Button
    private lateinit var goButtonPlayer: MediaPlayer

    lateinit var settingsLoader: SettingsLoader

    /**
     * Subclasses must assign settingsLoader here, since onPause and onResume read it
     * unconditionally.
     */
    open fun setupSettingsLoader() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getResourceID())
        setupTrickTypeNavButtonContainerView()
        setupTrickLineButtonContainer()

        goButtonPlayer = MediaPlayer.create(applicationContext, R.raw.go_button_appear)
        goButton = findViewById(getGoButtonID())
        goButton.setOnClickListener { goButtonWasPressed() }

        setupSettingsLoader()
        setButtonStateFromSettings()
    }

    open fun setButtonStateFromSettings() {}

    open fun goButtonWasPressed() {}

    /**
     * Acts only while the button is visible, so repeat calls stay silent. Setting INVISIBLE after
     * the fade keeps the button's layout space.
     */
    override fun hideGoButton() {
        if (goButton.visibility == View.VISIBLE) {
            goButtonPlayer.start()
            val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            goButton.alpha = 1f
            goButton.animate()
                .alpha(0f)
                .setDuration(shortAnimTime)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        goButton.visibility = View.INVISIBLE
                    }
                })
        }
    }

    /**
     * There is no visibility check here, so each call replays the sound. Clearing the listener
     * stops an unfinished hide fade from making the button invisible after it has been shown.
     */
    override fun showGoButton() {
        goButtonPlayer.start()
        val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        goButton.alpha = 0f
        goButton.visibility = View.VISIBLE
        goButton.animate()
            .alpha(1f)
            .setDuration(shortAnimTime)
            .setListener(null)
    }

    override fun onPause() {
        settingsLoader.save(applicationContext)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        settingsLoader.save(applicationContext)
    }

    override fun onDestroy() {
        // Releases the player's native resources.
        goButtonPlayer.release()
        super.onDestroy()
    }
}
