/*
 * Maps FlowGuideState to and from a Parcel and JSON, and gives equality, hashing, copying and
 * array creation over its two Int fields, eventIndex and guideNumberToShow. The parcel read takes
 * values back in the same sequence write puts them, so the two must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.client.screens.state.FlowGuideState
import ru.valvonex.mapping.JacksonJsoner.tryParseInteger
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue

class FlowGuideStateObjectMap : ObjectMap<FlowGuideState> {
    /**
     * Compares both Int fields with ==. A value1 of another type makes the cast throw
     * ClassCastException instead of returning false.
     */
    override fun equals(value: BaseValue, value1: Any) = with(value as FlowGuideState) {
        val value1 = value1 as FlowGuideState
        return@with eventIndex == value1.eventIndex
            && guideNumberToShow == value1.guideNumberToShow
    }

    override fun getCurrentVersion() = 1789604920

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds the fields by 31: eventIndex 2 and guideNumberToShow 5 give (31 + 2) * 31 + 5 = 1028.
     */
    override fun hashCode(value: BaseValue) = with(value as FlowGuideState) {
        return@with ((((31
            + eventIndex)
            * 31)
            + guideNumberToShow))
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowGuideState>(size)

    override fun create() = FlowGuideState()

    override fun read(value: Any, parcel: Parcel) = with(value as FlowGuideState) {
        eventIndex = parcel.readInt()
        guideNumberToShow = parcel.readInt()
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, jnode: JsonNode?) = with(value as FlowGuideState) {
        // Returns true for the two known keys and false for any other key, which leaves the object
        // unchanged.
        return@with when(fieldName) {
            "eventIndex" -> {
            eventIndex = tryParseInteger(parser)
            true
        }
            "guideNumberToShow" -> {
            guideNumberToShow = tryParseInteger(parser)
            true
        }
            else -> false
        }
    }

    override fun write(value: Any, parcel: Parcel) = with(value as FlowGuideState) {
        parcel.writeInt(eventIndex)
        parcel.writeInt(guideNumberToShow)
    }

    override fun clone(value: Any) = with(value as FlowGuideState) {
        (create()).also { entry ->
            entry.eventIndex = eventIndex
            entry.guideNumberToShow = guideNumberToShow
        }
    }
}
