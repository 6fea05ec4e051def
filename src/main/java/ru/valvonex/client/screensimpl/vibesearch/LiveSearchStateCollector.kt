/*
 * Turns each emitted array of autocomplete results into a VibeSearchState and passes it on to the
 * downstream collector. Each result becomes an item through LiveSearchItemStateFactory, using the
 * presenter's resources, time provider and subscription controller plus the query. The presenter's
 * live search interactor decides whether a trailing loader item is added, and an empty result
 * array gets a fallback title.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.R

import androidx.compose.ui.text.buildAnnotatedString
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.vibesearch.factory.LiveSearchItemStateFactory
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.screen.state.vibesearch.VibeSearchItemState
import ru.valvonex.models.screen.state.vibesearch.VibeSearchPosterType
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState

class LiveSearchStateCollector<T>(
    private val downstream: FlowCollector<VibeSearchState>,
    private val presenter: VibeSearchScreenPresenter,
    private val query: String,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        val completes = value as Array<LightAutoComplete>
        // Mapping keeps the upstream order, so item positions match the positions of the results.
        val items = completes.toList().map { item ->
            LiveSearchItemStateFactory.build(
                autoComplete = item,
                resources = presenter.resources,
                timeProvider = presenter.timeProvider,
                subscriptionController = presenter.subscriptionController,
                query = query,
            )
        }.toTypedArray()

        // This is read once per emission, so the loader item and the state's isLastPageLoaded flag
        // always agree.
        val isLastLoading = presenter.liveSearchInteractor.isLastPageLoaded
        val itemsWithLoader = items.plus(
            if (isLastLoading) {
                arrayOf(
                    VibeSearchItemState().apply {
                        id = -1
                        title = buildAnnotatedString { append(presenter.resources.getString(R.string.vibe_search_loader_title)) }
                        isVideo = true
                        isVideoEnabled = AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.VIDEO_ANIMATION.isOn
                        posterType = VibeSearchPosterType.SQUARE
                        posterUrl = "https://api.streaming.example/louvre/vibe_static_loader"
                    }
                )
            } else {
                emptyArray()
            }
        )

        val stateLive =
            VibeSearchState(
                items = itemsWithLoader,
                title = if (completes.isEmpty()) {
                    // The title is set only for an empty result array and stays null otherwise.
                    // The loader item can still be present either way.
                    presenter.resources.getString(R.string.vibe_search_any_reason_live)
                } else {
                    null
                },
                isLastPageLoaded = isLastLoading
            )
        return downstream.emit(stateLive)
    }

}
