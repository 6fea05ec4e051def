/*
 * Reports which recommendation items became visible as a section impression. handle checks the
 * event's end position against the presenter's recommendations list and takes the visible sublist.
 * It sends that sublist under a recommendation section named by the list title, with the current
 * page and a quick results element as parents.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.RecommendationsItemsVisibleEvent
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRocketInteractor
import ru.valvonex.models.content.LightContent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class RecommendationsItemsVisibleRocketHandler(
    private val presenter: LiveSearchScreenPresenter
) {
    suspend fun handle(event: RecommendationsItemsVisibleEvent) {
        // Only toPosition is checked here: when size is greater than toPosition, the exclusive end
        // toPosition + 1 stays within the list.
        if (presenter.mRecommendationsItems.mContents.size > event.toPosition) {
            selectContentsToTrack(
                presenter.mRecommendationsItems.mContents,
                event.fromPosition,
                event.toPosition
            ).also { selectedList ->
                sendRocketContentsEvent(
                    selectedList,
                    event.fromPosition,
                    presenter.mRecommendationsItems.mTitle
                )
            }
        }
    }
    
    private fun selectContentsToTrack(
        recommendationsItems: List<LightContent>, from: Int, to: Int,
    ) = recommendationsItems.subList(
        from,
        //high not inclusive
        to + 1
    )
    
    private suspend fun sendRocketContentsEvent(
        contents: List<LightContent>, fromPosition: Int, titleRecommendations: String,
    ) {
        presenter.mRocketInteractor.rocket.sectionImpression(
            RocketUiFactory.searchRecommendation(titleRecommendations),
            Array(contents.size) { i ->
                LiveSearchRocketInteractor.mapContentToRocketItem(contents[i], i + fromPosition)
            },
            RocketBaseEvent.Details.EMPTY,
            *arrayOf(
                presenter.mRocketInteractor.getPage(),
                RocketUiFactory.create(UIType.search_quick_results)
            )
        )
    }
}
