/*
 * Runs a timed informer cycle. It raises the shown flag, waits 300 ms and reports the informer as
 * shown. After 10 s it lowers the flag, waits 300 ms and reports it closed, about 10.6 s in all.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.screen.BaseComposeScreen

private suspend fun BaseComposeScreen.modernInformer(
    informer: VerticalSeriesInformer,
    triggeredShowingStartInformer: MutableState<Boolean>,
) {
    triggeredShowingStartInformer.value = true
    delay(
        timeMillis = 300L
    )
    fireEvent(
        VerticalSeriesPlayerScreenEvents.InformerShown(
            informerType = informer,
        )
    )
    delay(
        timeMillis = 10000L
    )
    // The flag is lowered before the close event, mirroring the 300 ms gap before the shown event.
    triggeredShowingStartInformer.value = false
    delay(
        timeMillis = 300L
    )
    fireEvent(
        VerticalSeriesPlayerScreenEvents.InformerClose(
            informerType = informer,
        )
    )
}
