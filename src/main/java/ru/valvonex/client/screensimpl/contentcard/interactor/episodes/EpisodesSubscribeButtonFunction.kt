/*
 * Maps each subscribed flag from the subscribe request to a new episodes block state by calling
 * updateSubscribeState on the navigation interactor's stateInteractor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

internal class EpisodesSubscribeButtonFunction(private val interactor: EpisodesNavigationInteractor) : Function<Boolean, EpisodesBlockState> {
    @Throws(Throwable::class)
    override fun apply(checkedSubscribed: Boolean): EpisodesBlockState {
        return interactor.stateInteractor.updateSubscribeState(checkedSubscribed) as EpisodesBlockState
    }
}
