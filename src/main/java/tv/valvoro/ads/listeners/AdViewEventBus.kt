/*
 * Broadcasts AdViewEvent values to any number of collectors through one shared flow.
 */
package tv.valvoro.ads.listeners

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AdViewEventBus {

    /**
     * A replay of one gives each new collector the latest event at once.
     */
    private val _eventFlow = MutableSharedFlow<AdViewEvent>(replay = 1, extraBufferCapacity = 1)
    val eventFlow = _eventFlow.asSharedFlow()

    fun post(event: AdViewEvent) {
        // UNDISPATCHED runs emit on the caller's thread until it first suspends, so a buffered
        // event is stored before post returns.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _eventFlow.emit(event)
        }
    }
}
