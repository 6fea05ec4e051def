/*
 * Builds the episodes block of a content card. requestState combines card info, seasons and the
 * current episode into a season choice, then getEpisodesObservable fills a model with that
 * season's episodes, product options, watch times and homer buttons. getScreenEvents routes click
 * and visibility events to helper handlers that are given this interactor. Those handlers, like
 * the pipeline, share mCurrentSeason and mCurrentEpisode; resetDataForReuse nulls both, and
 * clearData clears the loaders that feed the pipeline. Video content skips all loading and yields
 * an invisible block.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.AllEpisodesClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadEpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SubscribeUpcomingSeriesButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.EpisodeItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonFirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonSecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * One instance lives per presenter scope; collaborators that the helper classes built with this
 * need are internal, the rest private.
 */
@BasePresenterScope
class EpisodesBlockInteractor @Inject constructor(
    private val mHomerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
    internal val mSeasonsDataInteractor: SeasonDataInteractor,
    internal val mStateInteractor: EpisodesStateInteractor,
    private val mEpisodesDataInteractor: EpisodesDataInteractor,
    internal val mNavigationInteractor: EpisodesNavigationInteractor,
    internal val mEpisodeWatchTimeDataInteractor: EpisodeWatchTimeDataInteractor,
    internal val mPrefetcher: Prefetcher,
    internal val mContentCardInfoInteractor: ContentCardInfoInteractor,
    internal val mSubscribeDataInteractor: SubscribeDataInteractor,
    private val mCurrentEpisodeInteractor: CurrentEpisodeInteractor,
    private val mEpisodeProductOptionsInteractor: EpisodeProductOptionsInteractor,
    internal val mRocketInteractor: EpisodesRocketInteractor,
    contentParamsHolder: ContentParamsHolder
) : BaseBlockInteractor<EpisodesBlockState>(contentParamsHolder) {

    /**
     * Volatile because the Rx pipeline and the flow event handlers may touch it on different
     * threads; when it is null the rocket reports are skipped via return@onEach,
     * getEpisodesObservable asks for no season and the homer request uses season number 1.
     */
    @Volatile
    internal var mCurrentSeason: ContentCardSeason? = null

    /**
     * Shares the same reads and writes across threads as mCurrentSeason and is nulled with it in
     * resetDataForReuse.
     */
    @Volatile
    internal var mCurrentEpisode: ContentCardEpisode? = null

    /**
     * Clears the seven loaders that requestState and getEpisodesObservable fire; the state,
     * navigation, subscribe and rocket interactors and the prefetcher are left untouched.
     */
    override fun clearData() {
        mHomerContentCardButtonsInteractor.clearData()
        mContentCardInfoInteractor.clearData()
        mCurrentEpisodeInteractor.clearData()
        mEpisodeProductOptionsInteractor.clearData()
        mEpisodeWatchTimeDataInteractor.clearData()
        mEpisodesDataInteractor.clearData()
        mSeasonsDataInteractor.clearData()
    }

    /**
     * Each event goes to its handler beside this class; where two follow each other, the second
     * (a report or a refetch) runs after the first.
     */
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        EpisodesBlockInteractorGetScreenEventsInlinedFilter1(collector.ofType(SeasonTabClickEvent::class.java), this)
            .onEach { onSeasonTabClick(it) },
        EpisodesBlockInteractorGetScreenEventsInlinedFilter2(collector.ofType(EpisodeClickEvent::class.java))
            .onEach { onEpisodeClickEvent(it) },
        collector.ofType(AllEpisodesClickEvent::class.java)
            .onEach { onAllEpisodesPopupClick(it) }
            .onEach { onAllEpisodesRocketClick(it) },
        collector.ofType(SubscribeUpcomingSeriesButtonClickEvent::class.java)
            .onEach(SubscribeButtonClickHandler(this)::invoke)
            .onEach(UpcomingSeriesRocketClickHandler(this)::invoke),
        collector.ofType(SeasonFirstPaidButtonClickEvent::class.java)
            .onEach(SeasonFirstPaidButtonClickHandler(this)::invoke)
            .onEach { mRocketInteractor.sendSeasonFirstPaidButtonClick(mCurrentSeason ?: return@onEach) },
        collector.ofType(SeasonSecondPaidButtonClickEvent::class.java)
            .onEach(EpisodesBlockInteractorGetScreenEvents11(this)::invoke)
            .onEach { mRocketInteractor.sendSeasonSecondPaidButtonClick(mCurrentSeason ?: return@onEach) },
        collector.ofType(DownloadEpisodeClickEvent::class.java)
            .onEach(EpisodesBlockInteractorGetScreenEvents13(this)::invoke),
        collector.ofType(SeasonFirstPaidButtonVisibleEvent::class.java)
            .onEach { mRocketInteractor.sendSeasonFirstPaidButtonVisible(mCurrentSeason ?: return@onEach) },
        collector.ofType(SeasonSecondPaidButtonVisibleEvent::class.java)
            .onEach { onSeasonSecondPaidButtonVisible(it) },
        collector.ofType(EpisodeItemsVisibleEvent::class.java)
            .onEach { onEpisodeItemsVisible(it) },
    )

    /**
     * The card, its seasons and the current episode decide the season to show (or the empty
     * block); its episodes then make the block. Each state prefetches its episodes' images and
     * reloads the subscribe-to-new-episodes button.
     */
    override fun requestState(contentParams: ContentParams): Observable<*> {
        // Video content has no episodes block, so no request is made and a single invisible state
        // is emitted.
        if (contentParams.isVideo) {
            return Observable.just(mStateInteractor.createInvisibleState())
        }

        // combineLatest emits only after all three sources have emitted once, then again on each
        // new value from any of them. Because flatMap is used rather than switchMap, earlier inner
        // episode loads keep running and can still emit.
        return Observable.combineLatest(
            mContentCardInfoInteractor.fireObservable(contentParams, true),
            mSeasonsDataInteractor.fireObservable(contentParams, true),
            mCurrentEpisodeInteractor.fireObservable(contentParams, true),
            EpisodesSeasonResolver(this)
        )
            .flatMap(EpisodesBlockObservableFactory(this))
            .doOnNext(EpisodesPrefetchConsumer(this))
            .doOnNext(SubscribeStateRefresher(this))
    }

    /**
     * Fills the model with the current season's episodes, their product options, watch times and
     * the season's homer buttons.
     */
    internal fun getEpisodesObservable(filterData: EpisodesBlockModel): Observable<EpisodesBlockModel> {

        // Yields an empty list when no season is chosen and a one-element list otherwise.
        val episodesSeasonIds = listOfNotNull(mCurrentSeason)

        // Content params come from the holder, not from the argument passed to requestState.
        return mEpisodesDataInteractor.fireObservable(EpisodesDataInteractor.Params(contentParams = mContentParamsHolder.contentParams, seasons = episodesSeasonIds), true)
            .flatMap { loadedEpisodes ->
                val episodesFull = loadedEpisodes.filterNotNull()
                // Ids line up by index with episodesFull, which getOrElse below relies on.
                val episodeIds = IntArray(episodesFull.size) { episodesFull[it].id }

                // indexOfFirst gives -1 when every episode is fake, so getOrElse falls back to the
                // first id. An empty list never asks for it.
                val idFirstNonFake = episodesFull.indexOfFirst { it.fake.not() }
                // Set before the inner loads start; the combiner below sets it again as
                // allEpisodes.
                filterData.episodes = episodesFull

                // With episodes [id 5 fake, id 7 real], idFirstNonFake is 1, so options are
                // fetched for 7; with [5 fake, 6 fake] it is -1, so 5 is used. Empty lists get
                // stub values instead of requests. A fake season that is not purchased gets an
                // empty homer response. A failed homer request also turns into an empty response,
                // so the block still builds.
                Observable.combineLatest(
                    if (episodesFull.isEmpty()) Observable.just(ProductOptions.EMPTY)
                    else mEpisodeProductOptionsInteractor.fireObservable(EpisodeProductOptionsInteractor.EpisodeParams(episodeId = episodeIds.getOrElse(idFirstNonFake) { episodeIds.first() }), true),
                    if (episodesFull.isEmpty()) Observable.just(emptyList<ContentCardWatchTime>())
                    else mEpisodeWatchTimeDataInteractor.fireObservable(EpisodeWatchTimeDataInteractor.Params(episodeIds), true),
                    if (mCurrentSeason?.fake == true && mCurrentSeason?.purchased != true) Observable.just(GetButtonsV1Response())
                    else mHomerContentCardButtonsInteractor
                        .fireObservable(HomerParams(mContentParamsHolder.contentParams.contentId, mCurrentSeason?.number ?: 1), true)
                        .onErrorReturn { GetButtonsV1Response() },
                ) { productOptions, watchTimeList, homerResponse ->
                    filterData.apply {
                        // The combiner mutates and returns the same filterData object each time,
                        // so every emission is that one instance with its latest values.
                        allEpisodes = episodesFull
                        this.productOptions = productOptions
                        watchTimes = watchTimeList
                        homerButtonsResponse = homerResponse
                    }
                }
            }
    }

    /**
     * The base reset runs first; then the shared season and episode are nulled, so a reused
     * instance starts with no choice made.
     */
    override fun resetDataForReuse() {
        super.resetDataForReuse()
        mCurrentSeason = null
        mCurrentEpisode = null
    }

    companion object
}
