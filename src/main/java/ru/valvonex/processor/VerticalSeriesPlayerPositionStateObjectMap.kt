/*
 * Converts VerticalSeriesPlayerPositionState between a positional Parcel form and JSON, and gives
 * it field-wise equals, hashCode and clone. The Parcel write and read share one fixed order of
 * three Ints, two Strings and a Float. They must stay aligned because the stream does not name its
 * fields. The JSON read accepts the same six fields by name, in any order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerPositionState

class VerticalSeriesPlayerPositionStateObjectMap : ObjectMap<VerticalSeriesPlayerPositionState> {
    override fun create(): Any? {
        return VerticalSeriesPlayerPositionState()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        // A hard-coded constant; it does not change on its own when the fields below change.
        return -40522159
    }

    override fun write(
        `object`: Any,
        parcel: Parcel
    ) {
        val castedObject = `object` as VerticalSeriesPlayerPositionState
        // This order, from playerCurrentPosition to playerProgress, is what the Parcel read below
        // depends on.
        parcel.writeInt(castedObject.playerCurrentPosition)
        parcel.writeInt(castedObject.playerIndex)
        parcel.writeInt(castedObject.playerOverallDuration)
        parcel.writeString(castedObject.playerOverallDurationText)
        parcel.writeString(castedObject.playerPositionText)
        parcel.writeFloat(castedObject.playerProgress)
    }

    override fun read(
        `object`: Any,
        parcel: Parcel
    ) {
        val castedObject = `object` as VerticalSeriesPlayerPositionState
        // Mirrors write step for step; reading the Float before the Strings, for example, would
        // take values from the wrong positions.
        castedObject.playerCurrentPosition = parcel.readInt()
        castedObject.playerIndex = parcel.readInt()
        castedObject.playerOverallDuration = parcel.readInt()
        castedObject.playerOverallDurationText = parcel.readString()
        castedObject.playerPositionText = parcel.readString()
        castedObject.playerProgress = parcel.readFloat()
    }

    override fun equals(`left`: BaseValue, right: Any): Boolean {
        val castedLeft = `left` as VerticalSeriesPlayerPositionState
        val castedRight = right as VerticalSeriesPlayerPositionState
        return castedLeft.playerCurrentPosition == castedRight.playerCurrentPosition &&
                castedLeft.playerIndex == castedRight.playerIndex &&
                castedLeft.playerOverallDuration == castedRight.playerOverallDuration &&
                castedLeft.playerOverallDurationText == castedRight.playerOverallDurationText &&
                castedLeft.playerPositionText == castedRight.playerPositionText &&
                castedLeft.playerProgress == castedRight.playerProgress
    }

    override fun hashCode(`object`: BaseValue): Int {
        val castedObject = `object` as VerticalSeriesPlayerPositionState
        // playerProgress is truncated with toInt() before it is added, so equal Floats always give
        // the same term and the hash stays consistent with equals. Values that differ only in
        // their fraction share a term: 0.25 and 0.75 both add 0. Example: playerCurrentPosition 10
        // gives 31 + 10 = 41, which becomes 1271 after multiplying by 31 and before playerIndex is
        // added.
        return (((((31 * 1 + castedObject.playerCurrentPosition) * 31 +
                castedObject.playerIndex) * 31 +
                castedObject.playerOverallDuration) * 31 +
                castedObject.playerOverallDurationText.hashCode()) * 31 +
                castedObject.playerPositionText.hashCode()) * 31 +
                castedObject.playerProgress.toInt()
    }

    override fun clone(`object`: Any): Any {
        val castedObject = `object` as VerticalSeriesPlayerPositionState
        // Every field is assigned directly because none of them is an array or mutable container,
        // so the copy shares no mutable state with the source.
        val copied = VerticalSeriesPlayerPositionState()
        copied.playerCurrentPosition = castedObject.playerCurrentPosition
        copied.playerIndex = castedObject.playerIndex
        copied.playerOverallDuration = castedObject.playerOverallDuration
        copied.playerOverallDurationText = castedObject.playerOverallDurationText
        copied.playerPositionText = castedObject.playerPositionText
        copied.playerProgress = castedObject.playerProgress
        return copied
    }

    override fun createArray(size: Int): Array<out Any?> {
        // The runtime element type stays VerticalSeriesPlayerPositionState despite the unchecked
        // cast to Array<Any?>.
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<VerticalSeriesPlayerPositionState>(size) as Array<Any?>
    }

    override fun read(
        fieldName: String?,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode?
    ): Boolean {
        val castedObject = `object` as VerticalSeriesPlayerPositionState
        // Each matched name parses the current token and returns true; playerProgress is the only
        // field read as a Float.
        when (fieldName) {
            "playerProgress" -> {
                castedObject.playerProgress = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            "playerIndex" -> {
                castedObject.playerIndex = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "playerOverallDurationText" -> {
                castedObject.playerOverallDurationText = parser.valueAsString
                return true
            }

            "playerPositionText" -> {
                castedObject.playerPositionText = parser.valueAsString
                return true
            }

            "playerCurrentPosition" -> {
                castedObject.playerCurrentPosition = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "playerOverallDuration" -> {
                castedObject.playerOverallDuration = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        // Names that do not match, and a null name, return false and leave the object unchanged.
        return false
    }
}
