/*
 * Builds two UI state flows for a live stream card: broadcasts of one compilation, and other
 * broadcasts from a site-wide request. Both start from the version flow, run a broadcast request
 * for each emitted version, drop completed broadcasts and the one whose id equals the current
 * video, then turn each entry into an item state. Before mapping, each flow stores its filtered
 * array in a volatile field. After mapping, it queues non-blank image URLs for prefetching. A
 * request result with no response becomes an empty array instead of an error.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.requester.RequesterBroadcastsFlow
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.state.livestream.LiveStreamBroadcastItemState
import ru.valvonex.models.screen.state.livestream.LiveStreamBroadcastsBlockState
import ru.valvonex.models.screen.state.livestream.LiveStreamOtherBroadcastsBlockState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.DateUtils

@BasePresenterScope
class LiveStreamBroadcastBlockInteractor @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val cache: ICacheManager,
    private val strings: StringResourceWrapper,
    private val prefetcher: Prefetcher
) {

    /**
     * Latest filtered and sorted array from getBroadcasts, replaced whole on each emission. Its
     * positions match the item states built from it, because both come from the same array through
     * mapIndexed.
     */
    @Volatile
    internal var broadcasts: Array<BroadcastInfo> = arrayOf()

    /**
     * Latest filtered array from getOtherBroadcasts, in response order, kept index-aligned with
     * the other-broadcasts item states the same way.
     */
    @Volatile
    internal var otherBroadcasts: Array<BroadcastInfo> = arrayOf()

    private fun createBroadcastItemState(
        broadcast: BroadcastInfo,
        isOtherBroadcast: Boolean,
        arrayIndex: Int
    ): LiveStreamBroadcastItemState {
        return LiveStreamBroadcastItemState().apply {
            title = broadcast.description
            // Other broadcasts always use the thumbnail. Main broadcasts get the blurred team-logo
            // URL only when APPROVED, and an empty URL otherwise. A null from either helper also
            // ends up empty.
            imageUrl = (if (isOtherBroadcast) {
                PosterUtils.getBroadcastThumbUrl(broadcast)
            } else if (broadcast.status == BroadcastStatus.APPROVED) {
                PosterUtils.getBroadcastTeamsLogoBlurUrl(broadcast)
            } else {
                ""
            }).orEmpty()
            textBadge = BroadcastUtils.getStatusShield(broadcast, strings, true)
            // The index keeps keys distinct when descriptions repeat; for example, two main
            // entries both described "Final" at positions 0 and 1 give "Broadcast_Final_0" and
            // "Broadcast_Final_1".
            recomposeKey = "${if (isOtherBroadcast) "OtherBroadcast" else "Broadcast"}_${broadcast.description}_$arrayIndex"
        }
    }

    private fun prefetchBroadcastImages(broadcasts: Array<LiveStreamBroadcastItemState>) {
        // Blank URLs, such as those of non-approved main broadcasts, are dropped so they are never
        // queued.
        prefetcher.enque(broadcasts.map { it.imageUrl }.filter { it.isNotBlank() }.toTypedArray())
    }

    fun getBroadcasts(
        videoId: Int,
        compilationId: Int,
        subtitle: String
    ): Flow<LiveStreamBroadcastsBlockState> {
        // A compilation id of -1 skips the request entirely and emits one state with loading
        // turned off and no items.
        if (compilationId == -1) {
            return flowOf(LiveStreamBroadcastsBlockState().apply { isLoading = false })
        }

        // With flatMapMerge, each version emission starts its own request and their results are
        // merged. A result for an earlier version can therefore arrive after one for a later
        // version.
        return versionInfoProvider.fromVersionFlow()
            .flatMapMerge { versionInfo ->
                RequesterBroadcastsFlow.getBroadcasts(
                    version = versionInfo.first,
                    cache = cache,
                    availability = BROADCASTS_MODULE,
                    compilationId = compilationId,
                )
            }
            .map { requestResult ->
                val response = requestResult.get() ?: return@map emptyArray<BroadcastInfo>()
                // Sorted by status Priority, then by parsed start time. compareBy places null
                // before non-null, so a start time that fails to parse sorts first within its
                // priority; for example, equal priorities with times null, 10:00 and 09:00 order
                // as null, 09:00, 10:00.
                response.filter { it.status != BroadcastStatus.COMPLETED && it.id != videoId }
                    .sortedWith(
                        compareBy(
                            { broadcast -> broadcast.status.Priority },
                            { broadcast -> DateUtils.parseClientDate(broadcast.broadcast_start_time)?.time },
                        )
                    )
                    .toTypedArray()
            }
            .onEach { broadcasts ->
                this.broadcasts = broadcasts
            }
            .map { broadcasts ->
                val title = strings.getString(R.string.live_stream_broadcasts_title)
                LiveStreamBroadcastsBlockState().apply {
                    this.title = title
                    this.subtitle = subtitle
                    this.broadcasts = broadcasts.mapIndexed { index, it ->
                        createBroadcastItemState(
                            broadcast = it,
                            isOtherBroadcast = false,
                            arrayIndex = index
                        )
                    }.toTypedArray()
                    isLoading = false
                    // The key changes only when the title or the item count changes, for example
                    // "Broadcasts_<title>_3" for three items.
                    recomposeKey = "Broadcasts_${title}_${broadcasts.size}"
                }
            }
            .onEach { broadcastState ->
                prefetchBroadcastImages(broadcastState.broadcasts)
            }
    }

    /**
     * Unlike getBroadcasts, this has no compilation check and always requests.
     */
    fun getOtherBroadcasts(
        videoId: Int,
    ): Flow<LiveStreamOtherBroadcastsBlockState> {
        return versionInfoProvider.fromVersionFlow()
            .flatMapMerge { versionInfo ->
                // Broadcasts of every compilation: the site-wide request, with no paging.
                RequesterBroadcastsFlow.getBroadcasts(
                    siteId = versionInfo.first,
                    cacheManager = cache,
                    offset = null,
                    limit = null,
                    online = null,
                )
            }
            .map { requestResult ->
                val response = requestResult.get() ?: return@map emptyArray<BroadcastInfo>()
                // Unlike the main block, this list is not sorted and keeps the response order.
                response.filter { it.status != BroadcastStatus.COMPLETED && it.id != videoId }
                    .toTypedArray()
            }
            .onEach { broadcasts ->
                otherBroadcasts = broadcasts
            }
            .map { broadcasts ->
                LiveStreamOtherBroadcastsBlockState().apply {
                    title = strings.getString(R.string.live_stream_other_broadcasts_block_title)
                    subtitle = strings.getString(R.string.live_stream_other_broadcasts_block_subtitle)
                    this.broadcasts = broadcasts.mapIndexed { index, it ->
                        createBroadcastItemState(
                            broadcast = it,
                            isOtherBroadcast = true,
                            arrayIndex = index
                        )
                    }.toTypedArray()
                    // Same scheme as the main block: the title string and the count of remaining
                    // broadcasts.
                    recomposeKey = "OtherBroadcasts_${strings.getString(R.string.live_stream_other_broadcasts_block_title)}_${broadcasts.size}"
                }
            }
            .onEach { broadcastState ->
                prefetchBroadcastImages(broadcastState.broadcasts)
            }
    }

    companion object {
        private const val BROADCASTS_MODULE = 44
    }

}
