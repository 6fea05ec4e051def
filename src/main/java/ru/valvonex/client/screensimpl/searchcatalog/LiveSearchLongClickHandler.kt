/*
 * Opens the long-click content screen for a live-search suggestion, but only when it is a
 * compilation or a video. The rocket parent chain is built first, from the page and the
 * quick-results block for the current query. It is then handed to the screen's init data.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.rocket.RocketUiFactory

/**
 * Пользователь делает лонгпресс на одну из подсказок живого поиска.
 */
internal class LiveSearchLongClickHandler(private val presenter: SearchScreenPresenter) {

    suspend operator fun invoke(event: LiveSearchLongClickItemEvent) {
        // When no suggestion is returned for the pressed position, nothing happens.
        val liveSearchObjectOptional = presenter.liveSearchInteractor.getAtPosition(event.position)
        val parents = PopupRocketParents()
        // Parents are added page first, then the quick-results element, and buildRocketParents
        // receives them in that order.
        parents.add(presenter.rocketInteractor.getPage())
        parents.add(RocketUiFactory.searchQuickResults(presenter.mInputQuery))
        val rocketParents = parents.buildRocketParents()
        if (liveSearchObjectOptional.isPresent) {
            val objectType = liveSearchObjectOptional.get().object_type
            // Any other object type is ignored, so a long press on it does nothing.
            if (objectType === AutoCompleteObjectType.COMPILATION || objectType === AutoCompleteObjectType.VIDEO) {
                // The suggestion is turned into light content and shown with a modern vertical
                // poster, placed using the pressed view's properties.
                presenter.searchCatalogNavigationInteractor.doBusinessLogic(
                    LongClickContentScreenInitData(
                        liveSearchObjectOptional.get().toContent().toLightContent(),
                        LongClickContentScreenInitData.PosterType.MODERN_VERTICAL, event.viewProperties, rocketParents
                    )
                )
            }
        }
    }
}
