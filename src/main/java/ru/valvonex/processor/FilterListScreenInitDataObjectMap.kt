/*
 * Maps FilterListScreenInitData between JSON, a Parcel and copies, and gives it value equality and
 * hashing. It carries a nested CatalogInfo, a FilterType enum, a collection id and title, and two
 * flags. CatalogInfo is handled by the generic helpers of JacksonJsoner, Serializer and Copier,
 * with its class passed in. The enum uses the enum helpers, and the rest is handled directly.
 * Parcel read and write walk the six properties alphabetically by name, and getFieldsParameter
 * returns null.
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
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.initdata.FilterListScreenInitData
import java.util.Objects

class FilterListScreenInitDataObjectMap : ObjectMap<FilterListScreenInitData> {
    override fun create(): FilterListScreenInitData = FilterListScreenInitData()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FilterListScreenInitData>(size)

    /**
     * Returns true for the six known keys and false for any other. catalogInfo is read as a whole
     * object through readObject, using the same parser and source node.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, source: JsonNode?): Boolean {
        `object` as FilterListScreenInitData
        when (fieldName) {
            "catalogInfo" -> `object`.catalogInfo = JacksonJsoner.readObject(jp, source, CatalogInfo::class.java)
            "type" -> `object`.type = JacksonJsoner.readEnum(jp.valueAsString, FilterType::class.java)
            "hideNavigation" -> `object`.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "collectionTitle" -> `object`.collectionTitle = jp.valueAsString?.intern()
            "collectionId" -> `object`.collectionId = JacksonJsoner.tryParseInteger(jp)
            "isPopup" -> `object`.isPopup = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    /**
     * Mirrors write step for step: catalogInfo, collectionId, collectionTitle, hideNavigation,
     * isPopup, type. A mismatch in either method shifts every later read.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as FilterListScreenInitData
        `object`.catalogInfo = Serializer.read(parcel, CatalogInfo::class.java)
        `object`.collectionId = parcel.readInt()
        `object`.collectionTitle = parcel.readString()?.intern()
        `object`.hideNavigation = Serializer.readBoolean(parcel)
        `object`.isPopup = Serializer.readBoolean(parcel)
        `object`.type = Serializer.readEnum<FilterType>(parcel, FilterType::class.java)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as FilterListScreenInitData
        Serializer.write(parcel, `object`.catalogInfo, CatalogInfo::class.java)
        parcel.writeInt(`object`.collectionId)
        parcel.writeString(`object`.collectionTitle)
        Serializer.writeBoolean(parcel, `object`.hideNavigation)
        Serializer.writeBoolean(parcel, `object`.isPopup)
        Serializer.writeEnum(parcel, `object`.type)
    }

    /**
     * Only catalogInfo goes through Copier. The enum constant and the string are shared, and the
     * int and flags are copied by value.
     */
    override fun clone(`object`: Any): FilterListScreenInitData {
        `object` as FilterListScreenInitData
        val clone = create()
        clone.catalogInfo = Copier.cloneObject(`object`.catalogInfo, CatalogInfo::class.java)
        clone.collectionId = `object`.collectionId
        clone.collectionTitle = `object`.collectionTitle
        clone.hideNavigation = `object`.hideNavigation
        clone.isPopup = `object`.isPopup
        clone.type = `object`.type
        return clone
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as FilterListScreenInitData
        val b = obj as FilterListScreenInitData
        // deepEquals on catalogInfo uses CatalogInfo's own equals once both values are non-null.
        // Two nulls compare equal, and one null against a value does not.
        return Objects.deepEquals(a.catalogInfo, b.catalogInfo) &&
            Objects.deepEquals(a.collectionId, b.collectionId) &&
            Objects.deepEquals(a.collectionTitle, b.collectionTitle) &&
            Objects.deepEquals(a.hideNavigation, b.hideNavigation) &&
            Objects.deepEquals(a.isPopup, b.isPopup) &&
            Objects.deepEquals(a.type, b.type)
    }
    override fun hashCode(`object`: BaseValue): Int {
        `object` as FilterListScreenInitData
        // Uses the same six values as equals, so equal objects hash alike.
        return Objects.hash(`object`.catalogInfo, `object`.collectionId, `object`.collectionTitle, `object`.hideNavigation, `object`.isPopup, `object`.type)
    }

    override fun getCurrentVersion(): Int = 1276385395
    override fun getFieldsParameter(): String? = null
}
