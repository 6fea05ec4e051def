/*
 * Copies, compares, hashes and serializes ShowMatchGuideState over seven fields: blockType,
 * isLoading, isVisible, pageId, priority, timeStamp and viewType. The Parcel form carries no field
 * names, so write() and the Parcel read() must keep the same order: the blockType enum, two
 * booleans, pageId, priority, a long timeStamp, then viewType. The JSON read() is called once per
 * field name and reports whether it consumed that name. Any field added to the model must be added
 * in clone, equals, hashCode and both read paths, and in write.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.ShowMatchGuideState

@StabilityInferred(parameters = 0)
class ShowMatchGuideStateObjectMap : ObjectMap<ShowMatchGuideState?> {
    override fun getCurrentVersion(): Int = -1528294153

    override fun getFieldsParameter(): String? = null

    /**
     * Builds a fresh instance and assigns each of the seven fields from o, so the copy and o
     * compare equal under equals() below.
     */
    override fun clone(o: Any): Any {
        val obj = o as ShowMatchGuideState
        val copy = ShowMatchGuideState()
        copy.blockType = obj.blockType
        copy.isLoading = obj.isLoading
        copy.isVisible = obj.isVisible
        copy.pageId = obj.pageId
        copy.priority = obj.priority
        copy.timeStamp = obj.timeStamp
        copy.viewType = obj.viewType
        return copy
    }

    override fun create(): ShowMatchGuideState = ShowMatchGuideState()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<ShowMatchGuideState>(i)

    /**
     * Both arguments are cast with as, so passing any other type throws ClassCastException rather
     * than returning false.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val thatValue = value as ShowMatchGuideState
        val that = o as ShowMatchGuideState
        return thatValue.blockType == that.blockType
                && thatValue.isLoading == that.isLoading
                && thatValue.isVisible == that.isVisible
                && thatValue.pageId == that.pageId
                && thatValue.priority == that.priority
                && thatValue.timeStamp == that.timeStamp
                && thatValue.viewType == that.viewType
    }

    override fun hashCode(value: BaseValue): Int {
        val value = value as ShowMatchGuideState
        // A null blockType contributes 0. The booleans add 1231 for true and 1237 for false, the
        // same values Boolean.hashCode uses. Example: blockType null and both flags false gives
        // 31, then (31*31 + 1237)*31 + 1237 = 69375 before the numeric fields are mixed in.
        var result = 31 + if (value.blockType == null) 0 else value.blockType!!.hashCode()
        result =
            (31 * result + if (value.isLoading) 1231 else 1237) * 31 + if (value.isVisible) 1231 else 1237
        result = 31 * result + value.pageId
        result = 31 * result + value.priority
        // Only the low 32 bits of timeStamp enter the hash, while equals compares the full long,
        // so equal objects still always hash alike.
        result = 31 * result + value.timeStamp.toInt()
        result = 31 * result + value.viewType
        return result
    }

    /**
     * Reads in exactly the order write() emits. Reordering one side alone would shift every later
     * value into the wrong field.
     */
    override fun read(o: Any, `in`: Parcel) {
        val o = o as ShowMatchGuideState
        o.blockType = Serializer.readEnum(`in`, BlockType::class.java)
        o.isLoading = `in`.readBoolean()
        o.isVisible = `in`.readBoolean()
        o.pageId = `in`.readInt()
        o.priority = `in`.readInt()
        o.timeStamp = `in`.readLong()
        o.viewType = `in`.readInt()
    }

    /**
     * A recognised name consumes the current token, sets the matching field and returns true. A
     * null or unknown name returns false with obj unchanged. tree is not used.
     */
    override fun read(name: String?, o: Any, `in`: JsonParser, tree: JsonNode?): Boolean {
        val obj = o as ShowMatchGuideState
        when (name) {
            "blockType" -> {
                // The enum is looked up from the token's string value through
                // JacksonJsoner.readEnum with the BlockType class.
                obj.blockType =
                    JacksonJsoner.readEnum(BlockType::class.java, `in`.getValueAsString())
                return true
            }

            "isLoading" -> {
                obj.isLoading = JacksonJsoner.tryParseBoolean(`in`)
                return true
            }

            "isVisible" -> {
                obj.isVisible = JacksonJsoner.tryParseBoolean(`in`)
                return true
            }

            "pageId" -> {
                obj.pageId = JacksonJsoner.tryParseInteger(`in`)
                return true
            }

            "priority" -> {
                obj.priority = JacksonJsoner.tryParseInteger(`in`)
                return true
            }

            "timeStamp" -> {
                obj.timeStamp = JacksonJsoner.tryParseLong(`in`)
                return true
            }

            "viewType" -> {
                obj.viewType = JacksonJsoner.tryParseInteger(`in`)
                return true
            }
        }
        return false
    }

    /**
     * Field order here defines the Parcel layout that read() depends on.
     */
    override fun write(o: Any, out: Parcel) {
        val o = o as ShowMatchGuideState
        Serializer.writeEnum(out, o.blockType)
        out.writeBoolean(o.isLoading)
        out.writeBoolean(o.isVisible)
        out.writeInt(o.pageId)
        out.writeInt(o.priority)
        out.writeLong(o.timeStamp)
        out.writeInt(o.viewType)
    }
}
