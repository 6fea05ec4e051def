/*
 * Handles a disable-auto-renewal request in a fixed order: it first reports the button click
 * through the presenter's rocket interactor, then takes one of three paths. If the navigator
 * requires a pincode, it opens the pincode screen for this subscription with DISABLE_SUBSCRIPTION.
 * Otherwise a sharing acceptor goes to the unsubscribe flow, and anyone else triggers a landing
 * fetch whose results DisableAutoRenewalFlatMap turns into ScreenState.
 */
package ru.valvonex.client.screensimpl.screensubscription

import kotlinx.coroutines.flow.transformLatest

import ru.valvonex.client.screensimpl.screensubscription.event.DisableAutoRenewalEvent
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor
import ru.valvonex.constants.PincodeType
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class DisableAutoRenewalHandler(
    private val presenter: SubscriptionScreenPresenter,
) {
    
    suspend operator fun invoke(event: DisableAutoRenewalEvent) {
        val rocketInteractor = presenter.rocketInteractor
        // The button element uses the interactor's subscriptionId, while the navigation paths
        // below use presenter.screenSubscriptionId.
        val element = RocketUiFactory.subscriptionManageButton(
            rocketInteractor.subscriptionId,
            "disable_autorenew",
            presenter.resources.getString(ru.valvonex.client.R.string.common_ctrl_subscription_disable),
            SubscriptionRocketInteractor.SUBSCRIPTION_OBJECT_TYPE
        )
        rocketInteractor.mRocket.click(
            element,
            arrayOf<RocketUIElement>(rocketInteractor.page, rocketInteractor.subscriptionInfoblock())
        )
        
        if (presenter.navigator.needShowPincode()) {
            presenter.navigator.showPincodeScreen(
                SubscriptionInitData(
                    presenter.screenSubscriptionId,
                    PincodeType.DISABLE_SUBSCRIPTION
                )
            )
        } else {
            // A missing screen state counts as not a sharing acceptor, so the landing path is
            // taken.
            val isSharingAcceptor: Boolean = presenter.screenState?.isSharingSubscriptionAcceptor ?: false
            
            if (isSharingAcceptor) {
                presenter.startSvpkUnsubscribeFlow(null)
            } else {
                // transformLatest cancels the previous transform whenever the landing source emits
                // again. Only the latest landing drives the resulting ScreenState.
                presenter.fireUseCase(
                    presenter.landingRepository.getLandingForCustomErrorHandling(
                        presenter.screenSubscriptionId
                    ).transformLatest<Any?, ScreenState> { landingResult ->
                        @Suppress("UNCHECKED_CAST")
                        DisableAutoRenewalFlatMap(presenter)(this, landingResult as RequestResult<Landing>)
                    },
                    ScreenState::class.java,
                )
            }
        }
    }
}
