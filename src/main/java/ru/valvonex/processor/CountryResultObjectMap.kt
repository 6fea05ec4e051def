/*
 * Maps CountryResult, which holds a country name, a numeric place id and an ip string, between
 * Parcel bytes and JSON, and gives it field-wise clone, equals and hashCode. The JSON keys and the
 * property names are the same snake_case strings, so the fields list and the branches in read use
 * identical text. The Parcel layout is positional: country_name, then country_place_id, then ip.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.CountryResult

class CountryResultObjectMap : ObjectMap<CountryResult> {

    override fun getFieldsParameter(): String? = "country_name,country_place_id,ip"

    override fun create(): CountryResult = CountryResult()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CountryResult>(size)

    override fun getCurrentVersion(): Int = -581293130

    /**
     * Must mirror write's order exactly, because reading the Int before the first string would
     * misalign every later field.
     */
    override fun read(o: Any?, dest: Parcel) {
        val countryResult = o as CountryResult
        countryResult.country_name = dest.readString()
        countryResult.country_place_id = dest.readInt()
        countryResult.ip = dest.readString()
    }

    override fun write(o: Any?, dest: Parcel) {
        val countryResult = o as CountryResult
        dest.writeString(countryResult.country_name)
        dest.writeInt(countryResult.country_place_id)
        dest.writeString(countryResult.ip)
    }

    override fun clone(o: Any?): CountryResult {
        val original = o as CountryResult
        return CountryResult().apply {
            country_name = original.country_name
            country_place_id = original.country_place_id
            ip = original.ip
        }
    }

    override fun equals(value: BaseValue?, o: Any?): Boolean {
        val model1 = value as CountryResult
        val model2 = o as CountryResult
        return (model1.country_name == model2.country_name
            && model1.country_place_id == model2.country_place_id
            && model1.ip == model2.ip)
    }

    override fun hashCode(value: BaseValue?): Int {
        val model = value as CountryResult
        // Each nullable string adds 0 when null. With country_name and ip both null and place id
        // 7, the result runs 31, then 968, then 30008.
        var result = 1
        result = result * 31 +
                if (model.country_name != null) model.country_name.hashCode() else 0
        result = result * 31 + model.country_place_id.hashCode()
        result = result * 31 +
                if (model.ip != null) model.ip.hashCode() else 0
        return result
    }

    override fun read(fieldName: String, o: Any?, jp: JsonParser, ctxt: JsonNode?): Boolean {
        val `object` = o as CountryResult

        // The place id is parsed through tryParseInteger, and the two strings take the token's
        // string value. Any other key returns false and leaves the object unchanged.
        when (fieldName) {
            "country_name" -> `object`.country_name = jp.valueAsString
            "country_place_id" -> `object`.country_place_id = JacksonJsoner.tryParseInteger(jp)
            "ip" -> `object`.ip = jp.valueAsString
            else -> return false
        }
        return true
    }
}
