/*
 * Handles CollectionScreenInitData, four fields of which extendParams is a string map, for the
 * mapping layer: copying, equality, hashing, Parcel transfer and per-field JSON reading. Parcel
 * read must consume values in the order write produces them: collectionId, extendParams,
 * hideNavigation, isPopup.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.HashMap

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.CollectionScreenInitData

class CollectionScreenInitDataObjectMap : ObjectMap<CollectionScreenInitData> {
    override fun getCurrentVersion() = -882738042
    override fun getFieldsParameter(): String? = null

    override fun clone(from: Any): CollectionScreenInitData {
        from as CollectionScreenInitData
        return CollectionScreenInitData().also {
            it.collectionId = from.collectionId
            // The map is copied into a new HashMap, so adding or removing entries in either map
            // leaves the other alone; keys and values themselves are shared, and a null map stays
            // null.
            it.extendParams = from.extendParams?.let { params -> HashMap(params) }
            it.hideNavigation = from.hideNavigation
            it.isPopup = from.isPopup
        }
    }

    override fun create(): CollectionScreenInitData {
        return CollectionScreenInitData()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<CollectionScreenInitData>(count)
    }

    override fun equals(src1: BaseValue, src2: Any): Boolean {
        src1 as CollectionScreenInitData
        src2 as CollectionScreenInitData
        // extendParams uses Map.equals, so maps with the same entries are equal whatever their
        // class or iteration order.
        return (src1.collectionId == src2.collectionId
                && src1.extendParams == src2.extendParams
                && src1.hideNavigation == src2.hideNavigation
                && src1.isPopup == src2.isPopup)
    }

    override fun hashCode(src: BaseValue): Int {
        src as CollectionScreenInitData
        var result = 1
        // Example: collectionId 5, extendParams null, hideNavigation true and isPopup false give
        // 36, then 1116, then 35827, then 1111874.
        result = result * 31 + src.collectionId
        result = result * 31 + (src.extendParams?.hashCode() ?: 0)
        result = result * 31 + if (src.hideNavigation) 1231 else 1237
        result = result * 31 + if (src.isPopup) 1231 else 1237
        return result
    }

    override fun write(src: Any, parcel: Parcel) {
        src as CollectionScreenInitData
        parcel.writeInt(src.collectionId)
        // The string map has its own Serializer pair, readStringMap in read, and sits second in
        // both methods.
        Serializer.writeStringMap(parcel, src.extendParams)
        parcel.writeBoolean(src.hideNavigation)
        parcel.writeBoolean(src.isPopup)
    }

    override fun read(src: Any, parcel: Parcel) {
        src as CollectionScreenInitData
        src.collectionId = parcel.readInt()
        src.extendParams = Serializer.readStringMap(parcel)
        src.hideNavigation = parcel.readBoolean()
        src.isPopup = parcel.readBoolean()
    }

    override fun read(fieldName: String, src: Any, jp: JsonParser,
                      node: JsonNode?): Boolean {
        src as CollectionScreenInitData
        when (fieldName) {
            "extendParams" -> {
                // readStringMap reads the map straight from the parser; node is not passed for
                // this field.
                src.extendParams = JacksonJsoner.readStringMap(jp)
                return true
            }
            "hideNavigation" -> {
                src.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "collectionId" -> {
                src.collectionId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "isPopup" -> {
                src.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

}
