/*
 * Decides which episode a content card should show. Watch time is loaded first. A positive
 * watch-time id leads to that episode's info, checked against the season list. Without it, the
 * first episode of the first real season is used, or an empty episode when there are no seasons.
 * The watch-time, episode-info and season interactors are all fired from here and cleared
 * together.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.client.screensimpl.contentcard.repository.EpisodesRepository
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
class CurrentEpisodeInteractor @Inject constructor(
    private val mWatchTimeInteractor: WatchTimeInteractor,
    private val mEpisodeInfoInteractor: EpisodeInfoInteractor,
    private val mEpisodesRepository: EpisodesRepository,
    private val mSeasonDataInteractor: SeasonDataInteractor
) : BaseObjectDataInteractor<ContentParams, ContentCardEpisode>() {

    /**
     * Clears this interactor's own data, then that of each interactor it fires, so none of them
     * keeps state from the previous content.
     */
    override fun clearData() {
        super.clearData()
        mWatchTimeInteractor.clearData()
        mEpisodeInfoInteractor.clearData()
        mSeasonDataInteractor.clearData()
    }

    /**
     * The watch-time id is passed on as the episode id. Only values above zero count as a watched
     * episode.
     */
    override fun load(params: ContentParams): Observable<ContentCardEpisode> {
        val contentParams = params as ContentParams
        return fireObservable(contentParams, mWatchTimeInteractor)
            .flatMap { watchTime ->
                if (watchTime.id > 0) {
                    // Получаем инфу по ранее просмотренной серии
                    Observable.combineLatest(
                        mEpisodeInfoInteractor.fireObservable(watchTime.id, true),
                        mSeasonDataInteractor.fireObservable(contentParams, true)
                    ) { episode, seasons -> episode to seasons }
                        .flatMap { (episode, seasons) ->
                            // Если просмотренная серия из сезона, которого нет в списке сезонов,
                            // то вычисляем серию на основе списка реальных сезонов
                            val isEpisodeContainsInSeasons = seasons.any { it.number == episode.season }
                            // The fallback applies only when seasons exist. If the season list is
                            // empty, the watched episode is kept even though its season is not
                            // listed. Example: watched episode in season 3, seasons 1 and 2 give
                            // the first episode of the first real season.
                            if (!isEpisodeContainsInSeasons && seasons.isNotEmpty()) {
                                loadFirstEpisodeInSeason(contentParams, seasons)
                            } else {
                                Observable.just(episode)
                            }
                        }
                } else {
                    // Нет просмотренной серии: берем первую серию по сезонам, а если сезонов нет - пустую серию
                    mSeasonDataInteractor.fireObservable(contentParams, true).flatMap { seasons ->
                        if (seasons.isNotEmpty()) {
                            loadFirstEpisodeInSeason(contentParams, seasons)
                        } else {
                            // With no watch time and no seasons, an empty episode is emitted so
                            // the stream still yields a value.
                            Observable.just(ContentCardEpisode())
                        }
                    }
                }
            }
    }

    private fun loadFirstEpisodeInSeason(contentParams: ContentParams, seasons: List<ContentCardSeason>): Observable<ContentCardEpisode> {
        // A season counts as real if it is not fake or is purchased. Example: a fake unpurchased
        // season 1 followed by season 2 picks 2. If every season is fake and unpurchased, the
        // first one is used. Callers must pass a non-empty list, because first() throws on an
        // empty one.
        val realSeason = seasons.firstOrNull { !it.fake || it.purchased }
        val seasonNumber = realSeason?.number ?: seasons.first().number
        // An empty episode list maps to an empty episode. distinct drops any later emission whose
        // hash equals any earlier one in this stream, not just the previous one.
        return mEpisodesRepository.loadEpisodes(contentParams.contentId, seasonNumber, 0, 0)
            .map { episodes -> episodes.firstOrNull() ?: ContentCardEpisode() }
            .distinct { it.hashCode() }
    }

}
