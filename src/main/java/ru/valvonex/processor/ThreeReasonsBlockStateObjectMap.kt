/*
 * Handles ThreeReasonsBlockState for a positional Parcel stream and for JSON read one named field
 * at a time, and gives it field-wise clone, equality and hashing. The ten properties include a
 * BlockType enum, three Boolean flags, four Ints, a Long timestamp and a String. Parcel reading
 * relies on exactly the order write uses. JSON keys are matched by name, so the branch order in
 * the when block has no effect. A null blockType is either rejected or ignored, depending on the
 * input path.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.ThreeReasonsBlockState

@StabilityInferred(parameters = 0)
public class ThreeReasonsBlockStateObjectMap : ObjectMap<ThreeReasonsBlockState> {
    /**
     * Reads the same ten values in the same order that write emits them, starting with blockType
     * and ending with viewType.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val `object` = `object` as ThreeReasonsBlockState
        // The !! makes a null enum from the stream throw NullPointerException, so blockType is
        // never set to null through this path.
        `object`.blockType = (Serializer.readEnum(parcel, BlockType::class.java) as BlockType?)!!
        // The three Boolean flags are read back to back, matching the three writeBoolean calls in
        // write.
        `object`.isAccent = parcel.readBoolean()
        `object`.isLoading = parcel.readBoolean()
        `object`.isVisible = parcel.readBoolean()
        `object`.maxLines = parcel.readInt()
        `object`.pageId = parcel.readInt()
        `object`.priority = parcel.readInt()
        `object`.text = parcel.readString()
        // A Long sits between the string text and the Int viewType, so its width must match
        // writeLong in write.
        `object`.timeStamp = parcel.readLong()
        `object`.viewType = parcel.readInt()
    }

    /**
     * Returns true after storing the value for any of the ten known keys, and false for any other
     * name. The node argument is not used by this map.
     */
    override fun read(
        field: String,
        `object`: Any,
        jParser: JsonParser,
        node: JsonNode?
    ): Boolean {
        val `object` = `object` as ThreeReasonsBlockState
        when (field) {
            "priority" -> {
                `object`.priority = JacksonJsoner.tryParseInteger(jParser)
                return true
            }

            "pageId" -> {
                `object`.pageId = JacksonJsoner.tryParseInteger(jParser)
                return true
            }

            "isAccent" -> {
                // Boolean flags are parsed by JacksonJsoner.tryParseBoolean rather than read as
                // strings.
                `object`.isAccent = JacksonJsoner.tryParseBoolean(jParser)
                return true
            }

            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(jParser)
                return true
            }

            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(jParser)
                return true
            }

            "text" -> {
                `object`.text = jParser.getValueAsString()
                return true
            }

            "timeStamp" -> {
                // timeStamp is the only property parsed as a Long.
                `object`.timeStamp = JacksonJsoner.tryParseLong(jParser)
                return true
            }

            "maxLines" -> {
                `object`.maxLines = JacksonJsoner.tryParseInteger(jParser)
                return true
            }

            "blockType" -> {
                // If the string does not produce a BlockType, the Elvis operator keeps the current
                // blockType. So a JSON null or unmatched value leaves the property unchanged
                // instead of clearing it.
                `object`.blockType = (JacksonJsoner.readEnum(BlockType::class.java, jParser.getValueAsString()) as BlockType?) ?: `object`.blockType
                return true
            }

            "viewType" -> {
                `object`.viewType = JacksonJsoner.tryParseInteger(jParser)
                return true
            }
        }
        return false
    }

    /**
     * Every property is a primitive, a String or an enum constant, so all of them are assigned
     * directly with no Copier calls.
     */
    override fun clone(`object`: Any): Any {
        val `object` = `object` as ThreeReasonsBlockState
        val newVersion = ThreeReasonsBlockState()
        newVersion.blockType = `object`.blockType
        newVersion.isAccent = `object`.isAccent
        newVersion.isLoading = `object`.isLoading
        newVersion.isVisible = `object`.isVisible
        newVersion.maxLines = `object`.maxLines
        newVersion.pageId = `object`.pageId
        newVersion.priority = `object`.priority
        newVersion.text = `object`.text
        newVersion.timeStamp = `object`.timeStamp
        newVersion.viewType = `object`.viewType
        return newVersion
    }

    override fun create(): Any {
        return ThreeReasonsBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ThreeReasonsBlockState>(size)
    }

    /**
     * Uses Objects.equals only for the two reference properties, blockType and text. The
     * primitives are compared with ==.
     */
    override fun equals(thisObject: BaseValue, thatObject: Any): Boolean {
        val thisObject = thisObject as ThreeReasonsBlockState
        val thatObject = thatObject as ThreeReasonsBlockState
        return Objects.equals(thisObject.blockType, thatObject.blockType) &&
                thisObject.isAccent == thatObject.isAccent &&
                thisObject.isLoading == thatObject.isLoading &&
                thisObject.isVisible == thatObject.isVisible &&
                thisObject.maxLines == thatObject.maxLines &&
                thisObject.pageId == thatObject.pageId &&
                thisObject.priority == thatObject.priority &&
                Objects.equals(thisObject.text, thatObject.text) &&
                thisObject.timeStamp == thatObject.timeStamp &&
                thisObject.viewType == thatObject.viewType
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1598406278
    }

    /**
     * Boolean flags contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
     * uses. Each step computes result * 31 + value, wrapping on overflow.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val `object` = `object` as ThreeReasonsBlockState
        var result = 31 + Objects.hashCode(`object`.blockType)
        result = result * 31 + (if (`object`.isAccent) 1231 else 1237)
        result = result * 31 + (if (`object`.isLoading) 1231 else 1237)
        result = result * 31 + (if (`object`.isVisible) 1231 else 1237)
        result = result * 31 + `object`.maxLines
        result = result * 31 + `object`.pageId
        result = result * 31 + `object`.priority
        result = result * 31 + Objects.hashCode(`object`.text)
        // toInt keeps only the low 32 bits of the timestamp; for example, 4294967297L contributes
        // 1. Objects that differ only in the high bits therefore hash alike, though equals still
        // tells them apart.
        result = result * 31 + `object`.timeStamp.toInt()
        result = result * 31 + `object`.viewType
        return result
    }

    /**
     * The order here defines the stream layout that read(Object, Parcel) depends on: enum, three
     * Booleans, three Ints, String, Long, Int.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val `object` = `object` as ThreeReasonsBlockState
        Serializer.writeEnum(parcel, `object`.blockType)
        parcel.writeBoolean(`object`.isAccent)
        parcel.writeBoolean(`object`.isLoading)
        parcel.writeBoolean(`object`.isVisible)
        parcel.writeInt(`object`.maxLines)
        parcel.writeInt(`object`.pageId)
        parcel.writeInt(`object`.priority)
        parcel.writeString(`object`.text)
        parcel.writeLong(`object`.timeStamp)
        parcel.writeInt(`object`.viewType)
    }

}
