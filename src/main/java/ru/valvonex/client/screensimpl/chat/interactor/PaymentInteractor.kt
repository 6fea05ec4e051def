/*
 * Starts a payment by asking the factory for the purchaser that matches the payment option's
 * ps_method, then returns that purchaser's stream of purchase results.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.billing.Purchaser
import ru.valvonex.billing.PurchaserFactory
import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.utils.Assert

@BasePresenterScope
class PaymentInteractor @Inject constructor(private val mPurchaserFactory: PurchaserFactory) {

    fun pay(purchaseParams: PurchaseParams): Observable<PurchaseResult> {
        // Both asserts run before the paymentOption!! below, which throws NullPointerException if
        // the option is still null.
        Assert.assertNotNull(purchaseParams)
        Assert.assertNotNull(purchaseParams.paymentOption)
        // The factory hands out its purchasers untyped; each takes the purchase parameters.
        @Suppress("UNCHECKED_CAST")
        val purchaser = mPurchaserFactory.getPurchaseMethod(purchaseParams.paymentOption!!.ps_method) as Purchaser<PurchaseParams>
        return purchaser.pay(purchaseParams)
    }

}
