/*
 * Maps ButtonGrootParamsV2 to and from a Parcel and JSON, and gives it copy, equality and hash
 * behaviour. The Parcel form is the details array followed by object_id, object_type, ui_id and
 * ui_type, and read must consume exactly what write produced in that order. JSON arrives one named
 * field per call through the second read overload, so key order there does not matter.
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
import ru.valvonex.models.homerv2.ButtonGrootParamsDetailV2
import ru.valvonex.models.homerv2.ButtonGrootParamsV2

class ButtonGrootParamsV2ObjectMap : ObjectMap<ButtonGrootParamsV2> {
    override fun read(v: Any, parcel: Parcel) {
        val value = v as ButtonGrootParamsV2
        // The array comes first in the stream, so Serializer.readArray must consume exactly what
        // Serializer.writeArray emitted before the int for object_id can be read.
        value.details = Serializer.readArray(parcel, ButtonGrootParamsDetailV2::class.java)
        value.object_id = parcel.readInt()
        value.object_type = parcel.readString()
        value.ui_id = parcel.readString()
        value.ui_type = parcel.readString()
    }

    override fun write(v: Any, parcel: Parcel) {
        val value = v as ButtonGrootParamsV2
        Serializer.writeArray(parcel, value.details, ButtonGrootParamsDetailV2::class.java)
        parcel.writeInt(value.object_id)
        parcel.writeString(value.object_type)
        parcel.writeString(value.ui_id)
        parcel.writeString(value.ui_type)
    }

    override fun clone(v: Any): Any {
        val in_ = v as ButtonGrootParamsV2
        val out = ButtonGrootParamsV2()
        // details goes through Copier.cloneArray with its element class instead of assigning the
        // source array reference; the strings are immutable and are assigned directly.
        out.details = Copier.cloneArray(in_.details, ButtonGrootParamsDetailV2::class.java)
        out.object_id = in_.object_id
        out.object_type = in_.object_type
        out.ui_id = in_.ui_id
        out.ui_type = in_.ui_type
        return out
    }

    override fun getCurrentVersion(): Int {
        return -193870704
    }

    override fun equals(v: BaseValue, second: Any?): Boolean {
        val value = v as ButtonGrootParamsV2
        val another = second as ButtonGrootParamsV2
        // Arrays.equals compares details element by element and treats two null arrays as equal.
        // Both arguments must be non-null ButtonGrootParamsV2, because the casts throw otherwise.
        return Arrays.equals(value.details, another.details)
                && Objects.equals(value.object_id, another.object_id)
                && Objects.equals(value.object_type, another.object_type)
                && Objects.equals(value.ui_id, another.ui_id)
                && Objects.equals(value.ui_type, another.ui_type)
    }

    override fun hashCode(v: BaseValue): Int {
        val value = v as ButtonGrootParamsV2
        // Example: with details null (Arrays.hashCode gives 0), object_id 5 and all strings null,
        // the result is (31*31+5)*31*31*31 = 966*29791 = 28778106.
        return ((((Arrays.hashCode(value.details) + 31) * 31 +
                value.object_id) * 31 +
                Objects.hashCode(value.object_type)) * 31 +
                Objects.hashCode(value.ui_id)) * 31 +
                Objects.hashCode(value.ui_type)
    }

    override fun create(): Any {
        return ButtonGrootParamsV2()
    }

    override fun read(fieldName: String, v: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = v as ButtonGrootParamsV2
        when (fieldName) {
            "object_id" -> {
                value.object_id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "object_type" -> {
                value.object_type = parser.valueAsString
                return true
            }
            "ui_type" -> {
                value.ui_type = parser.valueAsString
                return true
            }
            "ui_id" -> {
                value.ui_id = parser.valueAsString
                return true
            }
            "details" -> {
                value.details = JacksonJsoner.readArray(parser, node, ButtonGrootParamsDetailV2::class.java)
                return true
            }
        }
        // Any key not listed above ends here, and value is left unchanged.
        return false
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ButtonGrootParamsV2?>(length)
    }
}
