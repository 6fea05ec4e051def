/*
 * Handles the popup's button event by opening the system settings when asked and then closing the
 * screen for both choices. The rocket interactor, result provider, error handler and navigator go
 * to BaseCoroutineScreenPresenter. The enter, init and leave hooks add no work.
 */
package ru.valvonex.client.screensimpl.screenpopupupdatefirmware

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.events.DialogButtonClickEvent
import ru.valvonex.client.screensimpl.screenpopupupdatefirmware.interactor.PopupUpdateFirmwareRocketInteractor
import ru.valvonex.models.screen.initdata.UpdateFirmwareScreenInitData

/**
 * Typed on UpdateFirmwareScreenInitData, which this class does not read.
 */
class PopupUpdateFirmwareScreenPresenter @Inject constructor(
    val mNavigationInteractor: BaseNavigationInteractor,
    val mIntentStarter: IntentStarter,

    rocketInteractor: PopupUpdateFirmwareRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<UpdateFirmwareScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Returns a single flow of DialogButtonClickEvent. openSettings only decides whether settings
     * open first, and close runs after that for either choice.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<DialogButtonClickEvent>().onEach {
                if (it.openSettings) {
                    mIntentStarter.openSystemSettings()
                }
                mNavigationInteractor.close()
            },
        )
    }

    override fun onEnter() {
    }

    override fun onInited() {
    }

    override fun onLeave() {
    }

}
