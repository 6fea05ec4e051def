/*
 * Implements ObjectMap for FilterLanguage, which holds an int id and two nullable strings, name
 * and title. clone, equals and hashCode use all three fields, and equals compares the strings with
 * ==, so two nulls match. The Parcel form is id, name, title in that order, written by write and
 * read back by the Parcel read. The JSON read assigns the field named in each call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.filter.FilterLanguage

class FilterLanguageObjectMap : ObjectMap<FilterLanguage> {
    override fun clone(o: Any): Any {
        val src = o as FilterLanguage
        val dest = FilterLanguage()
        dest.id = src.id
        dest.name = src.name
        dest.title = src.title
        return dest
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as FilterLanguage
        val rhs = o as FilterLanguage
        return lhs.id == rhs.id && lhs.name == rhs.name && lhs.title == rhs.title
    }

    override fun hashCode(value: BaseValue): Int {
        val item = value as FilterLanguage
        // For example, id 7 with a null name and a null title gives 31+7=38, then 31*38=1178, then
        // 31*1178=36518.
        var result = 31 + item.id
        result = 31 * result + (item.name?.hashCode() ?: 0)
        result = 31 * result + (item.title?.hashCode() ?: 0)
        return result
    }

    override fun create(): Any = FilterLanguage()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<FilterLanguage>(i)

    override fun read(o: Any, parcel: Parcel) {
        val item = o as FilterLanguage
        item.id = parcel.readInt()
        // name and title are both strings, so only the order write uses (name before title) keeps
        // them from being swapped.
        item.name = parcel.readString()
        item.title = parcel.readString()
    }

    override fun read(fieldName: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val item = o as FilterLanguage
        when (fieldName) {
            "id" -> {
                item.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "name" -> {
                // Jackson returns null here for a JSON null token.
                item.name = parser.valueAsString
                return true
            }
            "title" -> {
                item.title = parser.valueAsString
                return true
            }
        }
        // Names other than id, name and title return false and assign nothing.
        return false
    }

    override fun getFieldsParameter(): String? = "id,name,title"

    override fun getCurrentVersion(): Int = -314493790

    override fun write(o: Any, parcel: Parcel) {
        val item = o as FilterLanguage
        parcel.writeInt(item.id)
        parcel.writeString(item.name)
        parcel.writeString(item.title)
    }
}
