/*
 * Handles a force-renew click: it reports the continue button through the rocket interactor, then
 * starts the force-renew interactor for the screen's subscription with the
 * SUBSCRIPTION_FORCE_RENEW_FROM_SUBSCRIPTION context and hands its stream to the presenter's
 * fireUseCase.
 */
package ru.valvonex.client.screensimpl.screensubscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.screensimpl.screensubscription.event.ForceRenewClickEvent
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class ForceRenewHandler(
    private val presenter: SubscriptionScreenPresenter,
) {
    
    suspend operator fun invoke(event: ForceRenewClickEvent) {
        val rocketInteractor = presenter.rocketInteractor
        // The label comes from the interactor's own mStrings, not from presenter.resources.
        val element = RocketUiFactory.subscriptionManageButton(
            rocketInteractor.subscriptionId,
            "renew_subscription",
            rocketInteractor.mStrings.getString(ru.valvonex.client.R.string.common_ctrl_subscription_continue),
            SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE
        )
        rocketInteractor.mRocket.click(
            element,
            arrayOf<RocketUIElement>(rocketInteractor.page, rocketInteractor.subscriptionInfoblock())
        )
        
        // asFlow subscribes to this Rx source only when fireUseCase collects the resulting flow.
        val forceRenewUseCase = presenter.subscriptionForceRenewInteractor
            .doBusinessLogic(
                presenter.screenSubscriptionId,
                NavigationContext.SUBSCRIPTION_FORCE_RENEW_FROM_SUBSCRIPTION
            )
        
        // asFlow turns the Rx use case into a Flow for fireUseCase, which publishes its results as
        // ScreenState (the interactor's stream is untyped; the management screen fires it raw).
        @Suppress("UNCHECKED_CAST")
        presenter.fireUseCase(
            forceRenewUseCase.asFlow() as Flow<ScreenState>,
            ScreenState::class.java,
        )
    }
}
