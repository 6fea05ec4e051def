/*
 * Drives a subscription invitation screen that shows a QR code. onEnter first fires a full screen
 * state, whose texts depend on whether initData marks a new activation. It then starts a QR use
 * case whose results arrive as SendSubscriptionInvitationQrScreenState. That use case can close
 * the screen itself, either when its updates end or, through a single navigator transaction, on an
 * unknown validation error.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitation

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitation.interactor.SendSubscriptionInvitationRocketInteractor
import ru.valvonex.client.screensimpl.screensendsubscriptioninvitation.interactor.SharingQrInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationInitData
import ru.valvonex.models.screen.state.SendSubscriptionInvitationQrScreenState
import ru.valvonex.models.screen.state.SendSubscriptionInvitationScreenState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SendSubscriptionInvitationScreenPresenter @Inject constructor(
    val rocketInteractor: SendSubscriptionInvitationRocketInteractor,
    val navigator: Navigator,
    val userController: UserController,
    val strings: StringResourceWrapper,
    val sharingQrInteractor: SharingQrInteractor,
    val screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SendSubscriptionInvitationInitData>(
    screenResultProvider,
    rocketInteractor,
    errorHandler,
    navigator
) {

    /**
     * Both the screen state and the QR use case start here rather than in onInited, which does
     * nothing.
     */
    override fun onEnter() {
        fireState(SendSubscriptionInvitationScreenState().apply {
            // A new activation gets only the header and the two scan-QR texts. The profile fields
            // and the other captions keep the state's defaults.
            if (initData.isNewActivation()) {
                headerTitle = strings.getString(R.string.send_subscription_invitation_payment_header_title)
                scanQrTitle = strings.getString(R.string.send_subscription_invitation_scan_qr_title)
                scanQrSubtitle = strings.getString(R.string.send_subscription_invitation_scan_qr_subtitle)
            } else {
                // Not a new activation, so userId is set. getProfileById may yield null. The nick
                // then falls back to an empty string and the avatar to null. The nick is trimmed
                // before display.
                userController.currentUser.getProfileById(initData.userId!!).run {
                    profileNick = this?.nick?.trim() ?: ""
                    profileAvatar = this?.avatar_info
                }
                headerTitle = strings.getString(R.string.send_subscription_invitation_header_title)
                // This must follow the profile lookup, since the subtitle is formatted with
                // profileNick. When no profile is found, the subtitle receives an empty string.
                headerSubtitle = strings.getString(R.string.send_subscription_invitation_header_subtitle, profileNick)
                textBadgeText = strings.getString(R.string.send_subscription_invitation_text_badge_subtitle)
                independentAccountText = strings.getString(R.string.send_subscription_invitation_independent_account_title)
                accountSubscriptionText = strings.getString(R.string.send_subscription_invitation_account_subscription_title)
                viewingHistoryPreservedText = strings.getString(R.string.send_subscription_invitation_viewing_history_preserved_title)
                scanQrWithPhoneText = strings.getString(R.string.scan_qr_with_phone_subtitle)
            }
            // These three fields are set after both branches, so the button caption, the
            // activation flag and the cleared loading flag are present in every state fired here.
            buttonCaption = strings.getString(R.string.button_back_to_app_title)
            isNewActivation = initData.isNewActivation()
            isLoading = false
        })

        // userId is passed as is, without the non-null assertion used above, so a new activation
        // may pass null here.
        fireUseCase(
            sharingQrInteractor.getQrWithUpdates(
                initData.userId,
                onUpdatesEnd = { navigator.closeCurrentFragment() },
                onUnknownValidationError = { navigator.doInOneTransaction(::backToApp) }
            ), SendSubscriptionInvitationQrScreenState::class.java
        )
    }

    // Back to the app: the invitation screen gives way, with no success result stored.
    private fun backToApp(navigator: Navigator) {
        navigator.closeCurrentFragment()
    }

    override fun onInited() {
        // do nothing
    }

    override fun onLeave() {
        // do nothing
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) = arrayOf(
        session.ofType<SendSubscriptionInvitationScreenEvents.DoneClick>().onEach {
            // This key is set to true only here. Leaving through the QR callbacks or backToApp
            // sets nothing, so a reader of it sees success only after DoneClick.
            screenResultProvider.setScreenResult(ScreenResultKeys.SHARE_SUB_OR_DEVICE_LIMIT_FLOW_SUCCESS, true)
            rocketInteractor.sendDoneButtonClick()
            navigator.closeCurrentFragment()
        }
    )
}
