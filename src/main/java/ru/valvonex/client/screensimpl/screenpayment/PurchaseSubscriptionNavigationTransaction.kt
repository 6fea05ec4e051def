/*
 * Navigator transaction run after a subscription payment succeeds. It first closes the current
 * fragment, then opens the subscription result screen. The result's data comes from the
 * presenter's init data and chosen purchase option, the active subscription passed in and the
 * purchase's credit id.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData

/**
 * Shows the subscription payment success result, a trial or a plain purchase as the init data
 * says, with the active subscription found after the refresh and the purchase's credit id.
 */
internal class PurchaseSubscriptionNavigationTransaction(
    private val presenter: PaymentScreenPresenter,
    private val purchase: BillingPurchase,
    private val activeSubscription: IviPurchase?,
) : NavigatorTransaction {
    override fun doAll(navigator: Navigator) {
        navigator.closeCurrentFragment()

        // This cast throws ClassCastException if the presenter's init data is any other type.
        val initData = presenter.initData as PaymentInitData
        // The option may be null. The result then gets an empty subscription name and a null
        // renewal initial period.
        val option = presenter.screenPurchaseOption
        // The result type is SUCCESS_TRIAL when the init data's isTrial is set, otherwise
        // SUCCESS_PURCHASE.
        navigator.showPaymentSubscriptionResult(
            PaymentSubscriptionResultInitData(
                purchase = activeSubscription,
                subscriptionName = option?.object_title ?: "",
                subscriptionId = initData.subscriptionId,
                isTrial = initData.isTrial,
                duration = initData.duration,
                renewalInitialPeriod = option?.renewal_initial_period,
                creditId = purchase.credit_id,
                navigationContext = initData.navigationContext,
                type = if (initData.isTrial) PaymentSubscriptionResultInitData.Type.SUCCESS_TRIAL
                else PaymentSubscriptionResultInitData.Type.SUCCESS_PURCHASE,
            )
        )
    }
}
