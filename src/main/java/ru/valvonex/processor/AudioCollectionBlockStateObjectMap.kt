/*
 * Maps AudioCollectionBlockState, an array of CollectionItemState plus two strings, between JSON
 * and Parcel, and copies, compares and hashes it. The array is handled with the element class
 * passed to Serializer, JacksonJsoner and Copier. The Parcel order is items, title, watchAllTitle
 * in both write and read.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.audio.AudioCollectionBlockState

class AudioCollectionBlockStateObjectMap : ObjectMap<AudioCollectionBlockState> {

    override fun create(): AudioCollectionBlockState {
        return AudioCollectionBlockState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AudioCollectionBlockState>(size)
    }

    override fun write(obj: Any, parcel: Parcel) {
        val objectIn = obj as AudioCollectionBlockState
        Serializer.writeArray(parcel, objectIn.items, CollectionItemState::class.java)
        parcel.writeString(objectIn.title)
        parcel.writeString(objectIn.watchAllTitle)
    }

    override fun read(fieldName: String, obj: Any, parser: JsonParser, container: JsonNode): Boolean {
        val objectIn = obj as AudioCollectionBlockState
        when (fieldName) {
            "items" -> objectIn.items = JacksonJsoner.readArray(parser, container, CollectionItemState::class.java)
            "title" -> objectIn.title = parser.valueAsString
            "watchAllTitle" -> objectIn.watchAllTitle = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        val objectOut = obj as AudioCollectionBlockState
        objectOut.items = Serializer.readArray(parcel, CollectionItemState::class.java)
        objectOut.title = parcel.readString()
        objectOut.watchAllTitle = parcel.readString()
    }

    override fun clone(obj: Any): AudioCollectionBlockState {
        val objectIn = obj as AudioCollectionBlockState
        val objectOut = AudioCollectionBlockState()
        // Builds the items array through Copier.cloneArray, while title and watchAllTitle are
        // assigned by reference.
        objectOut.items = Copier.cloneArray(objectIn.items, CollectionItemState::class.java)
        objectOut.title = objectIn.title
        objectOut.watchAllTitle = objectIn.watchAllTitle
        return objectOut
    }

    override fun equals(objectValue: BaseValue, objectForCompare: Any): Boolean {
        val aValue = objectValue as AudioCollectionBlockState
        val aForCompare = objectForCompare as AudioCollectionBlockState
        // Arrays.equals matches items element by element in order using each element's equals, and
        // treats two null arrays as equal.
        return ((java.util.Arrays.equals(aValue.items, aForCompare.items)
                && java.util.Objects.equals(aValue.title, aForCompare.title)
                && java.util.Objects.equals(aValue.watchAllTitle, aForCompare.watchAllTitle)))
    }

    /**
     * Starts at 1 and folds items, title and watchAllTitle as 31 * hash + part, with nulls giving
     * 0. With all three null the hash goes 31, then 961, then 29791.
     */
    override fun hashCode(value: BaseValue): Int {
        val aValue = value as AudioCollectionBlockState
        var hash = 1
        hash = (31 * hash) + java.util.Arrays.hashCode(aValue.items)
        hash = (31 * hash) + java.util.Objects.hashCode(aValue.title)
        hash = (31 * hash) + java.util.Objects.hashCode(aValue.watchAllTitle)
        return hash
    }

    override fun getCurrentVersion(): Int {
        return 1163252168
    }

    override fun getFieldsParameter(): String? {
        return null
    }

}
