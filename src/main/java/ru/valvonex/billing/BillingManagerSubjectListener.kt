/*
 * Mirrors each billing connection outcome onto a supplied subject: true only for setup with OK,
 * false for failed setup or disconnect. The manager's counters and stream are also updated. Unlike
 * BillingManagerConnectionListener, it never ends or restarts the connection.
 */
package ru.valvonex.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import io.reactivex.rxjava3.subjects.PublishSubject

import ru.valvonex.logging.L

internal class BillingManagerSubjectListener(manager: BillingManager, subject: PublishSubject<Boolean?>) : BillingClientStateListener {
    private var manager: BillingManager? = null
    private var mSubject: PublishSubject<Boolean?>? = null

    init {
        this.manager = manager
        mSubject = subject
    }

    /**
     * mBillingSetupFinished receives OK whatever the response code is. Only the subject reports
     * whether the code was OK.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        manager!!.mConnectionsCount++
        manager!!.mBillingSetupFinished.onNext(BillingResponseCode.OK)
        mSubject!!.onNext((billingResult.responseCode == BillingResponseCode.OK))
    }

    override fun onBillingServiceDisconnected() {
        manager!!.mDisconnectsCount++
        L.l4(manager!!.status())
        manager!!.mBillingSetupFinished.onNext(BillingResponseCode.SERVICE_DISCONNECTED)
        mSubject!!.onNext(false)
    }
}
