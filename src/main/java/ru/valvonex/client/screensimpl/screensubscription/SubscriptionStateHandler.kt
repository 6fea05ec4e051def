/*
 * Applies a loaded SubscriptionState to the screen. When no subscription is available, the screen
 * leaves, either back to the subscriptions screen or to the main page, depending on the navigation
 * context. An available state is stored on the presenter and may start a pending renewal. Its
 * title and flags are then copied into the rocket interactor before the impression notice. Section
 * impressions follow for the info block and for each button or block the state marks as shown,
 * ending with the renewal method info block.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.PincodeType
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class SubscriptionStateHandler(private val presenter: SubscriptionScreenPresenter) : suspend (SubscriptionState) -> Unit {
    override suspend fun invoke(state: SubscriptionState) {
        // Nothing below is stored or reported for an unavailable state, so presenter.screenState
        // keeps its previous value.
        if (!state.isAvailable) {
            // если подписки нет вообще
            if (presenter.initData.navigationContext == NavigationContext.SUBSCRIPTION_FROM_SUBSCRIPTIONS) {
                // если мы с экрана про подписках - вернемся обратно
                presenter.navigator.closeCurrentFragment()
            } else {
                // Home is opened within a single navigator transaction.
                presenter.navigator.doInOneTransaction { navigator ->
                    navigator.showMainPage()
                }
            }
        } else {
            // Stored first so that presenter readers such as DisableAutoRenewalFlatMap see this
            // state's trim time, payment method and finish time.
            presenter.screenState = state
            if (presenter.initData.pincodeType === PincodeType.ENABLE_SUBSCRIPTION) {
                // Cleared before the renewal is fired so that a later state delivered to this
                // handler does not start the renewal again.
                presenter.initData.pincodeType = null
                presenter.fireUseCase(presenter.renewSubscription(), LoadingState::class.java)

            }
            val rocketInteractor = presenter.rocketInteractor
            // The title and flags are assigned before notifyDataLoadedForImpression, so anything
            // that call reads already reflects this state.
            rocketInteractor.pageUiTitle = state.subscriptionName
            rocketInteractor.mHasActiveSubscription = state.hasActiveSubscription()
            rocketInteractor.mIsRenewEnabled = state.isRenewEnabled
            rocketInteractor.mIsOverdue = state.isOverdue
            rocketInteractor.notifyDataLoadedForImpression()

            val subscriptionOptionsTitle = state.subscriptionOptionsTitle
            // The info block impression is sent for every available state, before any button
            // impressions.
            rocketInteractor.mRocket.sectionImpression(rocketInteractor.subscriptionInfoblock(),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                rocketInteractor.getPage())

            // The disable and enable checks are independent; the state alone decides whether none,
            // one or both impressions are sent.
            if (state.isNeedShowCancelAutoRenewal()) {
                rocketInteractor.handleSubscriptionManageButtonSectionImpression("disable_autorenew",
                    rocketInteractor.mStrings.getString(R.string.disable_auto_renewal))
            }
            if (state.isNeedShowRenewAutoRenewal()) {
                rocketInteractor.handleSubscriptionManageButtonSectionImpression("enable_autorenew",
                    rocketInteractor.mStrings.getString(R.string.enable_auto_renewal))
            }
            // Card buttons are reported directly, with the info block as an extra argument, unlike
            // the buttons handled through handleSubscriptionManageButtonSectionImpression.
            if (state.needShowChangeCard()) {
                rocketInteractor.mRocket.sectionImpression(
                    RocketUiFactory.paymentManageButton(rocketInteractor.subscriptionId,
                        "change_card",
                        rocketInteractor.mStrings.getString(R.string.change_capitalized),
                        SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.getPage(), rocketInteractor.subscriptionInfoblock())
            }
            if (state.needShowBindCard()) {
                rocketInteractor.mRocket.sectionImpression(
                    RocketUiFactory.paymentManageButton(rocketInteractor.subscriptionId,
                        "bind_card",
                        rocketInteractor.mStrings.getString(R.string.pr_bind_card),
                        SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.getPage(), rocketInteractor.subscriptionInfoblock())
            }
            if (state.hasForceRenewButton) {
                rocketInteractor.handleSubscriptionManageButtonSectionImpression("renew_subscription",
                    rocketInteractor.mStrings.getString(R.string.prolong_subscription))
            }
            // Uses the options title read before the button impressions.
            if (state.isNeedShowSubscriptionOptionsBlock()) {
                rocketInteractor.mRocket.sectionImpression(
                    RocketUiFactory.priceSelection(rocketInteractor.subscriptionId,
                        subscriptionOptionsTitle,
                        SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.getPage())
            }
            // These flags were just copied from the state, so this test matches the state's own
            // active or overdue status.
            if (rocketInteractor.mHasActiveSubscription || rocketInteractor.mIsOverdue) {
                val psMethodTitle = state.psMethodTitle
                // No renewal method impression is sent when the state has no payment method title.
                if (psMethodTitle != null) {
                    // Groups are tried in order and the first match wins: renewal methods that
                    // match both the sberpay and card groups report "sberpay", and methods
                    // matching no group report "no_renew".
                    val payMethod = when {
                        state.checkRenewalPsMethods(PsMethod.SBERPAY_PS_METHODS) -> "sberpay"
                        state.checkRenewalPsMethods(PsMethod.CARD_PS_METHODS) -> "card"
                        state.checkRenewalPsMethods(PsMethod.PERSONAL_ACCOUNT_PS_METHODS) -> "personal_acc"
                        state.checkRenewalPsMethods(PsMethod.STORE_PS_METHODS) -> "store"
                        else -> "no_renew"
                    }
                    rocketInteractor.mRocket.sectionImpression(
                        RocketUiFactory.renewMethodInfoblock(rocketInteractor.subscriptionId,
                            payMethod,
                            psMethodTitle,
                            SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketInteractor.getPage())
                }
            }
        }
    }
}
