/*
 * Maps AudioContentsScreenState to and from JSON and a Parcel, including its items array of
 * AudioContentItemState. The array is handed to JacksonJsoner, Serializer and Copier together with
 * AudioContentItemState's class, while the scalar properties are handled inline. The Parcel
 * methods share one alphabetical order: dominantColor, isLoading, items, navbarPosterUrl, title.
 * equals and hashCode both treat items by content, so two states whose arrays hold equal items
 * compare and hash alike.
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
import ru.valvonex.models.screen.state.audiocontents.AudioContentItemState
import ru.valvonex.models.screen.state.audiocontents.AudioContentsScreenState

@StabilityInferred(parameters = 0)
class AudioContentsScreenStateObjectMap: ObjectMap<AudioContentsScreenState> {
    override fun getCurrentVersion(): Int {
        // Returns a fixed constant that is not computed from the properties.
        return -1524666874
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Unknown keys return false and leave the object untouched. Known keys replace the whole
     * property, including the items array.
     */
    override fun read(key: String, obj: Any, jsonParser: JsonParser, rootNode: JsonNode): Boolean {
        val value = obj as AudioContentsScreenState
        when (key) {
            "dominantColor" -> {
                value.dominantColor = jsonParser.valueAsString
                return true
            }
            "isLoading" -> {
                value.isLoading = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
            "items" -> {
                // Passes AudioContentItemState's class as the element type for the array read from
                // the parser.
                value.items = JacksonJsoner.readArray(jsonParser, rootNode, AudioContentItemState::class.java)
                return true
            }
            "title" -> {
                value.title = jsonParser.valueAsString
                return true
            }
            "navbarPosterUrl" -> {
                value.navbarPosterUrl = jsonParser.valueAsString
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return AudioContentsScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AudioContentsScreenState>(size)
    }

    /**
     * Must mirror write() step for step. items sits between isLoading and navbarPosterUrl in both
     * methods, and Serializer.readArray receives the same element class that writeArray used.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as AudioContentsScreenState
        value.dominantColor = parcel.readString()
        value.isLoading = parcel.readBoolean()
        value.items = Serializer.readArray(parcel, AudioContentItemState::class.java)
        value.navbarPosterUrl = parcel.readString()
        value.title = parcel.readString()
    }

    /**
     * contentEquals compares items element by element rather than by array identity, which matches
     * contentHashCode in hashCode().
     */
    override fun equals(lhsValue: BaseValue, rhsObj: Any): Boolean {
        val lhs = lhsValue as AudioContentsScreenState
        val rhs = rhsObj as AudioContentsScreenState
        return Objects.equals(lhs.dominantColor, rhs.dominantColor) &&
               (lhs.isLoading == rhs.isLoading) &&
               lhs.items.contentEquals(rhs.items) &&
               Objects.equals(lhs.navbarPosterUrl, rhs.navbarPosterUrl) &&
               Objects.equals(lhs.title, rhs.title)
    }

    override fun clone(obj: Any): Any {
        val value = obj as AudioContentsScreenState
        val clone = AudioContentsScreenState()
        clone.dominantColor = value.dominantColor
        clone.isLoading = value.isLoading
        // Unlike the scalar properties, items is passed through Copier.cloneArray instead of being
        // assigned, so the clone does not hold the source's array object.
        clone.items = Copier.cloneArray(value.items, AudioContentItemState::class.java)
        clone.navbarPosterUrl = value.navbarPosterUrl
        clone.title = value.title
        return clone
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as AudioContentsScreenState
        parcel.writeString(value.dominantColor)
        parcel.writeBoolean(value.isLoading)
        Serializer.writeArray(parcel, value.items, AudioContentItemState::class.java)
        parcel.writeString(value.navbarPosterUrl)
        parcel.writeString(value.title)
    }

    /**
     * contentHashCode gives arrays with equal elements in the same order equal hashes, which keeps
     * this method consistent with equals(). Strings add 0 when null.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as AudioContentsScreenState
        var result = 1
        result = 31 * result + Objects.hashCode(value.dominantColor)
        result = 31 * result + (if (value.isLoading) 1231 else 1237)
        result = 31 * result + value.items.contentHashCode()
        result = 31 * result + Objects.hashCode(value.navbarPosterUrl)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }
}
