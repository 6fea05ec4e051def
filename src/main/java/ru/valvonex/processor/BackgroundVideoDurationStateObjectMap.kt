package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.contentcard.BackgroundVideoDurationState

class BackgroundVideoDurationStateObjectMap : ObjectMap<BackgroundVideoDurationState> {
    /**
     * The parcel is positional: durationText, then maxPosition. read below must consume the fields
     * in exactly this order, or every later value shifts.
     */
    public override fun write(obj: BackgroundVideoDurationState, parcel: Parcel) {
        parcel.writeString(obj.durationText)
        parcel.writeInt(obj.maxPosition)
    }

    public override fun read(obj: BackgroundVideoDurationState, parcel: Parcel) {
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

    public override fun createArray(length: Int): Array<BackgroundVideoDurationState?> {
        return Array<BackgroundVideoDurationState?>(length) { null }
    }

    /**
     * Fills one JSON field chosen by name. Any other name returns false and leaves obj unchanged.
     */
    public override fun read(
        fieldName: String,
        obj: BackgroundVideoDurationState,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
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

    public override fun clone(from: BackgroundVideoDurationState): BackgroundVideoDurationState {
        val to = BackgroundVideoDurationState()
        to.durationText = from.durationText
        to.maxPosition = from.maxPosition
        return to
    }

    /**
     * A null durationText contributes 0. Example: null text and maxPosition 5 give 31 * (31 * 1 +
     * 0) + 5 = 966.
     */
    public override fun hashCode(obj: BackgroundVideoDurationState): Int {
        var result = 1
        result = 31 * result + (if ((obj.durationText == null)) 0 else obj.durationText!!.hashCode())
        result = 31 * result + obj.maxPosition
        return result
    }

    public override fun equals(obj: BackgroundVideoDurationState, o: Any?): Boolean {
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
