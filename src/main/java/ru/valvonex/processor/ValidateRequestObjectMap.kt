/*
 * Maps a ValidateRequest, which is an expected contact type plus a string value, between a parcel,
 * JSON and copies. In the parcel the enum goes through Serializer.readEnum and writeEnum, with the
 * value string after it in both directions. In JSON the enum goes through JacksonJsoner.readEnum.
 * ValidateRequestProtoDecoder handles the same two fields for protobuf.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.NonZeroContactTypeEnum
import ru.valvonex.models.kotlinmodels.ValidateRequest

class ValidateRequestObjectMap : ObjectMap<ValidateRequest> {
            override fun read(`object`: Any, parcel: Parcel) {
                `object` as ValidateRequest
                // The read order mirrors write: the enum comes first, then the value string.
                `object`.expected_type = Serializer.readEnum(parcel, NonZeroContactTypeEnum::class.java) as NonZeroContactTypeEnum?
                `object`.value = parcel.readString()
            }
            override fun read(name: String, `object`: Any, parser: JsonParser, context: JsonNode): Boolean {
                `object` as ValidateRequest
                return when(name) {
                    "expected_type" -> {
                        // The JSON value is read as a string and passed to JacksonJsoner.readEnum
                        // together with the enum class; the cast keeps the result nullable.
                        `object`.expected_type = JacksonJsoner.readEnum(NonZeroContactTypeEnum::class.java, parser.valueAsString) as NonZeroContactTypeEnum?
                        true
                    }
                    "value" -> {
                        `object`.value = parser.valueAsString
                        true
                    }
                    else -> false
                }
            }
            override fun clone(`object`: Any): Any {
                `object` as ValidateRequest
                // Both fields are copied by reference, because an enum constant and a String are
                // never modified, so the clone does not depend on the source.
                val clone = ValidateRequest()
                clone.expected_type = `object`.expected_type
                clone.value = `object`.value
                return clone
            }
            override fun create(): Any {
                return ValidateRequest()
            }
            override fun createArray(size: Int): Array<out Any?> {
                return arrayOfNulls<ValidateRequest>(size) as Array<Any?>
            }
            override fun equals(value: BaseValue, `object`: Any): Boolean {
                value as ValidateRequest
                `object` as ValidateRequest
                // Two requests are equal only when both the enum constant and the string match; a
                // null on both sides counts as a match.
                return value.expected_type == `object`.expected_type && value.value == `object`.value
            }
            override fun getCurrentVersion(): Int {
                return -1347810264
            }
            override fun getFieldsParameter(): String? {
                return null
            }
            override fun hashCode(value: BaseValue): Int {
                value as ValidateRequest
                var result = 1
                // This is the same 31-based scheme as the other maps. Nulls add 0, so a request
                // with both fields null hashes to 31 * 31 = 961.
                result = 31 * result + (value.expected_type?.hashCode() ?: 0)
                result = 31 * result + (value.value?.hashCode() ?: 0)
                return result
            }
            override fun write(`object`: Any, parcel: Parcel) {
                `object` as ValidateRequest
                Serializer.writeEnum(parcel, `object`.expected_type)
                parcel.writeString(`object`.value)
            }
}
