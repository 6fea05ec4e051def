/*
 * Adapts one vertical series entry to the VideoWrapper interface by exposing its parsed content
 * info, buttons and video. Favourite status and the watch-id date time sit beside the mapped
 * fields without @Value. The transient fields carry per-item display state, such as the item's
 * position in the list.
 */
package ru.valvonex.models.kotlinmodels.verticalseries

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.VideoWrapper
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentInfo
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentMeta
import ru.valvonex.models.kotlinmodels.flow.response.FlowVideo
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.processor.Value

class VerticalSeriesResponseItem : BaseValue(), VideoWrapper {
    @JvmField
    @Value
    var content_info: FlowContentInfo? = null
    @JvmField
    @Value
    var homer: GetButtonsV1Response? = null
    @JvmField
    @Value
    var video: FlowVideo? = null
    @JvmField
    @Value
    var video_type: VerticalSeriesVideoType? = null
    @JvmField
    @Value
    var unavailability_params: VerticalSeriesUnavailabilityParams? = null
    @JvmField
    @Value
    var content_meta: FlowContentMeta? = null

    var isInFavorites = false
    var watchIdDateTime: String? = null

    // Transient fields
    @Transient
    var defaultPreviewUrl: String? = null
    @Transient
    var isFirstElement = false
    @Transient
    var isLastElement = false

    override fun getContentInfo(): FlowContentInfo? = content_info

    override fun getHomer(): GetButtonsV1Response? = homer

    override fun getVideo(): FlowVideo? = video

    val watchId: String? get() = video?.watchid

    /**
     * Returns the video id when present, a fixed id for trailers without one, and -1 otherwise.
     */
    val objectId: Int
        get() {
            val videoId = video?.id
            if (videoId != null) return videoId
            if (video_type == VerticalSeriesVideoType.TRAILER) {
                return 7029
            }
            return -1
        }

    override fun isInFavourites(): Boolean = isInFavorites

    override fun updateIsInFavourites(isInFavorites: Boolean) {
        this.isInFavorites = isInFavorites
    }

    /**
     * True only when the first block's first button has an action; getOrNull makes empty or short
     * arrays give false instead of throwing.
     */
    override fun hasHomer(): Boolean {
        val action = homer?.blocks?.getOrNull(0)?.buttons?.getOrNull(0)?.action
        return action != null
    }

    companion object
}
