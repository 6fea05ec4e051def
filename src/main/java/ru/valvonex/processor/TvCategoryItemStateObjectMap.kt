/*
 * Maps TvCategoryItemState, an int id and a title, to and from JSON and a Parcel, and provides
 * copying, equality and hashing over both fields. The Parcel layout is fixed as id, then title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.TvCategoryItemState
import java.util.Objects

class TvCategoryItemStateObjectMap : ObjectMap<TvCategoryItemState> {
    companion object {
        private const val KEY_id = "id"
        private const val KEY_title = "title"

        private const val CHECKSUM = 983003944
    }
    
    override fun getCurrentVersion(): Int = CHECKSUM

    override fun create(): TvCategoryItemState = TvCategoryItemState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TvCategoryItemState>(size)

    override fun getFieldsParameter(): String? = null

    /**
     * Known keys set their property and return true. id is parsed through tryParseInteger and
     * title is taken as a string; other names return false.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as TvCategoryItemState
        return when (fieldName) {
        KEY_id -> {
            `object`.id = JacksonJsoner.tryParseInteger(parser)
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
     * Reads id before title, the order that write() uses. Changing one side without the other
     * misreads both fields.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TvCategoryItemState
        `object`.id = parcel.readInt()
        `object`.title = parcel.readString()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TvCategoryItemState
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.title)
    }

    override fun clone(`object`: Any): TvCategoryItemState {
        `object` as TvCategoryItemState
        val result = TvCategoryItemState()
        result.id = `object`.id
        result.title = `object`.title
        return result
    }

    /**
     * Both arguments must be this type, or the casts throw. Titles compare with Objects.equals, so
     * two nulls are equal.
     */
    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as TvCategoryItemState
        other as TvCategoryItemState
        return `object`.id == other.id
                && Objects.equals(`object`.title, other.title)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as TvCategoryItemState
        // For example, id 4 and a title hashing to 10 give (31 + 4) * 31 + 10 = 1095. A null title
        // adds 0.
        var result = 31 + `object`.id
        result = result * 31 + `object`.title.hashCode()
        return result
    }
}
