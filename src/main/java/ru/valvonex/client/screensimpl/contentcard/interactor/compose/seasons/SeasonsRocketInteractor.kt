/*
 * Builds analytics events for the episode carousel of one season on a content card. Each event
 * pairs a season section element with poster elements for episodes. A click sends one poster for
 * the tapped episode. A visible-range change sends an impression with one poster per visible
 * episode. Both paths read the current content params and card data, and they stop without sending
 * if the card data is null.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons

import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.ranges.IntRange
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonItemsStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseListRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
class SeasonsRocketInteractor @Inject constructor(
    private val contentParamsHolder: ContentParamsHolder,
    private val contentCardInfoInteractor: ContentCardInfoInteractor,
    private val contentCardRocketInteractor: ContentCardRocketInteractor,
    private val strings: StringResourceWrapper,
    private val dataInteractor: EpisodesDataInteractor
) {

    /**
     * Keyed by the position passed to onSection. Holds the last range that was actually sent as an
     * impression. The map is concurrent, so it can be read and written from more than one thread.
     */
    internal val mItemsVisibleRange = ConcurrentHashMap<Int, IntRange>()

    fun createSection(
        contentParams: ContentParams,
        contentCardModel: ContentCardModel,
        season: ContentCardSeason
    ): RocketUIElement {
        val title = SeasonItemsStateFactory.createSeasonTitle(contentCardModel, season, strings)
        // A missing season_id is reported as 0, here and in every poster.
        return RocketUiFactory.seasonCollection(season.number, title, season.season_id ?: 0, contentParams.contentId)
    }

    fun onItemClick(position: Int, season: ContentCardSeason, episode: ContentCardEpisode) {
        val contentParams: ContentParams = contentParamsHolder.contentParams
        val card = contentCardInfoInteractor.data?: return
        val section = createSection(contentParams, card, season)
        // The reported poster index is the wrapped position plus one, so the first item is sent as
        // 1.
        val uiPosition = BaseListRocketInteractor.UiPosition(position)
        val posterElement = RocketUiFactory.posterSeason(
            contentParams.contentId,
            season.season_id ?: 0,
            episode.id,
            uiPosition.position + 1,
            episode.title
        )
        // The season section goes in as extendedParent1, which ties the click to its season.
        contentCardRocketInteractor.sendClickEvent(posterElement, extendedParent1 = section)
    }

    fun onSection(range: IntRange, position: Int, season: ContentCardSeason?) {
        season ?: return
        val prevRange = mItemsVisibleRange[position]
        // Only the endpoints are compared. Seeing 2..5 again at the same position sends nothing.
        if (prevRange != null && prevRange.first == range.first && prevRange.last == range.last) {
            return
        }

        val contentParams: ContentParams = contentParamsHolder.contentParams
        val card = contentCardInfoInteractor.data?: return
        val section = createSection(contentParams, card, season)
        // If the card or the episodes are not loaded, this returns before the range is stored, so
        // a later call can still report it.
        val episodes = dataInteractor.data ?: return
        // Nothing is reported while the visible range is outside the loaded episodes
        if (range.first !in episodes.indices || range.last !in episodes.indices) {
            return
        }
        val posters = episodes
            .slice(range)
            .mapIndexed { index, elem ->
                val uiPosition = BaseListRocketInteractor.UiPosition(range.elementAt(index))
                RocketUiFactory.posterSeason(
                    contentParams.contentId,
                    season.season_id ?: 0,
                    elem.id,
                    uiPosition.position + 1,
                    elem.title
                )
            }
            .toTypedArray()
        contentCardRocketInteractor.sendSectionImpression(section, items = posters)
        // Saved only after a send, so skipped ranges are not remembered.
        mItemsVisibleRange[position] = range
    }
}
