/*
 * Builds the season tabs of the vertical-series player's episode list from several repository
 * flows. loadEpisodes is the only entry point. Each content info emission fans out to one flow per
 * season. Each season flow loads its episodes, then zips their watch times with the purchase
 * result of the season's first episode. All season flows are then combined into tabs that mark the
 * current episode, and each list of tabs is also stored in episodeTabsCache.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.episodes

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.flow.ContentInfoRepository
import ru.valvonex.modelrepository.flow.ProfitRepository
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.profit.IsBoughtResult

@BasePresenterScope
class VerticalSeriesPlayerEpisodesListDataInteractor @Inject constructor(
    private val contentInfoRepository: ContentInfoRepository,
    private val profitRepository: ProfitRepository,
) {
    /**
     * Holds the last list that loadEpisodes emitted. It stays null until the first emission and is
     * not reset when collection ends.
     */
    internal var episodeTabsCache: List<EpisodesTab>? = null

    /**
     * Emits one tab per season, in the order of the seasons, each time the content info or any
     * season's data emits. The repository throws server errors of both loads.
     */
    fun loadEpisodes(
        compilationId: Int,
        currentEpisodeId: Int?): Flow<List<EpisodesTab>> =

        //Для списка эпизодов в плеере используем тут одну информацию: сколько эпизодов в каждом сезоне

        contentInfoRepository.loadContentInfo(
            compilationId,
            isVideo = false)

            .map { seasonGroup: ContentCardModel ->
                val seasonFlows = seasonGroup.seasons?.map { season ->
                    contentInfoRepository
                        .loadEpisodes(
                            tvSeriesId = compilationId,
                            seasonNumber = season.number,
                            offset = 0,
                            count = season.episode_count - 1)

                        .map { episodes: Array<ContentCardEpisode> ->
                            val episodeIds = episodes.map { it.id }.toIntArray()
                            // This runs once per episodes emission, and the ids keep the order in
                            // which the repository returned the episodes.
                            val seasonFlow = contentInfoRepository
                                .getContentWatchTimes(contentIds = episodeIds)

                            // An empty season has no first id, so -1 is passed to the purchase
                            // check instead of throwing.
                            val firstEpisodeId = episodeIds.firstOrNull() ?: -1
                            // Purchase state for the whole season is taken from its first episode
                            // only.
                            val bought = profitRepository.isBought(firstEpisodeId)
                            // zip pairs the nth watch-times emission with the nth purchase
                            // emission and stops when either flow completes. A season therefore
                            // emits only as often as the slower of the two.
                            seasonFlow.zip(bought) { seasonWatchTimes: Array<ContentCardWatchTime>, isBoughtResult: IsBoughtResult ->
                                SeasonPayload(
                                    contentInfo = seasonGroup,
                                    seasonWatchTimes = seasonWatchTimes,
                                    season = season,
                                    isBought = isBoughtResult,
                                    episodes = episodes)
                            }
                        }
                        .flatMapConcat { it }

                } ?: emptyList()

                // This holds one flow per season, in season order, and is an empty list when the
                // content has no seasons.
                seasonFlows
            }.flatMapConcat {
                // combine waits until every season flow has emitted once, then emits again with
                // the latest payload of each season whenever any one emits. The outer
                // flatMapConcat collects this to completion before it handles the next content
                // info emission.
                combine(it) { it: Array<SeasonPayload> ->
                    it.map { payload ->
                        val episodeWrappers = payload.episodes
                            .map { episode ->
                                val watchTime = payload
                                    .seasonWatchTimes
                                    .firstOrNull { it.id == episode.id }

                                // A null currentEpisodeId marks no episode as current. An episode
                                // with no matching watch-time entry gets a null watchTime.
                                EpisodeWrapper(
                                    isCurrent = episode.id == currentEpisodeId,
                                    watchTime = watchTime,
                                    episode = episode)
                            }

                        // A tab is selected only when it holds the current episode. For example,
                        // current id 57 in season 2 selects season 2's tab and no other.
                        EpisodesTab(
                            season = payload.season,
                            isBought = payload.isBought,
                            isSelected = episodeWrappers.any { it.isCurrent },
                            episodes = episodeWrappers)
                    }
                }
            }.onEach {
                // onEach runs before downstream collectors receive the list, so the cache already
                // matches what they see.
                episodeTabsCache = it
            }

    /**
     * Gathers everything one season needs before it is turned into an EpisodesTab.
     */
    private data class SeasonPayload(
        val contentInfo: ContentCardModel,
        val seasonWatchTimes: Array<ContentCardWatchTime>,
        val season: ContentCardSeason,
        val isBought: IsBoughtResult,
        val episodes: Array<ContentCardEpisode>) {

        // Arrays are compared by content, not by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeasonPayload) return false
            if (contentInfo != other.contentInfo) return false
            if (!seasonWatchTimes.contentEquals(other.seasonWatchTimes)) return false
            if (season != other.season) return false
            if (isBought != other.isBought) return false
            if (!episodes.contentEquals(other.episodes)) return false
            return true
        }

        /**
         * Uses contentHashCode for both arrays, so payloads that equals treats as equal also get
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = contentInfo.hashCode()
            result = 31 * result + seasonWatchTimes.contentHashCode()
            result = 31 * result + season.hashCode()
            result = 31 * result + isBought.hashCode()
            result = 31 * result + episodes.contentHashCode()
            return result
        }
    }

    /**
     * One tab per season, in the order the seasons were loaded.
     */
    data class EpisodesTab(
        val season: ContentCardSeason,
        val isBought: IsBoughtResult,
        val isSelected: Boolean,
        val episodes: List<EpisodeWrapper>)

    /**
     * watchTime is null when the repository returned no entry for this episode.
     */
    data class EpisodeWrapper(
        val isCurrent: Boolean,
        val watchTime: ContentCardWatchTime?,
        val episode: ContentCardEpisode)
}
