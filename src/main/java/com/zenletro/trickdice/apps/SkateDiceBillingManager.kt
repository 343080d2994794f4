package com.zenletro.trickdice.apps

import android.app.Activity

class SkateDiceBillingManager(activity: Activity, updatesListener: BillingManager.BillingUpdatesListener) : BillingManager(activity, updatesListener) {
    // The public key is stored in two parts and joined here
    override fun getBase64PublicKey(): String {
        // The key is part one from SkateApproachType followed by part two from SkateTrickExit.
        return SkateApproachType.RegularNollieSwitchManual + SkateTrickExit.FakieDisaserLateBackside180
    }
}
