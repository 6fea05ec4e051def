/*
 * Drives the profile context menu. On init it builds a single state with a localized title, three
 * item labels and a user-dependent flag, and passes it to fireState. It then maps four screen
 * events to actions. Back just closes the screen. Each of the three menu clicks first reports a
 * Rocket click, pairing a button built from a UI id token and the menu's own label with the
 * profile page element. It then closes this menu and opens the target screen in one navigator
 * transaction. onEnter and onLeave do nothing.
 */
package ru.valvonex.client.screensimpl.profilecontextmenu

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.initdata.ProfileContextMenuInitData
import ru.valvonex.models.screen.state.ProfileContextMenuState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ProfileContextMenuScreenPresenter @Inject constructor(
    val rocketInteractor: ProfileContextMenuRocketInteractor,
    val navigator: Navigator,
    val strings: StringResourceWrapper,
    val userController: UserController,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<ProfileContextMenuInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    override fun onEnter() {}

    /**
     * All fields are filled before fireState is called, so the state object is complete when it is
     * handed over along with its class.
     */
    override fun onInited() {
        val state = ProfileContextMenuState()
        state.title = strings.getString(R.string.profile_context_menu)
        state.settingsString = strings.getString(R.string.profile_settings)
        state.supportString = strings.getString(R.string.support)
        state.aboutServiceString = strings.getString(R.string.k_about_service_2)
        // isVerimatrix is the negation of isCurrentUserIvi, so it is true for any user for whom
        // that check returns false.
        state.isVerimatrix = userController.isCurrentUserIvi().not()
        fireState(state, ProfileContextMenuState::class.java)
    }

    override fun onLeave() {}

    /**
     * Each flow filters the shared events by class and performs its action in onEach. Nothing runs
     * until the returned flows are collected.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> =
        arrayOf(
            collector.ofType(ToolBarBackClickEvent::class.java)
                .onEach {
                    // Back closes only this menu and, unlike the three items below, sends no
                    // Rocket click.
                    navigator.closeCurrent()
                },
            collector.ofType(ProfileContextMenuScreenEvents.SettingsClickEvent::class.java)
                .onEach {
                    // The click is reported before navigation. The label comes from the same
                    // resource as state.settingsString, so the reported text matches what the menu
                    // shows.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.otherButton(
                            RocketUiIds.SETTINGS_UI_ID.token,
                            rocketInteractor.strings.getString(R.string.profile_settings)
                        ),
                        RocketUiFactory.profilePage(RocketUiIds.PROFILE_PAGE_UI_ID.token)
                    )
                    // Closing the menu and showing settings are grouped in one transaction.
                    // closeCurrent goes through the lambda argument, while showSettings is called
                    // on the outer navigator.
                    navigator.doInOneTransaction {
                        it.closeCurrent()
                        navigator.showSettings()
                    }
                },
            collector.ofType(ProfileContextMenuScreenEvents.SupportClickEvent::class.java)
                .onEach {
                    // Same pattern as settings, using the help id token and the support label.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.otherButton(
                            RocketUiIds.HELP_UI_ID.token,
                            rocketInteractor.strings.getString(R.string.support)
                        ),
                        RocketUiFactory.profilePage(RocketUiIds.PROFILE_PAGE_UI_ID.token)
                    )
                    navigator.doInOneTransaction {
                        it.closeCurrent()
                        // Help is opened with default-constructed init data.
                        navigator.showHelp(HelpScreenInitData())
                    }
                },
            collector.ofType(ProfileContextMenuScreenEvents.AboutServiceClickEvent::class.java)
                .onEach {
                    // Same pattern again, using the about id and the k_about_service_2 label shown
                    // in the menu.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.otherButton(
                            RocketUiIds.ABOUT_UI_ID.token,
                            rocketInteractor.strings.getString(R.string.k_about_service_2)
                        ),
                        RocketUiFactory.profilePage(RocketUiIds.PROFILE_PAGE_UI_ID.token)
                    )
                    // Close, then show about, grouped as one transaction like the other items.
                    navigator.doInOneTransaction {
                        it.closeCurrent()
                        navigator.showAbout()
                    }
                },
        )
}
