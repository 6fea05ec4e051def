/*
 * A side-effect step for season data. It stores the InfoWithSeasonsData on the presenter and fires
 * a LoadingState with isLoading false to end the loading indicator.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor

internal class FadingEpisodesStateConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {
    override fun accept(o: Any) {
        val infoWithSeasonsData = o as ContentCardInteractor.InfoWithSeasonsData
        presenter.mInfoWithSeasonsData = infoWithSeasonsData
        val loadingState = LoadingState()
        loadingState.isLoading = false
        presenter.fireState(loadingState)
    }
}
