/*
 * Maps AgeRestriction, which has an int id and a title, for the mapping layer: copying, equality,
 * hashing, and Parcel and JSON transfer. Both Parcel methods use the order id, then title. Unlike
 * the other maps in this document, getFieldsParameter returns a field list instead of null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.profile.AgeRestriction

class AgeRestrictionObjectMap : ObjectMap<AgeRestriction> {
    /**
     * Lists the two field names in the same order the Parcel methods handle them.
     */
    override fun getFieldsParameter(): String {
        return "id,title"
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    override fun hashCode(value: BaseValue): Int {
        val element = value as AgeRestriction
        // Example: id 5 and a null title give (5+31)*31 + 0 = 1116.
        return (element.id + 31) * 31 + Objects.hashCode(element.title)
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val element1 = value as AgeRestriction
        val element2 = o as AgeRestriction
        return (element1.id == element2.id && Objects.equals(
            element1.title,
            element2.title
        ))
    }

    override fun clone(value: Any): Any {
        val restriction = value as AgeRestriction
        val clone = AgeRestriction()
        clone.id = restriction.id
        clone.title = restriction.title
        return clone
    }

    override fun create(): Any {
        return AgeRestriction()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AgeRestriction>(size)
    }

    override fun read(
        fieldName: String,
        o: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val restriction = o as AgeRestriction
        // Only "id" and "title" are consumed; any other name returns false without reading from
        // the parser.
        if ("id" == fieldName) {
            restriction.id = JacksonJsoner.tryParseInteger(jp)
        } else if ("title" == fieldName) {
            restriction.title = jp.valueAsString
        } else {
            return false
        }
        return true
    }

    override fun read(o: Any, parcel: Parcel) {
        val restriction = o as AgeRestriction
        run {
            // readInt then readString mirrors write below; changing the order on one side only
            // would misread both values.
            restriction.id = parcel.readInt()
        }; run {
            restriction.title = parcel.readString()
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val restriction = o as AgeRestriction
        run {
            restriction.id.let { parcel.writeInt(it) }
        }; run {
            parcel.writeString(restriction.title)
        }
    }
}
