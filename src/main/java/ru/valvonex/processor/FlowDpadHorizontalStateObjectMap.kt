/*
 * Copies, compares, hashes and serializes FlowDpadHorizontalState, which holds one Int index and
 * three Boolean flags. create gives a default instance, and both read methods fill that instance
 * in place. write and the Parcel read walk the four fields in one fixed order. The JSON read takes
 * one field name per call and reports whether it handled it, and getFieldsParameter lists those
 * same names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.client.screens.state.FlowDpadHorizontalState

/**
 * Maps FlowDpadHorizontalState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class FlowDpadHorizontalStateObjectMap : ObjectMap<FlowDpadHorizontalState> {
    override fun create(): Any = FlowDpadHorizontalState()

    /**
     * The returned array holds size nulls and has FlowDpadHorizontalState as its element type,
     * although the signature promises only Array<out Any?>.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowDpadHorizontalState>(size)

    /**
     * All four fields are primitive values, so plain assignment yields a copy that shares nothing
     * with obj.
     */
    override fun clone(obj: Any): Any {
        val o = obj as FlowDpadHorizontalState
        val c = FlowDpadHorizontalState()
        c.index = o.index
        c.isRight = o.isRight
        c.isSeek = o.isSeek
        c.shouldSetSeekBarFocus = o.shouldSetSeekBarFocus
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as FlowDpadHorizontalState
        val other = obj as FlowDpadHorizontalState
        return o.index == other.index
                && o.isRight == other.isRight
                && o.isSeek == other.isSeek
                && o.shouldSetSeekBarFocus == other.shouldSetSeekBarFocus
    }

    /**
     * Each step multiplies by 31 and adds one field hash, and Boolean hashes are 1231 for true and
     * 1237 for false. Example: index 0 with all flags false gives 31, then 2198, then 69375, and
     * finally 2151862.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as FlowDpadHorizontalState
        var result = 1
        result = result * 31 + o.index.hashCode()
        result = result * 31 + o.isRight.hashCode()
        result = result * 31 + o.isSeek.hashCode()
        result = result * 31 + o.shouldSetSeekBarFocus.hashCode()
        return result
    }

    /**
     * One Int is followed by three Booleans, and read must take them back with matching calls in
     * the same order or every later value shifts.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as FlowDpadHorizontalState
        parcel.writeInt(o.index)
        parcel.writeBoolean(o.isRight)
        parcel.writeBoolean(o.isSeek)
        parcel.writeBoolean(o.shouldSetSeekBarFocus)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as FlowDpadHorizontalState
        o.index = parcel.readInt()
        o.isRight = parcel.readBoolean()
        o.isSeek = parcel.readBoolean()
        o.shouldSetSeekBarFocus = parcel.readBoolean()
    }

    /**
     * Any name not listed here returns false and leaves obj untouched. A matching name sets its
     * field and returns true.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as FlowDpadHorizontalState
        when (name) {
            "index" -> o.index = JacksonJsoner.tryParseInteger(parser)
            "isRight" -> o.isRight = JacksonJsoner.tryParseBoolean(parser)
            "isSeek" -> o.isSeek = JacksonJsoner.tryParseBoolean(parser)
            "shouldSetSeekBarFocus" -> o.shouldSetSeekBarFocus = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "index,isRight,isSeek,shouldSetSeekBarFocus"

    override fun getCurrentVersion(): Int = -975450291
}
