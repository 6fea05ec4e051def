/*
 * Runs when the trial timer fires. It starts navigation to the payment success screen for a trial
 * subscription and then returns an empty stream. Because that stream is empty, the concatenated
 * stream in ActivateCertificateTrialTimer adds nothing after the original item.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType

internal class TrialSuccessNavigation(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val purchase: IviPurchase?,
) : Function<Long, Observable<Any>> {

    override fun apply(it: Long): Observable<Any> {
        provider.navigatorInteractor.doBusinessLogic(
             PaymentSuccessResultInitData(
                type = SuccessResultType.SUBSCRIPTION,
                subtype = SuccessResultSubtype.SUCCESS_TRIAL,
                navigationContext = provider.contextDataInteractor.chatContextData.navigationContext
                    ?: NavigationContext.FROM_SOMEWHERE,
                subscriptionData = PaymentSuccessResultSubscriptionData(
                    purchase,
                    purchase?.object_id ?: 0,
                    purchase?.subscriptionTitle.orEmpty(),
                ),
                customUiId = "svod_trial")
        )

        // Navigation is already triggered as a side effect above, so the returned stream completes
        // without emitting anything.
        return ObservableEmpty.INSTANCE
    }
}
