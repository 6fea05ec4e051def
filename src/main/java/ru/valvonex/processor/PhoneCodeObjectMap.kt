/*
 * Handles PhoneCode for the mapping layer over four fields in name order: the String code, the
 * Ints phone_code and priority, and the String title. Strings travel through
 * writeString/readString and JSON valueAsString, Ints through writeInt/readInt and
 * tryParseInteger; read fills an instance from create in place and the other methods only read
 * what they receive.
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
import ru.valvonex.models.PhoneCode

/**
 * Maps PhoneCode to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PhoneCodeObjectMap : ObjectMap<PhoneCode> {
    override fun create(): Any = PhoneCode()

    override fun createArray(size: Int): Array<PhoneCode?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PhoneCode
        val c = PhoneCode()
        c.code = o.code
        c.phone_code = o.phone_code
        c.priority = o.priority
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PhoneCode
        val other = obj as PhoneCode
        // == is null-safe on the String fields, and the chain stops at the first field that
        // differs.
        return o.code == other.code
                && o.phone_code == other.phone_code
                && o.priority == other.priority
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as PhoneCode
        // With code and title null (Objects.hashCode gives 0), phone_code=7 and priority=0: 1*31+0
        // = 31, 31*31+7 = 968, 968*31+0 = 30008, then 30008*31+0 = 930248.
        var result = 1
        result = result * 31 + Objects.hashCode(o.code)
        result = result * 31 + o.phone_code.hashCode()
        result = result * 31 + o.priority.hashCode()
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PhoneCode
        // phone_code and priority are both Ints and adjacent, so swapping them on one side only
        // would exchange their values with no error.
        parcel.writeString(o.code)
        parcel.writeInt(o.phone_code)
        parcel.writeInt(o.priority)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PhoneCode
        o.code = parcel.readString()
        o.phone_code = parcel.readInt()
        o.priority = parcel.readInt()
        o.title = parcel.readString()
    }

    /**
     * The JSON key phone_code keeps its underscore, matching the field and getFieldsParameter;
     * other keys return false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PhoneCode
        when (name) {
            "code" -> o.code = parser.valueAsString
            "phone_code" -> o.phone_code = JacksonJsoner.tryParseInteger(parser)
            "priority" -> o.priority = JacksonJsoner.tryParseInteger(parser)
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "code,phone_code,priority,title"

    override fun getCurrentVersion(): Int = -188521474
}
