package ru.valvonex.client.screensimpl.paymentsuccessresult.factory

import ru.valvonex.client.R

import ru.valvonex.billing.BillingUtils
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultScreenState
import ru.valvonex.tools.StringResourceWrapper

/**
 * The success state of a bought, prolonged, trial, upsold or certificate subscription: the title by
 * subtype (the same texts as the subscription payment result), the purchase's renewal line and the
 * continue button. The period is the purchase's renewal period for a prolongation and its initial
 * period otherwise, else the init data's duration, as the rocket interactor reads it.
 */
fun SubscriptionPaymentSuccessResultStateFactory.create(
    strings: StringResourceWrapper,
    initData: PaymentSuccessResultInitData,
): PaymentSuccessResultScreenState {
    val purchase = initData.subscriptionData?.purchase
    val subscriptionTitle = initData.subscriptionData?.subscriptionTitle.orEmpty()
    val period = purchase?.let {
        if (initData.subtype == SuccessResultSubtype.SUCCESS_PROLONGATION) it.renew_period_seconds
        else it.renewal_initial_period
    } ?: initData.duration
    return PaymentSuccessResultScreenState().apply {
        title = when {
            initData.type == SuccessResultType.SUBSCRIPTION_BY_CERTIFICATE -> strings.getString(
                R.string.payment_success_static_period_title,
                purchase?.current_subscription_attributes?.title.orEmpty(),
            )
            initData.subtype == SuccessResultSubtype.SUCCESS_PROLONGATION -> strings.getString(
                R.string.payment_success_title__prolongation,
                subscriptionTitle,
                BillingUtils.getDurationPeriod(strings, period),
            )
            initData.subtype == SuccessResultSubtype.SUCCESS_TRIAL -> strings.getString(
                R.string.payment_success_trial_title,
                BillingUtils.getDurationPeriod(strings, period),
            )
            initData.subtype == SuccessResultSubtype.SUCCESS_UPSALE ->
                strings.getString(R.string.payment_welcome_title, subscriptionTitle)
            else -> strings.getString(
                R.string.payment_success_title,
                subscriptionTitle,
                BillingUtils.getDurationPeriod(strings, period),
            )
        }
        subtitle = purchase?.let { BillingUtils.getRenewalSubtitle(strings, it, isPurchaseState = true) }
        primaryButtonCaption = strings.getString(R.string.common_continue)
    }
}
