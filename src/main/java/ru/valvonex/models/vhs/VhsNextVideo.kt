package ru.valvonex.models.vhs

import java.util.Objects

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Video
import ru.valvonex.processor.Value

class VhsNextVideo: BaseValue() {

    @JvmField
    @Value
    var type: String? = null

    @JvmField
    @Value
    var is_favourite: Boolean = false

    @JvmField
    @Value
    var object_info: VhsCatalogueItem? = null

    var timer: Int = 0

    @Value
    @JvmField
    var controls: VhsControls? = null

    //поле, которого нет в ответе vhs
    var video: Video? = null

    // The entry's content id, from object_info; null when the entry has no object_info.
    val id: Int?
        get() = object_info?.id

    // Filled from the whole response: every entry the server returned, this one included.
    var recommendedVideos: List<VhsNextVideo>? = null

    // Filled from the response's unavailable_episode.
    var unavailableEpisode: VhsUnavailableEpisode? = null

    // The next content can't be played: the response named it as an unavailable episode.
    val isContentUnavailable: Boolean
        get() = unavailableEpisode != null

    // An episode of a compilation, as Video tells one: its episode info names a compilation id.
    fun isVideoFromCompilation(): Boolean =
        (object_info?.video_info?.episode_info?.compilation?.id ?: -1) > 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (other == null || VhsNextVideo::class.java != other::class.java) {
            return false
        }
        val that = other as VhsNextVideo
        // is_favourite and controls are left out of equality; hashCode uses the same four fields.
        return (timer == that.timer && type == that.type
                && object_info == that.object_info && video == that.video)
    }

    override fun hashCode(): Int {
        return Objects.hash(type, object_info, timer, video)
    }

    companion object
}
