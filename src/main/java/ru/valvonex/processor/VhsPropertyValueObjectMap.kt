/*
 * Lets the mapping framework handle VhsPropertyValue objects. It creates instances and arrays,
 * copies and compares them field by field, fills them from JSON one key at a time, and writes them
 * to or reads them from a Parcel. The same four fields (id, property_id, property_title and title)
 * appear in clone, equals, hashCode, write and both read methods. A new field has to be added to
 * all of them together. Every method casts its argument to VhsPropertyValue and applies !!, so a
 * null or a value of another type throws instead of being skipped.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.vhs.VhsPropertyValue
import java.util.Objects

class VhsPropertyValueObjectMap : ObjectMap<VhsPropertyValue> {

    override fun create(): VhsPropertyValue = VhsPropertyValue()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<VhsPropertyValue>(count)

    override fun getCurrentVersion(): Int = -979790600

    override fun getFieldsParameter(): String? = null

    /**
     * Makes a shallow copy, so the copy shares the same string instances as the source.
     */
    override fun clone(`object`: Any?): VhsPropertyValue {
        `object` as VhsPropertyValue?
        val copy = VhsPropertyValue()
        copy.id = `object`!!.id
        copy.property_id = `object`.property_id
        copy.property_title = `object`.property_title
        copy.title = `object`.title
        return copy
    }

    override fun equals(first: BaseValue?, second: Any?): Boolean {
        first as VhsPropertyValue?
        second as VhsPropertyValue?
        return first!!.id == second!!.id && first.property_id == second.property_id
                && first.property_title == second.property_title
                && first.title == second.title
    }

    override fun hashCode(value: BaseValue?): Int {
        value as VhsPropertyValue?
        var result = ((value!!.id + 31) * 31 + value.property_id) * 31
        result = (result + Objects.hashCode(value.property_title)) * 31
        return result + Objects.hashCode(value.title)
    }

    /**
     * Stores the value for one JSON key. It returns true for the four known keys and false for any
     * other key, and in that case entry is left unchanged.
     */
    override fun read(name: String, entry: Any?, parser: JsonParser?, tree: JsonNode?): Boolean {
        entry as VhsPropertyValue?
        when (name) {
            "property_title" -> {
                entry!!.property_title = parser!!.valueAsString
                return true
            }

            "property_id" -> {
                entry!!.property_id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "title" -> {
                entry!!.title = parser!!.valueAsString
                return true
            }

            "id" -> {
                entry!!.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    override fun write(`object`: Any?, parcel: Parcel?) {
        `object` as VhsPropertyValue?
        parcel!!.writeInt(`object`!!.id)
        parcel.writeInt(`object`.property_id)
        parcel.writeString(`object`.property_title)
        parcel.writeString(`object`.title)
    }

    /**
     * Reads in exactly the order write emits them: two ints, then two strings. Reordering either
     * side would shift every later field.
     */
    override fun read(`object`: Any?, parcel: Parcel?) {
        `object` as VhsPropertyValue?
        `object`!!.id = parcel!!.readInt()
        `object`.property_id = parcel.readInt()
        `object`.property_title = parcel.readString()
        `object`.title = parcel.readString()
    }
}
