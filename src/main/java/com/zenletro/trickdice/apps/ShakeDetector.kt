/*
 * Turns accelerometer readings into shake counts for a single listener. Each axis is divided by
 * Earth gravity to get g. A magnitude above 2.7 g counts as a shake unless it comes within 500 ms
 * of the last counted one. A gap of more than 3 s restarts the count at 1, and the listener
 * receives the running count.
 */
package com.zenletro.trickdice.apps

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ShakeDetector : SensorEventListener {

    interface OnShakeListener {
        fun onShake(count: Int)
    }

    private var mListener: OnShakeListener? = null
    private var mShakeTimestamp: Long = 0
    private var mShakeCount = 0
    private val shakeThresholdGravity = 2.7f
    private val shakeSlopTime = 500
    private val shakeCountResetTime = 3000

    fun setOnShakeListener(listener: OnShakeListener) {
        mListener = listener
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (mListener != null) {
            event?.let {
                val x = it.values[0].toDouble()
                val y = it.values[1].toDouble()
                val z = it.values[2].toDouble()

                val gX = x / SensorManager.GRAVITY_EARTH.toDouble()
                val gY = y / SensorManager.GRAVITY_EARTH.toDouble()
                val gZ = z / SensorManager.GRAVITY_EARTH.toDouble()

                // Example: values (30, 0, 0) give about 3.06 g, which is above the threshold; a
                // phone at rest reads about 1 g.
                val gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ)
                if (gForce > shakeThresholdGravity) {
                    val now = System.currentTimeMillis()
                    // ignore shake events too close to each other (500ms)
                    if (mShakeTimestamp + shakeSlopTime > now) {
                        return
                    }

                    // reset the shake count after 3 seconds of no shakes
                    if (mShakeTimestamp + shakeCountResetTime < now) {
                        mShakeCount = 0
                    }

                    // The timestamp moves only for counted shakes, so the slop window is measured
                    // from the last accepted shake.
                    mShakeTimestamp = now
                    mShakeCount++

                    mListener?.onShake(mShakeCount)
                }
            }
        }
    }
}
