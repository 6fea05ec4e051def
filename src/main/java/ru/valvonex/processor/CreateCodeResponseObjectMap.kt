/*
 * Maps CreateCodeResponse, a code string and a qr_url string, between Parcel bytes and JSON, and
 * gives it field-wise clone, equals and hashCode. The Parcel layout is two strings in the order
 * code, then qr_url, and read must take them in that same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.CreateCodeResponse

class CreateCodeResponseObjectMap : ObjectMap<CreateCodeResponse> {

    override fun getFieldsParameter(): String? = null

    override fun create(): CreateCodeResponse = CreateCodeResponse()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CreateCodeResponse>(size)

    override fun getCurrentVersion(): Int = -185892020

    override fun read(o: Any?, dest: Parcel) {
        val createCodeResponse = o as CreateCodeResponse
        createCodeResponse.code = dest.readString()
        createCodeResponse.qr_url = dest.readString()
    }

    override fun write(o: Any?, dest: Parcel) {
        val createCodeResponse = o as CreateCodeResponse
        dest.writeString(createCodeResponse.code)
        dest.writeString(createCodeResponse.qr_url)
    }

    /**
     * Both fields are immutable strings, so assigning them shares the values and still leaves the
     * copy independent of the original.
     */
    override fun clone(o: Any?): CreateCodeResponse {
        val original = o as CreateCodeResponse
        return CreateCodeResponse().apply {
            code = original.code
            qr_url = original.qr_url
        }
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val model1 = value as CreateCodeResponse
        val model2 = o as CreateCodeResponse
        return (model1.code == model2.code
        && model1.qr_url == model2.qr_url)
    }

    override fun hashCode(value: BaseValue?): Int {
        val model = value as CreateCodeResponse
        // Worked example: code "A" and qr_url null give 1*31+65 = 96, then 96*31+0 = 2976.
        var result = 1
        result = result * 31 +
                if (model.code != null) model.code.hashCode() else 0
        result = result * 31 +
                if (model.qr_url != null) model.qr_url.hashCode() else 0
        return result
    }

    override fun read(fieldName: String, o: Any?, jp: JsonParser, ctxt: JsonNode?): Boolean {
        val `object` = o as CreateCodeResponse

        // Both keys take the token's string value. Any other key returns false and leaves the
        // object as it was.
        when (fieldName) {
            "code" -> `object`.code = jp.valueAsString
            "qr_url" -> `object`.qr_url = jp.valueAsString
            else -> return false
        }
        return true
    }
}
