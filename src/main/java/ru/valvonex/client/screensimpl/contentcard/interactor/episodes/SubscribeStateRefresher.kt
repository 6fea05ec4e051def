/*
 * After a block state is emitted, this reloads content card info and, through
 * UpcomingEpisodesSubscribeFlatMapper, its subscribe state. It fires the whole chain as the
 * "subscribe" use case.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState

internal class SubscribeStateRefresher(private val interactor: EpisodesBlockInteractor) : Consumer<EpisodesBlockState> {

    override fun accept(state: EpisodesBlockState) {
        // The emitted state is not read; only its arrival triggers the reload.
        val params = interactor.mContentParamsHolder.contentParams

        interactor.fireUseCase(
            interactor
                .mContentCardInfoInteractor
                .fireObservable(params, true)
                .flatMap(UpcomingEpisodesSubscribeFlatMapper(interactor)),
            "subscribe"
        )
    }
}
