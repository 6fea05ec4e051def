/*
 * Maps AudioMetaState, which has two strings (subtitle and title), to and from JSON and a Parcel,
 * and gives it field-based equals, hashCode and clone. The Parcel methods must both use the order
 * subtitle, then title.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.audio.AudioMetaState

@StabilityInferred(parameters = 0)
class AudioMetaStateObjectMap: ObjectMap<AudioMetaState> {
    override fun getCurrentVersion(): Int {
        // Returns a fixed constant that is not computed from the properties.
        return -185892020
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Only "subtitle" and "title" are consumed. Every other key returns false with no change to
     * the object.
     */
    override fun read(key: String, obj: Any, jsonParser: JsonParser, rootNode: JsonNode): Boolean {
        val value = obj as AudioMetaState
        when (key) {
            "subtitle" -> {
                value.subtitle = jsonParser.valueAsString
                return true
            }
            "title" -> {
                value.title = jsonParser.valueAsString
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return AudioMetaState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AudioMetaState>(size)
    }

    /**
     * Reads subtitle before title, matching write(). Swapping one side alone would exchange the
     * two values.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as AudioMetaState
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
    }

    override fun equals(lhsValue: BaseValue, rhsObj: Any): Boolean {
        val lhs = lhsValue as AudioMetaState
        val rhs = rhsObj as AudioMetaState
        return Objects.equals(lhs.subtitle, rhs.subtitle) &&
               Objects.equals(lhs.title, rhs.title)
    }

    /**
     * Copies both strings by assignment into a new instance.
     */
    override fun clone(obj: Any): Any {
        val value = obj as AudioMetaState
        val clone = AudioMetaState()
        clone.subtitle = value.subtitle
        clone.title = value.title
        return clone
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as AudioMetaState
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
    }

    /**
     * Null strings contribute 0, so an instance with both strings null hashes to 31 * 31 = 961.
     * This matches equals(), which treats nulls as equal.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as AudioMetaState
        var result = 1
        result = 31 * result + Objects.hashCode(value.subtitle)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }
}
