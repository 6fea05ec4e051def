/*
 * Drives the go-to-downloads popup. After initialisation it fires a single GoToDownloadsState
 * filled with localized strings, and it maps the three button events to navigation. The handlers
 * are cold flows built with onEach, so they act only when the returned array is collected.
 */
package ru.valvonex.client.screensimpl.screengotodownloads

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
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.state.GoToDownloadsState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class GoToDownloadsScreenPresenter @Inject constructor(
    rocketInteractor: GoToDownloadsRocketInteractor,
    val navigator: Navigator,
    val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<PopupScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    /**
     * Each entry filters the session by one event class. A new control needs its own entry here,
     * or its event gets no handler in this presenter.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(GoToDownloadsScreenEvents.PrimaryButtonClick::class.java)
                .onEach {
                    // close the popup and open downloads as one navigation step
                    navigator.doInOneTransaction { transactionNavigator ->
                        transactionNavigator.closeCurrentFragment()
                        transactionNavigator.showDownloadsScreen()
                    }
                },
            session.ofType(GoToDownloadsScreenEvents.OtherButtonClick::class.java)
                .onEach {
                    // The second button and the close control behave the same way: they only
                    // dismiss the popup and open no other screen.
                    navigator.closeCurrentFragment()
                },
            session.ofType(GoToDownloadsScreenEvents.CloseButtonClick::class.java)
                .onEach {
                    navigator.closeCurrentFragment()
                },
        )
    }

    /**
     * Fires the state once with all four texts. The title reads the same header resource that the
     * rocket interactor passes to its popup section, so both show the same header.
     */
    override fun onInited() {
        fireState(
            GoToDownloadsState().apply {
                title = strings.getString(R.string.popup_go_to_downloads_header)
                subtitle = strings.getString(R.string.popup_go_to_downloads_description)
                primaryButtonText = strings.getString(R.string.popup_go_to_downloads_primary_button)
                otherButtonText = strings.getString(R.string.popup_go_to_downloads_logout_button)
            }
        )
    }

    /**
     * Entering and leaving need no work, because all state is set once in onInited.
     */
    override fun onEnter() {}

    override fun onLeave() {}

}
