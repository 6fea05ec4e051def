/*
 * Maps PersonType, an integer id and a title, between Parcel, JSON and copies, and gives its
 * equality and hash; the Parcel layout is id then title in both write and read(obj, p).
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.PersonType

public class PersonTypeObjectMap : ObjectMap<PersonType> {
    override fun getFieldsParameter(): String? {
        // The list names exactly the two properties that the JSON reader below recognizes.
        return "id,title"
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    override fun read(obj: Any, p: Parcel) {
        val value = obj as PersonType
        value.id = p.readInt()
        value.title = p.readString()
    }

    /**
     * Matches id and title only; any other name returns false and leaves the PersonType unchanged.
     */
    override fun read(field: String, base: Any, r: JsonParser, context: JsonNode): Boolean {
        val value = base as PersonType
        if ("id" == field) {
            value.id = JacksonJsoner.tryParseInteger(r)
            return true
        } else if ("title" == field) {
            value.title = r.valueAsString
            return true
        }
        return false
    }

    override fun create(): Any {
        return PersonType()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PersonType>(size)
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as PersonType
        parcel.writeInt(value.id.toInt())
        parcel.writeString(value.title)
    }

    override fun clone(obj: Any): Any {
        val source = obj as PersonType
        val value = PersonType()
        value.id = source.id
        value.title = source.title
        return value
    }

    /**
     * Two null titles compare equal through String?.equals.
     */
    override fun equals(obj: BaseValue, another: Any?): Boolean {
        val value = obj as PersonType
        val v2 = another as PersonType?

        if (value.id != v2!!.id) return false
        if (!value.title.equals(v2.title)) return false

        return true
    }

    /**
     * Worked example: id 5 and title null give 1*31+5 = 36, then 36*31+0 = 1116.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as PersonType
        var code = 1
        code = code * 31 + v.id
        code = code * 31 + (v.title?.hashCode() ?: 0)

        return code
    }
}
