/*
 * Maps NewWatchAlsoBlockState, a block with an index, four flags, a title and an array of
 * CollectionItemState, through Parcel streams, per-field JSON parsing, equality, hashing and
 * cloning. The scalar fields go through Parcel primitives or the parser directly. The states array
 * is handed to Serializer, Copier and JacksonJsoner with CollectionItemState passed as the element
 * class. write and the Parcel read keep the same field order, with states between the flags and
 * title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.newcontentcard.watchalso.NewWatchAlsoBlockState

class NewWatchAlsoBlockStateObjectMap : ObjectMap<NewWatchAlsoBlockState> {
    override fun create(): Any {
        return NewWatchAlsoBlockState()
    }

    /**
     * Order must mirror write: index, isAudio, isCollapsed, isLoading, isVisible, states, title;
     * because states sits before title, any change in how the array is written or read also moves
     * where title is found.
     */
    override fun read(instance: Any, parcel: Parcel) {
        val obj = instance as NewWatchAlsoBlockState
        obj.index = parcel.readInt()
        obj.isAudio = parcel.readBoolean()
        obj.isCollapsed = parcel.readBoolean()
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        // The cast to Array<CollectionItemState> is checked against the runtime array class, so
        // readArray must return an array of that element type or this line throws
        // ClassCastException.
        obj.states = Serializer.readArray(parcel, CollectionItemState::class.java) as Array<CollectionItemState>
        obj.title = parcel.readString()
    }

    override fun write(instance: Any, parcel: Parcel) {
        val obj = instance as NewWatchAlsoBlockState
        parcel.writeInt(obj.index)
        parcel.writeBoolean(obj.isAudio)
        parcel.writeBoolean(obj.isCollapsed)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        Serializer.writeArray(parcel, obj.states, CollectionItemState::class.java)
        parcel.writeString(obj.title)
    }

    override fun getCurrentVersion(): Int {
        return CURRENT_VERSION
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val obj = value as NewWatchAlsoBlockState
        val parcelable = other as NewWatchAlsoBlockState
        // Arrays.equals compares states element by element with each item's equals, treats two
        // null arrays as equal and reports arrays of different lengths as unequal.
        return (obj.index == parcelable.index
                && obj.isAudio == parcelable.isAudio
                && obj.isCollapsed == parcelable.isCollapsed
                && obj.isLoading == parcelable.isLoading
                && obj.isVisible == parcelable.isVisible
                && Arrays.equals(obj.states, parcelable.states)
                && obj.title == parcelable.title)
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as NewWatchAlsoBlockState
        var result = 31 + obj.index.hashCode()
        result = 31 * result + obj.isAudio.hashCode()
        result = 31 * result + obj.isCollapsed.hashCode()
        result = 31 * result + obj.isLoading.hashCode()
        result = 31 * result + obj.isVisible.hashCode()
        // Arrays.hashCode returns 0 for a null array and otherwise combines element hashes in
        // order, so arrays equal under Arrays.equals hash alike and this method stays consistent
        // with equals.
        result = 31 * result + Arrays.hashCode(obj.states)
        result = 31 * result + obj.title.hashCode()
        return result
    }

    override fun clone(instance: Any): Any {
        val original = instance as NewWatchAlsoBlockState
        val copy = NewWatchAlsoBlockState()
        copy.index = original.index
        copy.isAudio = original.isAudio
        copy.isCollapsed = original.isCollapsed
        copy.isLoading = original.isLoading
        copy.isVisible = original.isVisible
        // states goes through Copier.cloneArray with the element class instead of reusing the
        // original array reference, while every other field is a plain assignment.
        copy.states = Copier.cloneArray(original.states, CollectionItemState::class.java)
        copy.title = original.title
        return copy
    }
    
    override fun read(fieldName: String, instance: Any, parser: JsonParser, context: JsonNode): Boolean {
        val obj = instance as NewWatchAlsoBlockState
        when (fieldName) {
            "index" -> obj.index = JacksonJsoner.tryParseInteger(parser)
            "isAudio" -> obj.isAudio = JacksonJsoner.tryParseBoolean(parser)
            "isCollapsed" -> obj.isCollapsed = JacksonJsoner.tryParseBoolean(parser)
            "isLoading" -> obj.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "isVisible" -> obj.isVisible = JacksonJsoner.tryParseBoolean(parser)
            "states" -> obj.states = JacksonJsoner.readArray(parser, context, CollectionItemState::class.java)
            "title" -> obj.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return arrayOfNulls<NewWatchAlsoBlockState>(size)
    }

    companion object {

        
        val CURRENT_VERSION = 241783408
    }
}
