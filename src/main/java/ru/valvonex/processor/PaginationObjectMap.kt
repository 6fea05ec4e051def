/*
 * Maps Pagination, a limit plus a page token, between a Parcel, per-key JSON, clones, equality and
 * hashing. Both read and write use the Parcel order limit then pageToken. The JSON keys are limit
 * and page_token, and getFieldsParameter names only page_token.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.sheldon.common.Pagination

class PaginationObjectMap : ObjectMap<Pagination> {
    
    override fun read(value: Any, parcel: Parcel) {
        value as Pagination
        value.limit = parcel.readInt()
        value.pageToken = parcel.readString()
    }
    
    @Throws(Exception::class)
    override fun read(key: String, value: Any, parser: JsonParser, node: JsonNode): Boolean {
        value as Pagination
        // limit is parsed through JacksonJsoner.tryParseInteger and page_token is read as text.
        // Other keys return false.
        when (key) {
            "limit" -> {
                value.limit = JacksonJsoner.tryParseInteger(parser)
            }
            "page_token" -> {
                value.pageToken = parser.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }
    
    override fun clone(value: Any): Pagination {
        value as Pagination
        val newValue = Pagination()
        newValue.limit = value.limit
        newValue.pageToken = value.pageToken
        return newValue
    }
    
    override fun create(): Pagination = Pagination()
    
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Pagination>(size)
    
    override fun getCurrentVersion(): Int = 983003944
    
    override fun getFieldsParameter(): String? = "page_token"
    
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as Pagination
        value2 as Pagination
        return value1.limit == value2.limit
                && Objects.equals(value1.pageToken, value2.pageToken)
    }
    
    override fun hashCode(value: BaseValue): Int {
        value as Pagination
        // A null limit is folded in as 0, so it hashes the same as limit 0. Example: limit 20 with
        // no token gives 31+20=51, then 31*51+0=1581.
        var result = 31 + (value.limit ?: 0)
        result = 31 * result + Objects.hashCode(value.pageToken)
        return result
    }
    
    override fun write(value: Any, parcel: Parcel) {
        value as Pagination
        parcel.writeInt(value.limit)
        parcel.writeString(value.pageToken)
    }
}
