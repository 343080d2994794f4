/*
 * Receives trick-type, upgrade and settings taps from the strip in TrickView mode.
 */
package com.zenletro.trickdice.apps

interface SkateTrickTypeNavButtonsTrickScreenDelegate {
    fun didSelect(trickType: SkateTrickType)
    fun didSelectUpgrade()
    fun didSelectSettings()
}
