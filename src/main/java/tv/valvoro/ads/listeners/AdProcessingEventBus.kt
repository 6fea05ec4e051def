/*
 * Broadcasts AdProcessingEvent values to eventFlow collectors and replays the latest one to each
 * new collector.
 */
package tv.valvoro.ads.listeners

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AdProcessingEventBus {
    private val _eventFlow = MutableSharedFlow<AdProcessingEvent>(
        replay = 1,
        extraBufferCapacity = 1
    )
    internal val eventFlow: SharedFlow<AdProcessingEvent> = _eventFlow.asSharedFlow()

    fun post(event: AdProcessingEvent) {
        // post never blocks the caller, and rapid posts keep their order.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // UNDISPATCHED runs emit on the caller's thread until it first suspends, so when the
            // buffer has room the event is stored before post returns.
            _eventFlow.emit(event)
        }
    }
}
