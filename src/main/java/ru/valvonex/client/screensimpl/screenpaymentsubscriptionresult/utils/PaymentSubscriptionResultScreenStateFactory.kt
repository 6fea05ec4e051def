/*
 * Builds the state of the payment and subscription result screen from its init data. The type is
 * copied across, and getTitle picks the title per type. The renewal line is filled only when the
 * type reports isSuccess() and a purchase is present, and the button caption is chosen per type.
 * Both functions read every string through the passed StringResourceWrapper, and the object keeps
 * no state between calls.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.utils

import ru.valvonex.client.R

import ru.valvonex.billing.BillingUtils
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData
import ru.valvonex.models.screen.state.PaymentSubscriptionResultScreenState
import ru.valvonex.tools.StringResourceWrapper

object PaymentSubscriptionResultScreenStateFactory {

    /**
     * The state the result screen shows: the type (it picks the icon), the title, the renewal line
     * of a successful purchase, and the primary button's caption, whose action the navigation
     * interactor takes by type (continue, try again, choose a subscription; none for UNKNOWN).
     */
    fun getScreenState(
        stringResourceWrapper: StringResourceWrapper,
        initData: PaymentSubscriptionResultInitData,
    ) = PaymentSubscriptionResultScreenState().apply {
        type = initData.type
        title = getTitle(stringResourceWrapper, initData)
        // This stays null unless a purchase exists and the type reports isSuccess(). takeIf drops
        // the purchase for other types, so a FAIL result that carries a purchase still shows no
        // renewal line.
        renewalSubtitle = initData.purchase
            ?.takeIf { initData.type.isSuccess() }
            ?.let { BillingUtils.getRenewalSubtitle(stringResourceWrapper, it, isPurchaseState = true) }
        // Every type not listed here falls to the else branch and gets the continue caption,
        // including the success types and ALREADY_BOUGHT. UNKNOWN gets null, so it has no caption
        // at all.
        primaryButtonCaption = when (initData.type) {
            PaymentSubscriptionResultInitData.Type.FAIL ->
                stringResourceWrapper.getString(R.string.cmn_try_again)
            PaymentSubscriptionResultInitData.Type.NOTHING_TO_BUY ->
                stringResourceWrapper.getString(R.string.payment_result_choose_subscription_button)
            PaymentSubscriptionResultInitData.Type.UNKNOWN -> null
            else -> stringResourceWrapper.getString(R.string.common_continue)
        }
    }

    /**
     * Picks the title string for each type. Any type not listed below, such as FAIL or UNKNOWN,
     * falls to the else branch, which formats the unknown-status title with the subscription name.
     */
    fun getTitle(
        stringResourceWrapper: StringResourceWrapper,
        initData: PaymentSubscriptionResultInitData,
    ) = when (initData.type) {
        // A missing renewalInitialPeriod is passed on as -1, and BillingUtils.getDurationPeriod
        // decides what that prints. The prolongation and trial branches below use the same
        // fallback.
        PaymentSubscriptionResultInitData.Type.SUCCESS_PURCHASE ->
            stringResourceWrapper.getString(
                R.string.payment_success_title,
                initData.subscriptionName,
                BillingUtils.getDurationPeriod(
                    stringResourceWrapper,
                    initData.renewalInitialPeriod ?: -1
                )
            )
        PaymentSubscriptionResultInitData.Type.SUCCESS_PROLONGATION ->
            stringResourceWrapper.getString(
                R.string.payment_success_title__prolongation,
                initData.subscriptionName,
                BillingUtils.getDurationPeriod(
                    stringResourceWrapper,
                    initData.renewalInitialPeriod ?: -1,
                ),
            )
        PaymentSubscriptionResultInitData.Type.SUCCESS_UPSALE ->
            stringResourceWrapper.getString(
                R.string.payment_welcome_title,
                initData.subscriptionName,
            )

        PaymentSubscriptionResultInitData.Type.SUCCESS_TRIAL ->
            stringResourceWrapper.getString(
                R.string.payment_success_trial_title,
                BillingUtils.getDurationPeriod(
                    stringResourceWrapper,
                    initData.renewalInitialPeriod ?: -1,
                )
            )
        // The title argument comes from the purchase's current subscription attributes rather than
        // subscriptionName. A missing purchase, attributes or title becomes an empty argument
        // through orEmpty().
        PaymentSubscriptionResultInitData.Type.SUCCESS_ADD_BY_CERTIFICATE ->
            stringResourceWrapper.getString(
                R.string.payment_success_static_period_title,
                initData.purchase?.current_subscription_attributes?.title.orEmpty(),
            )
        // NOTHING_TO_BUY and ALREADY_BOUGHT use fixed titles that take no format arguments.
        PaymentSubscriptionResultInitData.Type.NOTHING_TO_BUY ->
            stringResourceWrapper.getString(R.string.nothing_to_buy_title)
        PaymentSubscriptionResultInitData.Type.ALREADY_BOUGHT ->
            stringResourceWrapper.getString(R.string.payment_payment_already_done_title)
        else -> stringResourceWrapper.getString(
            R.string.payment_unknown_status_title,
            initData.subscriptionName
        )
    }
}
