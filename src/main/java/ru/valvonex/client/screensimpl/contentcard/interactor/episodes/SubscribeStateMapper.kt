/*
 * Maps the subscribed-to-upcoming-episodes flag to a block state through the state interactor, for
 * use as a map step in the subscribe stream.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

internal class SubscribeStateMapper(private val interactor: EpisodesBlockInteractor) : Function<Boolean, EpisodesBlockState> {

    override fun apply(isSubscribedUpcomingEpisodes: Boolean): EpisodesBlockState {
        return interactor.mStateInteractor.updateSubscribeState(isSubscribedUpcomingEpisodes)
    }
}
