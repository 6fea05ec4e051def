/*
 * Maps AudioContentItemState to and from JSON and a Parcel, and gives it value equality, hashing
 * and copying through the ObjectMap contract. JSON input arrives one key at a time in read(key,
 * ...), which fills an instance that create() has already built. The Parcel path writes and reads
 * the six properties in one fixed alphabetical order, so write and read(obj, parcel) must be
 * changed together. equals, hashCode and clone each cover the same six properties, which keeps
 * them consistent with one another.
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
import ru.valvonex.models.screen.state.audiocontents.AudioContentItemState

@StabilityInferred(parameters = 0)
class AudioContentItemStateObjectMap: ObjectMap<AudioContentItemState> {
    override fun getCurrentVersion(): Int {
        // Returns a fixed constant that is not computed from the properties.
        return -1480286582
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Handles a single JSON key. A known key sets one property from the parser's current value and
     * returns true. Any other key leaves the object unchanged and returns false, so the caller can
     * deal with it. The cast throws ClassCastException if obj is not an AudioContentItemState.
     */
    override fun read(key: String, obj: Any, jsonParser: JsonParser, rootNode: JsonNode): Boolean {
        val value = obj as AudioContentItemState
        when (key) {
            "description" -> {
                value.description = jsonParser.valueAsString
                return true
            }
            "isActive" -> {
                value.isActive = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
            "isLocked" -> {
                value.isLocked = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(jsonParser)
                return true
            }
            "title" -> {
                value.title = jsonParser.valueAsString
                return true
            }
            "badgeText" -> {
                value.badgeText = jsonParser.valueAsString
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return AudioContentItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AudioContentItemState>(size)
    }

    /**
     * Reads in exactly the order write() uses: badgeText, description, id, isActive, isLocked,
     * title. Reordering either side alone would put values into the wrong properties.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as AudioContentItemState
        value.badgeText = parcel.readString()
        value.description = parcel.readString()
        value.id = parcel.readInt()
        value.isActive = parcel.readBoolean()
        value.isLocked = parcel.readBoolean()
        value.title = parcel.readString()
    }

    override fun equals(lhsValue: BaseValue, rhsObj: Any): Boolean {
        val lhs = lhsValue as AudioContentItemState
        val rhs = rhsObj as AudioContentItemState
        return Objects.equals(lhs.badgeText, rhs.badgeText) &&
               Objects.equals(lhs.description, rhs.description) &&
               (lhs.id == rhs.id) &&
               (lhs.isActive == rhs.isActive) &&
               (lhs.isLocked == rhs.isLocked) &&
               Objects.equals(lhs.title, rhs.title)
    }

    override fun clone(obj: Any): Any {
        val value = obj as AudioContentItemState
        // Builds a fresh instance and assigns each property. The clone therefore refers to the
        // same String objects as the source.
        val clone = AudioContentItemState()
        clone.badgeText = value.badgeText
        clone.description = value.description
        clone.id = value.id
        clone.isActive = value.isActive
        clone.isLocked = value.isLocked
        clone.title = value.title
        return clone
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as AudioContentItemState
        parcel.writeString(value.badgeText)
        parcel.writeString(value.description)
        parcel.writeInt(value.id)
        parcel.writeBoolean(value.isActive)
        parcel.writeBoolean(value.isLocked)
        parcel.writeString(value.title)
    }

    /**
     * Uses the multiply-by-31 scheme, and Int arithmetic wraps on overflow. A null string adds 0
     * through Objects.hashCode, and a boolean adds 1231 or 1237 as java.lang.Boolean.hashCode
     * does. For example, all strings null, id 0 and both flags false gives 888730785.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as AudioContentItemState
        var result = 1
        result = 31 * result + Objects.hashCode(value.badgeText)
        result = 31 * result + Objects.hashCode(value.description)
        result = 31 * result + value.id
        result = 31 * result + (if (value.isActive) 1231 else 1237)
        result = 31 * result + (if (value.isLocked) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }
}
