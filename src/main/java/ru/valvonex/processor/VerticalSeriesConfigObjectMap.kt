/*
 * Converts VerticalSeriesConfig between three forms: JSON keyed by snake_case names, a Parcel
 * stream in a fixed field order, and separate copies with field-wise equality and hashing. For
 * JSON, the caller invokes read(field, ...) once per key, and it assigns the matching property.
 * write and read(item, parcel) must stay in lockstep because the Parcel holds no field names, only
 * values in sequence. create and createArray supply blank instances and arrays for callers to
 * fill. Every method touches the same nine properties, so adding one means changing all of them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.VerticalSeriesConfig

class VerticalSeriesConfigObjectMap : ObjectMap<VerticalSeriesConfig> {
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VerticalSeriesConfig>(size)
    }

    override fun create(): VerticalSeriesConfig {
        return VerticalSeriesConfig()
    }

    /**
     * Lists the same nine JSON keys that the read switch below accepts, comma-separated and sorted
     * alphabetically; keep the list and the switch in step when adding a field.
     */
    override fun getFieldsParameter(): String {
        return "item_count_to_cache_back,item_count_to_cache,minimum_video_bitrate,pip_enabled,playback_speed,segment_to_show_minidramas_on_start,timeout_for_one_element_sec,use_highest_bitrate_possible,use_mtk_codecs_logic"
    }

    /**
     * Handles one JSON key per call. When the key is known, it stores the parsed value and returns
     * true. For any other key it returns false and leaves the item unchanged, so the caller can
     * treat that key as unhandled. The parser is expected to sit on that key's value, and node is
     * not used in this mapping.
     */
    override fun read(field: String, item: Any, parser: JsonParser, node: JsonNode): Boolean {
        item as VerticalSeriesConfig
        when (field) {
            "timeout_for_one_element_sec" -> {
            item.timeoutForOneItemSec = JacksonJsoner.tryParseInteger(parser)
            return true
        }

            "item_count_to_cache_back" -> {
            item.backwardsRequestLimit = JacksonJsoner.tryParseInteger(parser)
            return true
        }

            "use_highest_bitrate_possible" -> {
            item.useHighestBitratePossible = JacksonJsoner.tryParseBoolean(parser)
            return true
        }

            "segment_to_show_minidramas_on_start" -> {
            // Takes the string straight from the parser rather than through a JacksonJsoner helper
            // like the other keys.
            item.segmentToShowMiniDramasOnStart = parser.valueAsString
            return true
        }

            "item_count_to_cache" -> {
            item.forwardRequestLimit = JacksonJsoner.tryParseInteger(parser)
            return true
        }

            "minimum_video_bitrate" -> {
            // Parsed as a long, matching the writeLong and readLong calls used for this property
            // in the Parcel methods.
            item.minimumVideoBitrate = JacksonJsoner.tryParseLong(parser)
            return true
        }

            "playback_speed" -> {
            item.playbackSpeed = JacksonJsoner.tryParseBoolean(parser)
            return true
        }

            "pip_enabled" -> {
            item.pipEnabled = JacksonJsoner.tryParseBoolean(parser)
            return true
        }

            "use_mtk_codecs_logic" -> {
            item.useMtkCodecsLogic = JacksonJsoner.tryParseBoolean(parser)
            return true
        }
    }
        return false
    }

    override fun getCurrentVersion(): Int {
        return 100636291
    }

    /**
     * Writes nine values in alphabetical property order, with no names or count. read(item,
     * parcel) must consume them in exactly this order and with the same types, or every later
     * value shifts. For example, swapping the first two writeInt calls would put
     * forwardRequestLimit into backwardsRequestLimit after a round trip.
     */
    override fun write(item: Any, parcel: Parcel) {
        item as VerticalSeriesConfig
        parcel.writeInt(item.backwardsRequestLimit)
        parcel.writeInt(item.forwardRequestLimit)
        parcel.writeLong(item.minimumVideoBitrate)
        parcel.writeBoolean(item.pipEnabled)
        parcel.writeBoolean(item.playbackSpeed)
        parcel.writeString(item.segmentToShowMiniDramasOnStart)
        parcel.writeInt(item.timeoutForOneItemSec)
        parcel.writeBoolean(item.useHighestBitratePossible)
        parcel.writeBoolean(item.useMtkCodecsLogic)
    }

    /**
     * Mirrors write with the same order and types, but fills an existing item instead of creating
     * one.
     */
    override fun read(item: Any, parcel: Parcel) {
        item as VerticalSeriesConfig
        item.backwardsRequestLimit = parcel.readInt()
        item.forwardRequestLimit = parcel.readInt()
        item.minimumVideoBitrate = parcel.readLong()
        item.pipEnabled = parcel.readBoolean()
        item.playbackSpeed = parcel.readBoolean()
        item.segmentToShowMiniDramasOnStart = parcel.readString()
        item.timeoutForOneItemSec = parcel.readInt()
        item.useHighestBitratePossible = parcel.readBoolean()
        item.useMtkCodecsLogic = parcel.readBoolean()
    }

    /**
     * Builds a fresh instance and copies each property by assignment, so the copy and the source
     * share the same String reference for the segment value.
     */
    override fun clone(`object`: Any): VerticalSeriesConfig {
        `object` as VerticalSeriesConfig
        val `val` = VerticalSeriesConfig()
        `val`.backwardsRequestLimit = `object`.backwardsRequestLimit
        `val`.forwardRequestLimit = `object`.forwardRequestLimit
        `val`.minimumVideoBitrate = `object`.minimumVideoBitrate
        `val`.pipEnabled = `object`.pipEnabled
        `val`.playbackSpeed = `object`.playbackSpeed
        `val`.segmentToShowMiniDramasOnStart = `object`.segmentToShowMiniDramasOnStart
        `val`.timeoutForOneItemSec = `object`.timeoutForOneItemSec
        `val`.useHighestBitratePossible = `object`.useHighestBitratePossible
        `val`.useMtkCodecsLogic = `object`.useMtkCodecsLogic
        return `val`
    }

    /**
     * Returns true only when all nine properties match. Both arguments are cast, so passing any
     * other type throws ClassCastException.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as VerticalSeriesConfig
        other as VerticalSeriesConfig
        return (`object`.backwardsRequestLimit == other.backwardsRequestLimit
                && `object`.forwardRequestLimit == other.forwardRequestLimit
                && `object`.minimumVideoBitrate == other.minimumVideoBitrate
                && `object`.pipEnabled == other.pipEnabled
                && `object`.playbackSpeed == other.playbackSpeed
                && (`object`.segmentToShowMiniDramasOnStart == other.segmentToShowMiniDramasOnStart
                || `object`.segmentToShowMiniDramasOnStart != null && `object`.segmentToShowMiniDramasOnStart == other.segmentToShowMiniDramasOnStart)
                && `object`.timeoutForOneItemSec == other.timeoutForOneItemSec
                && `object`.useHighestBitratePossible == other.useHighestBitratePossible
                && `object`.useMtkCodecsLogic == other.useMtkCodecsLogic)
    }

    /**
     * Folds the same nine properties as equals, starting from 1 and multiplying by 31 at each
     * step, so equal items hash equally. Booleans add 1231 for true and 1237 for false, as in
     * Boolean.hashCode, and a null property adds 0.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as VerticalSeriesConfig
        val PRIME = 31
        var result = 1
        result = PRIME * result + (`object`.backwardsRequestLimit ?: 0)
        result = PRIME * result + (`object`.forwardRequestLimit ?: 0)
        // Only the low 32 bits of the bitrate take part; for example, 4294967296 and 0 both add 0.
        // That is a collision, not a mismatch with equals.
        result = PRIME * result + (`object`.minimumVideoBitrate?.toInt() ?: 0)
        result = PRIME * result + (if (`object`.pipEnabled != null) if (`object`.pipEnabled!!) 1231 else 1237 else 0)
        result = PRIME * result + (if (`object`.playbackSpeed != null) if (`object`.playbackSpeed!!) 1231 else 1237 else 0)
        result = PRIME * result + Objects.hashCode(`object`.segmentToShowMiniDramasOnStart)
        result = PRIME * result + (`object`.timeoutForOneItemSec ?: 0)
        result = PRIME * result + (if (`object`.useHighestBitratePossible != null) if (`object`.useHighestBitratePossible!!) 1231 else 1237 else 0)
        result = PRIME * result + (if (`object`.useMtkCodecsLogic != null) if (`object`.useMtkCodecsLogic!!) 1231 else 1237 else 0)
        return result
    }
}
