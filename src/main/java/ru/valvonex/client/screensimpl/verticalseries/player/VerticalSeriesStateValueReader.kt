/*
 * Reads one value from a Compose State each time it is invoked, so callers always get the current
 * value rather than one captured when the object was built.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerScreenState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesShowInformerState

class VerticalSeriesStateValueReader(
    val state: State<*>,
    // Selects which of the shared lambda bodies runs
    val classId: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (classId) {
            // Ids 0 to 2 expect a VerticalSeriesShowInformerState and return one informer flag.
            // Any other id expects a VerticalSeriesPlayerScreenState and returns its item count,
            // which is 0 for an empty list.
            0 -> (state.value as VerticalSeriesShowInformerState).shouldShowStartInformer
            1 -> (state.value as VerticalSeriesShowInformerState).shouldShowSpeedInformer
            2 -> (state.value as VerticalSeriesShowInformerState).shouldShowPipInformer
            else -> (state.value as VerticalSeriesPlayerScreenState).itemStates.size
        }
    }
}
