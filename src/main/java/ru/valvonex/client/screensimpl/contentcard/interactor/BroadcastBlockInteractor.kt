/*
 * Loads the live broadcasts shown in a content card block and handles clicks and impressions on
 * them. requestState first fetches content info and requests broadcasts only for non-video content
 * that has a known id and reports broadcasts. It drops completed broadcasts, sorts the rest,
 * stores the array in a shared field and maps it to a visible or invisible block state. The flows
 * from getScreenEvents read that same field by list position, so events only resolve to broadcasts
 * after a load has stored them.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.BroadcastClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.EpisodeItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BroadcastsStateInteractor
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.RequesterBroadcasts
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.models.screen.state.contentcard.BroadcastsBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.DateUtils

@BasePresenterScope
class BroadcastBlockInteractor @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val prefetcher: Prefetcher,
    private val stateInteractor: BroadcastsStateInteractor,
    private val contentCardInfoInteractor: ContentCardInfoInteractor,
    private val navigator: Navigator,
    private val rocketInteractor: BroadcastsRocketInteractor,
    private val strings: StringResourceWrapper,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<BroadcastsBlockState>(contentParamsHolder) {

    /**
     * Written from the Rx chain in requestState and read from the flow collectors, possibly on
     * different threads; the code only replaces the array as a whole and never changes it in
     * place.
     */
    @Volatile
    private var broadcasts = emptyArray<BroadcastInfo>()


    /**
     * After a reset, events look positions up in an empty array, so they resolve to nothing until
     * the next load.
     */
    override fun clearData() {
        broadcasts = emptyArray()
    }

    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // Negative positions are filtered out, positions past the end give null from getOrNull,
        // and broadcasts with an id of 0 or less are ignored. For example, a click at position 2
        // reports index 3, because the analytics index starts at 1.
        val clickFlow = collector.ofType<BroadcastClickEvent>()
            .filter { it.position >= 0 }
            .onEach { event ->
                broadcasts.getOrNull(event.position)?.let { broadcast ->
                    if (broadcast.id > 0) {
                        // The click is reported before navigation starts.
                        rocketInteractor.contentCardRocketInteractor.sendClickEvent(
                            RocketUiFactory.broadcastThumb(
                                broadcast.id,
                                event.position + 1,
                                broadcast.name,
                                BroadcastUtils.getBroadcastUiId(broadcast, true),
                                broadcast.compilationId,
                                broadcast.content_id ?: -1,
                            ),
                            extendedParent1 = RocketUiFactory.broadcastCollection(
                                strings.getString(2131951919),
                                "this_content",
                            )
                        )
                        // Only the broadcast id is passed on to the live stream card.
                        navigator.showLiveStreamContentCard(LiveStreamContentCardInitData(broadcastId = broadcast.id))
                    }
                }
            }

        // Each broadcast is numbered from the start of the range. For example, range 4..6 with
        // five broadcasts loaded yields only position 4, reported with index 4 + 0 + 1 = 5. No
        // impression is sent if none of the positions are loaded.
        val visibleFlow = collector.ofType<EpisodeItemsVisibleEvent>()
            .onEach { event ->
                // The broadcasts at the visible positions; positions past the loaded list are
                // skipped.
                event.range.mapNotNull { broadcasts.getOrNull(it) }
                    .takeIf { it.isNotEmpty() }
                    ?.let { availableEpisodes ->
                        rocketInteractor.contentCardRocketInteractor.sendSectionImpression(
                            initiator = RocketUiFactory.broadcastCollection(
                                strings.getString(2131951919),
                                "this_content",
                            ),
                            items = availableEpisodes
                                .mapIndexed { index, episode ->
                                    RocketUiFactory.broadcastThumb(
                                        episode.id,
                                        event.range.first + index + 1,
                                        episode.name,
                                        BroadcastUtils.getBroadcastUiId(episode, true),
                                        episode.compilationId,
                                        episode.content_id ?: -1,
                                    )
                                }
                                .toTypedArray(),
                        )
                    }
            }
        // The caller receives both flows and collects them.
        return arrayOf(clickFlow, visibleFlow)
    }

    /**
     * Ordering compares status Priority first, then start time. A start time that fails to parse
     * gives null, and compareBy puts null before any time, so such broadcasts come first among
     * those with equal priority. A null request result becomes an empty array.
     */
    override fun requestState(params: ContentParams): Observable<BroadcastsBlockState> =
      contentCardInfoInteractor.fireObservable(params, true).flatMap { info ->
            if (params.contentId != -1 && !params.isVideo && info.has_broadcasts) {
                // The first value of the version info goes into the request's default params.
                versionInfoProvider.fromVersion().flatMap { versionInfo ->
                    IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitArrayRequest(
                            RequesterBroadcasts.mBroadcastsApi.getBroadcasts(
                                JacksonJsoner.getFieldsParameter(BroadcastInfo::class.java),
                                BROADCAST_ARRAY_LOAD_LIMIT,
                                params.contentId,
                                null,
                                DefaultParams(versionInfo.first),
                            ),
                            null,
                            BroadcastInfo::class.java,
                        ),
                        true,
                    )
                }.map { result ->
                    result.get()
                        ?.filter { it.status != BroadcastStatus.COMPLETED }
                        ?.sortedWith(compareBy({ it.status.Priority }, { DateUtils.parseClientDate(it.broadcast_start_time)?.time }))
                        ?.toTypedArray()
                        ?: emptyArray()
                }.doOnNext { broadcastInfos ->
                    broadcasts = broadcastInfos
                }.map { broadcasts ->
                    if(broadcasts.isEmpty()){
                        // An empty result, for example when every broadcast is completed, still
                        // overwrites the stored array with an empty one before the block is
                        // hidden.
                        stateInteractor.createInvisibleState()
                    } else {
                        // Image URLs from this state are queued for prefetch next, and blank URLs
                        // are skipped.
                        stateInteractor.createBlockState(broadcasts)
                    }
                }.doOnNext { state ->
                    prefetcher.enque(state.broadcasts.map { it.imageUrl }.filter { it.isNotBlank() }.toTypedArray())
                }
            } else {
                // This branch leaves the stored broadcasts unchanged, so an array from an earlier
                // load stays in place until clearData runs.
                Observable.just(stateInteractor.createInvisibleState())
            }
        }

    private companion object {
        /**
         * Sent with every broadcasts request in requestState.
         */
        const val BROADCAST_ARRAY_LOAD_LIMIT = 44
    }
}
