package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.factory

import java.util.IdentityHashMap
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.landing.subscriptions.LandingSubscription
import ru.valvonex.models.screen.state.SubscriptionsManagementState
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.tools.StringResourceWrapper

object SubscriptionsManagementStateFactory {

    /**
     * One card a landing subscription (SubscriptionsManagementSubscriptionStateFactory), sorted
     * into categories as the TV list does (screens.factory.SubscriptionsManagementStateFactory).
     * The second value holds each category's subscription ids, in the order of its cards. A test
     * build is passed along but changes nothing here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(
        isSubscriptionsTestMode: Boolean,
        strings: StringResourceWrapper,
        subscriptionController: SubscriptionController,
        productOptions: ProductOptions,
        subscriptionsInfo: SubscriptionsInfo,
        landingSubscriptions: Array<LandingSubscription>,
        userController: UserController,
    ): Pair<SubscriptionsManagementState, List<List<Int>>> {
        val purchases = subscriptionsInfo.subscriptions ?: emptyArray()
        val hasActiveTrial = purchases.any { it.is_trial_active }
        val options = productOptions.purchase_options ?: emptyArray()
        // The cards carry no id, so each card's subscription id is kept beside it.
        val idsByCard = IdentityHashMap<SubscriptionsManagementSubscriptionState, Int>()
        val cards = landingSubscriptions.map { landingSubscription ->
            SubscriptionsManagementSubscriptionStateFactory.create(
                landingSubscription, options, purchases, hasActiveTrial, strings, subscriptionController,
            ).also { idsByCard[it] = landingSubscription.subscriptionId }
        }
        val state = ru.valvonex.client.screens.factory.SubscriptionsManagementStateFactory.create(cards, strings, userController)
        val ids = state.categories.orEmpty().map { category ->
            category.subscriptions.orEmpty().mapNotNull { idsByCard[it] }
        }
        return state to ids
    }
}
