/*
 * Drives the subscriptions management screen: each start loads subscription data, builds a
 * category-grouped screen state, and hands it to SubscriptionsManagementStateObserver, which
 * flattens it for the view. On its way, the state is reported to mRocket as a section impression,
 * and a buy-subscription group may then be appended. initialize sends the page impression. Clicks
 * take two separate paths: onItemClicked navigates, while rocketItemClicked only reports the click
 * with its position. Errors from the load are routed through the observer's retryWhen to
 * showErrorWithRetry.
 */
package ru.valvonex.client.tv.presentation.presenter.subscription

import io.reactivex.rxjava3.core.ObservableSource

import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.factory.SubscriptionsManagementStateFactory
import ru.valvonex.client.screens.factory.SubscriptionsManagementSubscriptionStateFactory
import ru.valvonex.client.screens.groot.SubscriptionsManagementRocketInteractor
import ru.valvonex.client.screens.interactor.LandingSubscriptionsInteractor
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.presentation.view.subscription.SubscriptionManagementListView
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.state.SubscriptionsManagementState
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.IviSubscriptionsUtils
import ru.valvonex.utils.SubscriptionUtils

class SubscriptionsManagementPresenterImpl(private val mNavigator: Navigator, private val mStringResourceWrapper: StringResourceWrapper, private val mLandingSubscriptionsInteractor: LandingSubscriptionsInteractor, private val mUserController: UserController, private val mRocketInteractor: SubscriptionsManagementRocketInteractor, private val mRocket: Rocket, private val mAppBuildConfiguration: AppBuildConfiguration) : SubscriptionsManagementPresenter() {
    override fun onItemClicked(item: Any?) {
        // Only available subscription states open the management screen for their id; other items
        // and unavailable states are ignored.
        if (item is SubscriptionsManagementSubscriptionState && item.isAvailable) {
            mNavigator.showSubscriptionManagement(item.id)
        }
    }

    public override fun onStart() {
        mNavigator.setReturnCurrentFragment()
        // The impression in doOnNext is sent before insertBuySubscriptionLink, so the added
        // buy-subscription group is never among the reported cards; every emission of the
        // interactor runs the whole chain again.
        val buySubscriptionObservable = mLandingSubscriptionsInteractor.doBusinessLogic(null)
                .map { result -> SubscriptionsManagementStateFactory.create(SubscriptionsManagementSubscriptionStateFactory.create(result, mStringResourceWrapper), mStringResourceWrapper, mUserController) }
                .doOnNext { state -> mRocket.sectionImpression(SubscriptionsManagementRocketInteractor.page(), subscriptionItems(state), RocketBaseEvent.Details.EMPTY) }
                .map { state -> insertBuySubscriptionLink(state) }

        fireUseCase(buySubscriptionObservable, SubscriptionsManagementStateObserver())
    }

    public override fun rocketItemClicked(position: Int, item: Any?) {
        if (item is SubscriptionsManagementSubscriptionState) {
            // Active takes precedence: a card that is both active and available is reported only
            // as an active subscription click, and a card that is neither is not reported.
            if ((item as SubscriptionsManagementSubscriptionState).isActiveSubscription) {
                mRocketInteractor.handleActiveSubscriptionClickEvent(item.id, item.title, position)
            } else if ((item as SubscriptionsManagementSubscriptionState).isAvailable) {
                mRocketInteractor.handleSubscriptionButtonClickEvent(item.id, item.title, position)
            }
        }
    }

    public override fun dispose() {
        disposeSubscriptions()
    }

    /**
     * The init data is ignored; each call sends one page impression.
     */
    public override fun initialize(data: Void?) {
        mRocket.pageImpression(SubscriptionsManagementRocketInteractor.page())
    }

    /**
     * The cards that can be chosen, each at its 1-based place in the grid and as its click names it:
     * an active subscription, or the button of an available one.
     */
    private fun subscriptionItems(state: SubscriptionsManagementState): Array<RocketUIElement> =
        state.categories.flatMap { it.subscriptions.asList() }.mapIndexedNotNull { index, item ->
            if (item.isActiveSubscription) {
                // index counts every flattened card across all categories, skipped ones included,
                // so positions can have gaps: cards [active, unavailable, available] give
                // positions 1 and 3.
                RocketUiFactory.activeSubscription(item.title, ObjectType.SUBSCRIPTION.token, item.id, index + 1)
            } else if (item.isAvailable) {
                RocketUiFactory.subscriptionButton(item.title, ObjectType.SUBSCRIPTION.token, item.id, index + 1)
            } else {
                null
            }
        }.toTypedArray()

    private fun insertBuySubscriptionLink(state: SubscriptionsManagementState): SubscriptionsManagementState {
        // The state comes back unchanged when categories is null, when an active subscription
        // exists, or in standalone mode; only otherwise is the extra group added.
        if (state.categories == null || state.hasActiveSubscriptions) return state
        else {
            if (isStandalone) return state
            else {
                // The same available_subscriptions string is passed for both text arguments, with
                // BUY_SUBSCRIPTION_ID as the id.
                return SubscriptionUtils.addOtherSubscriptions(
                        mStringResourceWrapper.getString(R.string.available_subscriptions),
                        mStringResourceWrapper.getString(R.string.available_subscriptions),
                        IviSubscriptionsUtils.BUY_SUBSCRIPTION_ID,
                        state.categories,
                        true)
            }
        }
    }

    /**
     * Recomputed on every read, so it reflects the user controller and build configuration at the
     * moment insertBuySubscriptionLink runs.
     */
    val isStandalone: Boolean
        get() = SubscriptionUtils.isStandaloneMode(mUserController, mAppBuildConfiguration)

    inner class SubscriptionsManagementStateObserver : RetryObserver<SubscriptionsManagementState?>() {
        public override fun onNext(result: SubscriptionsManagementState?) {
            // A null state throws NullPointerException here.
            val state = result!!
            val items = mutableListOf<SubscriptionsManagementSubscriptionState>()
            // Subscriptions are concatenated in category order, so the view gets one array without
            // the grouping.
            for (category in state.categories) {
                items.addAll(category.subscriptions)
            }
            // The cast only widens the element type to fit the view's nullable-element parameter.
            view.addSubscriptions(items.toTypedArray<SubscriptionsManagementSubscriptionState>() as Array<SubscriptionsManagementSubscriptionState?>, state.hasActiveSubscriptions)
        }

        public override fun retryWhen(e: Throwable): ObservableSource<*> {
            // Every error goes to showErrorWithRetry, and its returned source is what this
            // observer gives back as the retryWhen signal.
            return showErrorWithRetry(e)
        }
    }
}
