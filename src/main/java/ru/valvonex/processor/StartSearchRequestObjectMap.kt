/*
 * Converts StartSearchRequest, which holds a single query string, to and from a Parcel and Jackson
 * JSON. It also copies, compares and hashes these objects. The Parcel read and write each handle
 * that one string, so they must keep agreeing on it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.vibesearch.StartSearchRequest

public class StartSearchRequestObjectMap : ObjectMap<StartSearchRequest> {

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 366142910

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<StartSearchRequest>(count)

    override fun create(): StartSearchRequest = StartSearchRequest()

    override fun read(sesr: Any, parcel: Parcel) {
        sesr as StartSearchRequest
        sesr.query = parcel.readString()
    }

    override fun read(field: String, sesr: Any, parser: JsonParser, node: JsonNode): Boolean {
        sesr as StartSearchRequest
        // Only the key query is recognised; anything else returns false and leaves the request
        // unchanged.
        when (field) {
            "query" -> sesr.query = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(sesr: Any, parcel: Parcel) {
        sesr as StartSearchRequest
        parcel.writeString(sesr.query)
    }

    override fun clone(sesr: Any): StartSearchRequest {
        sesr as StartSearchRequest
        return StartSearchRequest().apply {
        query = sesr.query
    }
    }

    override fun equals(lhs: BaseValue, rhs: Any?): Boolean {
        lhs as StartSearchRequest
        rhs as StartSearchRequest?
        return lhs.query == rhs!!.query
    }

    override fun hashCode(sesr: BaseValue): Int {
        sesr as StartSearchRequest
        // A null query hashes to 0 through Objects.hashCode, so a request without a query hashes
        // to 31.
        return 31 + Objects.hashCode(sesr.query)
    }
}
