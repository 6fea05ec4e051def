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
        // Subscribers wait for OK; any other code tells them setup failed. The billing client is
        // ready for purchase queries once OK arrives.
        manager!!.mBillingSetupFinished.onNext(billingResult.responseCode)
    }

    /**
     * Publishes SERVICE_DISCONNECTED, then ends the old connection before calling connect(). Every disconnect
     * therefore starts exactly one new connection attempt.
     */
    override fun onBillingServiceDisconnected() {
        manager!!.mDisconnectsCount++
        L.l4("BillingClientStateListener -> onBillingServiceDisconnected", manager!!.status())
        manager!!.mBillingSetupFinished.onNext(BillingResponseCode.SERVICE_DISCONNECTED)
        billingClient!!.endConnection()
        manager!!.connect()
    }
}
