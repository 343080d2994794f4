/*
 * Receives the trick type tapped on the strip in Settings mode.
 */
package com.zenletro.trickdice.apps

interface SkateTrickTypeNavButtonsSettingsDelegate {
    fun didSelect(trickType: SkateTrickType)
}
