/*
 * Converts SuggestItemState between a Parcel and JSON, copies it, and defines its equality and
 * hash. The five properties are four strings and an Int id. Parcel read and write handle them in
 * the same alphabetical order: iconName, id, query, subtitle, title. The JSON read method matches
 * keys to property names exactly and returns false for anything else.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SuggestItemState

class SuggestItemStateObjectMap : ObjectMap<SuggestItemState> {

    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        (value as SuggestItemState).apply {
            // The Int id sits second in the order, between the strings iconName and query.
            // Changing its position in either read or write misreads every later value.
            iconName = parcel.readString()
            id = parcel.readInt()
            query = parcel.readString()
            subtitle = parcel.readString()
            title = parcel.readString()
        }
    }

    override fun read(
        fieldName: String,
        value: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        // The keys are the camelCase property names. id goes through tryParseInteger, and the
        // strings are taken from jp.valueAsString.
        when (fieldName) {
            "subtitle" -> {
                (value as SuggestItemState).subtitle = jp.valueAsString
                return true
            }
            "iconName" -> {
                (value as SuggestItemState).iconName = jp.valueAsString
                return true
            }
            "id" -> {
                (value as SuggestItemState).id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "query" -> {
                (value as SuggestItemState).query = jp.valueAsString
                return true
            }
            "title" -> {
                (value as SuggestItemState).title = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(`object`: Any): Any {
        // All five values are strings or an Int, so direct assignment produces the copy.
        val model = SuggestItemState()
        (`object` as SuggestItemState).apply {
            model.iconName = iconName
            model.id = id
            model.query = query
            model.subtitle = subtitle
            model.title = title
        }
        return model
    }

    override fun create(): Any {
        return SuggestItemState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SuggestItemState>(size)
    }

    override fun equals(
        value1: BaseValue,
        value2: Any
    ): Boolean {
        // Strings are compared by content and id by value; value2 of another type raises
        // ClassCastException.
        return (value1 as SuggestItemState).iconName == (value2 as SuggestItemState).iconName && value1.id == (value2 as SuggestItemState).id && value1.query == (value2 as SuggestItemState).query && value1.subtitle == (value2 as SuggestItemState).subtitle && value1.title == (value2 as SuggestItemState).title
    }

    override fun getCurrentVersion(): Int {
        return -1215243274
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        // title is added outside the nested multiplications. Example with all strings null and id
        // 0: 31, 961, 29791, 923521, then 31 × 923521 = 28629151, plus 0 for title.
        return Objects.hashCode((value as SuggestItemState).title) + 31 * (31 * (31 * (31 * (31 + Objects.hashCode(
            value.iconName
        )) + value.id) + Objects.hashCode(value.query)) + Objects.hashCode(value.subtitle))
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        (value as SuggestItemState).apply {
            // Mirrors read: iconName, id, query, subtitle, title.
            parcel.writeString(iconName)
            parcel.writeInt(id)
            parcel.writeString(query)
            parcel.writeString(subtitle)
            parcel.writeString(title)
        }
    }
}
