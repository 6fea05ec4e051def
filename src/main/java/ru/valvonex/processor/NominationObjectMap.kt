/*
 * Handles a Nomination holding an Int id and a String title. clone and equals work on both, the
 * Parcel stores the id as an int followed by the title as a string, and the JSON reader fills each
 * one from its own key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Nomination

/**
 * Maps Nomination to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class NominationObjectMap : ObjectMap<Nomination> {
    override fun create(): Any = Nomination()

    override fun createArray(size: Int): Array<Nomination?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as Nomination
        val c = Nomination()
        c.id = o.id
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as Nomination
        val other = obj as Nomination
        // id is a primitive compared by value; title uses Kotlin ==, so two null titles are equal.
        return o.id == other.id
                && o.title == other.title
    }

    /**
     * Example: id 5 and a null title give (1*31+5)*31+0 = 1116, because Int.hashCode is the value
     * itself and Objects.hashCode(null) is 0.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as Nomination
        var result = 1
        result = result * 31 + o.id.hashCode()
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as Nomination
        parcel.writeInt(o.id)
        parcel.writeString(o.title)
    }

    /**
     * readInt must come before readString to match write; if they were swapped, the title reader
     * would start on the id's data.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as Nomination
        o.id = parcel.readInt()
        o.title = parcel.readString()
    }

    /**
     * id goes through JacksonJsoner.tryParseInteger and title through parser.valueAsString; other
     * keys return false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as Nomination
        when (name) {
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "id,title"

    override fun getCurrentVersion(): Int = 437528378
}
