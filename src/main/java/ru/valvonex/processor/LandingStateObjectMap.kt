/*
 * Converts LandingState to and from a positional Parcel stream and JSON, and gives it value-style
 * hashCode, equals and a field-by-field clone. Every method casts its untyped argument to
 * LandingState and works through the same eight fields: displayType, grootId, resetRows, title and
 * the four nested sub-states. The parcel carries no keys, so write and read(object, parcel) must
 * keep the same field order. The JSON reader instead handles one key per call, in any order.
 * Instances come from create() and are then filled in by one of the read methods.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.screen.state.landing.LandingState
import ru.valvonex.models.screen.state.landing.ListLandingState
import ru.valvonex.models.screen.state.landing.SegmentedLandingState
import ru.valvonex.models.screen.state.landing.TableLandingState
import ru.valvonex.models.screen.state.landing.UpsaleLandingState

@StabilityInferred(parameters = 0)
class LandingStateObjectMap : ObjectMap<LandingState> {
    override fun getCurrentVersion(): Int {
        return 1365762177
    }

    /**
     * Returns a blank instance for read(object, parcel) or the per-key JSON reader to fill; clone
     * builds its own instance instead.
     */
    override fun create(): Any {
        return LandingState()
    }

    /**
     * Every slot starts as null.
     */
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<LandingState>(length)
    }

    /**
     * Combines the eight fields with the 31-multiplier scheme, over the same fields that equals
     * compares, so equal states give equal hashes; Int overflow wraps without error. Example with
     * the first three fields null and resetRows true: 1 becomes 31, 961, 29791, then 29791*31+1231
     * = 924752, and each later field multiplies by 31 again before adding its own hash.
     */
    override fun hashCode(value: BaseValue): Int {
        val state = value as LandingState
        val prime = 31
        var result = 1
        result = (prime * result + Objects.hashCode(state.displayType))
        result = (prime * result + Objects.hashCode(state.grootId))
        result = (prime * result + Objects.hashCode(state.listLandingState))
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = (prime * result + (if (state.resetRows) 1231 else 1237))
        result = (prime * result + Objects.hashCode(state.segmentedLandingState))
        result = (prime * result + Objects.hashCode(state.tableLandingState))
        result = (prime * result + Objects.hashCode(state.title))
        result = (prime * result + Objects.hashCode(state.upsaleLandingState))
        return result
    }

    /**
     * second is cast without a type check, so callers must pass a LandingState; Objects.equals
     * treats two nulls as equal, so sub-states that are absent on both sides still match.
     */
    override fun equals(value: BaseValue, second: Any?): Boolean {
        val state = value as LandingState
        val other: LandingState = second as LandingState
        return (Objects.equals(state.displayType, other.displayType) && Objects.equals(state.grootId, other.grootId) && Objects.equals(
            state.listLandingState,
            other.listLandingState
        ) && state.resetRows == other.resetRows && Objects.equals(
            state.segmentedLandingState,
            other.segmentedLandingState
        ) && Objects.equals(state.tableLandingState, other.tableLandingState) && Objects.equals(
            state.title,
            other.title
        ) && Objects.equals(state.upsaleLandingState, other.upsaleLandingState))
    }

    /**
     * Values go out with no keys or lengths between them, so read(object, parcel) must take them
     * back in exactly this order: enum, string, nested state, boolean, two nested states, string,
     * nested state.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val state = `object` as LandingState
        Serializer.writeEnum(parcel, state.displayType)
        parcel.writeString(state.grootId)
        Serializer.write(
            parcel, state.listLandingState, ListLandingState::class.java
        )
        parcel.writeBoolean(state.resetRows)
        Serializer.write(
            parcel, state.segmentedLandingState, SegmentedLandingState::class.java
        )
        Serializer.write(
            parcel, state.tableLandingState, TableLandingState::class.java
        )
        parcel.writeString(state.title)
        Serializer.write(
            parcel, state.upsaleLandingState, UpsaleLandingState::class.java
        )
    }

    /**
     * Mirrors write step for step and overwrites every field; moving one line here without the
     * same move in write shifts all later values onto the wrong fields.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val state = `object` as LandingState
        state.displayType = Serializer.readEnum(
            parcel, DisplayType::class.java
        )
        state.grootId = parcel.readString()
        state.listLandingState = Serializer.read(
            parcel, ListLandingState::class.java
        )
        state.resetRows = parcel.readBoolean()
        state.segmentedLandingState = Serializer.read(
            parcel, SegmentedLandingState::class.java
        )
        state.tableLandingState = Serializer.read(
            parcel, TableLandingState::class.java
        )
        state.title = parcel.readString()
        state.upsaleLandingState = Serializer.read(
            parcel, UpsaleLandingState::class.java
        )
    }

    /**
     * Sets the field for the parser's current value and returns true, or returns false for an
     * unknown key and leaves the state untouched. Nested states come from
     * JacksonJsoner.readObject, using the parser and the optional jsonNode.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, jsonNode: JsonNode?): Boolean {
        val state = `object` as LandingState
        when (key) {
            "displayType" -> state.displayType = JacksonJsoner.readEnum(
                DisplayType::class.java, parser.getValueAsString()
            )

            "grootId" -> state.grootId = parser.getValueAsString()
            "listLandingState" -> state.listLandingState =
                JacksonJsoner.readObject<ListLandingState>(
                    parser, jsonNode, ListLandingState::class.java
                )

            "resetRows" -> state.resetRows = JacksonJsoner.tryParseBoolean(
                parser
            )

            "segmentedLandingState" -> state.segmentedLandingState =
                JacksonJsoner.readObject<SegmentedLandingState>(
                    parser, jsonNode, SegmentedLandingState::class.java
                )

            "tableLandingState" -> state.tableLandingState =
                JacksonJsoner.readObject<TableLandingState>(
                    parser, jsonNode, TableLandingState::class.java
                )

            "title" -> state.title = parser.getValueAsString()
            "upsaleLandingState" -> state.upsaleLandingState =
                JacksonJsoner.readObject<UpsaleLandingState>(
                    parser, jsonNode, UpsaleLandingState::class.java
                )

            else -> return false
        }
        return true
    }

    /**
     * Returns null, unlike the subscription map, which lists its JSON keys here.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The enum, strings and boolean are assigned directly, while each nested state goes through
     * Copier.cloneObject with its class instead of being assigned by reference.
     */
    override fun clone(source: Any): Any {
        val state = source as LandingState
        val destination = LandingState()
        destination.displayType = state.displayType
        destination.grootId = state.grootId
        destination.listLandingState = Copier.cloneObject(
            ListLandingState::class.java,
            state.listLandingState
        )
        destination.resetRows = state.resetRows
        destination.segmentedLandingState = Copier.cloneObject(
            SegmentedLandingState::class.java,
            state.segmentedLandingState
        )
        destination.tableLandingState = Copier.cloneObject(
            TableLandingState::class.java,
            state.tableLandingState
        )
        destination.title = state.title
        destination.upsaleLandingState = Copier.cloneObject(
            UpsaleLandingState::class.java,
            state.upsaleLandingState
        )
        return destination
    }
}
