/*
 * Contract for objects that read and write stored settings through a Context.
 */
package com.zenletro.trickdice.apps

import android.content.Context

interface SettingsLoader {
    fun load(context: Context)
    fun save(context: Context)
}
