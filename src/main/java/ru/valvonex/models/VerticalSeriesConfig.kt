/*
 * Groups vertical series settings, each bound by @Value to a JSON key. Every property is nullable
 * and starts as null, so callers must choose their own fallback when a value is missing.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VerticalSeriesConfig : BaseValue() {
    @Value(jsonKey = "minimum_video_bitrate")
    var minimumVideoBitrate: Long? = null

    /**
     * The key says "element" while the property says "item".
     */
    @Value(jsonKey = "timeout_for_one_element_sec")
    var timeoutForOneItemSec: Int? = null

    /**
     * The property name differs from its key 'item_count_to_cache', so search JSON by the key.
     */
    @Value(jsonKey = "item_count_to_cache")
    var forwardRequestLimit: Int? = null

    @Value(jsonKey = "item_count_to_cache_back")
    var backwardsRequestLimit: Int? = null

    @Value(jsonKey = "use_highest_bitrate_possible")
    var useHighestBitratePossible: Boolean? = null

    @Value(jsonKey = "use_mtk_codecs_logic")
    var useMtkCodecsLogic: Boolean? = null

    @Value(jsonKey = "pip_enabled")
    var pipEnabled: Boolean? = null

    @Value(jsonKey = "playback_speed")
    var playbackSpeed: Boolean? = null

    @Value(jsonKey = "segment_to_show_minidramas_on_start")
    var segmentToShowMiniDramasOnStart: String? = null
}
