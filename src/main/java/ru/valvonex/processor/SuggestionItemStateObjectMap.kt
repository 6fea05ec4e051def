/*
 * Converts SuggestionItemState objects to and from a sequential Parcel and JSON fields, and also
 * copies, compares and hashes them. The Parcel write and read methods handle id, imageUrl,
 * isChecked and isStub in one fixed order, so each must mirror the other. JSON reading works one
 * key at a time: the caller passes the key and the parser positioned on its value, and the method
 * reports whether it used the key. clone, equals and hashCode cover the same four fields, so a
 * clone compares equal to its source and hashes alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SuggestionItemState

class SuggestionItemStateObjectMap : ObjectMap<SuggestionItemState> {
    /**
     * Reads fields in exactly the order write puts them (int, string, boolean, boolean).
     * Reordering either side without the other shifts every later value.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val suggestionItemState = obj as SuggestionItemState
        suggestionItemState.id = parcel.readInt()
        suggestionItemState.imageUrl = parcel.readString()
        suggestionItemState.isChecked = parcel.readBoolean()
        suggestionItemState.isStub = parcel.readBoolean()
    }
    /**
     * Returns true when fieldName is one of the four keys and the value was stored, and false
     * otherwise so the caller can deal with unknown keys. The keys here are camelCase, unlike the
     * snake_case keys of the other maps.
     */
    override fun read(
        fieldName: String?,
        obj: Any,
        jp: JsonParser,
        node: JsonNode,
    ): Boolean {
        val suggestionItemState = obj as SuggestionItemState
        return when (fieldName) {
            "id" -> {
                suggestionItemState.id = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "imageUrl" -> {
                suggestionItemState.imageUrl = jp.valueAsString
                true
            }
            "isChecked" -> {
                suggestionItemState.isChecked = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "isStub" -> {
                suggestionItemState.isStub = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            else -> false
        }
    }

    /**
     * Builds a fresh instance and assigns each field directly, so the clone refers to the same
     * imageUrl string as the source.
     */
    override fun clone(obj: Any): Any {
        val suggestionItemState = obj as SuggestionItemState
        return SuggestionItemState().also {
            it.id = suggestionItemState.id
            it.imageUrl = suggestionItemState.imageUrl
            it.isChecked = suggestionItemState.isChecked
            it.isStub = suggestionItemState.isStub
        }
    }

    override fun create(): Any {
        return SuggestionItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SuggestionItemState>(size)
    }

    override fun equals(val1: BaseValue, val2: Any): Boolean {
        val suggestionItemState = val1 as SuggestionItemState
        val suggestionItemState2 = val2 as SuggestionItemState
        return (suggestionItemState.id ==
                suggestionItemState2.id) &&
                (suggestionItemState.imageUrl ==
                        suggestionItemState2.imageUrl) &&
                (suggestionItemState.isChecked ==
                        suggestionItemState2.isChecked) &&
                (suggestionItemState.isStub ==
                        suggestionItemState2.isStub)
    }

    override fun getCurrentVersion(): Int {
        return 301195846
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(val1: BaseValue): Int {
        val suggestionItemState = val1 as SuggestionItemState
        // Each step adds one field and multiplies by 31, in the same field order as equals. For
        // example, id 2 starts the value at (2 + 31) * 31 = 1023.
        var hashCode: Int = (suggestionItemState.id + 31) * 31
        hashCode = (hashCode + suggestionItemState.imageUrl.hashCode()) * 31
        hashCode = (hashCode + java.lang.Boolean.valueOf(suggestionItemState.isChecked)
            .hashCode()) * 31
        return hashCode + java.lang.Boolean.valueOf(suggestionItemState.isStub)
            .hashCode()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val suggestionItemState = obj as SuggestionItemState
        parcel.writeInt(suggestionItemState.id)
        parcel.writeString(suggestionItemState.imageUrl)
        parcel.writeBoolean(suggestionItemState.isChecked)
        parcel.writeBoolean(suggestionItemState.isStub)
    }
}
