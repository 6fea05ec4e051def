/*
 * Converts FlowProperty, two strings with two integer ids, to and from JSON and a Parcel, copies
 * it, and gives it field-by-field equality and hashing. The JSON read fills one field per call by
 * name. The Parcel write and read walk property, property_id, value and value_id in one shared
 * order that must stay aligned. The object argument is cast, and a null one throws once it is
 * dereferenced.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowProperty

class FlowPropertyObjectMap : ObjectMap<FlowProperty?> {
    /**
     * Returns false for names it does not know, without touching the object. Ids are parsed with
     * JacksonJsoner.tryParseInteger and strings with getValueAsString.
     */
    override fun read(fieldName: String, o: Any?, jp: JsonParser, jsonNode: JsonNode): Boolean {
        o as FlowProperty?
        when (fieldName) {
            "property" -> {
                o!!.property = jp.getValueAsString()
                return true
            }

            "property_id" -> {
                o!!.property_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "value" -> {
                o!!.value = jp.getValueAsString()
                return true
            }

            "value_id" -> {
                o!!.value_id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            else -> return false
        }
    }

    override fun getCurrentVersion(): Int {
        return -1450194804
    }

    override fun create(): Any {
        return FlowProperty()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<FlowProperty?>(size)
    }

    override fun write(`object`: Any?, dest: Parcel) {
        // The Parcel read below consumes exactly this sequence, so the two methods must change
        // together.
        `object` as FlowProperty?
        dest.writeString(`object`!!.property)
        dest.writeInt(`object`.property_id)
        dest.writeString(`object`.value)
        dest.writeInt(`object`.value_id)
    }

    override fun read(`object`: Any?, source: Parcel) {
        `object` as FlowProperty?
        `object`!!.property = source.readString()
        `object`.property_id = source.readInt()
        `object`.value = source.readString()
        `object`.value_id = source.readInt()
    }

    /**
     * Objects.equals makes every comparison null-safe, so fields that are null on both sides count
     * as equal. A null value or obj still throws before any field is compared.
     */
    override fun equals(value: BaseValue?, obj: Any?): Boolean {
        val thiz = value as FlowProperty?
        val that = obj as FlowProperty
        return (Objects.equals(thiz!!.property, that.property)
                && Objects.equals(thiz.property_id, that.property_id)
                && Objects.equals(thiz.value, that.value)
                && Objects.equals(thiz.value_id, that.value_id))
    }

    /**
     * The ids go through Copier.cloneObject as boxed Int and are cast back to Int?; the strings
     * are assigned by reference.
     */
    override fun clone(`object`: Any?): Any {
        val cloneable = `object` as FlowProperty
        val clone = FlowProperty()
        clone.property = cloneable.property
        clone.property_id = Copier.cloneObject(
            Int::class.javaObjectType, cloneable.property_id
        ) as Int?
        clone.value = cloneable.value
        clone.value_id = Copier.cloneObject(
            Int::class.javaObjectType, cloneable.value_id
        ) as Int?
        return clone
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Builds a 31-based hash from 1. Kotlin's hashCode on a null receiver gives 0, so a null id
     * adds 0 at its step. A non-null id adds its own int value: id 5 adds 5 after the running
     * total is multiplied by 31.
     */
    override fun hashCode(value: BaseValue?): Int {
        val thiz = value as FlowProperty?
        val PRIME = 31
        var result = 1
        result = result * PRIME + thiz!!.property.hashCode()
        result = result * PRIME + thiz.property_id.hashCode()
        result = result * PRIME + thiz.value.hashCode()
        result = result * PRIME + thiz.value_id.hashCode()
        return result
    }
}
