package ru.valvonex.client.screensimpl.screencancelautorenewalresult.utils

import ru.valvonex.client.R

import ru.valvonex.models.screen.state.CancelAutoRenewalResultScreenState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Builds the auto-renewal cancel result: the message is the one the screen's rocket section
 * reports (the immediate one when the subscription ends at once: rebilling, instant unsubscribe
 * or trimmed time), with the continue button.
 */
@Suppress("UNUSED_PARAMETER")
fun CancelAutoRenewalResultScreenStateFactory.createState(
    strings: StringResourceWrapper,
    isRebilling: Boolean,
    isInstantUnsubscribe: Boolean,
    subscriptionName: String,
    date: Long,
    trimSubscriptionTime: Boolean,
): CancelAutoRenewalResultScreenState = CancelAutoRenewalResultScreenState().apply {
    title = strings.getString(R.string.cancel_auto_renewal_title)
    subtitle = strings.getString(
        if (isRebilling || isInstantUnsubscribe || trimSubscriptionTime) {
            R.string.cancel_autorenewal_message_result_millisecond_rocket
        } else {
            R.string.cancel_autorenewal_message_result_rocket
        },
        subscriptionName
    )
    buttonCaption = strings.getString(R.string.cancelautorenew_continue)
}
