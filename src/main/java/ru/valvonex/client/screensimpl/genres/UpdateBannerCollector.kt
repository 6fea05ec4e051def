/*
 * Turns genre info into banner state: each GenreInfo received becomes a BannerState built by the
 * header state factory from the presenter's resources, then goes downstream.
 */
package ru.valvonex.client.screensimpl.genres

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.genres.factory.GenresHeaderStateFactory
import ru.valvonex.models.content.GenreInfo
import ru.valvonex.models.screen.state.BannerState

class UpdateBannerCollector(
    private val collector: FlowCollector<BannerState>,
    private val presenter: GenresScreenPresenter
) : FlowCollector<GenreInfo> {

    override suspend fun emit(value: GenreInfo) {
        // Exactly one banner state is emitted per genre info, with no filtering or deduplication
        // here.
        GenresHeaderStateFactory.createBannerState(
            info = value,
            resources = presenter.mResources,
        ).let { collector.emit(it) }
    }
}
