/*
 * Requests flow items and mini-drama items, caches one response item per block id in a map shared
 * by all methods, and starts preloading the first video file of eligible items. Both loaders tag
 * their requests with this instance's uuid and pass the current bitrateEstimate to each preload.
 * getVideoItemFromBlockId reads the map. Entries are never replaced, so the first loader to store
 * a block wins. Caching and preloading run only while the returned flows are collected.
 */
package ru.valvonex.client.screensimpl.infinity.player

import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FlowItemsRepository
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.FlowPreloadController
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.kotlinmodels.VideoWrapper
import ru.valvonex.models.kotlinmodels.flow.MarkIdToOrientationModel
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.papirus.infinity.MiniDramaData

@BasePresenterScope
class InfinityVideoInteractor @Inject constructor(
    val flowRepository: FlowItemsRepository,
    val miniDramaRepository: InfinityMiniDramaRepository,
    val flowPreloadController: FlowPreloadController
) {

    /**
     * Random, upper-cased with the default locale, and fixed for the instance's lifetime; sent as
     * the uid of every repository request.
     */
    val uuid: String = UUID.randomUUID().toString().uppercase(Locale.getDefault())
    /**
     * Starts at -1 and is read at each preload call, so a new value affects only preloads started
     * after it is set.
     */
    var bitrateEstimate: Long = -1
    /**
     * Keys are block ids. getVideoItemFromBlockId casts values to VideoWrapper, so each stored
     * value must be one.
     */
    val map = ConcurrentHashMap<Int, Any>()

    fun loadForMoments(
        blockIds: ArrayList<FlowQueryItem>,
        markIdsToBlockIdsMap: LinkedHashMap<Int, Int>,
        idsToFilterHighlights: ArrayList<Int>,
    ): Flow<Array<out FlowResponseItem>?> = FlowUtils.betterErrorStackTrace(
        flowRepository
            .request(
                FlowItemsRepository.Parameters(
                    queries = blockIds.toTypedArray(),
                    uid = uuid,
                    isForContent = true
                )
            )
    )
        .map {
            // A null result turns into a null emission, and the preload stage below then does
            // nothing.
            val data = it.get()
            // Array.onEach returns the same array, so this stage caches items and passes the
            // result on unchanged.
            data?.result?.onEach { item ->
                item.mark_id?.let { markId ->
                    val blockId = markIdsToBlockIdsMap[markId]
                    val isHighlight = item.flow_data?.flow_type == FlowData.FlowType.FLOW_HIGHLIGHT
                    // An item is stored only if its mark id maps to a block, that block is not
                    // cached yet, and it is not a highlight for a block listed in
                    // idsToFilterHighlights. Example: block 7 is listed; a highlight for 7 is
                    // skipped, but a later non-highlight item for 7 is stored.
                    if (blockId != null && (!map.containsKey(blockId) && (!idsToFilterHighlights.contains(blockId) || !isHighlight))) {
                        map[blockId] = item
                    }
                }
            }
        }.onEach {
            // Preload the first file of highlights that offer auto quality
            it?.forEach {
                val video = it.video?.localizations?.getOrNull(0)
                // A null has_auto_quality counts as false.
                if (it.flow_data?.flow_type == FlowData.FlowType.FLOW_HIGHLIGHT && video?.has_auto_quality ?: false) {
                    val quality = video?.qualities?.getOrNull(0)
                    val videoFile = quality?.files?.getOrNull(0)
                    // The id joins the content id and mark id as text, so content 12 with mark 3
                    // gives "123"; a missing part prints as "null".
                    val preloadId = "${it.content_info?.id}${it.mark_id}"
                    flowPreloadController.preload(
                        preloadId,
                        videoFile?.url ?: "",
                        videoFile?.licence_server_url.isNullOrEmpty(),
                        0,
                        bitrateEstimate,
                        {}
                    )
                }
            }
        }


    /**
     * Unlike loadForMoments, the first item is cached with no highlight check, and the preload id
     * is only the content id, or an empty string when it is missing.
     */
    fun loadVerticalSeriesItem(blockId: Int, miniDramaData: MiniDramaData) = miniDramaRepository
        .request(miniDramaData, uuid)
        .onEach {
            val firstItem = it.firstOrNull()
            if (!map.containsKey(blockId) && firstItem != null) map[blockId] = firstItem
            val video = firstItem?.video?.localizations?.getOrNull(0)
            if (firstItem != null && video?.has_auto_quality ?: false) {
                val quality = video?.qualities?.getOrNull(0)
                val videoFile = quality?.files?.getOrNull(0)
                flowPreloadController.preload(
                    firstItem.content_info?.id?.toString().orEmpty(),
                    videoFile?.url.orEmpty(),
                    videoFile?.licence_server_url.isNullOrEmpty(),
                    0,
                    bitrateEstimate,
                    {}
                )
            }
        }

    /**
     * Returns null for an uncached block, and throws if the stored value is not a VideoWrapper.
     */
    fun getVideoItemFromBlockId(blockId: Int): VideoWrapper? = (map[blockId] as VideoWrapper?)

    class Parameters(
        val markIdsToBlockIdsMap: Map<Int, Int>,
        val markIdsToOrientations: Array<MarkIdToOrientationModel> = arrayOf(),
        val queryItem: Array<FlowQueryItem> = arrayOf(),
        val contentId: Long? = null,
        val isCompilation: Boolean? = null,
        val isForContent: Boolean = false,
        val shouldFilterHighlight: Boolean = false,
        val idsToFilterHighlights: List<Int>? = null
    ) {
        // Only the queryItem contents count, so two instances with equal queries are equal
        // whatever their other fields hold. hashCode below follows the same rule.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Parameters

            return queryItem.contentEquals(other.queryItem)
        }

        override fun hashCode(): Int {
            return queryItem.contentHashCode()
        }

        override fun toString(): String {
            return "Parameters(markIdsToBlockIdsMap=$markIdsToBlockIdsMap, markIdsToOrientations=${markIdsToOrientations.contentToString()}, queryItem=${queryItem.contentToString()}, contentId=$contentId, isCompilation=$isCompilation, isForContent=$isForContent, shouldFilterHighlight=$shouldFilterHighlight, idsToFilterHighlights=$idsToFilterHighlights)"
        }
    }
}
