/*
 * Maps FlowRenderedFrameState, an index and a renderedFrame flag, for equality, hashing, copying,
 * Parcel round trips and JSON field reading. Unlike the maps with boxed fields, it hashes and
 * copies both fields directly, without Objects or Copier. It parcels the pair as an int followed
 * by a boolean.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowRenderedFrameState

public class FlowRenderedFrameStateObjectMap :
        ObjectMap<FlowRenderedFrameState> {
    override public fun getCurrentVersion(): Int = -1940145167

    override public fun getFieldsParameter(): String? = null

    override public fun createArray(size: Int): Array<FlowRenderedFrameState?> {
        return arrayOfNulls<FlowRenderedFrameState>(size)
    }

    override public fun create(): FlowRenderedFrameState = FlowRenderedFrameState()

    override public fun equals(value: BaseValue, obj2: Any): Boolean {
        val obj = value as FlowRenderedFrameState
        val obj2Casted = obj2 as FlowRenderedFrameState
        // Both fields must match; the comparison covers only index and renderedFrame.
        return obj.index == obj2Casted.index &&
                obj.renderedFrame == obj2Casted.renderedFrame
    }

    override public fun hashCode(value: BaseValue): Int {
        val obj = value as FlowRenderedFrameState
        var result: Int = 1
        result = 31 * result + obj.index
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false; index 5
        // with renderedFrame true gives (31+5)*31+1231=2347.
        result = 31 * result + (if (obj.renderedFrame) 1231 else 1237)
        return result
    }

    /**
     * Plain assignment is enough here because both fields are copied by value.
     */
    override public fun clone(value: Any): FlowRenderedFrameState {
        val obj = value as FlowRenderedFrameState
        val clone = create()
        clone.index = obj.index
        clone.renderedFrame = obj.renderedFrame
        return clone
    }

    /**
     * Write and read must keep the int-then-boolean order, or each field would be read from the
     * other's position.
     */
    override public fun write(value: Any, parcel: Parcel) {
        val obj = value as FlowRenderedFrameState
        parcel.writeInt(obj.index)
        parcel.writeBoolean(obj.renderedFrame)
    }

    override public fun read(value: Any, parcel: Parcel) {
        val obj = value as FlowRenderedFrameState
        obj.index = parcel.readInt()
        obj.renderedFrame = parcel.readBoolean()
    }

    override public fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        jsonNode: JsonNode?,
    ): Boolean {
        val obj = value as FlowRenderedFrameState
        when (fieldName) {
            "index" -> {
                obj.index = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "renderedFrame" -> {
                // renderedFrame is parsed with tryParseBoolean while index uses tryParseInteger;
                // any other name falls through to return false.
                obj.renderedFrame = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }
}
