package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Holds the value back until the list has stopped scrolling, polling once a second
private suspend fun <T> FlowCollector<T>.waitForScrollTransform(
    value: T,
    state: LazyListState
) {
    // Emission can come up to a second after scrolling stops, and never happens while scrolling
    // goes on.
    while (state.isScrollInProgress) {
        delay(1.toDuration(DurationUnit.SECONDS))
    }
    emitAll(flowOf(value))
}
