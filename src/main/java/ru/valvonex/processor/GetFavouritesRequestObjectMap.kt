/*
 * Maps GetFavouritesRequest, which holds a nested Pagination and a withFinished flag, between
 * JSON, a Parcel and copies. The Pagination is never handled field by field here. JSON reading,
 * Parcel transfer and cloning each hand it, with Pagination::class.java, to JacksonJsoner,
 * Serializer or Copier, while withFinished is handled directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.sheldon.common.Pagination
import ru.valvonex.models.kotlinmodels.sheldon.favourites.request.GetFavouritesRequest

class GetFavouritesRequestObjectMap : ObjectMap<GetFavouritesRequest> {
    override fun getCurrentVersion(): Int {
        return -737766391
    }

    override fun create(): GetFavouritesRequest {
        return GetFavouritesRequest()
    }

    /**
     * pagination is read as a whole object from the parser and node through
     * JacksonJsoner.readObject, then cast to Pagination?. with_finished goes through
     * tryParseBoolean. Other keys return false.
     */
    override fun read(
        field: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as GetFavouritesRequest
        return when (field) {
            "pagination" -> {
                `object`.pagination = JacksonJsoner.readObject(
                    parser,
                    node,
                    Pagination::class.java
                ) as Pagination?
                true
            }
            "with_finished" -> {
                `object`.withFinished = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            else -> false
        }
    }

    /**
     * Pagination goes first, then withFinished. The read below follows the same order, so the
     * boolean is taken from after the nested object.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as GetFavouritesRequest
        Serializer.write(parcel, `object`.pagination, Pagination::class.java)
        parcel.writeBoolean(`object`.withFinished)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as GetFavouritesRequest
        `object`.pagination = Serializer.read(parcel, Pagination::class.java) as Pagination?
        `object`.withFinished = parcel.readBoolean()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GetFavouritesRequest>(size)
    }

    override fun getFieldsParameter(): String {
        return "with_finished"
    }

    /**
     * pagination is routed through Copier.cloneObject instead of being assigned, while the boolean
     * is copied as a value.
     */
    override fun clone(`object`: Any): GetFavouritesRequest {
        `object` as GetFavouritesRequest
        val clone = GetFavouritesRequest()
        clone.pagination = Copier.cloneObject(
            Pagination::class.java,
            `object`.pagination
        ) as Pagination?
        clone.withFinished = `object`.withFinished
        return clone
    }

    /**
     * pagination is compared with Pagination's own equality through ==, which also holds when both
     * are null.
     */
    override fun equals(`object`: BaseValue, other: Any): Boolean {
        `object` as GetFavouritesRequest
        other as GetFavouritesRequest
        return `object`.pagination == other.pagination
                && `object`.withFinished == other.withFinished
    }

    /**
     * The boolean folds in as 1231 for true and 1237 for false, the values
     * java.lang.Boolean.hashCode uses, and a null pagination counts as 0. For example, a null
     * pagination and true give 31, then 31*31 + 1231 = 2192.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as GetFavouritesRequest
        var result = 1
        result = 31 * result + (`object`.pagination?.hashCode() ?: 0)
        result = 31 * result + (if (`object`.withFinished) 1231 else 1237)
        return result
    }
}
