/*
 * Drives the no-connection screen: on init it builds the state that NoConnectionScreen shows, on
 * enter it closes itself if the network is already connected, and it handles three click events.
 * Each click first reports a Rocket event through the interactor and then navigates. Close sends a
 * cancel event and closes the fragment. The primary button reports a retry click and closes. The
 * other button reports a downloads click and then opens downloads through aliveRunner.
 */
package ru.valvonex.client.screensimpl.screennoconnection

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.VendorUtils
import ru.valvonex.models.screen.initdata.NoConnectionInitData
import ru.valvonex.models.screen.state.NoConnectionState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class NoConnectionScreenPresenter @Inject constructor(
    val rocketInteractor: NoConnectionRocketInteractor,
    val navigator: Navigator,
    val strings: StringResourceWrapper,
    val aliveRunner: AliveRunner,
    val connectionController: ConnectionController,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<NoConnectionInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    override fun onInited() {
        // The subtitle and other-button text are set only when initData.hideNavigation is false.
        // When it is true, those fields keep their NoConnectionState defaults, and only the title
        // and retry label are filled.
        fireState(NoConnectionState().apply {
            title = strings.getString(R.string.bad_connection)
            primaryButtonTitle = strings.getString(R.string.try_again)
            if (!initData.hideNavigation) {
                // VendorUtils picks the subtitle string resource, so the text depends on the
                // device vendor.
                subtitle = strings.getString(VendorUtils.getBetterSendVideoTip())
                otherButtonTitle = strings.getString(R.string.go_to_downloads)
            }
        })
    }

    override fun onEnter() {
        // The connection is already back, so there is nothing to show
        if (connectionController.checkIsNetworkConnected()) {
            navigator.closeCurrentFragment()
        }
    }

    override fun onLeave() {}

    /**
     * Returns one flow per event type, and the onEach of each flow runs its side effects as the
     * session collects it.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) = arrayOf(
        session.ofType<NoConnectionScreenEvents.CloseButtonClick>()
            .onEach {
                rocketInteractor.sendCancelRocketEvent()
                navigator.closeCurrentFragment()
            },
        session.ofType<NoConnectionScreenEvents.PrimaryButtonClick>()
            .onEach {
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton(
                        "repeat_page_load",
                        rocketInteractor.strings.getString(R.string.try_again)
                    ),
                    rocketInteractor.provideRocketSection()
                )
                // The fragment closes without checking the connection again.
                navigator.closeCurrentFragment()
            },
        session.ofType<NoConnectionScreenEvents.OtherButtonClick>()
            .onEach {
            rocketInteractor.rocket.click(
                RocketUiFactory.otherButton(
                    "go_to_downloads",
                    rocketInteractor.strings.getString(R.string.go_to_downloads)
                ),
                rocketInteractor.provideRocketSection()
            )
            // Unlike the other handlers, this one wraps its navigation in
            // aliveRunner.runOnUiWhileAlive and leaves this screen open.
            aliveRunner.runOnUiWhileAlive {
                // On LG devices downloads open the Yandex Disk page instead of the in-app
                // downloads.
                if (VendorUtils.isVendorLg()) {
                    VendorUtils.goToYandexDiskPage(true)
                } else {
                    navigator.showDownloads()
                }
            }
        },
    )
}
