/*
 * Drives the Yandex login result popup. On entry it logs the impression and fires a state built
 * from the init data. Close, back and button presses each make an analytics call and then share
 * one exit routine. That routine reads the result type: on success it goes to the main page or
 * just closes. On failure the button closes the popup and starts a new Yandex sign-in, while close
 * and back only close it.
 */
package ru.valvonex.client.screensimpl.screenyandexloginresult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.YandexLoginSdkController
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenyandexloginresult.event.YandexLoginResultButtonClickEvent
import ru.valvonex.client.screensimpl.screenyandexloginresult.factory.YandexLoginResultStateFactory
import ru.valvonex.client.screensimpl.screenyandexloginresult.interactor.YandexLoginResultRocketInteractor
import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.initdata.YandexLoginResultInitData
import ru.valvonex.models.screen.state.billing.link.YandexLoginResultScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class YandexLoginResultScreenPresenter @Inject constructor(
    private val navigator: Navigator,
    private val rocketInteractor: YandexLoginResultRocketInteractor,
    private val strings: StringResourceWrapper,
    private val yandexLoginSdkController: YandexLoginSdkController,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<YandexLoginResultInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator,
) {
    /**
     * Always returns true after logging the back event and exiting without retry. Back therefore
     * takes the same exit as the close button, differing only in its analytics call.
     */
    override fun consumeBackPress(): Boolean = true.also {
        rocketInteractor.handleBackEvent()
        processExit(continueAttempt = false)
    }

    override fun onEnter() {
        rocketInteractor.sendButtonSectionImpression()
        fireState(
            YandexLoginResultStateFactory.create(strings, initData),
            YandexLoginResultScreenState::class.java,
        )
    }

    override fun onInited() = Unit

    override fun onLeave() = Unit

    override fun subscribeToScreenEvents(dataCollector: SharedFlowsHolder.Collector): Array<Flow<*>?> = arrayOf(
        dataCollector.ofType(CloseButtonClickEvent::class.java).onEach {
            // Close is reported as a cancel with empty details before exiting without
            // retry.
            rocketInteractor.rocket.cancel(
                rocketInteractor.provideRocketSection(),
                RocketBaseEvent.Details.EMPTY,
                rocketInteractor.provideRocketPage(),
            )
            processExit(continueAttempt = false)
        },
        dataCollector.ofType(YandexLoginResultButtonClickEvent::class.java).onEach {
            // Logs a button press as a click on the interactor's button within the current page
            // and section.
            rocketInteractor.rocket.click(
                rocketInteractor.getButton(),
                rocketInteractor.provideRocketPage(),
                rocketInteractor.provideRocketSection(),
            )
            processExit(continueAttempt = true)
        },
    )

    /**
     * continueAttempt matters only for non-success results; on SUCCESS the button, close and back
     * all take the same path.
     */
    private fun processExit(continueAttempt: Boolean) {
        when (initData.type) {
            ResultType.SUCCESS -> {
                // When the previous screen is a subscription screen the user is sent to the main
                // page; otherwise the popup just closes.
                if (navigator.isPreviousScreenSubscription()) {
                    navigator.showMainPage()
                } else {
                    navigator.closeCurrent()
                }
            }
            else -> {
                if (continueAttempt) {
                    navigator.closeCurrent()
                    // Closes the popup before restarting sign-in, reusing the navigation context
                    // from the init data. For example, an error result plus a button press closes
                    // the popup and retries, while close or back only close it.
                    yandexLoginSdkController.signIn(initData.navigationContext)
                } else {
                    navigator.closeCurrent()
                }
            }
        }
    }
}
