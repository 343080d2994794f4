/*
 * Wraps the Play Billing client so an activity can connect, look up item details, start purchases
 * and read owned in-app purchases. The constructor builds the client with this object as its
 * purchase listener and connects at once; on success it tells the BillingUpdatesListener that
 * setup finished and then queries owned purchases. Every request goes through
 * executeServiceRequest, which runs it now if connected or reconnects first. Purchases from a
 * query or from the billing flow pass signature checking in handlePurchase, and the survivors,
 * kept in one shared list, go to the updates listener. Subclasses supply the public key used for
 * that check.
 */
package com.zenletro.trickdice.apps

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import java.io.IOException

abstract class BillingManager(private var activity: Activity, updatesListener:
BillingUpdatesListener) : PurchasesUpdatedListener {

    companion object {
        /**
         * Starting value of billingClientResponseCode, before any setup result has arrived.
         */
        val BILLING_MANAGER_NOT_INITIALIZED = -1
    }

    /**
     * Key handed to verifyValidSignature for every purchase check, so it must be ready by the time
     * a purchase is handled.
     */
    abstract fun getBase64PublicKey(): String

    private var updatesListener: PurchasesUpdatedListener? = null
    /**
     * Verified purchases. A purchase query clears it first, while a billing-flow result appends to
     * whatever is already held.
     */
    private val purchases = ArrayList<Purchase>()

    /**
     * Set in the connection callbacks and read by executeServiceRequest to decide whether to
     * reconnect.
     */
    private var isServiceConnected: Boolean = false
    private var billingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED
    private var billingUpdatesListener: BillingUpdatesListener = updatesListener
    lateinit var billingClient:BillingClient

    /**
     * Callback for the owner: one call when the first connection succeeds, then one per accepted
     * purchase update.
     */
    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()

        fun onPurchasesUpdated(purchases: List<Purchase>)
    }

    /**
     * Because the client is built with setListener(this), billing-flow results come back to
     * onPurchasesUpdated. The setup runnable runs only if the connection succeeds.
     */
    init {
        billingClient = BillingClient.newBuilder(activity as Context).setListener(this).build()
        startServiceConnection(Runnable {
            billingUpdatesListener.onBillingClientSetupFinished()
            queryPurchases()
        })
    }

    /**
     * Handles both live billing-flow results and query results. A non-OK code or a null list is
     * ignored, so the listener hears nothing.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        if(responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for( purchase in purchases) {
                handlePurchase(purchase)
            }
            // The listener gets only the signature-verified purchases kept in the field.
            billingUpdatesListener.onPurchasesUpdated(this.purchases)
        }
    }

    fun initiatePurchaseFlow(skuId: String, billingType: String) {
        initiatePurchaseFlow(skuId, null, billingType)
    }

    /**
     * oldSkus goes straight to setOldSkus; null means no item is being replaced. The flow's result
     * arrives later in onPurchasesUpdated, not here.
     */
    fun initiatePurchaseFlow(skuId: String,
                             oldSkus: ArrayList<String>?, @BillingClient.SkuType billingType: String) {
        val onPurcaseFlowRequest = Runnable { ->
            val purchaseParams = BillingFlowParams.newBuilder()
                    .setSku(skuId).setType(billingType).setOldSkus(oldSkus).build()
            billingClient.launchBillingFlow(activity, purchaseParams)
        }
        executeServiceRequest(onPurcaseFlowRequest)
    }

    /**
     * The client's answer is forwarded unchanged to the caller's listener, including error codes
     * and a null list.
     */
    fun querySkuDetailsAsync(@BillingClient.SkuType itemType: String, skuList: List<String>, listener:SkuDetailsResponseListener) {
        //Wrap the query in a runnable so it can wait for the service connection if needed
        val queryRequest1 = Runnable { ->
            val skuDetailsParams = SkuDetailsParams.newBuilder()
            skuDetailsParams.setSkusList(skuList).setType(itemType)

            billingClient.querySkuDetailsAsync(skuDetailsParams.build(),
                    object:  SkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
                            listener.onSkuDetailsResponse(responseCode, skuDetailsList)
                        }
                    })
        }

         executeServiceRequest(queryRequest1)
    }


    /**
     * A purchase whose signature fails is dropped without notice, so it never reaches the
     * listener.
     */
    private fun handlePurchase(purchase: Purchase) {
        val purchaseJson = purchase.originalJson
        val signature = purchase.signature

        if(verifyValidSignature(purchaseJson, signature)) {
            purchases.add(purchase)
        }
    }

    /**
     * A failed query returns before the clear, so the previous purchase list stays as it was.
     */
    private fun onQueryPurchasesFinished(result: Purchase.PurchasesResult) {
        if(billingClient == null || result.responseCode != BillingClient.BillingResponse.OK) {
            return
        }

        //clear existing purchases and pass in new ones to the billing updates listeners
        purchases.clear()
        onPurchasesUpdated(BillingClient.BillingResponse.OK, result.purchasesList)
    }

    /**
     * Only the INAPP type is queried. The result is processed inside the runnable, so it happens
     * on whichever path executeServiceRequest takes.
     */
    fun queryPurchases() {
        val queryToExecute = Runnable { ->
            val time = System.currentTimeMillis()
            val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            onQueryPurchasesFinished(purchasesResult)
        }

        executeServiceRequest(queryToExecute)
    }


    /**
     * executeOnSuccess runs only when setup reports OK. On any other code it is not kept or
     * retried.
     */
    fun startServiceConnection(executeOnSuccess: Runnable) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(@BillingClient.BillingResponse responseCode: Int) {
                if(responseCode == BillingClient.BillingResponse.OK) {
                    isServiceConnected = true
                    executeOnSuccess.run()
                }
                billingClientResponseCode = billingClientResponseCode
            }

            // Clearing the flag makes the next executeServiceRequest open a new connection instead
            // of calling a dead client.
            override fun onBillingServiceDisconnected() {
                isServiceConnected = false
            }
        })
    }

    /**
     * When disconnected, the request rides on a new connection and is lost if that setup does not
     * return OK.
     */
    private fun executeServiceRequest(runnable: Runnable) {
        //check if service connected
        //if so, run the request now
        //otherwise connect to service and run it then
        if(isServiceConnected) {
            runnable.run()
        } else {
            startServiceConnection(runnable)
        }
    }

    /**
     * An IOException from the check counts as an invalid signature, so the purchase is rejected.
     */
    fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return try {
            Security.verifyPurchase(getBase64PublicKey(), signedData, signature)
        } catch (e: IOException) {
            false
        }
    }

}
