/*
 * Maps TemplatePostMessage between a Parcel, named JSON fields and in-memory copies. create()
 * supplies a blank instance, and the read methods then fill it. The Parcel pair handles data
 * before message on both sides, because the stream is positional and carries no field names.
 * Equality, hashing and clone all cover the same two fields, so two messages with equal data and
 * equal message are treated as the same value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.TemplateErrorData
import ru.valvonex.models.TemplatePostMessage

public class TemplatePostMessageObjectMap : ObjectMap<TemplatePostMessage> {
    override fun getCurrentVersion(): Int {
        // A fixed version value is returned as is; it is not computed from the fields.
        return -805011399
    }

    override fun create(): Any {
        return TemplatePostMessage()
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TemplatePostMessage
        // data is read first because write() puts it first. Swapping these two reads would hand
        // the message bytes to the data reader.
        `object`.data = Serializer.read(
            parcel,
            TemplateErrorData::class.java
        ) as TemplateErrorData?
        `object`.message = parcel.readString()
    }

    override fun read(
        name: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as TemplatePostMessage
        var found = true
        // Only "data" and "message" give true. Any other name leaves the object untouched and
        // makes the method return false.
        when (name) {
            "data" -> `object`.data = JacksonJsoner.readObject(
                parser,
                node,
                TemplateErrorData::class.java
            ) as TemplateErrorData?

            "message" -> `object`.message = parser.valueAsString
            else -> found = false
        }
        return found
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TemplatePostMessage
        Serializer.write(parcel, `object`.data, TemplateErrorData::class.java)
        parcel.writeString(`object`.message)
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TemplatePostMessage>(size) as Array<Any>
    }

    override fun getFieldsParameter(): String {
        // Returns a fixed field-list string, where the other maps here return null.
        return "message,data.error_code-text"
    }

    override fun hashCode(value: BaseValue): Int {
        value as TemplatePostMessage
        val prime = 31
        var result = 1
        // This is a 31-based combination of the two fields. With both fields null the result is 31
        // * (31 * 1 + 0) + 0 = 961.
        result = result * prime + (if (value.data == null) 0 else value.data?.hashCode() ?: 0)
        result = result * prime + (if (value.message == null) 0 else value.message?.hashCode() ?: 0)
        return result
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as TemplatePostMessage
        other as TemplatePostMessage
        return value.data == other.data
                && value.message == other.message
    }

    override fun clone(source: Any): Any {
        @Suppress("NAME_SHADOWING") val source = source as TemplatePostMessage
        val result = TemplatePostMessage()
        // data goes through Copier.cloneObject, while message, a String, is assigned directly.
        result.data = Copier.cloneObject(
            TemplateErrorData::class.java,
            source.data
        ) as TemplateErrorData?
        result.message = source.message
        return result
    }
}
