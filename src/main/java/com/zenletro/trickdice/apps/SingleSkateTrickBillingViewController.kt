/*
 * Receives purchase updates for the single skate trick screen. When the upgrade SKU appears, it
 * records the upgrade flag in private shared preferences and tells the activity to refresh.
 */
package com.zenletro.trickdice.apps

import android.content.Context
import com.android.billingclient.api.Purchase

class SingleSkateTrickBillingViewController(var activity: SingleSkateTrickActivity) {

    var updateListener = UpdateListener()

    /**
     * Declared inner so it can reach the outer activity.
     */
    inner class UpdateListener : BillingManager.BillingUpdatesListener {
        override fun onBillingClientSetupFinished() {
        }

        override fun onPurchasesUpdated(purchases: List<Purchase>) {
            for (purchase in purchases) {
                when (purchase.sku) {
                    "skatediceupgrade" -> {
                        val sharedPref = activity.getSharedPreferences("Purchases", Context.MODE_PRIVATE)
                        with (sharedPref.edit()) {
                            putBoolean("Upgrade", true)
                            // apply writes asynchronously, so didUpgrade runs without waiting for
                            // the write to finish.
                            apply()
                        }

                        activity.didUpgrade()
                    }
                }
            }
        }
    }
}
