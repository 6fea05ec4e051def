/*
 * Converts WatchAlsoBlockState objects to and from a Parcel and JSON, and copies, compares and
 * hashes them. The state has nine fields: an enum, two booleans, an array of CollectionItemState
 * and several numbers and a string. The enum and the array go through the Serializer,
 * JacksonJsoner and Copier helpers, and the other fields are handled directly. write and
 * read(object, parcel) must keep the same field order, which is alphabetical by property name. The
 * JSON keys are the camelCase property names themselves.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState

@StabilityInferred(parameters = 0)
class WatchAlsoBlockStateObjectMap : ObjectMap<WatchAlsoBlockState> {
    /**
     * The order here mirrors write exactly. A field added to one method must go into the same
     * position in the other, or every later value will be read from the wrong bytes.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as WatchAlsoBlockState
        objCasted.blockType = Serializer.readEnum(parcel, BlockType::class.java)
        objCasted.isLoading = parcel.readBoolean()
        objCasted.isVisible = parcel.readBoolean()
        objCasted.pageId = parcel.readInt()
        objCasted.priority = parcel.readInt()
        // The states array is read as one unit between priority and tabName. Its length and
        // contents are whatever Serializer.writeArray put there.
        objCasted.states = Serializer.readArray(parcel, CollectionItemState::class.java)
        objCasted.tabName = parcel.readString()
        objCasted.timeStamp = parcel.readLong()
        objCasted.viewType = parcel.readInt()
    }

    /**
     * Returns true only for the nine property names below and false for any other key. The
     * blockType string is converted to a BlockType through JacksonJsoner.readEnum.
     */
    override fun read(key: String, obj: Any?, jp: JsonParser, jn: JsonNode): Boolean {
        val o = obj as WatchAlsoBlockState
        when (key) {
            "blockType" -> {
                o.blockType =
                    JacksonJsoner.readEnum(BlockType::class.java, jp.valueAsString)
                return true
            }
            "isLoading" -> {
                o.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isVisible" -> {
                o.isVisible = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "pageId" -> {
                o.pageId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "priority" -> {
                o.priority = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "states" -> {
                // The array is read with both the parser and the current node because its elements
                // are objects rather than plain values.
                o.states =
                    JacksonJsoner.readArray(jp, jn, CollectionItemState::class.java)
                return true
            }
            "tabName" -> {
                o.tabName = jp.valueAsString
                return true
            }
            "timeStamp" -> {
                o.timeStamp = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "viewType" -> {
                o.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            else -> return false
        }
    }

    override fun create(): Any {
        return WatchAlsoBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<WatchAlsoBlockState>(size)
    }

    /**
     * The two booleans compare as "both true or both false". Arrays.equals treats two null arrays
     * as equal and otherwise compares elements pairwise with their equals. All nine fields must
     * match for the states to be equal.
     */
    override fun equals(src: BaseValue, obj: Any): Boolean {
        val first = src as WatchAlsoBlockState
        val second = obj as WatchAlsoBlockState
        return ((if (first.blockType != null) first.blockType == second.blockType else second.blockType == null) &&
                (if (first.isLoading) second.isLoading else !second.isLoading) &&
                (if (first.isVisible) second.isVisible else !second.isVisible) &&
                first.pageId == second.pageId &&
                first.priority == second.priority &&
                Arrays.equals(
                    first.states,
                    second.states
                ) &&
                (if (first.tabName != null) first.tabName == second.tabName else second.tabName == null) &&
                first.timeStamp == second.timeStamp &&
                first.viewType == second.viewType)
    }

    override fun getCurrentVersion(): Int {
        return 991789841
    }

    /**
     * Returns null instead of a field list. The timer, top-block and two of the history maps
     * return a comma-separated key list here.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Copies every scalar and the enum reference directly. Only states goes through
     * Copier.cloneArray, so changes to the copy's array slots do not reach the source array.
     */
    override fun clone(obj: Any): Any {
        val source = obj as WatchAlsoBlockState
        val dst: WatchAlsoBlockState = WatchAlsoBlockState()
        dst.blockType = source.blockType
        dst.isLoading = source.isLoading
        dst.isVisible = source.isVisible
        dst.pageId = source.pageId
        dst.priority = source.priority
        dst.states = Copier.cloneArray(
            source.states,
            CollectionItemState::class.java
        )
        dst.tabName = source.tabName
        dst.timeStamp = source.timeStamp
        dst.viewType = source.viewType
        return dst
    }

    /**
     * Combines nine fields in the same order as equals. Booleans add 1231 for true and 1237 for
     * false, the same values as Boolean.hashCode. Arrays.hashCode gives 0 for a null array.
     */
    override fun hashCode(value: BaseValue): Int {
        val src = value as WatchAlsoBlockState
        var hash = 1
        hash = hash * 31 + (if (src.blockType != null) src.blockType.hashCode() else 0)
        hash = hash * 31 + if (src.isLoading) 1231 else 1237
        hash = hash * 31 + if (src.isVisible) 1231 else 1237
        hash = hash * 31 + src.pageId
        hash = hash * 31 + src.priority
        hash = hash * 31 + Arrays.hashCode(src.states)
        hash = hash * 31 + (if (src.tabName != null) src.tabName.hashCode() else 0)
        // Only the low 32 bits of timeStamp are used, so values that differ by a multiple of
        // 4294967296 contribute equally.
        hash = hash * 31 + src.timeStamp.toInt()
        hash = hash * 31 + src.viewType
        return hash
    }

    /**
     * The order of the writes defines the parcel layout that read(object, parcel) expects.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val objCasted = `object` as WatchAlsoBlockState
        Serializer.writeEnum(parcel, objCasted.blockType)
        parcel.writeBoolean(objCasted.isLoading)
        parcel.writeBoolean(objCasted.isVisible)
        parcel.writeInt(objCasted.pageId)
        parcel.writeInt(objCasted.priority)
        Serializer.writeArray(
            parcel,
            objCasted.states,
            CollectionItemState::class.java
        )
        parcel.writeString(objCasted.tabName)
        parcel.writeLong(objCasted.timeStamp)
        parcel.writeInt(objCasted.viewType)
    }
}
