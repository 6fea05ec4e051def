package tv.valvoro.ads.listeners

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AdsBlockEventBus {

    /**
     * One replayed event lets late collectors see the latest block state.
     */
    private val _eventFlow = MutableSharedFlow<AdsBlockEvent>(replay = 1, extraBufferCapacity = 1)
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Non-suspending; emission starts at once in a launched coroutine, so events keep posting
     * order.
     */
    fun post(event: AdsBlockEvent) {
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _eventFlow.emit(event)
        }
    }
}
