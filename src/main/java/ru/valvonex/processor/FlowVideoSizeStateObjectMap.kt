/*
 * Maps FlowVideoSizeState, which has three int fields (height, index and width), for hashing,
 * equality, Parcel transfer, JSON filling, creation, array allocation and copying. Every path
 * visits the fields in the same order: height, index, width. For the Parcel that order is
 * required, because three ints in a row carry no labels and a swap on one side would silently
 * exchange values.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowVideoSizeState

@StabilityInferred(parameters = 0)
class FlowVideoSizeStateObjectMap : ObjectMap<FlowVideoSizeState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -65135090

    override fun hashCode(`object`: BaseValue): Int {
        val object1: FlowVideoSizeState = (`object` as FlowVideoSizeState)
        var result = 1
        // With height 2, index 0 and width 5, the result is 31+2 = 33, then 33*31+0 = 1023, then
        // 1023*31+5 = 31718.
        result = 31 * result + object1.height
        result = 31 * result + object1.index
        result = 31 * result + object1.width
        return result
    }

    override fun equals(`object`: BaseValue, second: Any?): Boolean {
        val object1: FlowVideoSizeState = (`object` as FlowVideoSizeState)
        val object2: FlowVideoSizeState = (second as FlowVideoSizeState)
        // All three ints must match, and any mismatch ends the check early.
        return true && object1.height == object2.height &&
            object1.index == object2.index &&
            object1.width == object2.width
    }

    override fun read(outObject: Any, parcel: Parcel) {
        val result: FlowVideoSizeState = (outObject as FlowVideoSizeState)
        // Same order as write: height, index, width.
        result.height = parcel.readInt()
        result.index = parcel.readInt()
        result.width = parcel.readInt()
    }

    override fun write(outObject: Any, parcel: Parcel) {
        val obj: FlowVideoSizeState = (outObject as FlowVideoSizeState)
        parcel.writeInt(obj.height)
        parcel.writeInt(obj.index)
        parcel.writeInt(obj.width)
    }

    override fun read(fieldName: String, result: Any, parser: JsonParser, node: JsonNode): Boolean {
        val result: FlowVideoSizeState = (result as FlowVideoSizeState)
        // Each named field is filled through tryParseInteger. Other names return false and change
        // nothing.
        when (fieldName) {
            "height" -> {
                result.height = JacksonJsoner.tryParseInteger(parser)
            }

            "index" -> {
                result.index = JacksonJsoner.tryParseInteger(parser)
            }

            "width" -> {
                result.width = JacksonJsoner.tryParseInteger(parser)
            }

            else -> return false
        }
        return true
    }

    override fun create(): Any {
        return FlowVideoSizeState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Elements start as null until the caller stores instances in them.
        return arrayOfNulls<FlowVideoSizeState>(size) as Array<Any?>
    }

    override fun clone(clone: Any): Any {
        val clone: FlowVideoSizeState = (clone as FlowVideoSizeState)
        // Three primitive copies, so the result shares no state with the source.
        val ret: FlowVideoSizeState = FlowVideoSizeState()
        val src: FlowVideoSizeState = clone
        val dst: FlowVideoSizeState = ret
        dst.height = src.height
        dst.index = src.index
        dst.width = src.width
        return ret
    }
}
