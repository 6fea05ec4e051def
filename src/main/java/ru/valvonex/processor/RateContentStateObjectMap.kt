/*
 * Converts RateContentState to and from a Parcel stream and JSON, and supplies the allocation,
 * equality, hashing and copying hooks of the ObjectMap contract. The Parcel methods move five
 * fields in one fixed order, so a stream from write can only be decoded by read walking the same
 * order. JSON reading is driven by the caller one key at a time and reports whether the key was
 * consumed. equals, hashCode and clone all cover the same five fields, treating the
 * detailRateItems array by its contents.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.DetailRateItemState
import ru.valvonex.models.screen.state.RateContentState

@StabilityInferred(parameters = 0)
class RateContentStateObjectMap : ObjectMap<RateContentState> {
    /**
     * The field order here is the wire format: contentId, detailRateItems,
     * isOverestimationEnabled, isVideo, rate. Read must consume them in exactly this order, or
     * every later value is taken from the wrong position.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val io = obj as RateContentState
        parcel.writeInt(io.contentId)
        Serializer.writeArray(parcel, io.detailRateItems, DetailRateItemState::class.java)
        parcel.writeBoolean(io.isOverestimationEnabled)
        parcel.writeBoolean(io.isVideo)
        parcel.writeInt(io.rate)
    }

    /**
     * Fills an existing instance in place, such as one from create, instead of returning a new
     * object.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val io = obj as RateContentState
        io.contentId = parcel.readInt()
        io.detailRateItems = Serializer.readArray(parcel, DetailRateItemState::class.java) as Array<DetailRateItemState>
        io.isOverestimationEnabled = parcel.readBoolean()
        io.isVideo = parcel.readBoolean()
        io.rate = parcel.readInt()
    }

    /**
     * Called with the parser on the value of key. Each known key stores that value and returns
     * true; any other key returns false and leaves the object unchanged.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, lastToken: JsonNode): Boolean {
        val io = obj as RateContentState
        when (key) {
            "isOverestimationEnabled" -> {
                io.isOverestimationEnabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "detailRateItems" -> {
                io.detailRateItems = JacksonJsoner.readArray(parser, lastToken, DetailRateItemState::class.java) as Array<DetailRateItemState>
                return true
            }
            "contentId" -> {
                io.contentId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "rate" -> {
                io.rate = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isVideo" -> {
                io.isVideo = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<RateContentState>(length) as Array<Any?>

    override fun create(): Any = RateContentState()

    override fun equals(one: BaseValue, two: Any): Boolean {
        val l = one as RateContentState
        val r = two as RateContentState
        return if (l.contentId != r.contentId) {
            false
        } else if (!l.detailRateItems.contentEquals(r.detailRateItems)) {
            false
        } else if (l.isOverestimationEnabled != r.isOverestimationEnabled) {
            false
        } else if (l.isVideo != r.isVideo) {
            false
        } else if (l.rate != r.rate) {
            false
        } else {
            true
        }
    }

    override fun hashCode(obj: BaseValue): Int {
        val io = obj as RateContentState
        var result = 31 + io.contentId
        // contentHashCode follows the same element-wise rule as equals, so equal states get equal
        // hashes.
        result = 31 * result + io.detailRateItems.contentHashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + if (io.isOverestimationEnabled) 1231 else 1237
        result = 31 * result + if (io.isVideo) 1231 else 1237
        result = 31 * result + io.rate
        return result
    }

    override fun clone(obj: Any): Any {
        val io = obj as RateContentState
        val clone = RateContentState()
        clone.contentId = io.contentId
        // The array goes to Copier with its element class rather than being assigned, so the clone
        // does not hold the original's array reference.
        clone.detailRateItems = Copier.cloneArray(io.detailRateItems, DetailRateItemState::class.java) as Array<DetailRateItemState>
        clone.isOverestimationEnabled = io.isOverestimationEnabled
        clone.isVideo = io.isVideo
        clone.rate = io.rate
        return clone
    }

    override fun getCurrentVersion(): Int = -7970945

    override fun getFieldsParameter(): String? = null
}
