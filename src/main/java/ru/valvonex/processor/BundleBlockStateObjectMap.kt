/*
 * Maps BundleBlockState to and from a binary Parcel and JSON, and gives it field-by-field
 * equality, hashing and copying. create makes an empty instance, and one of the read methods then
 * fills it. write and the Parcel read go through the same nine fields in the same alphabetical
 * order, so a Parcel written here can be read back only by this read. The JSON read takes one
 * field per call. equals, hashCode and clone all cover those same nine fields, so values that
 * compare equal also hash equal.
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
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.BundleBlockState

@StabilityInferred(parameters = 1)
class BundleBlockStateObjectMap : ObjectMap<BundleBlockState> {
    /**
     * Returns a blank instance with no fields set from any source.
     */
    override fun create(): Any = BundleBlockState()
    /**
     * Fields are read by position, with no names or markers in between. Each read here must match
     * write below in order and type; adding, removing or reordering a field on one side only
     * shifts every later value.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as BundleBlockState
        result.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        result.isLoading = parcel.readBoolean()
        result.isVisible = parcel.readBoolean()
        result.pageId = parcel.readInt()
        result.priority = parcel.readInt()
        result.states = Serializer.readArray(parcel, BundleItemState::class.java)
        result.timeStamp = parcel.readLong()
        result.title = parcel.readString()
        result.viewType = parcel.readInt()
    }

    /**
     * Called once per JSON field name. It returns true for the nine known names and false for any
     * other name, and in that case leaves the object unchanged so the caller can handle the name.
     * The order of names in the JSON does not matter.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val result = `object` as BundleBlockState
        when (fieldName) {
            "priority" -> {
                result.priority = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "pageId" -> {
                result.pageId = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "states" -> {
                result.states = JacksonJsoner.readArray(jp, tree, BundleItemState::class.java)
                return true
            }

            "isLoading" -> {
                result.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isVisible" -> {
                result.isVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "timeStamp" -> {
                result.timeStamp = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "title" -> {
                result.title = jp.valueAsString
                return true
            }

            "blockType" -> {
                // The enum is looked up from the token's text rather than from a number.
                result.blockType = JacksonJsoner.readEnum(BlockType::class.java, jp.valueAsString)
                return true
            }

            "viewType" -> {
                result.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
        }
        return false
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val item = `object` as BundleBlockState
        Serializer.writeEnum(parcel, item.blockType)
        parcel.writeBoolean(item.isLoading)
        parcel.writeBoolean(item.isVisible)
        parcel.writeInt(item.pageId)
        parcel.writeInt(item.priority)
        Serializer.writeArray(parcel, item.states, BundleItemState::class.java)
        parcel.writeLong(item.timeStamp)
        parcel.writeString(item.title)
        parcel.writeInt(item.viewType)
    }

    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val item1 = value as BundleBlockState
        val item2 = `object` as BundleBlockState
        // The arrays are compared element by element with contentEquals, not by reference, which
        // matches Arrays.hashCode in hashCode.
        return (item1.blockType == item2.blockType) && (item1.isLoading == item2.isLoading) && (item1.isVisible == item2.isVisible) && (item1.pageId == item2.pageId) && (item1.priority == item2.priority) && (item1.states.contentEquals(item2.states)) && (item1.timeStamp == item2.timeStamp) && ((item1.title == item2.title)) && (item1.viewType == item2.viewType)
    }

    /**
     * Uses the usual 31-multiplier scheme over the same fields that equals checks, and Int
     * arithmetic wraps silently on overflow. 1231 and 1237 are the values Boolean.hashCode gives
     * for true and false.
     */
    override fun hashCode(value: BaseValue): Int {
        val item = value as BundleBlockState
        var result = 1
        result = result * 31 + (item.blockType?.hashCode() ?: 0)
        result = result * 31 + if (item.isLoading) 1231 else 1237
        result = result * 31 + if (item.isVisible) 1231 else 1237
        result = result * 31 + item.pageId
        result = result * 31 + item.priority
        result = result * 31 + java.util.Arrays.hashCode(item.states)
        // Only the low 32 bits of the timestamp count: 4294967297 becomes 1, for example.
        // Timestamps that differ only in their high bits therefore hash alike, while equals still
        // compares the full Long.
        result = result * 31 + item.timeStamp.toInt()
        result = result * 31 + (item.title?.hashCode() ?: 0)
        result = result * 31 + item.viewType
        return result
    }

    /**
     * Builds a new instance field by field. states goes through Copier.cloneArray instead of
     * sharing the same array; the strings, the enum and the primitives are carried over as they
     * are.
     */
    override fun clone(`object`: Any): Any {
        val item = `object` as BundleBlockState
        val key_blockType = item.blockType
        val key_isLoading = item.isLoading
        val key_isVisible = item.isVisible
        val key_pageId = item.pageId
        val key_priority = item.priority
        val key_states = Copier.cloneArray(item.states, BundleItemState::class.java)
        val key_timeStamp = item.timeStamp
        val key_title = item.title
        val key_viewType = item.viewType
        val result = BundleBlockState()
        result.blockType = key_blockType
        result.isLoading = key_isLoading
        result.isVisible = key_isVisible
        result.pageId = key_pageId
        result.priority = key_priority
        result.states = key_states
        result.timeStamp = key_timeStamp
        result.title = key_title
        result.viewType = key_viewType
        return result
    }

    /**
     * Returns an array of the given size typed to BundleBlockState, with every slot null.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BundleBlockState>(size)

    override fun getCurrentVersion(): Int = 101330039

    override fun getFieldsParameter(): String? = null
}
