/*
 * Maps GenresScreenInitData, which holds two flags and an optional CatalogInfo, between a Parcel,
 * JSON and copies, with equality and hashing over all three fields. write and read(parcel) agree
 * on the order hideNavigation, isPopup, mCatalogInfo. The nested CatalogInfo is handed to
 * Serializer, JacksonJsoner and Copier by class. JSON keys match the property names as they stand,
 * including mCatalogInfo.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.screen.initdata.GenresScreenInitData

@StabilityInferred(parameters = 0)
class GenresScreenInitDataObjectMap : ObjectMap<GenresScreenInitData> {
    /**
     * Must match write: the two booleans first, then the CatalogInfo.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as GenresScreenInitData
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.mCatalogInfo = Serializer.read(parcel, CatalogInfo::class.java) as CatalogInfo?
    }

    /**
     * Both flags go through tryParseBoolean, while mCatalogInfo needs the tree for readObject.
     * Unknown keys return false without changing the object.
     */
    override fun read(s: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        `object` as GenresScreenInitData
        when (s) {
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "mCatalogInfo" -> {
                `object`.mCatalogInfo = JacksonJsoner.readObject(jp, tree, CatalogInfo::class.java) as CatalogInfo?
                return true
            }
            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    override fun clone(original: Any): Any {
        original as GenresScreenInitData
        val clone = GenresScreenInitData()
        clone.hideNavigation = original.hideNavigation
        clone.isPopup = original.isPopup
        // The flags are copied by value, and CatalogInfo goes through Copier.cloneObject with its
        // class instead of being shared by reference.
        clone.mCatalogInfo = Copier.cloneObject(CatalogInfo::class.java, original.mCatalogInfo) as CatalogInfo?
        return clone
    }

    override fun create(): Any {
        return GenresScreenInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GenresScreenInitData>(size)
    }

    /**
     * mCatalogInfo uses null-safe Objects.equals, so two states without catalog info compare equal
     * when their flags match.
     */
    override fun equals(`object`: BaseValue, o: Any): Boolean {
        `object` as GenresScreenInitData
        val o = o as GenresScreenInitData
        return `object`.hideNavigation == o.hideNavigation
                && `object`.isPopup == o.isPopup
                && Objects.equals(`object`.mCatalogInfo, o.mCatalogInfo)
    }

    override fun getCurrentVersion(): Int {
        return 2083242573
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Booleans hash to 1231 for true and 1237 for false, the values java.lang.Boolean uses. For
     * hideNavigation true, isPopup false and no catalog info: 1*31+1231 = 1262, then 1262*31+1237
     * = 40359, then 40359*31+0 = 1251129.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as GenresScreenInitData
        var result = 1
        result = result * 31 + (if (`object`.hideNavigation) 1231 else 1237)
        result = result * 31 + (if (`object`.isPopup) 1231 else 1237)
        result = result * 31 + Objects.hashCode(`object`.mCatalogInfo)
        return result
    }

    /**
     * Any change to this order has to be made in read(parcel) as well.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as GenresScreenInitData
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isPopup)

        Serializer.write(parcel, `object`.mCatalogInfo, CatalogInfo::class.java)
    }
}
