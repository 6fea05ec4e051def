/*
 * Wraps a Boolean flow so that every value it emits reaches the downstream collector as the
 * negation of the fixed isInFavourite flag, whatever the value was.
 */
package ru.valvonex.client.screensimpl.vibesearch.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeFavouriteFlow(
    private val sourceFlow: Flow<Boolean>,
    private val isInFavourite: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(
            collector = ChangeFavouriteCollector(
                collector = collector,
                isInFavourite = isInFavourite
            )
        )
    }
}
