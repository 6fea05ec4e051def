/*
 * Handles a PIN screen event for PincodeScreenPresenter once the alive runner posts it to the UI
 * thread. Toolbar and system back events go straight to the navigation interactor. A correct PIN
 * arrives as a PincodeReadyEvent, which may deliver a true screen result and then moves on to the
 * next screen's init data. Any other event type does nothing.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.pincode.events.PincodeReadyEvent
import ru.valvonex.models.screen.initdata.ChatInitData

internal class PincodePresenterRunnable(
    private val presenter: PincodeScreenPresenter,
    private val event: ScreenEvent
) : Runnable {
    override fun run() {
        when (event) {
            is ToolBarBackClickEvent -> presenter.mNavigationInteractor.doBusinessLogic(event)
            is BackEvent -> presenter.mNavigationInteractor.doBusinessLogic(event)
            is PincodeReadyEvent -> {
                // When the caller asked for a result, the screen is closed and true is stored
                // under that key, but the navigation below still runs afterwards.
                presenter.initData.resultKey?.let {
                    presenter.mNavigationInteractor.close()
                    presenter.mScreenResultProvider.setScreenResult(it, true)
                }
                presenter.mNavigationInteractor.doBusinessLogic(
                    if (presenter.initData.nextScreenInitData is ChatInitData) {
                        (presenter.initData.nextScreenInitData as ChatInitData).pin = event.code
                        presenter.initData.nextScreenInitData as ChatInitData
                    } else {
                        presenter.initData.nextScreenInitData
                    }
                )
            }
        }
    }
}
