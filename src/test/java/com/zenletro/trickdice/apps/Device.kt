package com.zenletro.trickdice.apps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * The device's part under Robolectric, for the tests and the start example: an accelerometer,
 * media playback, shakes, taps and passing time. The app's own classes do the rest.
 */
object Device {
    val context: Context get() = RuntimeEnvironment.getApplication()

    private val sensorManager get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** Call before an activity is created. The settings object outlives a test, so it starts anew. */
    fun prepare() {
        SkateDiceSettings.flatgroundDifficulty = Difficulty.Easy
        SkateDiceSettings.railDifficulty = Difficulty.Easy
        SkateDiceSettings.bowlDifficulty = Difficulty.Easy
        SkateDiceSettings.createALineTrick1 = SkateCreateALineTrickType.Off
        SkateDiceSettings.createALineTrick2 = SkateCreateALineTrickType.Off
        SkateDiceSettings.createALineTrick3 = SkateCreateALineTrickType.Off
        SkateDiceSettings.numberOfCreateALineTricks = 1
        BillingClient.owned.clear()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    }

    /** Starts the activity that the manifest names MAIN/LAUNCHER, as the launcher does. */
    fun launch(): ActivityController<Activity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(launcher.packageName, launcher.name)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(launcher.name) as Class<Activity>, intent).setup()
    }

    /** An accelerometer reading of the given force, in g. */
    fun shake(gForce: Float = 3f) {
        val event = SensorEventBuilder.newBuilder()
            .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
            .setValues(floatArrayOf(gForce * SensorManager.GRAVITY_EARTH, 0f, 0f))
            .build()
        shadowOf(sensorManager).sendSensorEventToListeners(event)
    }

    /** Lets the main looper's clock run on, so delayed posts and animations play out. */
    fun idle(seconds: Long = 8) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** The state of the sound player that [owner] keeps in the field [name], declared by [declaringClass]. */
    fun sound(owner: Any, declaringClass: Class<*>, name: String): ShadowMediaPlayer.State =
        shadowOf(declaringClass.getDeclaredField(name).also { it.isAccessible = true }.get(owner) as MediaPlayer).state

    /** The text of each die that shows in a trick container. */
    fun dice(container: TrickPieceContainer): List<String> =
        container.trickPieceViews.filter { it.visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.trickTextView).text.toString() }
}
