package com.zenletro.trickdice.apps

import android.app.Activity
import android.util.Base64
import android.widget.Button
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.Signature

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val upgradeJson = """{"productId":"skatediceupgrade"}"""

    @Before
    fun prepare() = Device.prepare()

    private fun upgraded() = Device.context.getSharedPreferences("Purchases", 0).getBoolean("Upgrade", false)

    @Test
    fun unpaidMoreOpensTheUpgradeScreenWhereUpgradingUnlocksNothing() {
        val activity = Device.launch().get()
        val navButtons = activity.findViewById<SkateTrickTypeNavButtonContainer>(R.id.skateTrickTypeNavButtonContainer)
        assertEquals("MORE", navButtons.settingsButton.text.toString())
        navButtons.settingsButton.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SkateDiceUpgradeActivity::class.java.name, intent.component!!.className)

        val upgrade = Robolectric.buildActivity(SkateDiceUpgradeActivity::class.java, intent).setup().get()
        upgrade.findViewById<Button>(R.id.upgradeButton).performClick()
        assertFalse(upgraded())
        assertNull(shadowOf(upgrade).nextStartedActivity)

        upgrade.findViewById<SkateTrickTypeNavButtonContainer>(R.id.trickTypeNavButtonContainer).trickType3Button.performClick()
        val trickScreen = shadowOf(upgrade).nextStartedActivity
        assertEquals(SingleSkateTrickActivity::class.java.name, trickScreen.component!!.className)
        assertEquals(SkateTrickType.RampsBowls.rawValue, trickScreen.getIntExtra("TrickType", 0))
    }

    @Test
    fun anOwnedUpgradeIsStoredAndTheSettingsButtonTakesThePlaceOfMore() {
        BillingClient.owned.add(Purchase(upgradeJson, "signature"))
        val upgrade = Robolectric.buildActivity(SkateDiceUpgradeActivity::class.java).setup().get()
        assertTrue(upgraded())
        assertEquals(SingleSkateTrickActivity::class.java.name, shadowOf(upgrade).nextStartedActivity.component!!.className)

        val activity = Device.launch().get()
        val settingsButton = activity.findViewById<SkateTrickTypeNavButtonContainer>(R.id.skateTrickTypeNavButtonContainer).settingsButton
        assertEquals("", settingsButton.text.toString())
        settingsButton.performClick()
        assertEquals(SkateSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private class Listener : BillingManager.BillingUpdatesListener {
        var setupFinished = false
        val updates = ArrayList<List<Purchase>>()

        override fun onBillingClientSetupFinished() {
            setupFinished = true
        }

        override fun onPurchasesUpdated(purchases: List<Purchase>) {
            updates.add(purchases)
        }
    }

    @Test
    fun theBillingManagerReportsRestoredPurchasesAndHandsOnlyOkAnswersOn() {
        val purchase = Purchase(upgradeJson, "signature")
        BillingClient.owned.add(purchase)
        val listener = Listener()
        val manager = SkateDiceBillingManager(Robolectric.buildActivity(Activity::class.java).setup().get(), listener)
        assertTrue(listener.setupFinished)
        assertEquals(listOf(listOf(purchase)), listener.updates)

        manager.onPurchasesUpdated(BillingClient.BillingResponse.BILLING_UNAVAILABLE, mutableListOf(purchase))
        assertEquals(1, listener.updates.size)

        var answer: Int? = null
        manager.querySkuDetailsAsync(BillingClient.SkuType.INAPP, listOf("skatediceupgrade"), object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
                answer = responseCode
            }
        })
        assertEquals(BillingClient.BillingResponse.BILLING_UNAVAILABLE, answer)

        // The key that the app joins cannot be read, so no purchase verifies against it.
        assertFalse(manager.verifyValidSignature(upgradeJson, "signature"))
    }

    @Test
    fun onlyASignatureMadeWithTheKeyVerifies() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        val publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        val signer = Signature.getInstance("SHA1withRSA")
        signer.initSign(keys.private)
        signer.update(upgradeJson.toByteArray())
        val signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP)

        assertTrue(Security.verifyPurchase(publicKey, upgradeJson, signature))
        assertFalse(Security.verifyPurchase(publicKey, upgradeJson.replace("upgrade", "free"), signature))
        assertFalse(Security.verifyPurchase(publicKey, upgradeJson, "not a signature"))
        assertThrows(IOException::class.java) { Security.verifyPurchase("not a key", upgradeJson, signature) }
    }
}
