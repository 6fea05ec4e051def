/*
 * Maps TabsScreenState, a selected-tab position plus an array of TabScreenState entries. The
 * Parcel order is positionTab first, then tabs, in both read and write. The tabs array passes
 * through Serializer, JacksonJsoner and Copier with TabScreenState as the element class. equals
 * and hashCode treat it by contents through Arrays.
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
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.models.screen.state.TabsScreenState

@StabilityInferred(parameters = 0)
class TabsScreenStateObjectMap : ObjectMap<TabsScreenState> {
    public override fun read(`object`: Any, parcel: Parcel) {
        val obj = `object` as TabsScreenState
        obj.positionTab = parcel.readInt()
        obj.tabs = Serializer.readArray<TabScreenState>(parcel, TabScreenState::class.java)
    }

    /**
     * "positionTab" and "tabs" are the only names handled. tabs is parsed from both parser and
     * node as an array of TabScreenState, and any other name returns false.
     */
    public override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as TabsScreenState
        when (name) {
            "positionTab" -> {
                obj.positionTab = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "tabs" -> {
                obj.tabs = JacksonJsoner.readArray<TabScreenState>(parser, node, TabScreenState::class.java)
                return true
            }
            else -> return false
        }
    }

    /**
     * positionTab is copied as a plain Int, while tabs goes to Copier.cloneArray instead of
     * reusing the origin's array reference.
     */
    public override fun clone(origin: Any): Any {
        val obj = TabsScreenState()
        val originObj = origin as TabsScreenState
        obj.positionTab = originObj.positionTab
        obj.tabs = Copier.cloneArray<TabScreenState>(originObj.tabs, TabScreenState::class.java)
        return obj
    }

    public override fun create(): Any {
        return TabsScreenState()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<TabsScreenState>(length)
    }

    /**
     * Two states are equal only when the positions match and Arrays.equals finds the tab arrays
     * equal element by element; two null arrays also count as equal.
     */
    public override fun equals(value: BaseValue, `object`: Any): Boolean {
        val value = value as TabsScreenState
        val obj = `object` as TabsScreenState
        return value.positionTab == obj.positionTab && Arrays.equals(value.tabs, obj.tabs)
    }

    public override fun getCurrentVersion(): Int {
        return 1541579090
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Example with positionTab 2 and a null tabs array: 31*1+2 = 33, then 33*31+0 = 1023, since
     * Arrays.hashCode(null) is 0.
     */
    public override fun hashCode(value: BaseValue): Int {
        val value = value as TabsScreenState
        var result = 1
        result = 31 * result + value.positionTab
        result = 31 * result + Arrays.hashCode(value.tabs)
        return result
    }

    public override fun write(`object`: Any, parcel: Parcel) {
        val obj = `object` as TabsScreenState
        parcel.writeInt(obj.positionTab)
        Serializer.writeArray(parcel, obj.tabs, TabScreenState::class.java)
    }
}
