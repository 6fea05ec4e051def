/*
 * Toggles the favourite flag for the video at currentIndex. It first closes any visible informer
 * and checks whether the video is already a favourite. It then logs a click event through the
 * rocket interactor and asks the favourites repository to flip the flag for the video's
 * compilation. The result is mapped to a VerticalSeriesFavouriteState, and the whole flow runs
 * through tryFireUseCase under the name "AddOrRemoveFavorite".
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import ru.valvonex.client.screensimpl.R
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesFavouriteState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

internal suspend fun VerticalSeriesPlayerScreenPresenter.addRemoveFavoriteAction() {
    closeCurrentInformerIfVisible()
    // getOrNull returns null when currentIndex is outside the list, and that skips the whole
    // action; a non-null item of another type fails the cast instead.
    val video: VerticalSeriesResponseItem? = dataInteractor.contents.getOrNull(currentIndex) as VerticalSeriesResponseItem?
    if (video != null) {
        val contentInfo = video.content_info
        val compilation = contentInfo?.compilation
        // Any null step in the chain gives a null compilationId, which is captured here for use
        // inside the flow.
        val compilationId: Int? = compilation?.id
        tryFireUseCase(dataInteractor.checkIsInFavorites(video)
            .flatMapConcat { isInFavorites: Boolean ->
                val newValue = !isInFavorites
                val buttonName = resourcesWrapper.getString(R.string.add_remove_favorite_action_button_name)
                val isTrailer = rocketInteractor.isTrailer
                // The event name follows the direction of the toggle: a video not yet in
                // favourites sends "add_favourite".
                val action = if (!isInFavorites) "add_favourite" else "remove_favourite"
                val rocketVideoPlaying = RocketUiFactory.createVerticalSeriesPlayerItem(-1, rocketInteractor.contentId, rocketInteractor.objectId, rocketInteractor.compilationId, "add_to_favourites_button", action, buttonName, isTrailer)
                // The click is sent before the change flow is built and collected, so it is logged
                // even if the request later fails.
                rocketInteractor.rocket.click(rocketVideoPlaying, rocketInteractor.getRocketDetails(), rocketInteractor.getPlayerSection())

                // A null compilationId only trips the assert. The flow then emits false without
                // any request, and the state keeps the current value.
                Assert.assertTrue("[compilationId != null] is False", compilationId != null)
                val changeFavouriteFlow: Flow<Boolean> = if (compilationId == null) {
                    flowOf(false)
                } else {
                    dataInteractor.favouritesRepository
                        .changeFavourite(compilationId, newValue, false)
                        .throwApiExceptionIfServerError()
                }

                // An emission of true maps to the toggled state; false keeps the current value.
                return@flatMapConcat changeFavouriteFlow.map { changed: Boolean ->
                    VerticalSeriesFavouriteState(if (changed) newValue else isInFavorites, compilationId)
                }
            }, "AddOrRemoveFavorite", null)
    }
}
