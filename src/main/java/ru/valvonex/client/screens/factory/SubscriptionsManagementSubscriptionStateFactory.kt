/*
 * Converts landing subscriptions into management-screen subscription states, one per input and in
 * the same order. Each state gets title, id, background, badges, a description joined from
 * selected page elements and a warning flag, then availability and a call-to-action caption
 * decided from the active and purchasable flags.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.appivicore.R
import ru.valvonex.models.billing.subscription.ElementType
import ru.valvonex.models.billing.subscription.TextType
import ru.valvonex.models.landing.subscriptions.LandingSubscription
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.StringUtils

object SubscriptionsManagementSubscriptionStateFactory {

    @JvmStatic
    fun create(subscriptions: Array<LandingSubscription>, strings: StringResourceWrapper): MutableList<SubscriptionsManagementSubscriptionState> {

        val list = arrayListOf<SubscriptionsManagementSubscriptionState>()
        for (subscription in subscriptions) {
            val subscriptionState = SubscriptionsManagementSubscriptionState()
            subscriptionState.title = StringUtils.parseLandingText(subscription.title)

            subscriptionState.id = subscription.subscriptionId
            subscriptionState.isDefaultSubscription = (subscriptionState.id == 6)

            // The background image stays unset when the landing subscription has none.
            subscription.backgroundImage?.let {
                subscriptionState.backgroundImage = it.url
            }

            val sb = StringBuilder()
            var hasProblem = false
            // Only info and short-status elements contribute text; any one of them marked as a
            // warning sets the warning flag for the whole subscription.
            for (element in subscription.pageElements) {
                if (ElementType.LANDING_SUBSCRIPTION_INFO == element.element_type || ElementType.STATUS_SHORT == element.element_type) {
                    if (TextType.WARNING == element.text_type) {
                        hasProblem = true
                    }
                    sb.append(StringUtils.parseLandingText(element.text)).append("\\r\\n")
                }
            }
            // Drops the trailing four-character separator, so texts A and B give A, separator, B;
            // with no matching element the description is empty.
            if (sb.isNotEmpty()) sb.setLength(sb.length - "\\r\\n".length)

            subscriptionState.hasWarning = hasProblem
            subscriptionState.description = sb.toString()
            subscriptionState.isBundle = subscription.isBundle
            subscriptionState.subscriptionBadges = subscription.badges

            // Active takes precedence over purchasable; a subscription that is neither gets no
            // caption set.
            if (subscription.subscriptionActive) {
                subscriptionState.isActiveSubscription = true
                subscriptionState.isAvailable = true
                subscriptionState.ctaCaption = strings.getString(R.string.subscriptions_management_manage)
            } else if (subscription.purchasable) {
                subscriptionState.isAvailable = true
                subscriptionState.ctaCaption = strings.getString(R.string.subscriptions_management_subscribe)
            } else {
                subscriptionState.isAvailable = false
            }
            list.add(subscriptionState)
        }
        return list
    }
}
