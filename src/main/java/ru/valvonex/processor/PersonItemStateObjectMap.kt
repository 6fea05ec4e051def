/*
 * Maps a screen state for a person list item, seven fields with two Int values, id and viewType,
 * between the model, a Parcel and JSON, and gives equality, hashing and copying over the same
 * fields. Unlike the other maps shown, getFieldsParameter returns null and the JSON keys are the
 * camelCase property names themselves. Parcel write and read both use the order id, imageUrl,
 * recomposeKey, role, secondaryTitle, title, viewType.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PersonItemState

class PersonItemStateObjectMap : ObjectMap<PersonItemState> {

    /**
     * Returns null here, where the other maps give a comma-separated list of JSON names.
     */
    override fun getFieldsParameter(): String? = null

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PersonItemState>(i) as Array<Any?>
    }

    override fun create() = PersonItemState()

    override fun getCurrentVersion() = -204366210

    /**
     * recomposeKey takes part in equality, so two states whose other six fields match but whose
     * keys differ are unequal.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val state = value as PersonItemState
        val other = o as PersonItemState
        if (state.id != other.id) return false
        if (state.imageUrl != other.imageUrl) return false
        if (state.recomposeKey != other.recomposeKey) return false
        if (state.role != other.role) return false
        if (state.secondaryTitle != other.secondaryTitle) return false
        if (state.title != other.title) return false
        if (state.viewType != other.viewType) return false
        return true
    }

    /**
     * id and viewType add their Int values as they are, and the five strings add Objects.hashCode,
     * which is 0 for null. With id 2, viewType 1 and all strings null, the steps run 33, 1023,
     * 31713, 983103, 30476193, 944761983. The last multiply by 31 then overflows Int and wraps, so
     * the result is -777149598.
     */
    override fun hashCode(value: BaseValue): Int {
        val state = value as PersonItemState
        var result = 1
        result = result.times(31) + state.id
        result = result.times(31) + Objects.hashCode(state.imageUrl)
        result = result.times(31) + Objects.hashCode(state.recomposeKey)
        result = result.times(31) + Objects.hashCode(state.role)
        result = result.times(31) + Objects.hashCode(state.secondaryTitle)
        result = result.times(31) + Objects.hashCode(state.title)
        result = result.times(31) + state.viewType
        return result
    }

    /**
     * Copies field by field: the Ints by value, and the strings shared because they are immutable.
     */
    override fun clone(o: Any): Any {
        val source = o as PersonItemState
        val copy = PersonItemState()
        copy.id = source.id
        copy.imageUrl = source.imageUrl
        copy.recomposeKey = source.recomposeKey
        copy.role = source.role
        copy.secondaryTitle = source.secondaryTitle
        copy.title = source.title
        copy.viewType = source.viewType
        return copy
    }

    /**
     * read(o, parcel) consumes this exact sequence of one Int, five strings and one Int, so
     * changing either side alone misaligns every later field.
     */
    override fun write(o: Any, parcel: Parcel) {
        val state = o as PersonItemState
        parcel.writeInt(state.id)
        parcel.writeString(state.imageUrl)
        parcel.writeString(state.recomposeKey)
        parcel.writeString(state.role)
        parcel.writeString(state.secondaryTitle)
        parcel.writeString(state.title)
        parcel.writeInt(state.viewType)
    }

    override fun read(o: Any, parcel: Parcel) {
        val state = o as PersonItemState
        val id = parcel.readInt()
        state.id = id
        val imageUrl = parcel.readString()
        state.imageUrl = imageUrl
        val recomposeKey = parcel.readString()
        state.recomposeKey = recomposeKey
        val role = parcel.readString()
        state.role = role
        val secondaryTitle = parcel.readString()
        state.secondaryTitle = secondaryTitle
        val title = parcel.readString()
        state.title = title
        val viewType = parcel.readInt()
        state.viewType = viewType
    }

    /**
     * id and viewType go through JacksonJsoner.tryParseInteger and the rest through
     * parser.valueAsString; any other name returns false and changes nothing.
     */
    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val state = o as PersonItemState
        when (fieldName) {
            "id" -> {
                val id = JacksonJsoner.tryParseInteger(parser)
                state.id = id
                return true
            }
            "imageUrl" -> {
                val imageUrl = parser.valueAsString
                state.imageUrl = imageUrl
                return true
            }
            "recomposeKey" -> {
                val recomposeKey = parser.valueAsString
                state.recomposeKey = recomposeKey
                return true
            }
            "role" -> {
                val role = parser.valueAsString
                state.role = role
                return true
            }
            "secondaryTitle" -> {
                val secondaryTitle = parser.valueAsString
                state.secondaryTitle = secondaryTitle
                return true
            }
            "title" -> {
                val title = parser.valueAsString
                state.title = title
                return true
            }
            "viewType" -> {
                val viewType = JacksonJsoner.tryParseInteger(parser)
                state.viewType = viewType
                return true
            }
            else -> return false
        }
    }

}
