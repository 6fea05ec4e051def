/*
 * Routes a tap in the live search list to the right screen and reports it through the rocket click
 * tracker. When a query is typed and the search results flatten to a non-empty list, the position
 * indexes into those results; otherwise it indexes into the recommendation contents. Result taps
 * are reported before navigating by object type, while recommendation taps open the content card
 * first and then report the click with the recommendation title as an extra parent.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchInteractor
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRocketInteractor
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.Optional
import ru.valvonex.utils.ArrayUtils

internal suspend fun LiveSearchScreenPresenter.handleLiveSearchItemClick(event: LiveSearchItemClickEvent) {
    // Both checks must pass: a typed query with no results falls through to the recommendations
    // branch, so the same position is read against mRecommendationsItems instead.
    if (mInputQuery.isNotEmpty() &&
        LiveSearchInteractor.transformSearchResults(mLiveSearchInteractor.searchResults).isNotEmpty()
    ) {
        val position = event.position
        // Search results are active: handle the clicked result item
        val optional = Optional.of(
            ArrayUtils.getForAbsolutePositionInArrayWithList(mLiveSearchInteractor.searchResults, position)
        )
        // When no item is present at the position, the tap does nothing.
        if (optional.isPresent) {
            handleSearchResultClick(optional.mValue!!, position)
        }
    } else {
        val position = event.position
        // An out-of-range position yields null from getOrNull, so the tap is ignored rather than
        // throwing.
        mRecommendationsItems.mContents.getOrNull(position)?.let { normalContent ->
            ContentCardScreenInitDataFactory.create(
                normalContent.toContent(),
            ).also(navigator::showContentScreen)
            mRecommendationsItems.mTitle.also {
                mRocketInteractor.rocket.click(
                    LiveSearchRocketInteractor.mapContentToRocketItem(normalContent, event.position),
                    mRocketInteractor.getPage(),
                    RocketUiFactory.create(UIType.search_quick_results),
                    RocketUiFactory.searchRecommendation(it),
                )
            }

        }
    }
}

/**
 * Reports the click on a live search result, then opens it by its type as the result list shows
 * them: a video or compilation opens its content card; a person, broadcast, channel or collection
 * goes to the handler the navigation interactor registers for it. Other types are only reported.
 */
private fun LiveSearchScreenPresenter.handleSearchResultClick(item: LightAutoComplete, position: Int) {
    // The mapper may return null, in which case the click is not reported but the navigation below
    // still runs.
    LiveSearchRocketInteractor.mapSuggestToRocketItem(item, position)?.let { element ->
        mRocketInteractor.rocket.click(
            element,
            mRocketInteractor.getPage(),
            RocketUiFactory.create(UIType.search_quick_results),
        )
    }
    when (item.object_type) {
        AutoCompleteObjectType.VIDEO,
        AutoCompleteObjectType.COMPILATION ->
            navigator.showContentScreen(ContentCardScreenInitDataFactory.create(item.toContent()))
        AutoCompleteObjectType.PERSON -> mSearchCatalogNavigationInteractor.doBusinessLogic(item.toPerson())
        AutoCompleteObjectType.TELECAST -> mSearchCatalogNavigationInteractor.doBusinessLogic(item.toTvCast())
        AutoCompleteObjectType.TVCHANNEL -> mSearchCatalogNavigationInteractor.doBusinessLogic(item.toTvChannel())
        AutoCompleteObjectType.COLLECTION -> mSearchCatalogNavigationInteractor.doBusinessLogic(item.toCollectionInfo())
        else -> Unit
    }
}
