/*
 * Maps BundleInitData, which holds a nested CollectionInfo and two flags, to and from Parcel and
 * JSON, and gives it equality, hashing and copying over those three fields. The Parcel order is
 * collectionInfo, then hideNavigation, then isPopup, and read and write must keep to it. Work on
 * the nested object is handed to Serializer, JacksonJsoner and Copier, each given the class
 * explicitly.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.initdata.BundleInitData

@StabilityInferred(parameters = 1)
class BundleInitDataObjectMap : ObjectMap<BundleInitData> {
    override fun create(): Any = BundleInitData()
    override fun read(`object`: Any, parcel: Parcel) {
        val result = `object` as BundleInitData
        result.collectionInfo = Serializer.read(parcel, CollectionInfo::class.java)
        result.hideNavigation = parcel.readBoolean()
        result.isPopup = parcel.readBoolean()
    }

    override fun read(fieldName: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val result = `object` as BundleInitData
        when (fieldName) {
            "collectionInfo" -> {
                // Unlike the two flags, this reads a whole JSON object and uses the parsed tree as
                // well as the parser.
                result.collectionInfo = JacksonJsoner.readObject(jp, tree, CollectionInfo::class.java)
                return true
            }

            "hideNavigation" -> {
                result.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isPopup" -> {
                result.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        // Names other than the three handled above return false and leave the object unchanged.
        return false
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val item = `object` as BundleInitData
        Serializer.write(parcel, item.collectionInfo, CollectionInfo::class.java)
        parcel.writeBoolean(item.hideNavigation)
        parcel.writeBoolean(item.isPopup)
    }

    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val item1 = value as BundleInitData
        val item2 = `object` as BundleInitData
        // collectionInfo is compared with ==, so its own equals decides the result, and two nulls
        // count as equal.
        return ((item1.collectionInfo == item2.collectionInfo)) && (item1.hideNavigation == item2.hideNavigation) && (item1.isPopup == item2.isPopup)
    }

    /**
     * Example: with collectionInfo null, hideNavigation true and isPopup false, the result goes 1,
     * then 31*1+0 = 31, then 31*31+1231 = 2192, then 2192*31+1237 = 69189.
     */
    override fun hashCode(value: BaseValue): Int {
        val item = value as BundleInitData
        var result = 1
        result = result * 31 + (item.collectionInfo?.hashCode() ?: 0)
        result = result * 31 + if (item.hideNavigation) 1231 else 1237
        result = result * 31 + if (item.isPopup) 1231 else 1237
        return result
    }

    override fun clone(`object`: Any): Any {
        val item = `object` as BundleInitData
        // The nested object goes through Copier instead of being shared by reference; the flags
        // are plain values.
        val key_collectionInfo = Copier.cloneObject(CollectionInfo::class.java, item.collectionInfo)
        val key_hideNavigation = item.hideNavigation
        val key_isPopup = item.isPopup
        val result = BundleInitData()
        result.collectionInfo = key_collectionInfo
        result.hideNavigation = key_hideNavigation
        result.isPopup = key_isPopup
        return result
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BundleInitData>(size)

    override fun getCurrentVersion(): Int = -364966074

    override fun getFieldsParameter(): String? = null
}
