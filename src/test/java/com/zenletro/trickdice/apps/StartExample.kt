package com.zenletro.trickdice.apps

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The start: Robolectric is the host. Run by the README's start command, left out of the default
 * test run. Prints what a person sees: the disclaimer, then after each shake (-Dshakes, default 3)
 * the category label and the text of each die.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        Device.prepare()
        val activity = Device.launch().get() as SingleSkateTrickActivity

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        println(dialog.findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)?.text)
        println(dialog.findViewById<TextView>(android.R.id.message)?.text)
        println("[I Accept]")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        repeat(Integer.getInteger("shakes", 3)) { shake ->
            Device.shake()
            Device.idle()
            val container = if (activity.fourPieceContainer.visibility == View.VISIBLE) activity.fourPieceContainer else activity.sixPieceContainer
            println("\nShake ${shake + 1}: ${activity.trickCategoryTextView.text}")
            println(Device.dice(container).joinToString("  |  ") { it.replace("\n", " ") })
            // The app takes shakes again once the dice are laid out, a second a die.
            Thread.sleep(activity.trick!!.trickPieces.size * 1000L + 100)
        }
    }
}
