/*
 * Turns a long click on a live search result into a request for the long-click content screen. The
 * clicked result is looked up by its position, and the analytics parents are built from the
 * current page and the quick-results element for the query. Only compilation and video results are
 * sent on to navigation.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.Optional
import ru.valvonex.utils.ArrayUtils

internal fun LiveSearchCatalogPresenter.handleLiveSearchLongClick(event: LiveSearchLongClickItemEvent) {
    // The result is wrapped so that the isPresent check below decides whether anything is opened.
    val searchItem =
        Optional.of(
            ArrayUtils.getForAbsolutePositionInArrayWithList(mLiveSearchInteractor.searchResults, event.position))
    // Parents are built even when no popup follows; the page is added only when getPage returns
    // one.
    val popupRocketParents = PopupRocketParents().apply {
        mRocketInteractor.getPage()?.let { add(it) }
        add(RocketUiFactory.searchQuickResults(mInputQuery))
    }
    val rocketParents = popupRocketParents.buildRocketParents()

    if (searchItem.isPresent) {
        val lightAutoComplete: LightAutoComplete = searchItem.mValue!!
        // Results of any other object type are dropped, so a long click on them opens nothing.
        if (lightAutoComplete.object_type === AutoCompleteObjectType.COMPILATION
            || lightAutoComplete.object_type === AutoCompleteObjectType.VIDEO
        ) {
        mSearchCatalogNavigationInteractor.doBusinessLogic(
            LongClickContentScreenInitData(
                lightAutoComplete.toContent().toLightContent(),
                LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
                event.viewProperties,
                rocketParents
                )
            )
        }
    }
}
