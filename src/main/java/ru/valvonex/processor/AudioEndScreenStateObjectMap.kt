/*
 * Maps AudioEndScreenState to and from JSON and a Parcel, where items is a List of
 * CollectionItemState. The Parcel and copy helpers work on arrays, so write converts the list with
 * toTypedArray, read converts back with toList, and clone does both around Copier.cloneArray.
 * Seven properties travel through the Parcel in alphabetical order, and both Parcel methods must
 * keep that order. equals and hashCode rely on List's own content-based equality and hashing for
 * items.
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
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.audio.AudioEndScreenState

@StabilityInferred(parameters = 0)
class AudioEndScreenStateObjectMap: ObjectMap<AudioEndScreenState> {
    override fun getCurrentVersion(): Int {
        // Returns a fixed constant that is not derived from the properties.
        return -1509827485
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Each recognised key overwrites one property and returns true. Anything else returns false
     * and leaves the object as it was.
     */
    override fun read(key: String, obj: Any, jsonParser: JsonParser, rootNode: JsonNode): Boolean {
        val value = obj as AudioEndScreenState
        when (key) {
            "subtitle" -> {
                value.subtitle = jsonParser.valueAsString
                return true
            }
            "backButtonText" -> {
                value.backButtonText = jsonParser.valueAsString
                return true
            }
            "isVisible" -> {
                value.isVisible = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
            "items" -> {
                // Unlike the array case in AudioContentsScreenStateObjectMap, readList here is
                // given no element class.
                value.items = JacksonJsoner.readList(jsonParser, rootNode)
                return true
            }
            "title" -> {
                value.title = jsonParser.valueAsString
                return true
            }
            "collectionSubtitle" -> {
                value.collectionSubtitle = jsonParser.valueAsString
                return true
            }
            "actionButtonText" -> {
                value.actionButtonText = jsonParser.valueAsString
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return AudioEndScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AudioEndScreenState>(size)
    }

    /**
     * Reads actionButtonText, backButtonText, collectionSubtitle, isVisible, items, subtitle,
     * title, which is exactly the order write() emits them.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as AudioEndScreenState
        value.actionButtonText = parcel.readString()
        value.backButtonText = parcel.readString()
        value.collectionSubtitle = parcel.readString()
        value.isVisible = parcel.readBoolean()
        // The Parcel holds items as an array of CollectionItemState, so it is read with that
        // element class and then turned into a List to fit the property's type.
        value.items = Serializer.readArray(parcel, CollectionItemState::class.java).toList()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
    }

    /**
     * Objects.equals on the two lists uses List.equals, which compares size and then elements
     * pairwise in order. Two empty lists are equal.
     */
    override fun equals(lhsValue: BaseValue, rhsObj: Any): Boolean {
        val lhs = lhsValue as AudioEndScreenState
        val rhs = rhsObj as AudioEndScreenState
        return Objects.equals(lhs.actionButtonText, rhs.actionButtonText) &&
               Objects.equals(lhs.backButtonText, rhs.backButtonText) &&
               Objects.equals(lhs.collectionSubtitle, rhs.collectionSubtitle) &&
               (lhs.isVisible == rhs.isVisible) &&
               Objects.equals(lhs.items, rhs.items) &&
               Objects.equals(lhs.subtitle, rhs.subtitle) &&
               Objects.equals(lhs.title, rhs.title)
    }

    override fun clone(obj: Any): Any {
        val value = obj as AudioEndScreenState
        val clone = AudioEndScreenState()
        clone.actionButtonText = value.actionButtonText
        clone.backButtonText = value.backButtonText
        clone.collectionSubtitle = value.collectionSubtitle
        clone.isVisible = value.isVisible
        // Copier works on arrays, so the list is converted to an array, cloned with
        // CollectionItemState's class, and converted back to a List.
        clone.items = Copier.cloneArray(value.items.toTypedArray(), CollectionItemState::class.java).toList()
        clone.subtitle = value.subtitle
        clone.title = value.title
        return clone
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as AudioEndScreenState
        parcel.writeString(value.actionButtonText)
        parcel.writeString(value.backButtonText)
        parcel.writeString(value.collectionSubtitle)
        parcel.writeBoolean(value.isVisible)
        // Written as an array with the element class, mirroring Serializer.readArray in read(obj,
        // parcel).
        Serializer.writeArray(parcel, value.items.toTypedArray(), CollectionItemState::class.java)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
    }

    /**
     * Objects.hashCode on the list defers to List.hashCode, which is built from the elements in
     * order. Equal lists therefore hash equally, as equals() requires.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as AudioEndScreenState
        var result = 1
        result = 31 * result + Objects.hashCode(value.actionButtonText)
        result = 31 * result + Objects.hashCode(value.backButtonText)
        result = 31 * result + Objects.hashCode(value.collectionSubtitle)
        result = 31 * result + (if (value.isVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.items)
        result = 31 * result + Objects.hashCode(value.subtitle)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }
}
