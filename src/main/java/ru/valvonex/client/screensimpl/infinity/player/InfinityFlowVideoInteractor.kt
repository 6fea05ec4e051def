/*
 * Loads flow items from the repository, either for one content or for a forward set of queries,
 * and keeps the first item resolved for each block id in a shared map. The result array passes
 * through unchanged. For non-content requests, highlight items that offer auto quality also start
 * a preload through the preload controller, using whatever bitrate estimate was set beforehand.
 * getFlowItemFromBlockId reads the same map, so it returns null until an emitted item has been
 * stored under that block.
 */
package ru.valvonex.client.screensimpl.infinity.player

import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FlowItemsRepository
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.FlowPreloadController
import ru.valvonex.mapi.FlowUtils.betterErrorStackTrace
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem

@BasePresenterScope
class InfinityFlowVideoInteractor @Inject constructor(
    private val repository: FlowItemsRepository,
    internal val flowPreloadController: FlowPreloadController
) : FlowInteractor<InfinityFlowVideoInteractor.Parameters, Array<FlowResponseItem>?> {

    /**
     * Created once per instance and sent as uid with every request, whichever branch builds the
     * parameters.
     */
    private val uuid = UUID.randomUUID().toString().uppercase(Locale.getDefault())

    /**
     * Filled by the map step of each request; an existing entry is never overwritten, so the first
     * item stored for a block stays.
     */
    internal val map = ConcurrentHashMap<Int, FlowResponseItem>()
    /**
     * Stays -1 until a caller assigns it; the current value is passed to each preload call.
     */
    var bitrateEstimate = -1L

    override fun doBusinessLogic(parameters: Parameters): Flow<Array<FlowResponseItem>?> {
        val repositoryParameters = if (parameters.isForContent) {
            FlowItemsRepository.Parameters(
                uid = uuid,
                isForContent = true,
                contentId = parameters.contentId,
                isCompilation = parameters.isCompilation,
            )
        } else {
            FlowItemsRepository.Parameters(
                queries = parameters.queryItem,
                uid = uuid,
                shouldFilterHighlight = true, // исключаем Флоу highlight
            )
        }
        return repository
            .request(repositoryParameters)
            .betterErrorStackTrace()
            .map { flowResult ->
                val result = flowResult.get()?.result
                result?.forEach { item: FlowResponseItem ->
                    val markBlockId = item.mark_id ?: return@forEach
                    // Если в плейлисте всего одна ссылка, то markBlockIds
                    // может содержать единственное значение -1,
                    // которое будет одинаково для всех его сегментов
                    // в таком случае считаем, что он относится к блоку, указанному
                    // в data.blockId
                    // Если же ссылок не одна и их markBlockId из map не пришел,
                    // то такой блок нам не нужен
                    val blockId = parameters.markIdsToBlockIdsMap.let {
                        val onlyMarkId = if (it.keys.size == 1 && it.values.contains(-1)) {
                            it.keys.single()
                        } else null
                        it[markBlockId] ?: onlyMarkId
                    }
                    // An item is stored when its block resolves, is not yet stored, and either the
                    // item is not a highlight, or highlight filtering is off and the block is
                    // absent from idsToFilterHighlights.
                    if (blockId != null && !map.containsKey(blockId) &&
                        ((!parameters.shouldFilterHighlight && parameters.idsToFilterHighlights?.contains(blockId) != true)
                            || item.flow_data?.flow_type != FlowData.FlowType.FLOW_HIGHLIGHT)
                    ) {
                        map[blockId] = item
                    }
                }
                // The array is returned as received; storing in the map is a side effect.
                result
            }
            .onEach { flowResponseItems ->
                // для прелоада флоу используем только запросы вперед, не из контента
                if (parameters.isForContent.not()) {
                    // A null result array emits nothing to preload.
                    flowResponseItems?.forEach { flowResponseItem ->
                        // preloading only for highlights
                        if (flowResponseItem.flow_data?.flow_type != FlowData.FlowType.FLOW_HIGHLIGHT) return@forEach

                        // preloading only for 1 quality + auto quality
                        val localization = flowResponseItem.video?.localizations?.getOrNull(index = 0)
                        val hasAutoQuality = localization?.has_auto_quality == true
                        // Items without auto quality on their first localization are skipped.
                        if (hasAutoQuality.not()) return@forEach

                        // First file of the first quality; when it is missing, the preload gets an
                        // empty stream url.
                        val url = localization?.qualities?.getOrNull(index = 0)?.files?.getOrNull(0)
                        // Nullable strings concatenate as the text null, so a missing content id
                        // or mark id still yields a non-null key.
                        val mediaId = flowResponseItem.content_info?.id?.toString() + flowResponseItem.mark_id?.toString()
                        flowPreloadController.preload(
                            mediaId = mediaId,
                            streamUrl = url?.url ?: "",
                            isOffline = url?.licence_server_url.isNullOrEmpty(),
                            startTime = if (flowResponseItem.flow_data?.flow_type != FlowData.FlowType.FLOW_HIGHLIGHT) {
                                flowResponseItem.flow_data?.start ?: 0
                            } else {
                                0
                            },
                            bitrateEstimate = bitrateEstimate
                        ) {
                            // nothing to do with the result here
                        }
                    }
                }
            }
    }

    /**
     * Reads only what earlier request emissions have stored.
     */
    fun getFlowItemFromBlockId(blockId: Int): FlowResponseItem? {
        return map[blockId]
    }

    data class Parameters(
        val markIdsToBlockIdsMap: Map<Int, Int>,
        val queryItem: Array<FlowQueryItem> = arrayOf(),
        val contentId: Long? = null,
        val isCompilation: Boolean? = null,
        val isForContent: Boolean = false,
        val shouldFilterHighlight: Boolean = false,
        val idsToFilterHighlights: List<Int>? = null,
    ) {

        /**
         * Equality and hashing look only at the contents of queryItem, so Parameters that differ
         * only in contentId, the mark map or the flags compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Parameters
            if (!queryItem.contentEquals(other.queryItem)) return false
            return true
        }

        override fun hashCode(): Int {
            return queryItem.contentHashCode()
        }
    }
}
