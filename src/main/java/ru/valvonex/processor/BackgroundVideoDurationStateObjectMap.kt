/*
 * Maps a BackgroundVideoDurationState to and from a Parcel stream and from JSON, and gives it
 * factory, copy, hash and equality logic. In the Parcel, write and read must handle durationText
 * and then maxPosition in that exact order. In JSON, each read(fieldName, ...) call fills one
 * field, chosen by key. Adding a field means updating every method together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.BackgroundVideoDurationState

class BackgroundVideoDurationStateObjectMap : ObjectMap<BackgroundVideoDurationState> {
    public override fun write(obj: Any, parcel: Parcel) {
        obj as BackgroundVideoDurationState
        // The order of these calls is the parcel layout, so read() must take a string and then an
        // int; any mismatch shifts every later value onto the wrong bytes.
        parcel.writeString(obj.durationText)
        parcel.writeInt(obj.maxPosition)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as BackgroundVideoDurationState
        obj.durationText = parcel.readString()
        obj.maxPosition = parcel.readInt()
    }

    override fun getCurrentVersion(): Int {
        return -1797671276
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    public override fun create(): BackgroundVideoDurationState {
        return BackgroundVideoDurationState()
    }

    public override fun createArray(length: Int): Array<out Any?> {
        return Array<BackgroundVideoDurationState?>(length) { null }
    }

    public override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        obj as BackgroundVideoDurationState
        // Keys are matched exactly, so any other name falls through to return false and leaves obj
        // unchanged.
        when (fieldName) {
            "durationText" -> {
                obj.durationText = parser.valueAsString
                return true
            }

            "maxPosition" -> {
                obj.maxPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    public override fun clone(from: Any): BackgroundVideoDurationState {
        from as BackgroundVideoDurationState
        // The new instance gets the same durationText reference and a copy of the int, and from
        // itself is never modified.
        val to = BackgroundVideoDurationState()
        to.durationText = from.durationText
        to.maxPosition = from.maxPosition
        return to
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as BackgroundVideoDurationState
        var result = 1
        // A null text adds 0, so a null text with maxPosition 5 hashes to 31 * 31 + 5 = 966.
        result = 31 * result + (if ((obj.durationText == null)) 0 else obj.durationText!!.hashCode())
        result = 31 * result + obj.maxPosition
        return result
    }

    public override fun equals(obj: BaseValue, o: Any?): Boolean {
        obj as BackgroundVideoDurationState
        // o must be a non-null BackgroundVideoDurationState, because the cast throws on any other
        // type and the !! below throws on null. Objects.equals treats two null texts as equal.
        val otherObj = o as BackgroundVideoDurationState?
        if (!Objects.equals(obj.durationText, otherObj!!.durationText)) {
            return false
        }
        if ((obj.maxPosition != otherObj.maxPosition)) {
            return false
        }
        return true
    }
}
