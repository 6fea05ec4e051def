/*
 * Video details of a catalogue item: an optional year, a background image, thumbnails and episode
 * info. The compilation id inside the episode info drives VhsNextVideo.isVideoFromCompilation.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsVideo: BaseValue() {

    @JvmField
    @Value
    var year: Int? = null

    @JvmField
    @Value
    var background: VhsImage? = null

    @JvmField
    @Value
    var thumbs: Array<VhsImage> = emptyArray()

    @JvmField
    @Value
    var episode_info: VhsEpisode? = null

}
