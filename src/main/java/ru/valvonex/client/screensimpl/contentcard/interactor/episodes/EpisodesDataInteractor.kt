/*
 * Loads a content's episodes for one or more seasons and delivers them as one growing list,
 * skipping fake, unpurchased episodes that have no release info. A lone season with fewer than 100
 * episodes is fetched in one request. Otherwise each season is split into fixed-size pages. A
 * season's pages are zipped into one list, and seasons are concatenated in order. Each emission is
 * a snapshot of every distinct episode gathered so far.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodesRepository
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.utils.MathUtils
import java.util.Collections
import javax.inject.Inject

/**
 * Scoped to the presenter, so screens that inject it within one presenter scope share one instance
 * and its loaded data.
 */
@BasePresenterScope
class EpisodesDataInteractor @Inject constructor(val mEpisodesRepository: EpisodesRepository) : BaseArrayDataInteractor<EpisodesDataInteractor.Params, ContentCardEpisode>() {

    override fun clearData() {
        super.clearData()
    }

    override fun load(`object`: EpisodesDataInteractor.Params): Observable<List<ContentCardEpisode>> {
        val params = `object` as Params

        val seasonsSize = params.seasons.size
        val repository = mEpisodesRepository
        val contentParams = params.contentParams
        val seasons = params.seasons

        // Fast path, for example one season with 40 episodes: a single request covers indices
        // 0..99 and the paging below is skipped; a single season with exactly 100 episodes takes
        // the paged path.
        val result: Observable<List<ContentCardEpisode>> = if (seasonsSize == 1 && seasons[0].episode_count < 100) {
            // Both bounds are inclusive, so 0..99 asks for up to 100 episodes.
            repository.loadEpisodes(contentParams.contentId, seasons[0].number, 0, 100 - 1)
                    .distinct { episodes: Array<ContentCardEpisode> -> episodes.contentHashCode() }
                    .map { epList: Array<ContentCardEpisode> ->
                        val result: MutableList<ContentCardEpisode> = ArrayList()
                        for (episode in epList) {
                            // Drops an episode only when all three hold: it is fake, not
                            // purchased, and its release info is missing or not present; a
                            // purchased fake episode is kept.
                            if (episode.fake && !episode.purchased && episode.ivi_release_info?.isPresent() != true) {
                                // Пропускаем эпизоды без информации о релизе
                                continue
                            }
                            result.add(episode)
                        }
                        result
                    }
        } else {
            // Created on each load call and shared by every emission of the returned stream; the
            // set rejects episodes already seen, and the list keeps their first-seen order.
            val episodesSet: MutableSet<ContentCardEpisode> = Collections.synchronizedSet(LinkedHashSet())
            val episodesList: MutableList<ContentCardEpisode> = Collections.synchronizedList(ArrayList())
            val seasonsObservableList: MutableList<Observable<MutableList<ContentCardEpisode>>> = ArrayList(seasonsSize)
            // Kept in step with the loop, so seasons[seasonNumber] is the same season as the loop
            // variable.
            var seasonNumber = 0
            for (season in seasons) {
                var start: Int
                var end: Int
                val episodesInSeason = season.episode_count
                val episodesPerRequest = params.itemsPerRequest
                val requestsCount = MathUtils.divideAndCeil(episodesInSeason, episodesPerRequest)
                val itemsPerRequestRanges = arrayOfNulls<IntRange>(requestsCount)
                // Builds back-to-back inclusive ranges, for example with 100 per request and 3
                // pages: 0..99, 100..199, 200..299; the last range may run past the season's
                // episode count.
                for (i in 0..<requestsCount) {
                    start = i * episodesPerRequest
                    end = start + episodesPerRequest - 1
                    itemsPerRequestRanges[i] = IntRange(start, end)
                }

                val itemsObservable: MutableList<Observable<MutableList<ContentCardEpisode>>> = ArrayList(requestsCount)
                for (i in 0..<requestsCount) {
                    val `is` = itemsPerRequestRanges[i]!!.first
                    val ie = itemsPerRequestRanges[i]!!.last
                    val itemsList = mEpisodesRepository.loadEpisodes(contentParams.contentId,
                            seasons[seasonNumber].number, `is`, ie)
                    // Identical arrays re-emitted by the repository for the same page are
                    // suppressed, compared by the content hash of their episodes.
                    val observable = itemsList
                            .distinct { episodes: Array<ContentCardEpisode> -> episodes.contentHashCode() }
                            .map { epList: Array<ContentCardEpisode> ->
                                val result: MutableList<ContentCardEpisode> = ArrayList()
                                for (episode in epList) {
                                    if (episode.fake && !episode.purchased && episode.ivi_release_info?.isPresent() != true) {
                                        // Пропускаем эпизоды без информации о релизе
                                        continue
                                    }
                                    result.add(episode)
                                }
                                result
                            }
                    itemsObservable.add(observable)
                }

                // Emits only after every page of the season has emitted, pairing emissions by
                // position, and flattens the pages in page order into one list for the season.
                seasonsObservableList.add(Observable.zip(itemsObservable) { a: Array<Any?> ->
                    a.filterIsInstance<List<ContentCardEpisode>>()
                            .flatten()
                            .toMutableList()
                })

                seasonNumber++
            }

            // Concat subscribes to a season only after the previous season's stream completes, so
            // seasons arrive in the order of params.seasons.
            val contentCardSeasons: Observable<List<ContentCardEpisode>> = Observable.concat<MutableList<ContentCardEpisode>>(seasonsObservableList)
                    .map { list: List<ContentCardEpisode> ->
                        for (episode in list) {
                            // A duplicate, by the set's equality check, is not added again, even
                            // if it appears in a later season or emission.
                            if (episodesSet.add(episode)) {
                                synchronized(episodesList) {
                                    episodesList.add(episode)
                                }
                            }
                        }
                        // Copies the list, so that later additions do not change lists that were
                        // already emitted.
                        synchronized(episodesList) {
                            episodesList.toList()
                        }
                    }

            contentCardSeasons
        }

        return result
    }

    companion object

    /**
     * itemsPerRequest sets the page size used only by the multi-season or large-season path; the
     * fast path always asks for 100.
     */
    class Params(
            val contentParams: ContentParams,
            val seasons: List<ContentCardSeason>,
            val itemsPerRequest: Int = 100
    )
}
