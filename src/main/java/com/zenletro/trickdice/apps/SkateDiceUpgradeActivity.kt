/*
 * Runs the upgrade screen. onCreate inflates the layout, wires the upgrade button and the
 * trick-type nav bar, then creates the view controller and passes its update listener to a
 * SkateDiceBillingManager. When billing setup completes, that listener calls
 * onBillingManagerSetupFinished, which enables purchases. Taps before then do nothing. A finished
 * upgrade purchase calls back into didUpgrade, which opens the flatground trick screen. Picking a
 * type in the nav bar opens that same screen for the chosen type.
 */
package com.zenletro.trickdice.apps

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button

import com.android.billingclient.api.BillingClient

class SkateDiceUpgradeActivity: AppCompatActivity(), SkateTrickTypeNavButtonsSettingsDelegate
{
    private lateinit var viewController: SkateDiceUpgradeViewController
    private lateinit var billingManager: SkateDiceBillingManager
    private lateinit var upgradeButton: Button
    private lateinit var trickTypeNavButtonContainerView: SkateTrickTypeNavButtonContainer

    // Stays false until onBillingManagerSetupFinished runs. Taps made before then are dropped, not
    // queued.
    private var billingMangerIsSetup = false

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_skate_upgrade)
        setupUpgradeButton()
        setupTrickTypeNavButtonContainerView()
        // Must come before the billing manager, because the next line reads the controller's
        // updateListener. Swapping the two lines would throw on the uninitialized lateinit.
        viewController = SkateDiceUpgradeViewController(this)
        billingManager = SkateDiceBillingManager(this, viewController.updateListener)
    }

    private fun setupUpgradeButton()
    {
        upgradeButton = findViewById(R.id.upgradeButton)

        upgradeButton.setOnClickListener {
            if (billingMangerIsSetup)
            {
                // This product id must match the sku that
                // SkateDiceUpgradeViewController.onPurchasesUpdated checks, or a completed
                // purchase is never recorded.
                billingManager.initiatePurchaseFlow("skatediceupgrade",
                                                    BillingClient.SkuType.INAPP)
            }
        }
    }

    private fun setupTrickTypeNavButtonContainerView()
    {
        trickTypeNavButtonContainerView = findViewById(R.id.trickTypeNavButtonContainer)
        trickTypeNavButtonContainerView.type = TrickTypeNavButtonContainer.Type.Settings
        // Nav bar selections reach this activity through didSelect.
        trickTypeNavButtonContainerView.settingsDelegate = this
        trickTypeNavButtonContainerView.setInitialState()
    }

    fun onBillingManagerSetupFinished()
    {
        billingMangerIsSetup = true
    }

    override fun didSelect(trickType: SkateTrickType)
    {
        val singleSkateTrickActivityIntent = Intent(this, SingleSkateTrickActivity::class.java)
        // The trick type travels as its rawValue under the "TrickType" extra.
        singleSkateTrickActivityIntent.putExtra("TrickType", trickType.rawValue)
        startActivity(singleSkateTrickActivityIntent)
    }

    // Always opens the Flatground trick screen, whatever screen led the user here.
    fun didUpgrade()
    {
        val trickType = SkateTrickType.Flatground
        val singleSkateTrickActivityIntent = Intent(this, SingleSkateTrickActivity::class.java)
        singleSkateTrickActivityIntent.putExtra("TrickType", trickType.rawValue)
        startActivity(singleSkateTrickActivityIntent)
    }
}
