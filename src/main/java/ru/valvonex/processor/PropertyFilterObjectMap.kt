/*
 * Maps PropertyFilter, an id with a title, between JSON, a Parcel, copies, equality and hashing.
 * PropertyFilter is the element class of CollectionCatalogMeta's property_filters. The Parcel
 * carries id first and title second in both write and read.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.PropertyFilter
import java.util.Objects

class PropertyFilterObjectMap : ObjectMap<PropertyFilter> {
    override fun getCurrentVersion() = 1110313211
    /**
     * Asks for exactly the two fields read below, id and title.
     */
    override fun getFieldsParameter() = "id,title"
    override fun create() = PropertyFilter()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PropertyFilter>(size)

    override fun read(fieldKey: String, `object`: Any, parser: JsonParser, _src: JsonNode?): Boolean {
        `object` as PropertyFilter
        when (fieldKey.hashCode()) {
            // The same label as "id" elsewhere: 105 × 31 + 100 = 3355.
            3355 -> {
                if (fieldKey == "id") {
                    `object`.id = JacksonJsoner.tryParseInteger(parser)
                    return true
                }
            }
            110371416 -> {
                if (fieldKey == "title") {
                    // The title is interned when present; a null value stays null.
                    `object`.title = parser.valueAsString?.intern()
                    return true
                }
            }
        }
        return false
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PropertyFilter
        // id comes before title, matching write. Swapping only one side would read the int out of
        // the string's bytes.
        `object`.id = parcel.readInt()
        `object`.title = parcel.readString()?.intern()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PropertyFilter
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.title)
    }

    override fun clone(src: Any): Any {
        src as PropertyFilter
        return create().apply {
        id = src.id
        // The title string is shared with the source, and id is copied by value.
        title = src.title
    }
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as PropertyFilter
        val b = obj as PropertyFilter
        return Objects.deepEquals(a.id, b.id) &&
            Objects.deepEquals(a.title, b.title)
    }
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PropertyFilter
        // Objects.hash combines id and title in this order, matching the two-field equals above.
        return Objects.hash(`object`.id, `object`.title)
    }
}
