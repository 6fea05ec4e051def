/*
 * Drives the Wi-Fi-only download restriction popup. onInited pushes one state with the localized
 * title, subtitle and button text, and the screen renders it and sends click events back. The main
 * button reports a Rocket click and then opens settings. The close button reports a cancel and
 * then closes the fragment. onEnter and onLeave do nothing.
 */
package ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction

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
import ru.valvonex.models.screen.state.OnlyWifiDownloadRestrictionState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class OnlyWifiDownloadRestrictionScreenPresenter @Inject constructor(
    val rocketInteractor: OnlyWifiDownloadRestrictionRocketInteractor,
    private val navigator: Navigator,
    private val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<PopupScreenInitData>(
        screenResultProvider,
        rocketInteractor,
        presenterErrorHandler,
        navigator
    ) {

    override fun onInited() {
        fireState(
            OnlyWifiDownloadRestrictionState().apply {
                // The title uses the same string resource as the interactor's popup section title,
                // so the shown title and the reported one match.
                title = strings.getString(R.string.download_restriction_to_wifi_title)
                subtitle = strings.getString(R.string.download_restriction_to_wifi_subtitle)
                buttonText = strings.getString(R.string.download_restriction_to_wifi_button_text)
            }
        )
    }

    override fun onEnter() {
    }

    override fun onLeave() {
    }

    /**
     * Returns one flow per event type, and each handler runs as its event passes through onEach.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>?> {
        return arrayOf(
            session.ofType<OnlyWifiDownloadRestrictionScreenEvents.ButtonClick>().onEach {
                // The click is reported with a primary button element built on the spot, with id
                // go_to_settings and the button's localized text. It sits inside the interactor's
                // popup section and is sent before navigating away.
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton(
                        "go_to_settings",
                        rocketInteractor.strings.getString(R.string.download_restriction_to_wifi_button_text)
                    ),
                    rocketInteractor.provideRocketSection()
                )
                // "Go to settings": the settings screen holds the download-over-Wi-Fi-only switch.
                navigator.doInOneTransaction { it.showSettingsScreen() }
            },
            session.ofType<OnlyWifiDownloadRestrictionScreenEvents.CloseButtonClick>().onEach {
                // The cancel is reported before the fragment closes.
                rocketInteractor.sendCancelRocketEvent()
                navigator.closeCurrentFragment()
            },
        )
    }
}
