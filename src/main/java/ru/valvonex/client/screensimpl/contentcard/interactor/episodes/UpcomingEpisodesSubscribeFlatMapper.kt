/*
 * Switches from loaded content card info to the subscribe data stream. Each subscribed flag is
 * mapped to a block state via SubscribeStateMapper.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

internal class UpcomingEpisodesSubscribeFlatMapper(private val interactor: EpisodesBlockInteractor) : Function<ContentCardModel, ObservableSource<EpisodesBlockState>> {

    // The subscribe state is only loaded for content that has upcoming episodes
    override fun apply(contentCard: ContentCardModel): ObservableSource<EpisodesBlockState> {
        return if (contentCard.has_upcoming_episodes) {
            // Content params come from the shared holder, not from the card, so they match what
            // SubscribeStateRefresher used for the card request.
            interactor.mSubscribeDataInteractor
                .fireObservable(interactor.mContentParamsHolder.contentParams, true)
                .map(SubscribeStateMapper(interactor))
        } else {
            // An empty source completes without emitting, so downstream gets no subscribe state
            // update for such content.
            Observable.empty()
        }
    }
}
