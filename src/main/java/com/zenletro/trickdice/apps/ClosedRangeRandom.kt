/*
 * Returns a uniformly random Int in the range, both ends included; for 1..6 this is nextInt(6) +
 * 1.
 */
package com.zenletro.trickdice.apps

import java.util.Random
import kotlin.ranges.ClosedRange

fun ClosedRange<Int>.random(): Int {
    return Random().nextInt((1 + endInclusive) - start) +  start
}
