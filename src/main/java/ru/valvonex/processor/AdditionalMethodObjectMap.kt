/*
 * Gives the mapping framework everything it needs to handle AdditionalMethod, which holds a
 * DeliveryMethod enum in name and a string in next_button. It covers new instances and arrays,
 * copies, field-wise equality and hashing, and transfer through a binary Parcel or Jackson JSON.
 * The Parcel write and read take the fields in one fixed order, name then next_button, so the two
 * must change together. The caller drives JSON reading one key at a time, and each call fills at
 * most one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.phone.AdditionalMethod
import ru.valvonex.models.phone.DeliveryMethod

class AdditionalMethodObjectMap : ObjectMap<AdditionalMethod> {
    override fun clone(`object`: Any): Any {
        val srcObject = `object` as AdditionalMethod
        val retObj = AdditionalMethod()
        retObj.name = srcObject.name
        retObj.next_button = srcObject.next_button
        return retObj
    }

    override fun create(): Any {
        return AdditionalMethod()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AdditionalMethod>(size) as Array<Any>
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val o = `object` as AdditionalMethod
        val to = other as AdditionalMethod
        return (Objects.equals(o.name, to.name)
                && Objects.equals(o.next_button, to.next_button))
    }

    override fun getCurrentVersion(): Int = 1244904302

    override fun getFieldsParameter(): String? = "name,next_button"

    /**
     * Built from the same two fields that equals compares, so equal objects hash alike. With both
     * fields null, Objects.hashCode gives 0, so the result is 31 and then 31 * 31 = 961.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as AdditionalMethod
        var result = 31 + java.util.Objects.hashCode(o.name)
        result = result * 31 + java.util.Objects.hashCode(o.next_button)
        return result
    }

    override fun read(`object`: Any, reader: Parcel) {
        val o = `object` as AdditionalMethod
        // Must stay first, matching write, which emits name before next_button.
        o.name = ru.valvonex.mapping.Serializer.readEnum(reader, DeliveryMethod::class.java)
        o.next_button = reader.readString()
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val o = `object` as AdditionalMethod
        when (field) {
            "name" -> {
                o.name = JacksonJsoner.readEnum(DeliveryMethod::class.java, parser.valueAsString)
                return true
            }
            "next_button" -> {
                o.next_button = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(`object`: Any, writer: Parcel) {
        val o = `object` as AdditionalMethod
        ru.valvonex.mapping.Serializer.writeEnum(writer, o.name)
        writer.writeString(o.next_button)
    }
}
