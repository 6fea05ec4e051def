/*
 * Turns a RedirectUrl reply into a purchase result for card binding. It first stores a new
 * BillingPurchase holding only that URL in the purchaser, even when the URL is blank. With a
 * non-blank URL it builds the web form through prepareWebView and emits a SUCCESS result carrying
 * the template as payload. Without one it emits a single EXCEPTION result with a MAPI
 * PurchaseException.
 */
package ru.valvonex.billing.card

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject

import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.exception.PurchaseException
import ru.valvonex.models.RedirectUrl
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.utils.StringUtils
import ru.valvonex.client.R

internal class BankCardPurchaserRedirectFunction(
    private val mPurchaser: BankCardPurchaser,
    private val mResultPublishSubject: PublishSubject<PurchaseResult>) : Function<RedirectUrl, Observable<PurchaseResult>> {

    override fun apply(redirectUrl: RedirectUrl): Observable<PurchaseResult> {
        val billingPurchase = BillingPurchase()
        billingPurchase.redirect_url = redirectUrl.redirect_url
        mPurchaser.mBillingPurchase = billingPurchase

        return if (StringUtils.nonBlank(redirectUrl.redirect_url)) {
            val resultSuccess = PurchaseResult(PurchaseResult.Status.SUCCESS)
            resultSuccess.mBillingPurchase = billingPurchase
            BankCardPurchaser.prepareWebView(mPurchaser, mResultPublishSubject, redirectUrl.redirect_url, mPurchaser.mStrings.getString(R.string.bank_card_bind_progress)).map(BankCardPurchaserRedirectResultFunction(resultSuccess))
        } else {
            Observable.just(
                PurchaseResult(PurchaseResult.Status.EXCEPTION, PurchaseException(PurchaseException.Type.MAPI, "no redirect url")))
        }
    }
}
