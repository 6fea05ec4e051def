package tv.valvoro.ads.listeners

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AdOverlayTrackingEventBus {
    private val _eventFlow = MutableSharedFlow<AdOverlayTrackingEvent>(
        replay = 1, // Keep the last event for subscribers that connect later
        extraBufferCapacity = 1
    )
    internal val eventFlow = _eventFlow.asSharedFlow()

    fun post(event: AdOverlayTrackingEvent) {
        // post returns at once without suspending, and events posted back to back reach
        // subscribers in order.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _eventFlow.emit(event)
        }
    }
}
