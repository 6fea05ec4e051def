/*
 * Converts FlowPlayerPositionState to and from JSON and a Parcel, copies it, and gives it
 * field-by-field equality and hashing. JSON input comes in one field name per call to the first
 * read, which fills the matching property. The Parcel write and read handle the five fields in one
 * fixed order, so the two methods must change together. Each method that takes an object casts it
 * and dereferences it with !! or a non-null cast, so a null object throws as soon as it is used.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowPlayerPositionState

@StabilityInferred(parameters = 1)
class FlowPlayerPositionStateObjectMap : ObjectMap<FlowPlayerPositionState?> {
    /**
     * Returns true after storing a known field. For any other name it returns false and leaves the
     * object untouched. Each value comes from the parser's current token.
     */
    override fun read(fieldName: String, o: Any?, jp: JsonParser, jsonNode: JsonNode): Boolean {
        o as FlowPlayerPositionState?
        when (fieldName) {
            "mFlowPlayerCurrentPosition" -> {
                o!!.mFlowPlayerCurrentPosition = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "mFlowPlayerIndex" -> {
                o!!.mFlowPlayerIndex = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "mFlowPlayerOverallDuration" -> {
                o!!.mFlowPlayerOverallDuration = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "mFlowPlayerPositionText" -> {
                o!!.mFlowPlayerPositionText = jp.getValueAsString()
                return true
            }

            "mFlowPlayerProgress" -> {
                o!!.mFlowPlayerProgress = JacksonJsoner.tryParseFloat(jp)
                return true
            }

            else -> return false
        }
    }

    override fun getCurrentVersion(): Int {
        return -551067009
    }

    override fun create(): Any {
        return FlowPlayerPositionState()
    }

    /**
     * Returns a null-filled array of the requested length; a negative size throws.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowPlayerPositionState?>(size)
    }

    override fun write(`object`: Any?, dest: Parcel) {
        // Writes position, index, duration, text and progress in that order. The Parcel read below
        // takes them in the same order, so reordering either side shifts every later value.
        `object` as FlowPlayerPositionState?
        dest.writeInt(`object`!!.mFlowPlayerCurrentPosition)
        dest.writeInt(`object`.mFlowPlayerIndex)
        dest.writeInt(`object`.mFlowPlayerOverallDuration)
        dest.writeString(`object`.mFlowPlayerPositionText)
        dest.writeFloat(`object`.mFlowPlayerProgress)
    }

    override fun read(`object`: Any?, source: Parcel) {
        // Fills the given object in place, in write's order, instead of returning a new one.
        `object` as FlowPlayerPositionState?
        `object`!!.mFlowPlayerCurrentPosition = source.readInt()
        `object`.mFlowPlayerIndex = source.readInt()
        `object`.mFlowPlayerOverallDuration = source.readInt()
        `object`.mFlowPlayerPositionText = source.readString()
        `object`.mFlowPlayerProgress = source.readFloat()
    }

    /**
     * Compares the five fields; Objects.equals lets two null texts match. A null value throws at
     * the !!, and a null obj fails its cast.
     */
    override fun equals(value: BaseValue?, obj: Any?): Boolean {
        val thiz = value as FlowPlayerPositionState?
        val that = obj as FlowPlayerPositionState
        return (thiz!!.mFlowPlayerCurrentPosition == that.mFlowPlayerCurrentPosition
                && thiz.mFlowPlayerIndex == that.mFlowPlayerIndex
                && thiz.mFlowPlayerOverallDuration == that.mFlowPlayerOverallDuration
                && Objects.equals(thiz.mFlowPlayerPositionText, that.mFlowPlayerPositionText)
                && thiz.mFlowPlayerProgress == that.mFlowPlayerProgress)
    }

    /**
     * Copies each field into a new instance; the text is assigned by reference, so both objects
     * hold the same String.
     */
    override fun clone(`object`: Any?): Any {
        val cloneable = `object` as FlowPlayerPositionState
        val clone = FlowPlayerPositionState()
        clone.mFlowPlayerCurrentPosition = cloneable.mFlowPlayerCurrentPosition
        clone.mFlowPlayerIndex = cloneable.mFlowPlayerIndex
        clone.mFlowPlayerOverallDuration = cloneable.mFlowPlayerOverallDuration
        clone.mFlowPlayerPositionText = cloneable.mFlowPlayerPositionText
        clone.mFlowPlayerProgress = cloneable.mFlowPlayerProgress
        return clone
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Builds a 31-based running hash from 1, wrapping on Int overflow. For position 10, index 2
     * and duration 100 the value runs 41, 1273, then 39563 before text and progress are added.
     * Progress adds only its truncated integer part, so 0.25 and 0.75 both add 0.
     */
    override fun hashCode(value: BaseValue?): Int {
        val thiz = value as FlowPlayerPositionState?
        val PRIME = 31
        var result = 1
        result = result * PRIME + thiz!!.mFlowPlayerCurrentPosition
        result = result * PRIME + thiz.mFlowPlayerIndex
        result = result * PRIME + thiz.mFlowPlayerOverallDuration
        result = result * PRIME + thiz.mFlowPlayerPositionText.hashCode()
        result =
            result * PRIME + thiz.mFlowPlayerProgress.toInt()
        return result
    }
}
