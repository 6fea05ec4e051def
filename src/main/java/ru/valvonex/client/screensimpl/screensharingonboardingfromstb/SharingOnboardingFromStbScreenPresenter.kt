/*
 * Presenter for a sharing onboarding screen whose state is built from its init data each time the
 * screen is entered, with an impression event sent to the rocket interactor right after. Back
 * press and the close button share one path: a cancel event, then the current fragment is closed.
 * The invite button sends its event and opens the super VPK with a sharing channel. The accept
 * button sends its event and then branches on the number of stored accounts, either straight into
 * the invitation acceptance flow or to a screen for picking the accepting profile, carrying the
 * invitation token either way.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.auth.UserController
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.event.SharingOnboardingFromQrAcceptButtonClickEvent
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.event.SharingOnboardingFromQrInviteButtonClickEvent
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.factory.SharingOnboardingFromStbStateFactory
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.interactor.SharingOnboardingFromStbRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.SharingOnboardingFromStbInitData
import ru.valvonex.models.screen.initdata.SharingWhoIsAcceptingInitData
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * The navigator and rocket interactor go to the base presenter and are also used directly here for
 * navigation and events.
 */
@BasePresenterScope
class SharingOnboardingFromStbScreenPresenter @Inject constructor(
    private val navigator: Navigator,
    private val rocketInteractor: SharingOnboardingFromStbRocketInteractor,
    private val strings: StringResourceWrapper,
    private val superVpkController: SuperVpkController,
    private val userAccountsController: UserAccountsController,
    private val userController: UserController,
    presenterErrorHandler: PresenterErrorHandler,
    screenResultProvider: ScreenResultProvider,
) : BaseCoroutineScreenPresenter<SharingOnboardingFromStbInitData>(
    screenResultProvider, rocketInteractor, presenterErrorHandler, navigator
) {

    /**
     * Initialization and leaving need no work, because all screen setup happens in onEnter.
     */
    override fun onInited() = Unit

    override fun onEnter() {
        val initData = initData
        // The state is rebuilt on every entry, so a return to this screen shows the current init
        // data.
        fireState(
            SharingOnboardingFromStbStateFactory.create(strings = strings, initData = initData)
        )
        rocketInteractor.sendScreenImpressionRocketEvent()
    }

    override fun onLeave() = Unit

    /**
     * Does the same as the close button, and returning true tells the caller the back press was
     * handled here.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendCancelRocketEvent()
        navigator.closeCurrentFragment()
        return true
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session
            .ofType(CloseButtonClickEvent::class.java)
            .onEach {
                rocketInteractor.sendCancelRocketEvent()
                navigator.closeCurrentFragment()
            },
        session
            .ofType(SharingOnboardingFromQrInviteButtonClickEvent::class.java)
            .onEach {
                rocketInteractor.sendInviteButtonClickRocketEvent()
                // The channel parameter carries FROM_SHARING_VPK_CHANNEL, so the super VPK is
                // opened with the sharing channel value.
                superVpkController.showSuperVpkWithParams(
                    "from_action",
                    mapOf("channel" to FROM_SHARING_VPK_CHANNEL),
                    null,
                    null,
                    false
                ) { navigator.doInOneTransaction { nav -> with(nav) { }} }
            },
        session
            .ofType(SharingOnboardingFromQrAcceptButtonClickEvent::class.java)
            .onEach {
                rocketInteractor.sendAcceptButtonClickRocketEvent()
                // With several profiles the user picks who accepts the invitation
                when (userAccountsController.getSortedList().size) {
                    // The account count picks the path: 0 opens the acceptance flow with no
                    // contact, 1 uses the current user's contact, and 2 or more, say 3, opens the
                    // picker with only the token.
                    0 -> showChat(contact = null)
                    1 -> showChat(contact = userController.getCurrentUserContact())
                    else -> navigator.showSharingWhoIsAccepting(
                        SharingWhoIsAcceptingInitData(
                            initData.token
                        )
                    )
                }
            },
    )

    /**
     * Builds the acceptance parameters from the contact, the account count read again from the
     * sorted list, and the token. If the token is null, Assert.fail is called first, and an empty
     * token is passed on only if that call returns.
     */
    private fun showChat(contact: String?) {
        val params = ChatInitData.SharingAcceptSubscriptionInvitationUniversalParams(
            contact,
            userAccountsController.getSortedList().size,
            initData.token ?: run {
                Assert.fail("No token in accept subscription invitation!")
                ""
            }
        )
        // The parameters are wrapped by ChatInitDataFactory with the FROM_SOMEWHERE navigation
        // context before the acceptance flow is shown.
        navigator.showAcceptSubscriptionInvitationUniversalFlow(
            ChatInitDataFactory.create(
                NavigationContext.FROM_SOMEWHERE,
                params,
                false
            )
        )
    }

    companion object {
        /**
         * Sent as the channel value when the invite button opens the super VPK.
         */
        private const val FROM_SHARING_VPK_CHANNEL = "update_for_sharing"
    }
}
