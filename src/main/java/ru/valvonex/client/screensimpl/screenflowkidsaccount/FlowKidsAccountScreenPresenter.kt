/*
 * Shows the kids-account popup and handles its two buttons. Once the presenter is initialized, it
 * emits one state with a title, subtitle and button text taken from string resources. It turns
 * typed screen events from the shared flow holder into flows with handlers. A button click first
 * reports a rocket click and then opens the profile screen. A close click first sends the cancel
 * rocket event and then closes the current fragment.
 */
package ru.valvonex.client.screensimpl.screenflowkidsaccount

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
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountScreenEvents.ButtonClick
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountScreenEvents.CloseButtonClick
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.state.FlowKidsAccountState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class FlowKidsAccountScreenPresenter @Inject constructor (
    private val rocketInteractor: FlowKidsAccountRocketInteractor,
    private val navigator: Navigator,
    private val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<PopupScreenInitData>(
    screenResultProvider, rocketInteractor, presenterErrorHandler, navigator
) {
    /**
     * Each returned flow filters the shared events to one type and runs its handler in onEach.
     * Nothing runs until something collects these flows.
     */
    override fun subscribeToScreenEvents(sharedFlowsHolder: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            sharedFlowsHolder.ofType<ButtonClick>().onEach {
                // The reported label comes from the same string resource as the buttonText shown
                // in onInited, so what is reported matches the visible button text.
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton(
                        "change_profile",
                        rocketInteractor.strings.getString(R.string.button_kids_profile_family)
                    ),
                    rocketInteractor.provideRocketSection()
                )
                // Navigation runs only after the click has been reported, so the report is issued
                // before the screen changes.
                navigator.showProfileScreen(null)
            },
            sharedFlowsHolder.ofType<CloseButtonClick>().onEach {
                // The cancel event is sent while this fragment is still current, before the close
                // call below.
                rocketInteractor.sendCancelRocketEvent()
                navigator.closeCurrentFragment()
            },
        )
    }

    /**
     * A new state object is built with apply and emitted once per initialization. Every text field
     * is resolved from resources at that moment.
     */
    override fun onInited() {
        fireState(
            FlowKidsAccountState().apply {
                title = strings.getString(R.string.title_kids_profile_family)
                subtitle = strings.getString(R.string.subtitle_kids_profile_family)
                buttonText = strings.getString(R.string.button_kids_profile_family)
            }
        )
    }

    override fun onEnter() {
        // not used
    }

    override fun onLeave() {
        // not used
    }

}
