/*
 * Maps ButtonV2 through a Parcel, JSON, copying, equality and hashing. Three fields are nested
 * objects: action, captions and groot_params, where groot_params is the ButtonGrootParamsV2 type
 * mapped by ButtonGrootParamsV2ObjectMap. Each path hands these to Serializer, Copier or
 * JacksonJsoner together with their class. type is an enum, and disabled and product_id are plain
 * values. The Parcel layout runs from action to type, and read and write must keep the same order
 * and the same kind of call for each field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.homerv2.ButtonActionV2
import ru.valvonex.models.homerv2.ButtonCaptionsV2
import ru.valvonex.models.homerv2.ButtonGrootParamsV2
import ru.valvonex.models.homerv2.ButtonV2
import ru.valvonex.models.homerv2.TypeV2

class ButtonV2ObjectMap : ObjectMap<ButtonV2> {
    override fun read(v: Any, parcel: Parcel) {
        val value = v as ButtonV2
        value.action = Serializer.read(parcel, ButtonActionV2::class.java)
        value.captions = Serializer.read(parcel, ButtonCaptionsV2::class.java)
        value.disabled = parcel.readBoolean()
        value.groot_params = Serializer.read(parcel, ButtonGrootParamsV2::class.java)
        value.product_id = parcel.readString()
        // readEnum needs TypeV2's class to rebuild the constant, while writeEnum in write takes
        // only the value; the two must stay at the same last position.
        value.type = Serializer.readEnum(parcel, TypeV2::class.java)
    }

    override fun write(v: Any, parcel: Parcel) {
        val value = v as ButtonV2
        Serializer.write(parcel, value.action, ButtonActionV2::class.java)
        Serializer.write(parcel, value.captions, ButtonCaptionsV2::class.java)
        parcel.writeBoolean(value.disabled)
        Serializer.write(parcel, value.groot_params, ButtonGrootParamsV2::class.java)
        parcel.writeString(value.product_id)
        Serializer.writeEnum(parcel, value.type)
    }

    override fun clone(v: Any): Any {
        val in_ = v as ButtonV2
        val out = ButtonV2()
        // Nested objects are passed through Copier.cloneObject with their class instead of sharing
        // the reference. type is an enum constant, so assigning it is enough.
        out.action = Copier.cloneObject(ButtonActionV2::class.java, in_.action)
        out.captions = Copier.cloneObject(ButtonCaptionsV2::class.java, in_.captions)
        out.disabled = in_.disabled
        out.groot_params = Copier.cloneObject(ButtonGrootParamsV2::class.java, in_.groot_params)
        out.product_id = in_.product_id
        out.type = in_.type
        return out
    }

    override fun getCurrentVersion(): Int {
        return -1120413975
    }

    override fun equals(v: BaseValue, second: Any?): Boolean {
        val value = v as ButtonV2
        val another = second as ButtonV2
        // Nested objects are compared with their own equals through Objects.equals, and disabled
        // is boxed. The casts require second to be a non-null ButtonV2.
        return Objects.equals(value.action, another.action)
                && Objects.equals(value.captions, another.captions)
                && Objects.equals(value.disabled, another.disabled)
                && Objects.equals(value.groot_params, another.groot_params)
                && Objects.equals(value.product_id, another.product_id)
                && Objects.equals(value.type, another.type)
    }

    override fun hashCode(v: BaseValue): Int {
        val value = v as ButtonV2
        // disabled contributes 1231 for true and 1237 for false. With all references null and
        // disabled true, the running value is 31, 961, then 961*31+1231 = 31022, before three more
        // *31 steps.
        return (((((Objects.hashCode(value.action) + 31) * 31 +
                Objects.hashCode(value.captions)) * 31 +
                (if (value.disabled) 1231 else 1237)) * 31 +
                Objects.hashCode(value.groot_params)) * 31 +
                Objects.hashCode(value.product_id)) * 31 +
                Objects.hashCode(value.type)
    }

    override fun create(): Any {
        return ButtonV2()
    }

    override fun read(fieldName: String, v: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = v as ButtonV2
        when (fieldName) {
            "action" -> {
                value.action = JacksonJsoner.readObject(parser, node, ButtonActionV2::class.java)
                return true
            }
            "captions" -> {
                value.captions = JacksonJsoner.readObject(parser, node, ButtonCaptionsV2::class.java)
                return true
            }
            "type" -> {
                // The enum is resolved from the field's string value by JacksonJsoner.readEnum.
                // The nested objects instead receive both the parser and the node.
                value.type = JacksonJsoner.readEnum(TypeV2::class.java, parser.valueAsString)
                return true
            }
            "disabled" -> {
                value.disabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "groot_params" -> {
                value.groot_params = JacksonJsoner.readObject(parser, node, ButtonGrootParamsV2::class.java)
                return true
            }
            "product_id" -> {
                value.product_id = parser.valueAsString
                return true
            }
        }
        // Unlisted keys return false and leave value unchanged.
        return false
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(length: Int): Array<out Any?> {
        // All slots start null.
        return arrayOfNulls<ButtonV2?>(length)
    }
}
