/*
 * Presents the universal invitation screen. On enter it combines the QR link from the init data
 * with four string resources into one state object and fires it. When the button click event
 * arrives, it reports the click through the interactor's Rocket and then closes the current
 * screen. The click is the only event it subscribes to, and onInited and onLeave do nothing.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationuniversal

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationUniversalInitData
import ru.valvonex.models.screen.state.SendSubscriptionInvitationUniversalScreenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SendSubscriptionInvitationUniversalScreenPresenter @Inject constructor(
    val navigator: Navigator,
    val rocketInteractor: SendSubscriptionInvitationUniversalRocketInteractor,
    val screenResultProvider: ScreenResultProvider,
    val strings: StringResourceWrapper,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SendSubscriptionInvitationUniversalInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
){
    override fun onInited() = Unit

    /**
     * Only the button click event is mapped, so any other screen event gets no handling from this
     * presenter.
     */
    override fun subscribeToScreenEvents(
        collector: SharedFlowsHolder.Collector,
    ): Array<Flow<Any>> = arrayOf(
        collector.ofType(SendSubscriptionInvitationUniversalButtonClickEvent::class.java).onEach {
            // The click is reported before the screen closes, using the same page key that the
            // interactor returns from provideRocketPage.
            rocketInteractor.rocket.click(
                RocketUiFactory.otherButton("done"),
                RocketUiFactory.invitationSendPage("send_new_invitation")
            )

            navigator.closeCurrent()
        }
    )

    override fun onEnter() {
        // initData is read here, so it must already be set by the time onEnter runs.
        val qrLink = initData.qrLink
        val title = strings.getString(R.string.sw100_send_new_invitation)
        val subtitle = strings.getString(R.string.sw100_send_new_invitation_subtitle)
        val text = strings.getString(R.string.sw100_send_new_invitation_text)
        val buttonTitle = strings.getString(R.string.sw100_send_new_invitation_button)
        // The mapping is shifted: the subtitle string becomes qrTitle, the text string becomes
        // qrSubtitle, and the title fills headerTitle.
        fireState(SendSubscriptionInvitationUniversalScreenState(
            headerTitle = title,
            qrTitle = subtitle,
            qrSubtitle = text,
            qrLink = qrLink,
            buttonTitle = buttonTitle
        ), SendSubscriptionInvitationUniversalScreenState::class.java)
    }

    override fun onLeave() = Unit
}
