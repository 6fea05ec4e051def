/*
 * Maps FlowVideoEndState, a boolean flowVideoEnd plus an int flowVideoIndex, through the same
 * steps as the other state maps. These are hashing and equality, Parcel write and read, JSON fill
 * by field name, creation, array allocation and copying. The Parcel order is the boolean first,
 * then the int. read must follow write exactly, because the Parcel stores values by position only.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowVideoEndState

@StabilityInferred(parameters = 0)
class FlowVideoEndStateObjectMap : ObjectMap<FlowVideoEndState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 592300401

    override fun hashCode(`object`: BaseValue): Int {
        val object1: FlowVideoEndState = (`object` as FlowVideoEndState)
        var result = 1
        // With flowVideoEnd false and flowVideoIndex 3, the result is 31*1+1237 = 1268, then
        // 31*1268+3 = 39311.
        result = 31 * result + (if (object1.flowVideoEnd) 1231 else 1237)
        result = 31 * result + object1.flowVideoIndex
        return result
    }

    override fun equals(`object`: BaseValue, second: Any?): Boolean {
        val object1: FlowVideoEndState = (`object` as FlowVideoEndState)
        val object2: FlowVideoEndState = (second as FlowVideoEndState)
        // Equal only when both the flag and the index match. The first mismatch ends the check.
        return true &&
            (if (object1.flowVideoEnd) object2.flowVideoEnd else !object2.flowVideoEnd) &&
            object1.flowVideoIndex == object2.flowVideoIndex
    }

    override fun read(outObject: Any, parcel: Parcel) {
        val result: FlowVideoEndState = (outObject as FlowVideoEndState)
        result.flowVideoEnd = parcel.readBoolean()
        // Must come after readBoolean, mirroring write; reading the int first would misalign both
        // values.
        result.flowVideoIndex = parcel.readInt()
    }

    override fun write(outObject: Any, parcel: Parcel) {
        val obj: FlowVideoEndState = (outObject as FlowVideoEndState)
        parcel.writeBoolean(obj.flowVideoEnd)
        parcel.writeInt(obj.flowVideoIndex)
    }

    override fun read(fieldName: String, result: Any, parser: JsonParser, node: JsonNode): Boolean {
        val result: FlowVideoEndState = (result as FlowVideoEndState)
        when (fieldName) {
            "flowVideoEnd" -> {
                result.flowVideoEnd = JacksonJsoner.tryParseBoolean(parser)
            }

            "flowVideoIndex" -> {
                // The index goes through tryParseInteger. Names other than these two return false
                // and leave the object unchanged.
                result.flowVideoIndex = JacksonJsoner.tryParseInteger(parser)
            }

            else -> return false
        }
        return true
    }

    override fun create(): Any {
        return FlowVideoEndState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowVideoEndState>(size) as Array<Any?>
    }

    override fun clone(clone: Any): Any {
        val clone: FlowVideoEndState = (clone as FlowVideoEndState)
        val ret: FlowVideoEndState = FlowVideoEndState()
        val src: FlowVideoEndState = clone
        val dst: FlowVideoEndState = ret
        dst.flowVideoEnd = src.flowVideoEnd
        // Both fields are primitives, so assigning them gives an independent copy.
        dst.flowVideoIndex = src.flowVideoIndex
        return ret
    }
}
