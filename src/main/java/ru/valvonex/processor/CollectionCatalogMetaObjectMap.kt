/*
 * Maps CollectionCatalogMeta between JSON, a Parcel, copies, equality and hashing; its only
 * handled field is the property_filters array of PropertyFilter. JSON reading goes one key at a
 * time through read, while write and the Parcel read must stay in step. The array itself goes to
 * the shared JacksonJsoner, Serializer and Copier helpers, with PropertyFilter as the element
 * class.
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
import ru.valvonex.models.CollectionCatalogMeta
import ru.valvonex.models.PropertyFilter
import java.util.Objects

class CollectionCatalogMetaObjectMap : ObjectMap<CollectionCatalogMeta> {
    override fun getCurrentVersion() = 781446740
    /**
     * Reads as property_filters narrowed to each element's id and title, the same two fields
     * PropertyFilterObjectMap handles.
     */
    override fun getFieldsParameter() = "property_filters.id-title"
    override fun create() = CollectionCatalogMeta()
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CollectionCatalogMeta>(size)

    override fun read(fieldKey: String, `object`: Any, parser: JsonParser, _src: JsonNode?): Boolean {
        `object` as CollectionCatalogMeta
        // The case label is the key's String hashCode, and the text check below keeps a colliding
        // key from being taken for property_filters.
        when (fieldKey.hashCode()) {
            1915847569 -> {
                if (fieldKey == "property_filters") {
                    `object`.property_filters = JacksonJsoner.readArray(parser, _src, PropertyFilter::class.java)
                    return true
                }
            }
        }
        // False reports a key this map does not handle.
        return false
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as CollectionCatalogMeta
        `object`.property_filters = Serializer.readArray(parcel, PropertyFilter::class.java)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as CollectionCatalogMeta
        Serializer.writeArray(parcel, `object`.property_filters, PropertyFilter::class.java)
    }

    override fun clone(src: Any): Any {
        src as CollectionCatalogMeta
        return create().apply {
        property_filters = Copier.cloneArray(src.property_filters, PropertyFilter::class.java)
    }
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as CollectionCatalogMeta
        val b = obj as CollectionCatalogMeta
        // deepEquals compares the arrays element by element, so two metas holding equal filters in
        // the same order are equal even when the arrays are different instances.
        return Objects.deepEquals(a.property_filters, b.property_filters)
    }
    override fun hashCode(`object`: BaseValue): Int {
        `object` as CollectionCatalogMeta
        // contentHashCode also follows the elements, which matches the element-wise equals above.
        return `object`.property_filters.contentHashCode()
    }
}
