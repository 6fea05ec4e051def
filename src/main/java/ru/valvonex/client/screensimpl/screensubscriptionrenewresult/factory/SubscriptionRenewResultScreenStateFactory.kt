/*
 * Builds the renew-result popup state from its init data, picking the title, subtitle and button
 * text by whether the result type is SUCCESS. Every other type gets the generic error texts.
 */
package ru.valvonex.client.screensimpl.screensubscriptionrenewresult.factory

import ru.valvonex.client.R

import ru.valvonex.billing.BillingUtils
import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.initdata.SubscriptionRenewResultInitData
import ru.valvonex.models.screen.state.SubscriptionRenewResultScreenState
import ru.valvonex.tools.StringResourceWrapper

object SubscriptionRenewResultScreenStateFactory {
    @JvmStatic
    fun create(strings: StringResourceWrapper, initData: SubscriptionRenewResultInitData) = SubscriptionRenewResultScreenState(
        type = initData.type,
        title = strings.getString(
            when (initData.type) {
                ResultType.SUCCESS -> R.string.resume_autoprolongation_subscription_success_title
                else -> R.string.error_title
            }
        ),
        subtitle = when (initData.type) {
            // On success the subtitle is the purchase's renewal text, with isAutoRenew passed as
            // false. It stays null when the subscription data or its purchase is missing. Any
            // non-success type shows the timeout error text whatever the failure was.
            ResultType.SUCCESS -> initData.subscriptionData?.purchase?.let { purchase ->
                BillingUtils.getRenewalSubtitle(wrapper = strings, purchase = purchase, isAutoRenew = false)
            }
            else -> strings.getString(R.string.common_error_timeout)
        },
        buttonCaption = strings.getString(
            when (initData.type) {
                ResultType.SUCCESS -> R.string.resume_autoprolongation_subscription_success_button
                else -> R.string.common_refresh
            }
        )
    )
}
