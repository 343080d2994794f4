package com.zenletro.trickdice.apps

import android.content.res.Resources

/**
 * Screen pixels to density-independent pixels, e.g. 1080 px at density 3 gives 360 dp.
 */
fun getDp(pixels: Int): Int = (pixels / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Density-independent pixels to screen pixels, e.g. 328 dp at density 3 gives 984 px.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
