/*
 * Drives a two-button confirmation screen for removing all downloads. onInited fires one state
 * holding the title and both button captions. Each of the three click events reports through
 * rocketInteractor, may store a result under REMOVE_ALL_DOWNLOADS, and then closes the screen.
 */
package ru.valvonex.client.screensimpl.screenremovealldownloads

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.RemoveAllDownloadsInitData
import ru.valvonex.models.screen.state.RemoveAllDownloadsState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RemoveAllDownloadsScreenPresenter @Inject constructor(
    val rocketInteractor: RemoveAllDownloadsRocketInteractor,
    val navigator: Navigator,
    val strings: StringResourceWrapper,
    val screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<RemoveAllDownloadsInitData>(screenResultProvider, rocketInteractor, errorHandler, navigator) {

    /**
     * onEnter and onLeave fire no state, so this is the only state the presenter sends, with all
     * three texts read from string resources.
     */
    override fun onInited() {
        fireState(RemoveAllDownloadsState().apply {
            title = strings.getString(R.string.remove_all_downloads_title)
            primaryButtonText = strings.getString(R.string.remove_all_downloads_primary_button_title)
            otherButtonText = strings.getString(R.string.remove_all_downloads_other_button_title)
        })
    }

    override fun onEnter() {
        // do nothing
    }

    override fun onLeave() {
        // do nothing
    }

    /**
     * Returns one flow per event type. Each handler closes the current fragment as its last step,
     * after any result has been stored.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) = arrayOf(
        session.ofType<RemoveAllDownloadsScreenEvents.PrimaryButtonClick>().onEach {
            rocketInteractor.sendConfirmRocketEvent()
            // Confirm stores true, the other button stores false and the close button stores
            // nothing. A reader of this key can therefore tell an explicit cancel from a plain
            // close.
            screenResultProvider.setScreenResult(ScreenResultKeys.REMOVE_ALL_DOWNLOADS, true)
            navigator.closeCurrentFragment()
        },
        session.ofType<RemoveAllDownloadsScreenEvents.OtherButtonClick>().onEach {
            // Unlike the other two handlers, this one builds its click report inline, with the id
            // "cancel", the other-button caption, and the interactor's page and section.
            rocketInteractor.rocket.click(
                RocketUiFactory.otherButton(
                    "cancel",
                    rocketInteractor.strings.getString(R.string.remove_all_downloads_other_button_title)
                ),
                rocketInteractor.provideRocketPage(),
                rocketInteractor.provideRocketSection()
            )
            screenResultProvider.setScreenResult(ScreenResultKeys.REMOVE_ALL_DOWNLOADS, false)
            navigator.closeCurrentFragment()
        },
        session.ofType<RemoveAllDownloadsScreenEvents.CloseButtonClick>().onEach {
            rocketInteractor.sendCancelRocketEvent()
            navigator.closeCurrentFragment()
        },
    )
}
