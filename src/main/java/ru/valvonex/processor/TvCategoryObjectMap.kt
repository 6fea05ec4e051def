/*
 * Maps TvCategory, which has string hru and title and int id and priority, to and from JSON and a
 * Parcel, and supplies copying, equality and hashing over all four fields. It also reports the
 * keys it reads through getFieldsParameter(). Its Parcel layout is hru, id, priority, title, in
 * that order on both read and write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.tv.TvCategory
import java.util.Objects

class TvCategoryObjectMap : ObjectMap<TvCategory> {
    companion object {
        private const val KEY_hru = "hru"
        private const val KEY_id = "id"
        private const val KEY_priority = "priority"
        private const val KEY_title = "title"

        /**
         * Comma-separated list naming exactly the four keys that read() handles.
         */
        private const val FIELDS_PARAMS = "hru,id,priority,title"

        private const val CHECKSUM = 1330480416
    }
    
    override fun getCurrentVersion(): Int = CHECKSUM

    override fun create(): TvCategory = TvCategory()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TvCategory>(size)

    override fun getFieldsParameter(): String? = FIELDS_PARAMS

    /**
     * id and priority both go through tryParseInteger, and hru and title are raw strings. true
     * means the key was applied; false means it is not one of the four.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as TvCategory
        return when (fieldName) {
        KEY_hru -> {
            `object`.hru = parser.valueAsString
            true
        }
        KEY_id -> {
            `object`.id = JacksonJsoner.tryParseInteger(parser)
            true
        }
        KEY_priority -> {
            `object`.priority = JacksonJsoner.tryParseInteger(parser)
            true
        }
        KEY_title -> {
            `object`.title = parser.valueAsString
            true
        }
        else -> false
    }
    }

    /**
     * Two ints sit between the two strings. The reading order has to stay aligned with write(), or
     * id and priority land in the wrong fields.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TvCategory
        `object`.hru = parcel.readString()
        `object`.id = parcel.readInt()
        `object`.priority = parcel.readInt()
        `object`.title = parcel.readString()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TvCategory
        parcel.writeString(`object`.hru)
        parcel.writeInt(`object`.id)
        parcel.writeInt(`object`.priority)
        parcel.writeString(`object`.title)
    }

    override fun clone(`object`: Any): TvCategory {
        `object` as TvCategory
        val result = TvCategory()
        result.hru = `object`.hru
        result.id = `object`.id
        result.priority = `object`.priority
        result.title = `object`.title
        return result
    }

    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as TvCategory
        other as TvCategory
        return Objects.equals(`object`.hru, other.hru)
                && `object`.id == other.id
                && `object`.priority == other.priority
                && Objects.equals(`object`.title, other.title)
    }

    /**
     * Ints are added directly. For example, with hru and title hashing to 0, id 1 and priority 2,
     * the running value goes 31, then 962, then 29824, then 924544.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as TvCategory
        var result = 31 + `object`.hru.hashCode()
        result = result * 31 + `object`.id
        result = result * 31 + `object`.priority
        result = result * 31 + `object`.title.hashCode()
        return result
    }
}
