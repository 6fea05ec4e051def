/*
 * Converts ContentCardLocalizationLang, an Int id plus name and title strings, between Jackson
 * JSON, a Parcel and copies, and supplies ObjectMap equality and hashing. Every method that takes
 * an instance casts it to ContentCardLocalizationLang and touches the same three fields in the
 * same order, which write and read(o, parcel) depend on.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentCardLocalizationLang

class ContentCardLocalizationLangObjectMap : ObjectMap<ContentCardLocalizationLang> {
    override fun getCurrentVersion(): Int {
        return -314493790
    }

    override fun getFieldsParameter(): String {
        return "id,name,title"
    }

    override fun create(): Any {
        return ContentCardLocalizationLang()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardLocalizationLang>(size)
    }

    /**
     * Returns false for any name other than id, name or title, leaving the object unchanged.
     */
    override fun read(s: String, o: Any, parser: JsonParser, child: JsonNode): Boolean {
        val `object` = o as ContentCardLocalizationLang
        when (s) {
            "id" -> `object`.id = JacksonJsoner.tryParseInteger(parser)
            "name" -> `object`.name = parser.valueAsString
            "title" -> `object`.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val `object` = o as ContentCardLocalizationLang
        val r = ContentCardLocalizationLang()
        r.id = `object`.id
        r.name = `object`.name
        r.title = `object`.title
        return r
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as ContentCardLocalizationLang
        val rhs = o as ContentCardLocalizationLang
        return lhs.id == rhs.id &&
                lhs.name == rhs.name &&
                lhs.title == rhs.title
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ContentCardLocalizationLang
        // The seed is id + 31, and each string then adds its Objects.hashCode, which is 0 for
        // null. Example: id 5 with a null name and title gives 36, then 1116, then 34596.
        var result = `object`.id + 31
        result = result * 31 + Objects.hashCode(`object`.name)
        result = result * 31 + Objects.hashCode(`object`.title)
        return result
    }

    /**
     * Writes id, name and title in this order, and read(o, parcel) below reads them back in the
     * same order.
     */
    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as ContentCardLocalizationLang
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.name)
        parcel.writeString(`object`.title)
    }

    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as ContentCardLocalizationLang
        `object`.id = parcel.readInt()
        `object`.name = parcel.readString()
        `object`.title = parcel.readString()
    }
}
