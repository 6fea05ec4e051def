/*
 * Closes the current popup after a wait as a flow-based use case. The presenter builds Parameters
 * with a Duration and collects the returned flow. That flow suspends for the given time, then asks
 * the navigation interactor to close the screen.
 */
package ru.valvonex.client.screensimpl.screenpopupsettingssaved.interactor

import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope

@BasePresenterScope
class CloseCurrentScreenByTimeoutInteractor @Inject constructor(
    private val mNavigationInteractor: PopupSettingsSavedNavigationInteractor,
) : FlowInteractor<CloseCurrentScreenByTimeoutInteractor.Parameters, Boolean> {

    data class Parameters(val delayBeforeScreenClosing: Duration)

    // Waits for the given delay, then closes the current screen; emits nothing.
    override fun doBusinessLogic(parameters: Parameters): Flow<Boolean> = flow {
        /**
         * The wait suspends in the collecting coroutine, so cancelling collection before the delay
         * ends means close is never called.
         */
        coroutineScope {
            delay(parameters.delayBeforeScreenClosing)
            mNavigationInteractor.close()
        }
    }

}
