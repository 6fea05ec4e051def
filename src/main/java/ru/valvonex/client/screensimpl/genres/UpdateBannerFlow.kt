/*
 * Exposes a genre info flow as a cold flow of banner states, mapping each value through
 * UpdateBannerCollector when collected.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.GenreInfo
import ru.valvonex.models.screen.state.BannerState

class UpdateBannerFlow(
    private val source: Flow<GenreInfo>,
    private val presenter: GenresScreenPresenter
) : Flow<BannerState> {

    override suspend fun collect(collector: FlowCollector<BannerState>) {
        // Each collection collects the source anew, wrapping the downstream collector so every
        // genre info becomes one banner state.
        source.collect(
            UpdateBannerCollector(
                collector = collector,
                presenter = presenter
            )
        )
    }
}
