/*
 * Stand-in for the Play billing client library (com.android.billingclient.api), which no registry
 * here serves, and for the store behind it, which is not rebuilt. It connects and answers unpaid:
 * nothing is owned unless something outside the app's code puts a purchase into `owned`, and a
 * purchase flow ends without a purchase.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    annotation class BillingResponse {
        companion object {
            const val OK = 0
            const val BILLING_UNAVAILABLE = 3
        }
    }

    annotation class SkuType {
        companion object {
            const val INAPP = "inapp"
        }
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        fun build(): BillingClient = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResponse.OK)
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        listener?.onPurchasesUpdated(BillingResponse.BILLING_UNAVAILABLE, null)
        return BillingResponse.BILLING_UNAVAILABLE
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        listener.onSkuDetailsResponse(BillingResponse.BILLING_UNAVAILABLE, null)
    }

    fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        Purchase.PurchasesResult(BillingResponse.OK, ArrayList(owned))

    companion object {
        /** What this store holds as owned; empty, so the app runs unpaid. */
        val owned = ArrayList<Purchase>()

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(@BillingClient.BillingResponse responseCode: Int)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?)
}

interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?)
}

class SkuDetails(val originalJson: String)

class BillingFlowParams private constructor(val sku: String?, val type: String?, val oldSkus: ArrayList<String>?) {
    class Builder {
        private var sku: String? = null
        private var type: String? = null
        private var oldSkus: ArrayList<String>? = null

        fun setSku(sku: String): Builder { this.sku = sku; return this }
        fun setType(type: String): Builder { this.type = type; return this }
        fun setOldSkus(oldSkus: ArrayList<String>?): Builder { this.oldSkus = oldSkus; return this }
        fun build() = BillingFlowParams(sku, type, oldSkus)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class SkuDetailsParams private constructor(val skusList: List<String>?, val type: String?) {
    class Builder {
        private var skusList: List<String>? = null
        private var type: String? = null

        fun setSkusList(skusList: List<String>): Builder { this.skusList = skusList; return this }
        fun setType(type: String): Builder { this.type = type; return this }
        fun build() = SkuDetailsParams(skusList, type)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

/** A purchase as the store signs it: its JSON and the Base64 signature of that JSON. */
class Purchase(val originalJson: String, val signature: String) {
    val sku: String
        get() = JSONObject(originalJson).optString("productId")

    class PurchasesResult(val responseCode: Int, val purchasesList: MutableList<Purchase>?)
}
