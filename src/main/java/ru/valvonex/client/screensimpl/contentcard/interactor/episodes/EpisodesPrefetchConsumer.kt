/*
 * Side-effect consumer that queues each episode's image URL in an emitted block state with the
 * prefetcher. A null episode list queues nothing.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

internal class EpisodesPrefetchConsumer(private val interactor: EpisodesBlockInteractor) : Consumer<EpisodesBlockState> {

    override fun accept(block: EpisodesBlockState) {
        block.episodes?.forEach { interactor.mPrefetcher.enque(it.imageUrl) }
    }
}
