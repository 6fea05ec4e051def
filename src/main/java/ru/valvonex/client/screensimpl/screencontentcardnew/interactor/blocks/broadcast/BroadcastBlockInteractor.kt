/*
 * Builds the broadcasts block of a content card and reports user interaction with it to analytics.
 * loadDataInternal turns the repository's broadcast list into the block state and stores the same
 * ordered array in cachedBroadcasts. subscribeScreenEvents resolves click and visibility events by
 * index into that cache, so event positions only match items from the most recent emission.
 * prefetchImages registers the block's non-empty image URLs once a state exists.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.broadcast

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.event.BroadcastsItemsVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.factories.LiveStreamContentCardScreenInitDataFactory
import ru.valvonex.logging.Buglytics
import ru.valvonex.modelrepository.flow.BroadcastRepository
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.broadcasts.NewBroadcastItemState
import ru.valvonex.models.screen.state.newcontentcard.broadcasts.NewBroadcastsBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.getRange

@BasePresenterScope
class BroadcastBlockInteractor @Inject constructor(
    private val broadcastRepository: BroadcastRepository,
    private val contentParamsHolder: ContentParamsHolder,
    private val navigator: Navigator,
    private val rocketInteractor: BroadcastsRocketInteractor,
    private val strings: StringResourceWrapper,
    private val prefetcher: Prefetcher
) : ContentCardBlockInteractor<NewBroadcastsBlockState>() {

    /**
     * Replaced on every repository emission and read by the event handlers; Volatile makes the
     * latest array visible across threads. Its indices are the item positions shown in the block.
     */
    @Volatile
    private var cachedBroadcasts: Array<BroadcastInfo> = emptyArray()

    override fun loadDataInternal(info: ContentCardInfo): Flow<NewBroadcastsBlockState> {
        val params = contentParamsHolder.contentParams
        // The repository is queried only when a content id is set, the content is not a video and
        // the model flags broadcasts; otherwise a single hidden state is emitted and nothing is
        // cached.
        if (params.contentId != -1 && !params.isVideo && info.model.has_broadcasts) {
            return broadcastRepository.getBroadcastsForCustomErrorHandling(params.contentId).map {
                // Drop finished broadcasts, order by status priority and then by start time
                val broadcasts = it.get()?.filter { it.status != BroadcastStatus.COMPLETED }?.sortedWith(
                    compareBy(
                        { it.status.Priority },
                        { DateUtils.parseClientDate(it.broadcast_start_time)?.time })
                )?.toTypedArray()
                broadcasts ?: emptyArray()
            }.map { broadcasts ->
                cachedBroadcasts = broadcasts
                NewBroadcastsBlockState().apply {
                    title = strings.getString(R.string.broadcast_block_title)
                    // Only the first broadcast's translator is used; a null or empty translator
                    // gives an empty subtitle.
                    subtitle =
                        broadcasts.firstOrNull()?.translator?.takeIf { it.isNotEmpty() }?.let {
                            strings.getString(2131955426, it)
                        }.orEmpty()
                    this.broadcasts = broadcasts.map {
                        NewBroadcastItemState().apply {
                            id = it.id
                            description = it.description
                            // Only approved broadcasts get a blurred team logo; every other status
                            // gets an empty URL, which prefetchImages later skips.
                            imageUrl = if (it.status == BroadcastStatus.APPROVED) {
                                PosterUtils.getBroadcastTeamsLogoBlurUrl(it).orEmpty()
                            } else {
                                ""
                            }
                            textBadge = BroadcastUtils.getStatusShield(it, strings, true)
                            // Combines id and description, so the key changes when either changes.
                            recomposeKey = "Broadcast_${id}_$description"
                        }
                    }.toTypedArray()
                    // Visible only when at least one non-completed broadcast remains after
                    // filtering.
                    this.isVisible = broadcasts.isNotEmpty()
                }
            }
        } else {
            val newState = NewBroadcastsBlockState().apply {
                this.isVisible = false
            }
            return flowOf(newState)
        }
    }

    /**
     * Registered under this class's name, with empty or null URLs dropped.
     */
    override fun prefetchImages(state: NewBroadcastsBlockState) = prefetcher.registerBatch(
        BroadcastBlockInteractor::class.java.name,
        (state as NewBroadcastsBlockState).broadcasts.mapNotNull { it.imageUrl?.takeIf { url -> url.isNotEmpty() } }.toTypedArray()
    )

    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            collector.ofType(BroadcastClickEvent::class.java).onEach {
                val collectionTitle = it.title
                // getOrNull keeps a position outside the cached array (for example an event from
                // an older list) from throwing; such clicks are only reported and never navigate.
                val broadcast = cachedBroadcasts.getOrNull(it.position)
                if (broadcast != null) {
                    // The analytics click is sent before navigation, with positions converted from
                    // 0-based to 1-based (position 0 is sent as 1).
                    val collection = RocketUiFactory.broadcastCollection(collectionTitle, "this_content")
                    rocketInteractor.contentCardRocketInteractor.sendClickEvent(
                        RocketUiFactory.broadcastThumb(
                            broadcast.id,
                            it.position + 1,
                            broadcast.name,
                            BroadcastUtils.getBroadcastUiId(broadcast, true),
                            broadcast.compilationId,
                            broadcast.content_id ?: -1
                        ), destination = collection
                    )
                    // Opens the live stream card built from the broadcast id alone.
                    navigator.showLiveStreamContentCard(
                        LiveStreamContentCardScreenInitDataFactory.create(broadcast.id)
                    )
                } else {
                    Buglytics.assertReport { "Broadcast not found" }
                }
            },
            collector.ofType(BroadcastsItemsVisibleEvent::class.java).onEach {
                val collectionTitle = it.title
                // The visible range indexes the cache from 0; each item's reported position is
                // index plus range start plus one, so range 3..5 is sent as positions 4, 5 and 6.
                val broadcasts = cachedBroadcasts.getRange(it.range).toTypedArray()
                val first = it.range.first
                rocketInteractor.contentCardRocketInteractor.sendSectionImpression(
                    RocketUiFactory.broadcastCollection(collectionTitle, "this_content"),
                    broadcasts.mapIndexed { index, broadcast ->
                        RocketUiFactory.broadcastThumb(
                            broadcast.id,
                            index + first + 1,
                            broadcast.name,
                            BroadcastUtils.getBroadcastUiId(broadcast, true),
                            broadcast.compilationId,
                            broadcast.content_id ?: -1
                        )
                    }.toTypedArray()
                )
            }
        )
    }
}
