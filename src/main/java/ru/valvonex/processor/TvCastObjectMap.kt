/*
 * Converts TvCast, a ten-field record holding a nested array of TvImage, between JSON, a Parcel
 * and in-memory copies. JSON is applied key by key through read(fieldName, ...), and thumbs is
 * handed to JacksonJsoner.readArray with TvImage as the element class. The Parcel path writes all
 * ten fields in a fixed order and reads them back in that same order, passing the array to
 * Serializer. clone(), equals() and hashCode() treat thumbs as an array, through Copier,
 * Arrays.equals and Arrays.hashCode, and treat the other fields as plain values.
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
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvImage
import java.util.Arrays
import java.util.Objects

class TvCastObjectMap : ObjectMap<TvCast> {
    companion object {
        private const val KEY_category = "category"
        private const val KEY_description = "description"
        private const val KEY_end = "end"
        private const val KEY_id = "id"
        private const val KEY_live = "live"
        private const val KEY_start = "start"
        private const val KEY_thumbs = "thumbs"
        private const val KEY_title = "title"
        private const val KEY_tvchannel_id = "tvchannel_id"
        private const val KEY_tvchannel_title = "tvchannel_title"

        /**
         * Comma-separated list of every key that read() handles, with thumbs given as thumbs.path.
         * getFieldsParameter() returns it.
         */
        private const val FIELDS_PARAMS = "category,description,end,id,live,start,thumbs.path,title,tvchannel_id,tvchannel_title"

        private const val CHECKSUM = -409362279
    }
    
    override fun getCurrentVersion(): Int = CHECKSUM

    override fun create(): TvCast = TvCast()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TvCast>(size)

    override fun getFieldsParameter(): String? = FIELDS_PARAMS

    /**
     * Sets one property per recognised key and returns true; unknown keys return false. id and
     * tvchannel_id go through tryParseInteger and live goes through tryParseBoolean. start, end
     * and the text fields are taken as raw strings.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as TvCast
        return when (fieldName) {
        KEY_category -> {
            `object`.category = parser.valueAsString
            true
        }
        KEY_description -> {
            `object`.description = parser.valueAsString
            true
        }
        KEY_end -> {
            `object`.end = parser.valueAsString
            true
        }
        KEY_id -> {
            `object`.id = JacksonJsoner.tryParseInteger(parser)
            true
        }
        KEY_live -> {
            `object`.live = JacksonJsoner.tryParseBoolean(parser)
            true
        }
        KEY_start -> {
            `object`.start = parser.valueAsString
            true
        }
        // Reads the whole thumbs array from the parser and node with TvImage as the element class.
        // The unchecked cast expects readArray to yield a TvImage array or null.
        KEY_thumbs -> {
            `object`.thumbs = JacksonJsoner.readArray(parser, node, TvImage::class.java) as Array<TvImage>?
            true
        }
        KEY_title -> {
            `object`.title = parser.valueAsString
            true
        }
        KEY_tvchannel_id -> {
            `object`.tvchannel_id = JacksonJsoner.tryParseInteger(parser)
            true
        }
        KEY_tvchannel_title -> {
            `object`.tvchannel_title = parser.valueAsString
            true
        }
        else -> false
    }
    }

    /**
     * The order must match write() field for field. The thumbs array sits between start and title,
     * so Serializer.readArray must consume exactly what writeArray produced, or every later field
     * is misread.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TvCast
        `object`.category = parcel.readString()
        `object`.description = parcel.readString()
        `object`.end = parcel.readString()
        `object`.id = parcel.readInt()
        `object`.live = parcel.readBoolean()
        `object`.start = parcel.readString()
        `object`.thumbs = Serializer.readArray(parcel, TvImage::class.java) as Array<TvImage>?
        `object`.title = parcel.readString()
        `object`.tvchannel_id = parcel.readInt()
        `object`.tvchannel_title = parcel.readString()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TvCast
        parcel.writeString(`object`.category)
        parcel.writeString(`object`.description)
        parcel.writeString(`object`.end)
        parcel.writeInt(`object`.id)
        parcel.writeBoolean(`object`.live)
        parcel.writeString(`object`.start)
        Serializer.writeArray(parcel, `object`.thumbs, TvImage::class.java)
        parcel.writeString(`object`.title)
        parcel.writeInt(`object`.tvchannel_id)
        parcel.writeString(`object`.tvchannel_title)
    }

    /**
     * Copies the scalar and string fields by assignment. thumbs goes through Copier.cloneArray
     * instead of being assigned from the source directly.
     */
    override fun clone(`object`: Any): TvCast {
        `object` as TvCast
        val result = TvCast()
        result.category = `object`.category
        result.description = `object`.description
        result.end = `object`.end
        result.id = `object`.id
        result.live = `object`.live
        result.start = `object`.start
        result.thumbs = Copier.cloneArray(`object`.thumbs, TvImage::class.java) as Array<TvImage>?
        result.title = `object`.title
        result.tvchannel_id = `object`.tvchannel_id
        result.tvchannel_title = `object`.tvchannel_title
        return result
    }

    /**
     * Both arguments must be TvCast, or the casts throw. thumbs uses Arrays.equals: two arrays
     * match when their lengths agree and each element pair is equal by equals(), and two null
     * arrays are equal.
     */
    override fun equals(`object`: BaseValue, other: Any?): Boolean {
        `object` as TvCast
        other as TvCast
        return Objects.equals(`object`.category, other.category)
                && Objects.equals(`object`.description, other.description)
                && Objects.equals(`object`.end, other.end)
                && `object`.id == other.id
                && `object`.live == other.live
                && Objects.equals(`object`.start, other.start)
                && Arrays.equals(`object`.thumbs, other.thumbs)
                && Objects.equals(`object`.title, other.title)
                && `object`.tvchannel_id == other.tvchannel_id
                && Objects.equals(`object`.tvchannel_title, other.tvchannel_title)
    }

    /**
     * Folds the fields in the same order as equals, with multiplier 31. Arrays.hashCode gives 0
     * for a null thumbs array and works element by element, so arrays equal under Arrays.equals
     * hash alike. live adds 1231 when true and 1237 when false.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as TvCast
        var result = 31 + `object`.category.hashCode()
        result = result * 31 + `object`.description.hashCode()
        result = result * 31 + `object`.end.hashCode()
        result = result * 31 + `object`.id
        result = result * 31 + if (`object`.live) 1231 else 1237
        result = result * 31 + `object`.start.hashCode()
        result = result * 31 + Arrays.hashCode(`object`.thumbs)
        result = result * 31 + `object`.title.hashCode()
        result = result * 31 + `object`.tvchannel_id
        result = result * 31 + `object`.tvchannel_title.hashCode()
        return result
    }
}
