/*
 * Opens a long-click screen for a pressed live search suggestion. handle looks up the suggestion
 * at the event's position in the search results. It builds rocket parents from the current page
 * and the quick results section for the query, then passes both to the navigation interactor
 * inside LongClickContentScreenInitData.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchLongClickItemEvent
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.Optional
import ru.valvonex.utils.ArrayUtils

internal class LongClickItemEventHandler(
    private val presenter: LiveSearchScreenPresenter,
) {
    suspend fun handle(event: LiveSearchLongClickItemEvent) {
        val maybeAutocomplete = Optional.of(
            ArrayUtils.getForAbsolutePositionInArrayWithList(
                presenter.mLiveSearchInteractor.searchResults,
                event.position,
            )
        )

        // The page is added only when getPage returns non-null; the quick results section is
        // always added after it.
        val parents = PopupRocketParents().apply {
            presenter.mRocketInteractor.getPage()?.let { add(it) }
            add(RocketUiFactory.searchQuickResults(presenter.mInputQuery))
        }.buildRocketParents()

        val autocomplete = if (maybeAutocomplete.isPresent) maybeAutocomplete.get() else null
        if (autocomplete != null) {
            // Only compilations and videos open the screen, with a modern vertical poster and the
            // event's view properties; other types and a missing suggestion do nothing.
            when (autocomplete.object_type) {
                AutoCompleteObjectType.COMPILATION,
                AutoCompleteObjectType.VIDEO,
                    -> {
                    presenter.mSearchCatalogNavigationInteractor.doBusinessLogic(
                        LongClickContentScreenInitData(
                            autocomplete.toContent().toLightContent(),
                            LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
                            event.viewProperties,
                            parents
                        )
                    )
                }
                else -> Unit
            }
        }
    }
}
