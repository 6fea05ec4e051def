package tv.valvoro.ads.listeners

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
     * Non-suspending; emission runs in a separately launched coroutine.
     */
    fun post(event: AdsBlockEvent) {
        GlobalScope.launch {
            _eventFlow.emit(event)
        }
    }
}
