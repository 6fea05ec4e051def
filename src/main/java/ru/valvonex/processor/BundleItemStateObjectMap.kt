/*
 * Maps BundleItemState, a flat record of three ints and four strings with nothing nested, to and
 * from Parcel and JSON, and gives it field-by-field equality, hashing and copying. write and the
 * Parcel read both go count, id, posterUrl, recomposeKey, subtitle, title, viewType. They must
 * stay aligned because the Parcel carries no field names. With no nested types, clone needs no
 * Copier call.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BundleItemState

@StabilityInferred(parameters = 1)
class BundleItemStateObjectMap : ObjectMap<BundleItemState> {
    override fun create(): Any = BundleItemState()
    /**
     * Four strings sit between the ints. Swapping two of them here but not in write would not
     * fail; it would silently exchange their values.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as BundleItemState
        result.count = parcel.readInt()
        result.id = parcel.readInt()
        result.posterUrl = parcel.readString()
        result.recomposeKey = parcel.readString()
        result.subtitle = parcel.readString()
        result.title = parcel.readString()
        result.viewType = parcel.readInt()
    }

    /**
     * String fields take the token's text through valueAsString, and numeric fields go through
     * tryParseInteger. Any other name returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val result = `object` as BundleItemState
        when (fieldName) {
            "subtitle" -> {
                result.subtitle = jp.valueAsString
                return true
            }

            "id" -> {
                result.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "count" -> {
                result.count = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "title" -> {
                result.title = jp.valueAsString
                return true
            }

            "recomposeKey" -> {
                result.recomposeKey = jp.valueAsString
                return true
            }

            "viewType" -> {
                result.viewType = JacksonJsoner.tryParseInteger(jp)
                return true
            }

            "posterUrl" -> {
                result.posterUrl = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val item = `object` as BundleItemState
        parcel.writeInt(item.count)
        parcel.writeInt(item.id)
        parcel.writeString(item.posterUrl)
        parcel.writeString(item.recomposeKey)
        parcel.writeString(item.subtitle)
        parcel.writeString(item.title)
        parcel.writeInt(item.viewType)
    }

    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val item1 = value as BundleItemState
        val item2 = `object` as BundleItemState
        // The strings are compared by content with ==, and two nulls count as equal.
        return (item1.count == item2.count) && (item1.id == item2.id) && ((item1.posterUrl == item2.posterUrl)) && ((item1.recomposeKey == item2.recomposeKey)) && ((item1.subtitle == item2.subtitle)) && ((item1.title == item2.title)) && (item1.viewType == item2.viewType)
    }

    /**
     * Ints are added directly and null strings count as 0. Because the seed is 1 and 31 is odd, an
     * item whose fields are all zero or null still hashes to a nonzero value.
     */
    override fun hashCode(value: BaseValue): Int {
        val item = value as BundleItemState
        var result = 1
        result = result * 31 + item.count
        result = result * 31 + item.id
        result = result * 31 + (item.posterUrl?.hashCode() ?: 0)
        result = result * 31 + (item.recomposeKey?.hashCode() ?: 0)
        result = result * 31 + (item.subtitle?.hashCode() ?: 0)
        result = result * 31 + (item.title?.hashCode() ?: 0)
        result = result * 31 + item.viewType
        return result
    }

    /**
     * Every field is a primitive or a String, so the new instance holds the same string objects as
     * the source.
     */
    override fun clone(`object`: Any): Any {
        val item = `object` as BundleItemState
        val key_count = item.count
        val key_id = item.id
        val key_posterUrl = item.posterUrl
        val key_recomposeKey = item.recomposeKey
        val key_subtitle = item.subtitle
        val key_title = item.title
        val key_viewType = item.viewType
        val result = BundleItemState()
        result.count = key_count
        result.id = key_id
        result.posterUrl = key_posterUrl
        result.recomposeKey = key_recomposeKey
        result.subtitle = key_subtitle
        result.title = key_title
        result.viewType = key_viewType
        return result
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BundleItemState>(size)

    override fun getCurrentVersion(): Int = -1295331442

    override fun getFieldsParameter(): String? = null
}
