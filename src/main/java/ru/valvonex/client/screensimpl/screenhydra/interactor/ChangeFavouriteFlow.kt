/*
 * Wraps a Boolean flow and, for each value the source emits, emits the negation of the fixed
 * isInFavourite flag instead of that value.
 */
package ru.valvonex.client.screensimpl.screenhydra.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeFavouriteFlow(private val flow: Flow<Boolean>, private val isInFavourite: Boolean) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow
            .collect {
                collector.emit(!isInFavourite)
            }
    }
}
