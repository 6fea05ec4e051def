/*
 * Implements the ObjectMap contract for TabDeleteModeState. It creates instances and typed arrays,
 * copies, compares and hashes them field by field, and moves countChecked, isEnabled,
 * tabsCheckedPositions and totalCountChecked through a Parcel and through Jackson JSON parsing.
 * The Parcel reader and writer must list the fields in the same order, because values are read
 * back by position alone.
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
import ru.valvonex.models.screen.state.TabDeleteModeState

@StabilityInferred(parameters = 0)
class TabDeleteModeStateObjectMap : ObjectMap<TabDeleteModeState> {
    override fun getFieldsParameter(): String? = null

    /**
     * The new state gets a copyOf copy of countChecked, so its elements can change independently.
     * tabsCheckedPositions goes through Copier.cloneArray, while isEnabled and totalCountChecked
     * are copied by value.
     */
    override fun clone(obj: Any): Any {
        val old = obj as TabDeleteModeState
        return TabDeleteModeState().apply {
            countChecked = old.countChecked?.copyOf()
            isEnabled = old.isEnabled
            // IntArray here is ru.valvonex.models.IntArray, taken from the import.
            tabsCheckedPositions = Copier.cloneArray(old.tabsCheckedPositions, IntArray::class.java)
            totalCountChecked = old.totalCountChecked
        }
    }

    override fun create(): Any {
        return TabDeleteModeState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TabDeleteModeState>(size) as Array<Any?>
    }

    /**
     * Both arguments must be TabDeleteModeState instances, or the casts throw. The first differing
     * field ends the comparison with false, and arrays match element by element under
     * Arrays.equals.
     */
    override fun equals(value: BaseValue, otherValue: Any?): Boolean {
        val o = value as TabDeleteModeState
        val o1 = otherValue as TabDeleteModeState
        if (!Arrays.equals(o.countChecked, o1.countChecked)) {
            return false
        }
        if (o.isEnabled != o1.isEnabled) {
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

    override fun getCurrentVersion(): Int = 1812220364

    override fun hashCode(value: BaseValue): Int {
        val o = value as TabDeleteModeState
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does. With both arrays null,
        // isEnabled true and totalCountChecked 0, the steps give 31, 2192, 67952 and finally
        // 2106512.
        var result = 31 + Arrays.hashCode(o.countChecked)
        result = 31 * result + (if (o.isEnabled) 1231 else 1237)
        result = 31 * result + Arrays.hashCode(o.tabsCheckedPositions)
        result = 31 * result + o.totalCountChecked
        return result
    }

    /**
     * Order must match write: countChecked, isEnabled, tabsCheckedPositions, totalCountChecked.
     * Any mismatch misreads every later value.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TabDeleteModeState
        o.countChecked = Serializer.readIntArray(parcel)
        o.isEnabled = parcel.readBoolean()
        o.tabsCheckedPositions = Serializer.readArray(parcel, IntArray::class.java) as Array<IntArray>?
        o.totalCountChecked = parcel.readInt()
    }

    /**
     * Returns true after consuming the value of one of the four known field names. Returns false
     * for any other name and leaves the object unchanged.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val o = obj as TabDeleteModeState
        when (fieldName) {
            "tabsCheckedPositions" -> {
                o.tabsCheckedPositions = JacksonJsoner.readArray(parser, ctxt, IntArray::class.java) as Array<IntArray>?
                return true
            }
            "countChecked" -> {
                o.countChecked = JacksonJsoner.readIntArray(parser)
                return true
            }
            "isEnabled" -> {
                o.isEnabled = JacksonJsoner.tryParseBoolean(parser)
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
        val o = obj as TabDeleteModeState
        Serializer.writeIntArray(parcel, o.countChecked)
        parcel.writeBoolean(o.isEnabled)
        Serializer.writeArray(parcel, o.tabsCheckedPositions, IntArray::class.java)
        parcel.writeInt(o.totalCountChecked)
    }
}
