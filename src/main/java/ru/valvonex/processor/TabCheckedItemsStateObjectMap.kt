/*
 * Implements the ObjectMap contract for TabCheckedItemsState. It creates instances and typed
 * arrays, copies, compares and hashes them field by field, and moves countChecked,
 * tabsCheckedPositions and totalCountChecked through a Parcel and through Jackson JSON parsing.
 * The Parcel reader and writer must keep the same field order, since the stream carries no field
 * names.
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
import ru.valvonex.models.IntArray
import ru.valvonex.models.screen.state.TabCheckedItemsState

@StabilityInferred(parameters = 0)
class TabCheckedItemsStateObjectMap : ObjectMap<TabCheckedItemsState> {
    override fun getFieldsParameter(): String? = null

    /**
     * The copy gets a copyOf of the old countChecked array, so changing elements of the copy
     * leaves the original alone. tabsCheckedPositions is handed to Copier.cloneArray, and
     * totalCountChecked is copied by value.
     */
    override fun clone(obj: Any): Any {
        val old = obj as TabCheckedItemsState
        return TabCheckedItemsState().apply {
            countChecked = old.countChecked?.copyOf()
            // IntArray here is the imported ru.valvonex.models.IntArray, not Kotlin's primitive array.
            tabsCheckedPositions = Copier.cloneArray(old.tabsCheckedPositions, IntArray::class.java)
            totalCountChecked = old.totalCountChecked
        }
    }

    override fun create(): Any {
        return TabCheckedItemsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TabCheckedItemsState>(size) as Array<Any?>
    }

    /**
     * Both arguments must be TabCheckedItemsState instances, since the casts throw otherwise.
     * Arrays are compared with Arrays.equals element by element, and two null arrays count as
     * equal.
     */
    override fun equals(value: BaseValue, otherValue: Any?): Boolean {
        val o = value as TabCheckedItemsState
        val o1 = otherValue as TabCheckedItemsState
        if (!Arrays.equals(o.countChecked, o1.countChecked)) {
            return false
        }
        if (!Arrays.equals(o.tabsCheckedPositions, o1.tabsCheckedPositions)) {
            return false
        }
        if (o.totalCountChecked != o1.totalCountChecked) {
            return false
        }
        return true
    }

    override fun getCurrentVersion(): Int = 1536893629

    override fun hashCode(value: BaseValue): Int {
        val o = value as TabCheckedItemsState
        // Mirrors equals so that equal states hash alike. With both arrays null and
        // totalCountChecked 5, the steps give 31, then 961, then 29791 + 5 = 29796.
        var result = 31 + Arrays.hashCode(o.countChecked)
        result = 31 * result + Arrays.hashCode(o.tabsCheckedPositions)
        result = 31 * result + o.totalCountChecked
        return result
    }

    /**
     * Reads in the same order that write uses: countChecked, tabsCheckedPositions, then
     * totalCountChecked. Reordering either side shifts every later value.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TabCheckedItemsState
        o.countChecked = Serializer.readIntArray(parcel)
        o.tabsCheckedPositions = Serializer.readArray(parcel, IntArray::class.java) as Array<IntArray>?
        o.totalCountChecked = parcel.readInt()
    }

    /**
     * Returns true when fieldName is one of the three known fields and its value has been read
     * from the parser. Returns false for any other name without touching the object.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val o = obj as TabCheckedItemsState
        when (fieldName) {
            "tabsCheckedPositions" -> {
                o.tabsCheckedPositions = JacksonJsoner.readArray(parser, ctxt, IntArray::class.java) as Array<IntArray>?
                return true
            }
            "countChecked" -> {
                o.countChecked = JacksonJsoner.readIntArray(parser)
                return true
            }
            "totalCountChecked" -> {
                o.totalCountChecked = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TabCheckedItemsState
        Serializer.writeIntArray(parcel, o.countChecked)
        Serializer.writeArray(parcel, o.tabsCheckedPositions, IntArray::class.java)
        parcel.writeInt(o.totalCountChecked)
    }
}
