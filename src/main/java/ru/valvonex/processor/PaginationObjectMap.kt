package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.sheldon.common.Pagination

class PaginationObjectMap : ObjectMap<Pagination> {
    
    /**
     * limit then pageToken, the order write() uses.
     */
    override fun read(value: Pagination, parcel: Parcel) {
        value.limit = parcel.readInt()
        value.pageToken = parcel.readString()
    }
    
    @Throws(Exception::class)
    override fun read(key: String, value: Pagination, parser: JsonParser, node: JsonNode): Boolean {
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
    
    override fun clone(value: Pagination): Pagination {
        val newValue = Pagination()
        newValue.limit = value.limit
        newValue.pageToken = value.pageToken
        return newValue
    }
    
    override fun create(): Pagination = Pagination()
    
    override fun createArray(size: Int): Array<Pagination?> = arrayOfNulls(size)
    
    override fun getCurrentVersion(): Int = 983003944
    
    /**
     * Only page_token is listed, although read() also handles limit.
     */
    override fun getFieldsParameter(): String? = "page_token"
    
    override fun equals(value1: Pagination, value2: Pagination): Boolean =
        value1.limit == value2.limit
                && Objects.equals(value1.pageToken, value2.pageToken)
    
    override fun hashCode(value: Pagination): Int {
        // A null limit hashes as 0, the same as a limit of 0, while equals still tells them apart.
        var result = 31 + (value.limit ?: 0)
        result = 31 * result + Objects.hashCode(value.pageToken)
        return result
    }
    
    override fun write(value: Pagination, parcel: Parcel) {
        parcel.writeInt(value.limit)
        parcel.writeString(value.pageToken)
    }
}
