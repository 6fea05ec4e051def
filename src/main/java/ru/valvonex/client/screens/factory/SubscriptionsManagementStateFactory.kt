/*
 * Groups subscription states into active and available categories for the management screen and
 * sets flags controlling which links are shown. filterSubscriptionStates splits the input by
 * isActiveSubscription, and create decides how many categories appear, marks a sole category with
 * isOneCategory and derives link visibility from the user controller.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.appivicore.R
import ru.valvonex.auth.UserController
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState
import ru.valvonex.models.screen.state.SubscriptionsManagementState
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

object SubscriptionsManagementStateFactory {

    @JvmStatic
    fun create(
            subscriptionStates: List<SubscriptionsManagementSubscriptionState>,
            strings: StringResourceWrapper,
            userController: UserController): SubscriptionsManagementState {
        val managementState = SubscriptionsManagementState()

        // Local helper that marks a category as the only one and installs it as the single-element
        // category array.
        fun callbackFn(category: SubscriptionsManagementCategoryState) {
            category.isOneCategory = true
            managementState.categories = arrayOf(category)
        }

        val activeSubscriptionsCat = SubscriptionsManagementCategoryState(strings.getString(R.string.subscriptions_management_active_subscriptions), filterSubscriptionStates(subscriptionStates, true))
        val activeSubscriptionsCount = ArrayUtils.getLength(activeSubscriptionsCat.subscriptions)

        val availableSubscriptionsCat = SubscriptionsManagementCategoryState(strings.getString(R.string.subscriptions_management_available_subscriptions), filterSubscriptionStates(subscriptionStates, false))
        availableSubscriptionsCat.isOtherCategory = true
        val availableSubscriptionsCount = ArrayUtils.getLength(availableSubscriptionsCat.subscriptions)

        // Both non-empty gives two categories, active first; only active gives one; otherwise the
        // available category alone is shown even if empty, so 0 active and 0 available still
        // yields one empty available category, and hasActiveSubscriptions is not set on this path.
        if (activeSubscriptionsCount > 0 && availableSubscriptionsCount > 0) {
            managementState.categories = arrayOf(activeSubscriptionsCat, availableSubscriptionsCat)
            managementState.hasActiveSubscriptions = true
        } else if (activeSubscriptionsCount > 0) {
            activeSubscriptionsCat.isOneCategory = true
            managementState.categories = arrayOf(activeSubscriptionsCat)
            managementState.hasActiveSubscriptions = true
        } else {
            callbackFn(availableSubscriptionsCat)
        }

        // The links block shows if either link does, so a user for whom isCurrentUserIvi is false
        // but who has an active subscription still sees it for the sign-in link.
        managementState.showSignInLink = !userController.isCurrentUserIvi
        managementState.showActivateCertificateLink = !userController.hasAnyActiveSubscription()
        managementState.showLinksBlock = managementState.showSignInLink || managementState.showActivateCertificateLink
        return managementState
    }

    /**
     * Keeps the input order; an empty input gives an empty array.
     */
    @JvmStatic
    fun filterSubscriptionStates(subscriptionStates: List<SubscriptionsManagementSubscriptionState>, isActiveSubscription: Boolean): Array<SubscriptionsManagementSubscriptionState> {
        val list = ArrayList<SubscriptionsManagementSubscriptionState>()
        for (state in subscriptionStates) {
            if (state.isActiveSubscription == isActiveSubscription) list.add(state)
        }
        return list.toTypedArray()
    }
}
