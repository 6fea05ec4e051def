/*
 * Maps NewAdditionalMaterialsBlockState for the shared mapping layer: creation, copying, per-key
 * JSON reading, Parcel reading and writing, and value-based hashCode and equals. The block holds
 * index, two flags, title, subtitle and an array of AdditionalMaterialsItemState. Every array
 * operation passes that element class to Copier, JacksonJsoner or Serializer, and equality uses
 * the content-based Arrays helpers. The Parcel read must replay the write sequence exactly, since
 * values are stored without keys.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.models.screen.state.newcontentcard.additionalmaterials.NewAdditionalMaterialsBlockState

@StabilityInferred(parameters = 0)
public class NewAdditionalMaterialsBlockStateObjectMap : ObjectMap<NewAdditionalMaterialsBlockState?> {
    public override fun create(): NewAdditionalMaterialsBlockState? =
            NewAdditionalMaterialsBlockState()

    public override fun createArray(size: Int): Array<out Any?> =
            arrayOfNulls<NewAdditionalMaterialsBlockState>(size)

    /**
     * Strings and scalars are assigned directly. The states array goes through Copier.cloneArray
     * with its element class instead of being shared by reference.
     */
    public override fun clone(o: Any):
            NewAdditionalMaterialsBlockState? {
        val value = o as NewAdditionalMaterialsBlockState
        val result: NewAdditionalMaterialsBlockState = NewAdditionalMaterialsBlockState()
        
        result.index = value.index
        result.isLoading = value.isLoading
        result.isVisible = value.isVisible
        result.states = Copier.cloneArray(value.states, AdditionalMaterialsItemState::class.java)
        result.subtitle = value.subtitle
        result.title = value.title
        return result
    }

    /**
     * Receives one property name at a time. It returns true for the six known keys and false for
     * anything else, which the caller then handles.
     */
    public override fun read(key: String, o: Any,
            parser: JsonParser, root: JsonNode): Boolean {
        val `object` = o as NewAdditionalMaterialsBlockState
        when (key) {
            "index" -> {
                `object`.index = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "isLoading" -> {
                `object`.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isVisible" -> {
                `object`.isVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "states" -> {
                // readArray receives both the parser and the root node plus the element class, and
                // its result replaces the whole array.
                `object`.states = JacksonJsoner.readArray(parser, root,
                        AdditionalMaterialsItemState::class.java)
                return true
            }
            "subtitle" -> {
                // Jackson's getValueAsString returns null for a JSON null or a non-scalar token,
                // so subtitle can end up null.
                `object`.subtitle = parser.getValueAsString()
                return true
            }
            "title" -> {
                `object`.title = parser.getValueAsString()
                return true
            }
            else -> {
                return false
            }
        }
    }

    public override fun getCurrentVersion(): Int = 2006891714

    public override fun getFieldsParameter(): String? = null

    /**
     * Order must match write: index, isLoading, isVisible, states, subtitle, title.
     */
    public override fun read(o: Any, parcel: Parcel) {
        val obj = o as NewAdditionalMaterialsBlockState
        obj.index = parcel.readInt()
        val map: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        // The whole array, including its length and elements, is read back by Serializer.readArray
        // in the form Serializer.writeArray produced it.
        obj.states = Serializer.readArray(parcel, AdditionalMaterialsItemState::class.java)
        obj.subtitle = parcel.readString()
        obj.title = parcel.readString()
    }

    public override fun write(o: Any, parcel: Parcel) {
        val obj = o as NewAdditionalMaterialsBlockState
        parcel.writeInt(obj.index)
        val map: Map<*, *> = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        Serializer.writeArray(parcel, obj.states, AdditionalMaterialsItemState::class.java)
        parcel.writeString(obj.subtitle)
        parcel.writeString(obj.title)
    }

    /**
     * Arrays.hashCode combines the element hashes in order and yields 0 for a null array. Two
     * arrays with equal elements in the same order therefore hash the same.
     */
    public override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as NewAdditionalMaterialsBlockState
        var result: Int = 1
        
        result = 31 * result + value.index
        result = 31 * result + (if (value.isLoading) 1231 else 1237)
        result = 31 * result + (if (value.isVisible) 1231 else 1237)
        result = 31 * result + Arrays.hashCode(value.states)
        result = 31 * result + Objects.hashCode(value.subtitle)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }

    /**
     * Arrays.equals compares element by element with each element's equals. A null array equals
     * only another null array, and arrays of different lengths are never equal.
     */
    public override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val first = baseValue as NewAdditionalMaterialsBlockState
        val second = o as NewAdditionalMaterialsBlockState
        return first.index == second.index &&
            first.isLoading == second.isLoading && first.isVisible == second.isVisible &&
            Arrays.equals(first.states, second.states) && Objects.equals(first.subtitle,
            second.subtitle) && Objects.equals(first.title, second.title)
    }
}
