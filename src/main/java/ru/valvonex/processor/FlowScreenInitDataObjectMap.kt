/*
 * Carries out the ObjectMap operations for FlowScreenInitData, whose state is the three booleans
 * hideNavigation, isModalFlow and isPopup. It creates, copies, hashes and compares instances, sets
 * flags from JSON fields by name and moves them to and from a Parcel. Each method first casts its
 * Any or BaseValue argument, so an argument of another type fails with ClassCastException. The
 * parcel read takes the flags in the same order the write puts them out.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.FlowScreenInitData

class FlowScreenInitDataObjectMap : ObjectMap<FlowScreenInitData> {
    override fun create(): FlowScreenInitData {
        return FlowScreenInitData()
    }

    /**
     * The three flags are non-null booleans that are used directly in if tests, so assigning them
     * gives the new instance independent copies.
     */
    override fun clone(o: Any): FlowScreenInitData {
        o as FlowScreenInitData
        return FlowScreenInitData()
            .apply {
                hideNavigation = o.hideNavigation
                isModalFlow = o.isModalFlow
                isPopup = o.isPopup
            }
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowScreenInitData>(size)

    /**
     * Each flag adds 1231 when true or 1237 when false, the constants Boolean.hashCode uses,
     * combined with the factor 31; all three false gives ((1*31+1237)*31+1237)*31+1237 = 1258132.
     */
    override fun hashCode(value: BaseValue): Int {
        value as FlowScreenInitData
        var result = 1
        var temp: Int
        temp = (if(value.hideNavigation) 1231 else 1237)
        result = result*31 + temp
        temp = (if(value.isModalFlow) 1231 else 1237)
        result = result*31 + temp
        temp = (if(value.isPopup) 1231 else 1237)
        result = result*31 + temp
        return result
    }

    /**
     * Compares the flags in field order and returns false at the first mismatch; left must be
     * non-null, because the cast to a non-null type rejects null.
     */
    override fun equals(value: BaseValue, left: Any?): Boolean {
        value as FlowScreenInitData
        left as FlowScreenInitData
        var result: Boolean
        result = value.hideNavigation == left.hideNavigation
        if (!result) return false
        result = value.isModalFlow == left.isModalFlow
        if (!result) return false
        result = value.isPopup == left.isPopup
        if (!result) return false
        return true
    }

    /**
     * Returns true after tryParseBoolean has read the value of one of the three known keys; false
     * tells the caller this map does not handle the name and nothing was read here.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        o as FlowScreenInitData
        return when (s) {
            "hideNavigation" -> {
                o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isModalFlow" -> {
                o.isModalFlow = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isPopup" -> {
                o.isPopup = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }
    /**
     * The order hideNavigation, isModalFlow, isPopup must stay the same as in write, because the
     * parcel holds bare booleans and no names.
     */
    override fun read(o: Any, parcel: Parcel) {
        o as FlowScreenInitData
        o.hideNavigation = parcel.readBoolean()
        o.isModalFlow = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    override fun write(o: Any, parcel: Parcel) {
        o as FlowScreenInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isModalFlow)
        parcel.writeBoolean(o.isPopup)
    }

    override fun getCurrentVersion(): Int = 2098364217

    /**
     * Returns null, so this type supplies no field list.
     */
    override fun getFieldsParameter(): String? = null
}
