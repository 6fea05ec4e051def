/*
 * Maps a source flow of category arrays to TvCategoriesState by collecting it through
 * TvCategoriesCollector, emitting one state per array.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.TvCategoriesState

class TvCategoriesFlow<T>(
    private val source: Flow<T>
) : Flow<TvCategoriesState> {

    override suspend fun collect(collector: FlowCollector<TvCategoriesState>) {
        source.collect(
            TvCategoriesCollector(collector)
        )
    }

}
