/*
 * Drives the popup shown after settings are saved: its only behaviour is to start a timed close
 * when the screen is entered. The delay comes from the screen's init data as milliseconds and is
 * handed, as a Duration, to the close interactor. The resulting flow goes to the base presenter
 * through fireUseCase.
 */
package ru.valvonex.client.screensimpl.screenpopupsettingssaved

import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenpopupsettingssaved.interactor.CloseCurrentScreenByTimeoutInteractor
import ru.valvonex.client.screensimpl.screenpopupsettingssaved.interactor.PopupSettingsSavedRocketInteractor
import ru.valvonex.models.screen.initdata.SettingsSavedInitData
import ru.valvonex.models.screen.state.ScreenState

class PopupSettingsSavedScreenPresenter @Inject constructor(
    private val mCloseCurrentScreenByTimeoutInteractor: CloseCurrentScreenByTimeoutInteractor,
    rocketInteractor: PopupSettingsSavedRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
): BaseCoroutineScreenPresenter<SettingsSavedInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    /**
     * Returning an empty array means no screen event flows are collected for this popup.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) = emptyArray<Flow<*>>()

    override fun onEnter() {
        // The raw millisecond count is turned into a Duration, so for example a value of 1500
        // becomes a 1.5 second wait before the close.
        fireUseCase(
            mCloseCurrentScreenByTimeoutInteractor.doBusinessLogic(
                CloseCurrentScreenByTimeoutInteractor.Parameters(
                    delayBeforeScreenClosing = initData.delayInMillisBeforeScreenClosing.toDuration(DurationUnit.MILLISECONDS),
                )
            ).map {
                // The emitted Boolean is ignored, and each emission is replaced by a default
                // ScreenState.
                ScreenState()
            },
            SettingsSavedInitData::class.java
        )
    }

    /**
     * Init and leave hooks are left empty, so entering is the only lifecycle step that does
     * anything.
     */
    override fun onInited() {
    }

    override fun onLeave() {
    }
}
