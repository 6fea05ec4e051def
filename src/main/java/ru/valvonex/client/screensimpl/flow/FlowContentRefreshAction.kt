/*
 * Refresh callback that launches a coroutine in the given scope on each call; the coroutine clears
 * the user-scroll flag and then fires FlowReloadEvent on the screen.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowReloadEvent

private class FlowContentRefreshAction(
    private val refreshScope: CoroutineScope,
    private val scrollByUserState: MutableState<Boolean>,
    private val screen: FlowScreen
) : () -> Unit {

    override fun invoke() {
        // invoke returns at once, and the flag reset and the event run only when the scope
        // dispatches the coroutine.
        refreshScope.launch {
            // сбрасываем признак ручного скролла перед перезагрузкой
            scrollByUserState.value = false

            screen.fireEvent(FlowReloadEvent())
        }
    }
}
