package ru.valvonex.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import ru.valvonex.logging.L

/**
 * Forwards each setup result to mBillingSetupFinished and counts connections for the status log.
 */
internal class BillingManagerConnectionListener(manager: BillingManager, billingClient: BillingClient) : BillingClientStateListener {
    private var billingClient: BillingClient? = null
    private var manager: BillingManager? = null

    init {
        this.manager = manager
        this.billingClient = billingClient
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        manager!!.mConnectionsCount++
        L.l4("BillingClientStateListener -> onBillingSetupFinished", manager!!.status())
        BillingManager.logBillingResult(billingResult)
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // The billing client is ready. You can query purchases here.
            manager!!.mBillingSetupFinished.onNext(true)
        } else {
            manager!!.mBillingSetupFinished.onNext(false)
        }
    }

    /**
     * Publishes false, then ends the old connection before calling connect(). Every disconnect
     * therefore starts exactly one new connection attempt.
     */
    override fun onBillingServiceDisconnected() {
        manager!!.mDisconnectsCount++
        L.l4("BillingClientStateListener -> onBillingServiceDisconnected", manager!!.status())
        manager!!.mBillingSetupFinished.onNext(false)
        billingClient!!.endConnection()
        manager!!.connect()
    }
}
