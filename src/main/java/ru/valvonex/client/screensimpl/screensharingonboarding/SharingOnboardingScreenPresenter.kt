/*
 * Drives the sharing onboarding screen. On entry it renders the onboarding state for the
 * subscription name from init data and reports a start event. The close button and the back press
 * both report a cancel event and close the current fragment. The primary button reports its own
 * event, then routes by the number of user accounts. With none or one account it opens the
 * invitation-accepting chat flow directly. With more than one it opens the profile chooser,
 * passing the invitation token from init data.
 */
package ru.valvonex.client.screensimpl.screensharingonboarding

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensharingonboarding.event.SharingOnboardingPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screensharingonboarding.factory.SharingOnboardingStateFactory
import ru.valvonex.client.screensimpl.screensharingonboarding.factory.getOnboardingState
import ru.valvonex.client.screensimpl.screensharingonboarding.interactor.SharingOnboardingRocketInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.ChatInitDataFactory
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.SharingOnboardingInitData
import ru.valvonex.models.screen.initdata.SharingWhoIsAcceptingInitData
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
class SharingOnboardingScreenPresenter @Inject constructor(
        val navigator: Navigator,
        val rocketInteractor: SharingOnboardingRocketInteractor,
        val strings: StringResourceWrapper,
        val userAccountsController: UserAccountsController,
        val userController: UserController,
        presenterErrorHandler: PresenterErrorHandler,
        screenResultProvider: ScreenResultProvider,
) : BaseCoroutineScreenPresenter<SharingOnboardingInitData>(
        screenResultProvider,
        rocketInteractor, presenterErrorHandler, navigator
) {

    override fun onInited() {}

    override fun onEnter() {
        // The state is fired before the start event is sent.
        fireState(SharingOnboardingStateFactory.getOnboardingState(strings, initData.subscriptionName))
        rocketInteractor.sendStartRocketEvent()
    }

    override fun onLeave() {}

    /**
     * Returning true marks the back press as handled here, so it ends the same way as a close
     * button click: a cancel event, then the fragment closes.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendCancelRocketEvent()
        navigator.closeCurrentFragment()
        return true
    }

    /**
     * Returns one flow per handled event type, each filtered from the session by class; the side
     * effects run in onEach as matching events pass through.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
            session.ofType<CloseButtonClickEvent>()
                    .onEach {
                        rocketInteractor.sendCancelRocketEvent()
                        navigator.closeCurrentFragment()
                    },
            session.ofType<SharingOnboardingPrimaryButtonClickEvent>()
                    .onEach {
                        rocketInteractor.sendPrimaryButtonRocketEvent()
                        // The count is read at click time, not at entry. For example, three
                        // accounts fall to the else branch and open the chooser.
                        when (userAccountsController.getSortedList().size) {
                            0 -> {
                                //Показываем экран чата для анонима
                                showChat(null)
                            }
                            1 -> {
                                //Показываем экран чата для единственного профиля
                                showChat(userController.currentUserContact)
                            }
                            else -> {
                                //Показываем экран выбора профиля
                                navigator.showSharingWhoIsAccepting(
                                        SharingWhoIsAcceptingInitData(initData.token)
                                )
                            }
                        }
                    }
    )

    /**
     * Builds chat init data with the FROM_SOMEWHERE context and opens the accept-invitation flow.
     * The account count is read again here instead of being taken from the caller.
     */
    fun showChat(contact: String?) {
        navigator.showAcceptSubscriptionInvitationUniversalFlow(
                ChatInitDataFactory.create(
                        NavigationContext.FROM_SOMEWHERE,
                        ChatInitData.SharingAcceptSubscriptionInvitationUniversalParams(
                                contact,
                                userAccountsController.getSortedList().size,
                                initData.token ?: "".also { Assert.fail("No token in accept subscription invitation!") }
                        ), false
                )
        )
    }
}
