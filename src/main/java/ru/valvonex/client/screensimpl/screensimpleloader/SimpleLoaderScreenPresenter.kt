/*
 * Presenter that closes the simple loader after a delay taken from its init data. The round trip
 * runs as follows: onEnter emits a SimpleLoaderState, the screen answers with a
 * SimpleLoaderCloseEvent, and this presenter debounces those events by initData.delayInSeconds
 * before asking the navigator to close the current fragment.
 */
package ru.valvonex.client.screensimpl.screensimpleloader

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensimpleloader.event.SimpleLoaderCloseEvent
import ru.valvonex.client.screensimpl.screensimpleloader.interactor.SimpleLoaderRocketInteractor
import ru.valvonex.mapi.FlowUtils.debounce
import ru.valvonex.models.screen.initdata.SimpleLoaderInitData
import ru.valvonex.models.screen.state.SimpleLoaderState

@BasePresenterScope
class SimpleLoaderScreenPresenter @Inject constructor(
    rocketInteractor: SimpleLoaderRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator,
) : BaseCoroutineScreenPresenter<SimpleLoaderInitData>(
    screenResultProvider, rocketInteractor, presenterErrorHandler, mNavigator
) {
    override fun onInited() {

    }

    /**
     * Runs on each entry, so every entry sends a new state and leads to another close event.
     */
    override fun onEnter() {
        fireState(SimpleLoaderState())
    }

    override fun onLeave() {
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any?>> {
        return arrayOf(
            session.ofType(SimpleLoaderCloseEvent::class.java)
                .debounce(initData.delayInSeconds, TimeUnit.SECONDS).onEach {
                    // Closes whichever fragment is current when the delay ends.
                    mNavigator.closeCurrentFragment()
                }
        )
    }
}
