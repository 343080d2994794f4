/*
 * Reads the SkateTrickType from the launching intent and maps it to a two-letter instructions
 * prefix, for example RailsLedges gives "RA".
 */
package com.zenletro.trickdice.apps

class SkateTricktionaryActivity: TricktionaryActivity() {

    private lateinit var trickType: SkateTrickType

    override fun setupTrickType() {
        // The cast throws if the "TrickType" extra is missing or is not a SkateTrickType.
        trickType = intent.getSerializableExtra("TrickType") as SkateTrickType
    }

    override fun setupSettingsLoader() {
        settingsLoader = SkateDiceSettingsLoader
    }

    /**
     * This needs setupTrickType to have run first, because trickType is lateinit.
     */
    override fun getInstructionsPrefix(): String {
        var prefix = ""
        when (trickType) {
            SkateTrickType.Flatground -> prefix = "FL"
            SkateTrickType.RailsLedges -> prefix = "RA"
            SkateTrickType.RampsBowls -> prefix = "TR"
        }
        return prefix
    }
}
