/*
 * Builds the TV landing state from a loaded landing, storing mState and mSubscriptionIdFromLanding
 * the same way onEnter does. When the screen was waiting for auth, it clears that flag. If the
 * current-user check then passes, it either opens subscription payment or closes the screen when
 * that subscription is already active, and in both cases it emits nothing. Otherwise it emits the
 * single state and runs processTvLanding.
 */
package ru.valvonex.client.screensimpl.screenlanding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.screensimpl.screenlanding.factory.LandingsFactory
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.landing.LandingState

private fun LandingScreenPresenter.getScreenStateTv(
    it: Landing,
): Flow<LandingState> {
    val landingState = LandingsFactory.create(it, mUserController, mResources)
    mState = landingState
    mSubscriptionIdFromLanding =
        if (landingState.buttonActionParams?.subscriptionId ?: -1 > 0) landingState.buttonActionParams?.subscriptionId ?: -1
        else mSubscriptionController.getPromotedOrDefaultSubscriptionId()

    val landingInitData = initData as LandingInitData
    // Both flags are cleared before acting, so each return from auth is handled once.
    if (landingInitData.tvWaitingAuth) {
        landingInitData.tvWaitingAuth = false
        if (mUserController.isCurrentUserIvi()) {
            landingState.resetRows = true

            if (landingInitData.tvWaitingPayment) {
                landingInitData.tvWaitingPayment = false
                val subscriptionIdFromLanding = mSubscriptionIdFromLanding
                navigator.doInOneTransaction { nav -> with(nav) {
                    // The payment screen gets only the type and the subscription id captured just
                    // above.
                    navigator.showPaymentSubscription(PaymentInitData().apply {
                        type = PaymentInitData.Type.SUBSCRIPTION
                        subscriptionId = subscriptionIdFromLanding
                    })
                }}
                return emptyFlow()
            } else {
                if (mSubscriptionController.hasActiveSubscriptionById(mSubscriptionIdFromLanding)) {
                    navigator.closeCurrentFragment()
                    return emptyFlow()
                }
            }
        }
    }

    // Emits exactly one state, running the rocket and player setup as it passes through.
    return flowOf(landingState).onEach { state -> processTvLanding(state) }
}
