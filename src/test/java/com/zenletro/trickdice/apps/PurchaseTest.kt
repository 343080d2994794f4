/*
 * Covers the upgrade path. MORE leads to the upgrade screen, and purchases come in through
 * BillingClient.owned, which each test fills before an activity starts. Only a purchase whose
 * SHA1withRSA signature verifies against the key in use sets Upgrade in the Purchases preferences,
 * and only that flag turns the fourth nav button into settings. The companion makes its own RSA
 * key pair, so signed purchases can be built without the app's key.
 */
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
    /**
     * The purchase data that every test here signs or forges; its productId is also the SKU that
     * gets queried.
     */
    private val upgradeJson = """{"productId":"skatediceupgrade"}"""

    @Before
    fun prepare() = Device.prepare()

    /**
     * Reads the flag that a verified upgrade writes; it is false when the flag was never stored.
     */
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
        // Tapping upgrade on this screen sets no flag and starts no new screen.
        upgrade.findViewById<Button>(R.id.upgradeButton).performClick()
        assertFalse(upgraded())
        assertNull(shadowOf(upgrade).nextStartedActivity)

        // The nav buttons still work from the upgrade screen: the third one opens the single-trick
        // screen with RampsBowls' raw value as an Int extra.
        upgrade.findViewById<SkateTrickTypeNavButtonContainer>(R.id.trickTypeNavButtonContainer).trickType3Button.performClick()
        val trickScreen = shadowOf(upgrade).nextStartedActivity
        assertEquals(SingleSkateTrickActivity::class.java.name, trickScreen.component!!.className)
        assertEquals(SkateTrickType.RampsBowls.rawValue, trickScreen.getIntExtra("TrickType", 0))
    }

    @Test
    fun anOwnedPurchaseWhoseSignatureDoesNotVerifyUnlocksNothing() {
        // The signature here was not made with any key these tests hold, so it cannot verify.
        BillingClient.owned.add(Purchase(upgradeJson, "Zm9yZ2Vk"))
        val upgrade = Robolectric.buildActivity(SkateDiceUpgradeActivity::class.java).setup().get()
        assertFalse(upgraded())
        assertNull(shadowOf(upgrade).nextStartedActivity)
        // The launcher still offers MORE, so the unverified purchase unlocked nothing.
        val activity = Device.launch().get()
        assertEquals("MORE", activity.findViewById<SkateTrickTypeNavButtonContainer>(R.id.skateTrickTypeNavButtonContainer).settingsButton.text.toString())
    }

    @Test
    fun aStoredUpgradeMakesTheFourthButtonTheSettingsButton() {
        // commit writes synchronously, so the activity launched next already reads the flag as
        // true.
        Device.context.getSharedPreferences("Purchases", 0).edit().putBoolean("Upgrade", true).commit()
        val activity = Device.launch().get()
        val settingsButton = activity.findViewById<SkateTrickTypeNavButtonContainer>(R.id.skateTrickTypeNavButtonContainer).settingsButton
        // With the upgrade stored, the fourth button has no label and opens settings in place of
        // the upgrade screen.
        assertEquals("", settingsButton.text.toString())
        settingsButton.performClick()
        assertEquals(SkateSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Records each callback, so the test can check exactly what the manager passed on.
     */
    private class Listener : BillingManager.BillingUpdatesListener {
        var setupFinished = false
        val updates = ArrayList<List<Purchase>>()

        override fun onBillingClientSetupFinished() {
            setupFinished = true
        }

        override fun onPurchasesUpdated(purchases: List<Purchase>) {
            // toList keeps a copy of each list as it arrived.
            updates.add(purchases.toList())
        }
    }

    @Test
    fun theBillingManagerHandsOnOnlyVerifiedPurchasesAndOnlyOkAnswers() {
        val forged = Purchase(upgradeJson, "Zm9yZ2Vk")
        BillingClient.owned.add(forged)
        val listener = Listener()
        // Building the manager runs setup and a purchase query before it returns. The unverified
        // purchase is dropped, so the only update is an empty list.
        val manager = SkateDiceBillingManager(Robolectric.buildActivity(Activity::class.java).setup().get(), listener)
        assertTrue(listener.setupFinished)
        assertEquals(listOf(emptyList<Purchase>()), listener.updates)
        // The key that the app joins cannot be read, so no purchase verifies against it.
        assertFalse(manager.verifyValidSignature(upgradeJson, "Zm9yZ2Vk"))

        // answer stays null unless the listener runs. The assertion shows the listener runs before
        // querySkuDetailsAsync returns, and that it answers BILLING_UNAVAILABLE.
        var answer: Int? = null
        manager.querySkuDetailsAsync(BillingClient.SkuType.INAPP, listOf("skatediceupgrade"), object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
                answer = responseCode
            }
        })
        assertEquals(BillingClient.BillingResponse.BILLING_UNAVAILABLE, answer)

        // With a key made here, a purchase signed by it reaches the upgrade screen's listener.
        val signed = Purchase(upgradeJson, sign(upgradeJson))
        BillingClient.owned.add(signed)
        val upgrade = Robolectric.buildActivity(SkateDiceUpgradeActivity::class.java).setup().get()
        // An anonymous BillingManager that returns the test public key and reports to the upgrade
        // screen controller's listener. Constructing it passes the signed purchase through, which
        // stores the flag and opens the single-trick screen.
        val testKeyManager = object : BillingManager(upgrade, SkateDiceUpgradeViewController(upgrade).updateListener) {
            override fun getBase64PublicKey() = publicKey
        }
        assertTrue(upgraded())
        assertEquals(SingleSkateTrickActivity::class.java.name, shadowOf(upgrade).nextStartedActivity.component!!.className)
        // A response code other than OK is ignored even when the purchase verifies, so no further
        // screen starts.
        testKeyManager.onPurchasesUpdated(BillingClient.BillingResponse.BILLING_UNAVAILABLE, mutableListOf(signed))
        assertNull(shadowOf(upgrade).nextStartedActivity)
    }

    @Test
    fun onlyASignatureMadeWithTheKeyVerifies() {
        val signature = sign(upgradeJson)
        // A changed payload and a non-Base64 signature both give false, while an unreadable key
        // throws IOException, matching the catch blocks in Security.verifyPurchase.
        assertTrue(Security.verifyPurchase(publicKey, upgradeJson, signature))
        assertFalse(Security.verifyPurchase(publicKey, upgradeJson.replace("upgrade", "free"), signature))
        assertFalse(Security.verifyPurchase(publicKey, upgradeJson, "not a signature"))
        assertThrows(IOException::class.java) { Security.verifyPurchase("not a key", upgradeJson, signature) }
    }

    companion object {
        /** A key pair made for the tests alone; the app's own key is not made or changed. */
        private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        /**
         * The X.509-encoded public key in Base64 without line breaks, which is the form
         * verifyPurchase decodes.
         */
        val publicKey: String = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)

        /**
         * Signs the same way verifyPurchase checks: SHA1withRSA over the string's bytes, encoded
         * as Base64 with NO_WRAP.
         */
        fun sign(data: String): String {
            val signer = Signature.getInstance("SHA1withRSA")
            signer.initSign(keys.private)
            signer.update(data.toByteArray())
            return Base64.encodeToString(signer.sign(), Base64.NO_WRAP)
        }
    }
}
