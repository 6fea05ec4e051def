/*
 * Wires navigation for the subscription screen. On construction it registers a handler that closes
 * the current screen on a back event. It also makes one generic navigation-screen registration for
 * each init-data type listed in the init block. The injected navigator is passed to the base
 * class, and the back handler also uses it.
 */
package ru.valvonex.client.screensimpl.screensubscription.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.models.screen.initdata.DownsaleInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.initdata.SharingAcceptorGiftResultInitData
import ru.valvonex.models.screen.initdata.SharingLeaveGroupResultInitData
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.models.screen.initdata.SpecialOfferInitData
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.models.screen.initdata.UnsubscribeAcceptorWarningInitData
import ru.valvonex.models.screen.initdata.UnsubscribeDonorWarningInitData
import ru.valvonex.models.screen.initdata.UnsubscribeGiftInitData
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData
import ru.valvonex.models.screen.initdata.unsubscription.UnsubscribeLandingInitData

/**
 * Scoped by BasePresenterScope, so within that scope the injector supplies one instance, and the
 * handlers below are registered once per instance.
 */
@BasePresenterScope
class SubscriptionNavigationInteractor @Inject constructor(
    navigator: Navigator,
): BaseNavigationInteractor(navigator) {

    init {
        // Back is handled here directly rather than through the generic registrations: it calls
        // onCloseCurrentScreen on the same navigator given to the base class.
        registerInputHandler(BackEvent::class.java) {
            navigator.onCloseCurrentScreen()
        }
        // Each following call passes only a type argument, so the init-data class itself is what
        // distinguishes one registration from another. Adding a new target screen reachable from
        // here means adding a line with its init-data type.
        registerNavigationScreenInputHandler<PollScreenInitData>()
        registerNavigationScreenInputHandler<LandingInitData>()
        registerNavigationScreenInputHandler<UnsubscribeLandingInitData>()
        registerNavigationScreenInputHandler<SubscriptionInitData>()
        registerNavigationScreenInputHandler<UnsubscribeTrimSubscriptionTimeInitData>()
        registerNavigationScreenInputHandler<UnsubscribeAcceptorWarningInitData>()
        registerNavigationScreenInputHandler<UnsubscribeDonorWarningInitData>()
        registerNavigationScreenInputHandler<SharingLeaveGroupResultInitData>()
        registerNavigationScreenInputHandler<SharingAcceptorGiftResultInitData>()
        registerNavigationScreenInputHandler<SpecialOfferInitData>()
        registerNavigationScreenInputHandler<DownsaleInitData>()
        registerNavigationScreenInputHandler<CancelAutoRenewalResultInitData>()
        registerNavigationScreenInputHandler<UnsubscribeGiftInitData>()
        registerNavigationScreenInputHandler<SomethingWentWrongInitData>()
    }

}
