/*
 * Maps GetPurchasesRequest to and from a binary Parcel, JSON fields and copies, and supplies
 * equality, hashing, a version number and a fields string for it. The Parcel reader and writer
 * must walk the same field order: collapseSeasons, then pagination, then title. If they differ,
 * the stream goes out of step. JSON reading instead dispatches on each field name and reports
 * unknown names by returning false. Nested Pagination values are passed to Serializer,
 * JacksonJsoner and Copier rather than handled here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.Pagination
import ru.valvonex.models.kotlinmodels.sheldon.purchases.request.GetPurchasesRequest

class GetPurchasesRequestObjectMap : ObjectMap<GetPurchasesRequest> {

    override fun read(value: Any, parcel: Parcel) {
        val value = value as GetPurchasesRequest
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        // The order must match write: a boolean, then Pagination through Serializer, then a
        // string.
        value.collapseSeasons = parcel.readBoolean()
        value.pagination = Serializer.read<Pagination>(parcel, Pagination::class.java)
        value.title = parcel.readString()
    }

    override fun read(
        fieldName: String,
        value: Any,
        parser: JsonParser,
        root: JsonNode
    ): Boolean {
        val value = value as GetPurchasesRequest
        // Returns true only for the three known JSON names, so a caller can handle any other name
        // itself.
        when (fieldName) {
            "collapse_seasons" -> {
                value.collapseSeasons = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "pagination" -> {
                value.pagination =
                    JacksonJsoner.readObject<Pagination>(parser, root, Pagination::class.java)
                return true
            }

            "title" -> {
                value.title = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun clone(value: Any): Any {
        val value = value as GetPurchasesRequest
        val objectMap = GetPurchasesRequest()
        objectMap.collapseSeasons = value.collapseSeasons
        // Only pagination goes through Copier; the flag and the title are assigned as they are.
        objectMap.pagination =
            Copier.cloneObject<Pagination>(Pagination::class.java, value.pagination)
        objectMap.title = value.title
        return objectMap
    }

    override fun create(): Any {
        return GetPurchasesRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GetPurchasesRequest>(size) as Array<Any?>
    }

    override fun equals(value: BaseValue, value2: Any): Boolean {
        return (value as GetPurchasesRequest).collapseSeasons == (value2 as GetPurchasesRequest).collapseSeasons && Objects.equals(
            value.pagination,
            value2.pagination
        ) && Objects.equals(value.title, value2.title)
    }

    override fun getCurrentVersion(): Int {
        // VERSION_MODEL is a Long, but 1999012577 lies within Int range, so toInt keeps the value
        // unchanged.
        return VERSION_MODEL.toInt()
    }

    override fun getFieldsParameter(): String {
        return FIELDS_PARAM
    }

    override fun hashCode(value: BaseValue): Int {
        // Uses the usual 31-multiplier pattern, where a null flag counts 0, true counts 1231 and
        // false counts 1237. For example, true with null pagination and title gives
        // ((1231+31)*31+0)*31+0 = 1262*961 = 1212782.
        return ((((value as GetPurchasesRequest).collapseSeasons?.let { cSeasons: Boolean -> if (cSeasons) 1231 else 1237 }
            ?: 0) + 31) * 31 + Objects.hashCode(value.pagination)) * 31 + Objects.hashCode(value.title)
    }

    override fun write(value: Any, parcel: Parcel) {
        val value = value as GetPurchasesRequest
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        // Writes the fields in the same order that read(value, parcel) consumes them.
        parcel.writeBoolean(value.collapseSeasons)
        Serializer.write<Pagination>(parcel, value.pagination, Pagination::class.java)
        parcel.writeString(value.title)
    }

    companion object {
        val FIELDS_PARAM = "collapse_seasons"
        val VERSION_MODEL = 1999012577L
    }
}
