package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.filter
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
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher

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

    @Volatile
    internal var mCurrentSeason: ContentCardSeason? = null

    @Volatile
    internal var mCurrentEpisode: ContentCardEpisode? = null

    /**
     * This drops the cached data of every data interactor so that the next request fetches fresh
     * data.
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
     * A tab click is handled only when season data exists for its position. For the other events,
     * the second onEach runs after the first, so reporting or refetching follows the main action.
     */
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector) = arrayOf(
        collector.ofType(SeasonTabClickEvent::class.java).filter{ mSeasonsDataInteractor.hasData(it.position) }.onEach{ handleSeasonTabClick(it) },
        collector.ofType(EpisodeClickEvent::class.java).filter{ it.isFirst && !it.isLast }.onEach{ handleEpisodeClick(it) },
        collector.ofType(AllEpisodesClickEvent::class.java).onEach{ handleAllEpisodesClick(it) }.onEach{ handleAllEpisodesClickNext(it) },
        collector.ofType(SubscribeUpcomingSeriesButtonClickEvent::class.java).onEach{ handleSubscribeUpcomingClick(it) }.onEach{ handleSubscribeUpcomingClickNext(it) },
        collector.ofType(SeasonFirstPaidButtonClickEvent::class.java).onEach{ handleSeasonFirstPaidClick(it) }.onEach{ handleSeasonFirstPaidClickNext(it) },
        collector.ofType(SeasonSecondPaidButtonClickEvent::class.java).onEach{ handleSeasonSecondPaidClick(it) }.onEach{ handleSeasonSecondPaidClickNext(it) },
        collector.ofType(DownloadEpisodeClickEvent::class.java).onEach{ handleDownloadEpisodeClick(it) },
        collector.ofType(SeasonFirstPaidButtonVisibleEvent::class.java).onEach{ handleSeasonFirstPaidVisible(it) },
        collector.ofType(SeasonSecondPaidButtonVisibleEvent::class.java).onEach{ handleSeasonSecondPaidVisible(it) },
        collector.ofType(EpisodeItemsVisibleEvent::class.java).onEach{ handleEpisodeItemsVisible(it) },
    )

    override fun requestState(contentParams: ContentParams): Observable<EpisodesBlockState> {
        // Video content gets one invisible state and makes no data requests.
        if (contentParams.isVideo) {
            return Observable.just(mStateInteractor.createInvisibleState())
        }

        return Observable.combineLatest(
            mContentCardInfoInteractor.fireObservable(contentParams, true),
            mSeasonsDataInteractor.fireObservable(contentParams, true),
            mCurrentEpisodeInteractor.fireObservable(contentParams, true),
            { contentCard, contentCardSeasons, currentEpisode -> Data(contentCard, contentCardSeasons, currentEpisode) }
        )
        .flatMap { data ->
            val currentSeason = mSeasonsDataInteractor.getCurrentSeason()
            // This must be stored before getEpisodesObservable runs, because that method reads
            // mCurrentSeason to choose which season's episodes, options and buttons to request.
            mCurrentSeason = currentSeason
            // Old and new userActivated both start from the same card value.
            return@flatMap getEpisodesObservable(EpisodesBlockModel(
                oldUserActivated = data.contentCard.userActivated,
                newUserActivated = data.contentCard.userActivated,
                contentType = data.contentCard.contentType,
                prevSeasonPaid = currentSeason.paid,
                prevSeasonPurchased = currentSeason.purchased,
                currentEpisode = data.currentEpisode?.number,
                currentSeason = currentSeason.number,
                currentEpisodeFull = data.currentEpisode
            ))
        }
        .startWithItem(mStateInteractor.updateStateWithButtons(-1))
        .doOnNext { it -> mPrefetcher.executePendingRequests() }
        .doOnNext { it ->
            val currentEpisode = it.currentEpisode
            // Every emission that has a current episode registers that episode's id with the
            // shared download updater.
            if (currentEpisode != null) {
                EpisodeDownloadIdUpdater.getInstance().setContainedEpisode(currentEpisode.id)
            }
        }
    }

    internal fun getEpisodesObservable(filterData: EpisodesBlockModel = EpisodesBlockModel()): Observable<EpisodesBlockModel> {

        // This list holds at most the current season, and it is empty when no season is selected.
        val episodesSeasonIds = listOfNotNull(mCurrentSeason)

        return mEpisodesDataInteractor.fireObservable(EpisodesDataInteractor.Params(contentParams= mContentParamsHolder.contentParams, contentCardSeasons= episodesSeasonIds), true)
            .flatMap { episodesFull ->

            var episodeIds = IntArray(episodesFull.size)
            for(i in episodesFull.indices){
                episodeIds[i] = episodesFull[i].id
            }

            // indexOfFirst gives -1 when every episode is fake, so getOrElse falls back to the
            // first id. For example, with three fake episodes the index is -1 and the first
            // episode's id is used. An empty list never gets here, because first() would throw on
            // it.
            val idFirstNonFake = episodesFull.indexOfFirst { it.fake.not() }
            filterData.episodes = episodesFull

            // combineLatest waits until all three sources have emitted once. An empty season skips
            // both requests and uses empty values instead. A fake season that is not purchased
            // skips the buttons request. A failed buttons request becomes an empty response, so
            // the block still emits.
            return@flatMap Observable.combineLatest(
                if (episodesFull.isEmpty()) Observable.just(ProductOptions.EMPTY)
                else mEpisodeProductOptionsInteractor.fireObservable(EpisodeProductOptionsInteractor.EpisodeParams(episodeId = episodeIds.getOrElse(idFirstNonFake){episodeIds.first()}), true),
                if (episodesFull.isEmpty()) Observable.just(listOf<EpisodesWatchTimeData>())
                else mEpisodeWatchTimeDataInteractor.fireObservable(EpisodeWatchTimeDataInteractor.Params(episodeIds), true),
                if (mCurrentSeason?.fake == true && mCurrentSeason?.purchased != true) Observable.just(false)
                else mHomerContentCardButtonsInteractor
                    .fireObservable(HomerParams(mContentParamsHolder.contentParams.contentId, mCurrentSeason?.number ?: 1), true)
                    .onErrorReturn { GetButtonsV1Response() },
                )
            { productOptions, watchTimeList, taniaResponse ->

                filterData.apply {
                    // The same filterData instance is filled in and emitted again each time any of
                    // the combined sources changes.
                    allEpisodes = episodesFull
                    this.productOptions = productOptions
                    watchTimes = watchTimeList
                    // The third source can be the Boolean placeholder false rather than a buttons
                    // response, so the safe cast leaves homerButtonsResponse null in that case.
                    homerButtonsResponse = taniaResponse as? GetButtonsV1Response

                }
            }
    }
}

    /**
     * The order matters. The report gets the position from the event itself. Then the new position
     * is set, then mCurrentSeason is recomputed from it. Only then is the state refetched, so the
     * episodes request uses the new season.
     */
    private fun handleSeasonTabClick(event: SeasonTabClickEvent) {
        mRocketInteractor.reportSeasonTabClick(mSeasonsDataInteractor.seasons, event.position)
        mSeasonsDataInteractor.currentSeasonPosition = event.position
        mCurrentSeason = mSeasonsDataInteractor.getCurrentSeason()
        fireObservable(mContentParamsHolder.contentParams, true)
    }

    private fun handleEpisodeClick(event: EpisodeClickEvent) {
        mPrefetcher.executePendingRequests()
        mNavigationInteractor.navigateToVideoScreen(event.episode)
    }

    private fun handleAllEpisodesClick(event: AllEpisodesClickEvent) {
        mNavigationInteractor.navigateToAllEpisodes(event.contentParams)
    }

    private fun handleAllEpisodesClickNext(event: AllEpisodesClickEvent) {
        mRocketInteractor.reportMoreClick(
            mContentCardInfoInteractor.contentCard,
            contentParams,
            mSeasonsDataInteractor.seasonsCount
        )
    }

    private fun handleSubscribeUpcomingClick(event: SubscribeUpcomingSeriesButtonClickEvent) {
        mSubscribeDataInteractor.processClick()
    }

    private fun handleSubscribeUpcomingClickNext(event: SubscribeUpcomingSeriesButtonClickEvent) {
        mRocketInteractor.reportSubscribeUpcomingSeriesClick(mContentCardInfoInteractor.contentCard)
    }

    /**
     * The first and second paid buttons differ only in the index, 1 or 2. That index goes to both
     * the report and the purchase processing.
     */
    private fun handleSeasonFirstPaidClick(event: SeasonFirstPaidButtonClickEvent) {
        val targetSeasons = listOfNotNull(mCurrentSeason)
        mRocketInteractor.reportPaidButtonClick(mCurrentSeason, mContentCardInfoInteractor.contentCard, 1)
        mEpisodeProductOptionsInteractor.processPaidButtonClick(
            targetSeasons, 1,event.productOptions
        )
    }

    /**
     * This refetches the block state after the paid click has been processed.
     */
    private fun handleSeasonFirstPaidClickNext(event: SeasonFirstPaidButtonClickEvent) {
        fireObservable(mContentParamsHolder.contentParams, false)
    }

    private fun handleSeasonSecondPaidClick(event: SeasonSecondPaidButtonClickEvent) {
        val targetSeasons = listOfNotNull(mCurrentSeason)
        mRocketInteractor.reportPaidButtonClick(mCurrentSeason, mContentCardInfoInteractor.contentCard, 2)
        mEpisodeProductOptionsInteractor.processPaidButtonClick(
            targetSeasons, 2, event.productOptions
        )
    }

    private fun handleSeasonSecondPaidClickNext(event: SeasonSecondPaidButtonClickEvent) {
        fireObservable(mContentParamsHolder.contentParams, false)
    }

    private fun handleDownloadEpisodeClick(event: DownloadEpisodeClickEvent) {
    }

    private fun handleSeasonFirstPaidVisible(event: SeasonFirstPaidButtonVisibleEvent) {
        mRocketInteractor.reportPaidButtonVisible(mCurrentSeason,mContentCardInfoInteractor.contentCard,1)
    }

    private fun handleSeasonSecondPaidVisible(event: SeasonSecondPaidButtonVisibleEvent) {
        mRocketInteractor.reportPaidButtonVisible(mCurrentSeason,mContentCardInfoInteractor.contentCard,2)
    }

    private fun handleEpisodeItemsVisible(event: EpisodeItemsVisibleEvent) {
        mRocketInteractor.onEpisodeSectionVisibleFirstTime(
            mContentCardInfoInteractor.contentCard,
            mCurrentSeason,
            mCurrentEpisode,
            contentParams,
        )
    }

    /**
     * Clears the season and episode so a reused instance does not report the previous content's
     * values.
     */
    override fun resetDataForReuse() {
        super.resetDataForReuse()
        mCurrentSeason = null
        mCurrentEpisode = null
    }

    /**
     * Holds one combined emission of card info, seasons and the current episode. The current
     * episode may be null.
     */
    private data class Data(
        val contentCard: ContentCardModel,
        val contentCardSeasons: ContentCardSeasonsModel,
        val currentEpisode: ContentCardEpisodeFull?
    )

    companion object
}
