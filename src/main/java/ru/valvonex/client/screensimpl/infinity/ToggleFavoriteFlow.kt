/*
 * Wraps a Boolean flow so each collection maps its values through ToggleFavoriteCollector; with
 * isFavorite true, upstream true becomes false.
 */
package ru.valvonex.client.screensimpl.infinity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleFavoriteFlow(private val flow: Flow<Boolean>, private val isFavorite: Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ToggleFavoriteCollector(collector, isFavorite))
    }

}
