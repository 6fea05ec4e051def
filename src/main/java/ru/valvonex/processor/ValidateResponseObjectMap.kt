/*
 * Maps a ValidateResponse between a parcel, JSON and copies; it holds two nested EmailAuthMetadata
 * objects, two enums and a boolean. The nested objects go through Serializer.read and write in the
 * parcel and through JacksonJsoner.readObject in JSON. The parcel order is
 * additional_email_methods, contact_type, email_flow_metadata, flow, need_email_auth on both
 * sides. JSON matching is by name, so the order of the when branches does not matter there.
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
import ru.valvonex.models.kotlinmodels.EmailAuthMetadata
import ru.valvonex.models.kotlinmodels.FlowTypeEnum
import ru.valvonex.models.kotlinmodels.NonZeroContactTypeEnum
import ru.valvonex.models.kotlinmodels.ValidateResponse

class ValidateResponseObjectMap : ObjectMap<ValidateResponse> {
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ValidateResponse
        // Both EmailAuthMetadata fields use the same class token, so only their position in the
        // stream tells them apart; swapping them here without swapping them in write would
        // silently exchange the two objects.
        `object`.additional_email_methods = Serializer.read(parcel, EmailAuthMetadata::class.java) as EmailAuthMetadata?
        `object`.contact_type = Serializer.readEnum(parcel, NonZeroContactTypeEnum::class.java) as NonZeroContactTypeEnum?
        `object`.email_flow_metadata = Serializer.read(parcel, EmailAuthMetadata::class.java) as EmailAuthMetadata?
        `object`.flow = Serializer.readEnum(parcel, FlowTypeEnum::class.java) as FlowTypeEnum?
        `object`.need_email_auth = parcel.readBoolean()
    }
    override fun read(name: String, `object`: Any, parser: JsonParser, context: JsonNode): Boolean {
        `object` as ValidateResponse
        when(name) {
            "additional_email_methods" -> {
                // Nested objects are read through JacksonJsoner.readObject with the parser and the
                // context node. The enums come from the string value via readEnum, and the boolean
                // comes from tryParseBoolean.
                `object`.additional_email_methods = JacksonJsoner.readObject(parser, context, EmailAuthMetadata::class.java) as EmailAuthMetadata?
                return true
            }
            "email_flow_metadata" -> {
                `object`.email_flow_metadata = JacksonJsoner.readObject(parser, context, EmailAuthMetadata::class.java) as EmailAuthMetadata?
                return true
            }
            "flow" -> {
                `object`.flow = JacksonJsoner.readEnum(FlowTypeEnum::class.java, parser.valueAsString) as FlowTypeEnum?
                return true
            }
            "contact_type" -> {
                `object`.contact_type = JacksonJsoner.readEnum(NonZeroContactTypeEnum::class.java, parser.valueAsString) as NonZeroContactTypeEnum?
                return true
            }
            "need_email_auth" -> {
                `object`.need_email_auth = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            else -> return false
        }
    }
    override fun clone(`object`: Any): Any {
        `object` as ValidateResponse
        val clone = ValidateResponse()
        // The nested metadata objects are passed through Copier.cloneObject rather than shared by
        // assignment. The enums and the boolean are assigned directly.
        clone.additional_email_methods = Copier.cloneObject(EmailAuthMetadata::class.java, `object`.additional_email_methods) as EmailAuthMetadata?
        clone.contact_type = `object`.contact_type
        clone.email_flow_metadata = Copier.cloneObject(EmailAuthMetadata::class.java, `object`.email_flow_metadata) as EmailAuthMetadata?
        clone.flow = `object`.flow
        clone.need_email_auth = `object`.need_email_auth
        return clone
    }
    override fun create(): Any {
        return ValidateResponse()
    }
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ValidateResponse>(size) as Array<Any?>
    }
    override fun equals(value: BaseValue, `object`: Any): Boolean {
        value as ValidateResponse
        `object` as ValidateResponse
        // Nested metadata is compared with its own equals via ==, which also treats two nulls as
        // equal.
        return value.additional_email_methods == `object`.additional_email_methods && value.contact_type == `object`.contact_type && value.email_flow_metadata == `object`.email_flow_metadata && value.flow == `object`.flow && value.need_email_auth == `object`.need_email_auth
    }
    override fun getCurrentVersion(): Int {
        return -1770380834
    }
    override fun getFieldsParameter(): String? {
        return null
    }
    override fun hashCode(value: BaseValue): Int {
        value as ValidateResponse
        var result = 1
        result = 31 * result + (value.additional_email_methods?.hashCode() ?: 0)
        result = 31 * result + (value.contact_type?.hashCode() ?: 0)
        result = 31 * result + (value.email_flow_metadata?.hashCode() ?: 0)
        result = 31 * result + (value.flow?.hashCode() ?: 0)
        // With every nullable field null and need_email_auth true, the result is 31 * 923521 +
        // 1231 = 28630382, where 923521 is 31 to the fourth power.
        result = 31 * result + (if (value.need_email_auth) 1231 else 1237)
        return result
    }
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ValidateResponse
        // Mirrors read exactly; moving either metadata write, either enum or need_email_auth would
        // shift every later field that is read back.
        Serializer.write(parcel, `object`.additional_email_methods, EmailAuthMetadata::class.java)
        Serializer.writeEnum(parcel, `object`.contact_type)
        Serializer.write(parcel, `object`.email_flow_metadata, EmailAuthMetadata::class.java)
        Serializer.writeEnum(parcel, `object`.flow)
        parcel.writeBoolean(`object`.need_email_auth)
    }
}
