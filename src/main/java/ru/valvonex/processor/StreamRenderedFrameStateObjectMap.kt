/*
 * Maps a StreamRenderedFrameState, whose only state is the boolean renderedFrame, between a
 * Parcel, JSON fields, copies and value-based hashing and equality. read and write move that one
 * boolean through the parcel. The JSON read sets it only for the name "renderedFrame". clone,
 * hashCode and equals all use the same field, so objects that compare equal always hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.livestream.StreamRenderedFrameState

@StabilityInferred(parameters = 0)
class StreamRenderedFrameStateObjectMap : ObjectMap<StreamRenderedFrameState> {

    override fun getCurrentVersion(): Int = 411999259
    override fun getFieldsParameter(): String? = null

    override fun read(obj: Any, parcel: Parcel) {
        obj as StreamRenderedFrameState
        obj.renderedFrame = parcel.readBoolean()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        obj as StreamRenderedFrameState
        return when (name) {
            "renderedFrame" -> {
                obj.renderedFrame = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }

    override fun clone(valueSrc: Any): Any? {
        valueSrc as StreamRenderedFrameState
        val cloneValue = StreamRenderedFrameState()
        cloneValue.renderedFrame = valueSrc.renderedFrame
        return cloneValue
    }

    override fun createArray(len: Int): Array<out Any?> = arrayOfNulls<StreamRenderedFrameState>(len)
    override fun create(): Any? = StreamRenderedFrameState()

    override fun write(obj: Any, parcel: Parcel) {
        parcel.writeBoolean((obj as StreamRenderedFrameState).renderedFrame)
    }

    override fun hashCode(value: BaseValue?): Int {
        var result = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses. With the seed 1 this gives
        // 31 + 1231 = 1262 for true and 31 + 1237 = 1268 for false.
        result = 31 * result + if ((value as StreamRenderedFrameState).renderedFrame) 1231 else 1237
        return result
    }

    override fun equals(value: BaseValue?, value1: Any?): Boolean {
        // Both arguments must be non-null StreamRenderedFrameState instances. A null or a
        // different type makes the cast throw instead of returning false.
        value as StreamRenderedFrameState
        value1 as StreamRenderedFrameState
        return value.renderedFrame == value1.renderedFrame
    }
}
