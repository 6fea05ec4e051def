/*
 * Maps AbTestsRequest between snake_case JSON and a Parcel, and supplies copying, equality and
 * hashing for its three fields appVersion, countryPlaceId and userId. getFieldsParameter lists the
 * same three JSON names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sabacc.AbTestsRequest

public class AbTestsRequestObjectMap : ObjectMap<AbTestsRequest> {
    public override fun create(): AbTestsRequest = AbTestsRequest()

    /**
     * Accepts only app_version, user_id and country_place_id. app_version and country_place_id are
     * parsed as integers and user_id as a long, and any other name returns false without reading
     * the parser.
     */
    public override fun read(name: String?, obj: Any?, jp: JsonParser, node: JsonNode?): Boolean {
        val value = obj as AbTestsRequest
        when (name) {
                "app_version"-> {
                    value.`appVersion` = JacksonJsoner.tryParseInteger(jp)
                    return true
                }
                "user_id"-> {
                    value.`userId` = JacksonJsoner.tryParseLong(jp)
                    return true
                }
                "country_place_id"-> {
                    value.`countryPlaceId` = JacksonJsoner.tryParseInteger(jp)
                    return true
                }
            
            else-> return false}
    }

    /**
     * The Parcel order is appVersion, countryPlaceId, userId in both read and write, and it must
     * stay identical on both sides because the Parcel is positional.
     */
    public override fun read(obj: Any?, parcel: Parcel): Unit {
        val value = obj as AbTestsRequest
        value.`appVersion` = parcel.readInt()
        value.`countryPlaceId` = parcel.readInt()
        value.`userId` = parcel.readLong()
    }

    public override fun write(obj: Any?, parcel: Parcel): Unit {
        val value = obj as AbTestsRequest
        parcel.writeInt(value.`appVersion`)
        parcel.writeInt(value.`countryPlaceId`)
        parcel.writeLong(value.`userId`)
    }

    public override fun clone(obj: Any?): Any {
        val value = obj as AbTestsRequest
        val clone = AbTestsRequest()
        clone.`appVersion` = value.`appVersion`
        clone.`countryPlaceId` = value.`countryPlaceId`
        clone.`userId` = value.`userId`
        return clone
    }

    public override fun equals(value: BaseValue, obj: Any): Boolean {
        val v = value as AbTestsRequest
        val o = obj as AbTestsRequest
        return v.`appVersion` == o.`appVersion`
        && v.`countryPlaceId` == o.`countryPlaceId`
        && v.`userId` == o.`userId`
    }

    public override fun hashCode(value: BaseValue): Int {
        val v = value as AbTestsRequest
        var result = 1
        result = result * 31 + v.`appVersion`.hashCode()
        result = result * 31 + v.`countryPlaceId`.hashCode()
        // userId contributes only its low 32 bits through toInt. Example: userId 4294967297 (2^32
        // + 1) adds 1, so with appVersion and countryPlaceId both 0 the hash is 1*31*31*31 + 1 =
        // 29792.
        result = result * 31 + v.`userId`.toInt()
        return result
    }

    public override fun getFieldsParameter(): String? = "app_version,country_place_id,user_id"

    public override fun getCurrentVersion(): Int = -2019097539

    @Suppress("UNCHECKED_CAST")
    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AbTestsRequest>(size) as Array<AbTestsRequest?>
}
