/*
 * Maps SvpkAfterParams, which holds four string fields and two integer fields, between snake_case
 * JSON keys, a Parcel and copies. The JSON read converts keys such as scenario_key and
 * cert_error_code to camelCase properties. It uses valueAsString for the strings and
 * JacksonJsoner.tryParseInteger for the two numbers. The Parcel layout is alphabetical by
 * property, certErrorCode through state, and read must pull ints and strings in exactly the order
 * write pushes them. clone assigns each field directly, since all of them are strings or integers.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.supervpk.SvpkAfterParams

class SvpkAfterParamsObjectMap : ObjectMap<SvpkAfterParams> {
    override fun create(): Any {
        return SvpkAfterParams()
    }

    /**
     * Returns true for the six handled keys and false for any other, which leaves params
     * untouched.
     */
    override fun read(fieldName: String?, `object`: Any?, jsonParser: JsonParser, jsonNode: JsonNode?): Boolean {
        val params = `object` as SvpkAfterParams
        return when (fieldName) {
            "scenario_key" -> {
                // Jackson's valueAsString yields the text of a scalar token and null for a JSON
                // null or for an object or array start.
                params.scenarioKey = jsonParser.valueAsString
                true
            }
            "certificate_key" -> {
                params.certificateKey = jsonParser.valueAsString
                true
            }
            "state" -> {
                params.state = jsonParser.valueAsString
                true
            }
            "place_in_product" -> {
                params.placeInProduct = jsonParser.valueAsString
                true
            }
            "cert_error_code" -> {
                params.certErrorCode = JacksonJsoner.tryParseInteger(jsonParser)
                true
            }
            "purchase_svod_id" -> {
                params.purchaseSvodId = JacksonJsoner.tryParseInteger(jsonParser)
                true
            }
            else -> false
        }
    }

    override fun getFieldsParameter(): String? = "cert_error_code,certificate_key,place_in_product,purchase_svod_id,scenario_key"

    override fun getCurrentVersion(): Int = -258736072

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SvpkAfterParams>(size)

    override fun read(obj: Any?, parcel: Parcel) {
        val o = obj as SvpkAfterParams
        // Two ints and four strings are interleaved here; swapping any pair without the same swap
        // in write would shift every later field.
        o.certErrorCode = parcel.readInt()
        o.certificateKey = parcel.readString()
        o.placeInProduct = parcel.readString()
        o.purchaseSvodId = parcel.readInt()
        o.scenarioKey = parcel.readString()
        o.state = parcel.readString()
    }

    override fun write(obj: Any?, parcel: Parcel) {
        val o = obj as SvpkAfterParams
        parcel.writeInt(o.certErrorCode)
        parcel.writeString(o.certificateKey)
        parcel.writeString(o.placeInProduct)
        parcel.writeInt(o.purchaseSvodId)
        parcel.writeString(o.scenarioKey)
        parcel.writeString(o.state)
    }

    override fun clone(obj: Any?): Any {
        val o = obj as SvpkAfterParams
        return SvpkAfterParams().apply {
            certErrorCode = o.certErrorCode
            certificateKey = o.certificateKey
            placeInProduct = o.placeInProduct
            purchaseSvodId = o.purchaseSvodId
            scenarioKey = o.scenarioKey
            state = o.state
        }
    }

    override fun equals(value: BaseValue?, other: Any?): Boolean {
        val o = value as SvpkAfterParams
        val o1 = other as SvpkAfterParams
        // All six fields must match; strings compare by value through ==, and an argument of
        // another type throws ClassCastException at the cast.
        return o.certErrorCode == o1.certErrorCode && o.certificateKey == o1.certificateKey && o.placeInProduct == o1.placeInProduct && o.purchaseSvodId == o1.purchaseSvodId && o.scenarioKey == o1.scenarioKey && o.state == o1.state
    }

    override fun hashCode(value: BaseValue?): Int {
        val o = value as SvpkAfterParams
        var result = 1
        // Null integers add 0. With every field null the result is 31^6 = 887503681, and larger
        // hashes wrap on Int overflow.
        result = result * 31 + (o.certErrorCode ?: 0)
        result = result * 31 + (o.certificateKey?.hashCode() ?: 0)
        result = result * 31 + (o.placeInProduct?.hashCode() ?: 0)
        result = result * 31 + (o.purchaseSvodId ?: 0)
        result = result * 31 + (o.scenarioKey?.hashCode() ?: 0)
        result = result * 31 + (o.state?.hashCode() ?: 0)
        return result
    }
}
