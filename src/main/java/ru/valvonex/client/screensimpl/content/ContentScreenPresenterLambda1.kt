/*
 * One Consumer whose seven signal-selected branches keep the content card's shared state in step
 * and route user actions. Signal 0 and the default branch store newly arrived content and seasons
 * state in the presenter and in its UI-position tracker; other handlers read both later, for
 * example signal 0 of ContentScreenPresenterLambda0 reads mSeasonsState. The other branches open a
 * result screen for a long-pressed recommendation, send a season or subscription purchase event,
 * subscribe to new series, toggle the quality tooltip, or report a seasons impression.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.screens.factory.SeasonTabStateTitleFactory
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.content.event.EpisodesVisibleScreenEvent
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.SeasonsSectionImpressionInteractor
import ru.valvonex.client.screensimpl.content.state.SeasonsState
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.IviHttpRequesterLambda18
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.Season
import ru.valvonex.tools.Optional

/** Handles one of the presenter's subscriptions, chosen by [signal]. */
class ContentScreenPresenterLambda1(@JvmField val presenter: ContentScreenPresenter, @JvmField val signal: Int) : Consumer<Any?> {
    override fun accept(`object`: Any?) {
        when (signal) {
            0 -> {
                val content = `object` as FilmSerialCardContent
                // The content goes into initData and into the positions tracker, together with
                // whether it is a serial, so positions built later match the current card.
                presenter.initData.content = content
                presenter.mContentBlocksUiPositions.setContent(content)
                presenter.mContentBlocksUiPositions.setSerial(HandleDownloadInteractor.isSerial(content))
            }
            1 -> {
                val event = `object` as CollectionItemLongClickEvent
                // The Optional is empty when no recommendation sits at that position, and the long
                // press is then ignored.
                val atPosition: Optional<CardlistContent> = presenter.mRecommendationRequestInteractor.getAtPosition(event.position)
                if (atPosition.isPresent) {
                    // Both callbacks capture the same item and event, so handling of the
                    // LONG_CLICK result refers to the card that was pressed.
                    presenter.startForResult(ScreenResultKeys.LONG_CLICK,
                            IviHttpRequesterLambda18(presenter, atPosition, event),
                            ContentScreenPresenterLambda26(presenter, atPosition, event))
                }
            }
            // The purchase event carries the season of the current tab and whether a content
            // bundle option exists.
            2 -> presenter.mNavigationInteractor.doBusinessLogic(ContentNavigationInteractor.BuySeasonOrSubscriptionEvent(presenter.content,
                    presenter.getCurrentTabSeason(presenter.seasons), presenter.mHasContentBundleOption))
            3 -> presenter.subscribeOnNewSeries(true)
            4 -> {
                val event = `object` as EpisodesVisibleScreenEvent
                // Only the first episode state picks the season, so every episode in the event is
                // reported under that season; an empty list throws at index 0.
                val season: Season = presenter.seasons[event.episodeStates[0].seasonPosition]
                if (presenter.mContentBlocksUiPositions != null) {
                    presenter.mSeasonsSectionImpressionInteractor.doBusinessLogic(SeasonsSectionImpressionInteractor.Parameters(presenter.content,
                            season, event.episodeStates, event.fromPosition, event.toPosition,
                            SeasonTabStateTitleFactory.createTitleForSeason(season.id, season.seasonExtraInfo,
                                    presenter.content.isReverseSortOrder, presenter.mResourcesWrapper),
                            presenter.mContentBlocksUiPositions.buildUiPositionForSeasonCollection(),
                            event.isVisible))
                }
            }
            5 -> presenter.changeQualityTooltipState()
            else -> {
                val state = `object` as SeasonsState
                // The state is kept in both places, so the presenter can update its tab later and
                // the UI positions are built from the same state.
                presenter.mSeasonsState = state
                presenter.mContentBlocksUiPositions.setSeasonsState(state)
            }
        }
    }
}
