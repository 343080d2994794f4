/*
 * Passes billing callbacks to the upgrade activity. Setup completion is forwarded as is. For each
 * purchase whose sku is "skatediceupgrade", it stores "Upgrade" = true in the "Purchases"
 * preferences and calls the activity's didUpgrade.
 */
package com.zenletro.trickdice.apps

import com.android.billingclient.api.Purchase

class SkateDiceUpgradeViewController(private var activity: SkateDiceUpgradeActivity)
{
    val updateListener = UpdateListener()

    inner class UpdateListener: BillingManager.BillingUpdatesListener
    {
        override fun onBillingClientSetupFinished()
        {
            activity.onBillingManagerSetupFinished()
        }

        override fun onPurchasesUpdated(purchases: List<Purchase>)
        {
            for (purchase in purchases)
            {
                if (purchase.sku == "skatediceupgrade")
                {
                    val purchasesSettings = activity.getSharedPreferences("Purchases", 0)

                    val editor = purchasesSettings.edit()
                    editor.putBoolean("Upgrade", true)
                    editor.apply()
                    // Runs once per matching purchase in the list, so a repeated match starts the
                    // trick screen again.
                    activity.didUpgrade()
                }
            }
        }
    }
}
