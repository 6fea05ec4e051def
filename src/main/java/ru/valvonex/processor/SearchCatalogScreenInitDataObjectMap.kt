/*
 * Maps SearchCatalogScreenInitData objects, which hold an Int categoryId and three flags, to and
 * from a Parcel and JSON, and also clones, compares and hashes them. The parcel is positional:
 * write emits categoryId, hideNavigation, isPopup and needTabs in that order, and read takes them
 * back in the same order. A field that is added or moved must therefore change both methods. JSON
 * reading picks each field by tag name instead, so order does not matter there.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData

@StabilityInferred(parameters = 0)
class SearchCatalogScreenInitDataObjectMap : ObjectMap<SearchCatalogScreenInitData> {
    override fun write(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as SearchCatalogScreenInitData)
        // The layout is fixed: one Int, then three Booleans. read below relies on this order.
        parcel.writeInt(obj.categoryId)
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        parcel.writeBoolean(obj.needTabs)
    }

    override fun read(ParcelableObject: Any, parcel: Parcel) {
        val obj = (ParcelableObject as SearchCatalogScreenInitData)
        obj.categoryId = parcel.readInt()
        val map = Serializer.VERSION_MIGRATION_MAP
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.needTabs = parcel.readBoolean()
    }

    override fun getCurrentVersion(): Int {
        return -822425841
    }

    override fun getFieldsParameter(): String? {
        return  null
    }

    override fun read(mTag: String?, ParcelableObject: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = (ParcelableObject as SearchCatalogScreenInitData)
        // Each known tag sets one field and returns true. An unknown or null tag falls through to
        // return false and leaves the object unchanged.
        when (mTag){
            "categoryId" -> {
                obj.categoryId = JacksonJsoner.tryParseInteger(parser)

                return true
            }
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)

                return true
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(parser)

                return true
            }
            "needTabs" -> {
                obj.needTabs = JacksonJsoner.tryParseBoolean(parser)

                return true
            }
        }
        return false
    }

    override fun create(): SearchCatalogScreenInitData {
        return SearchCatalogScreenInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SearchCatalogScreenInitData>(size)
    }

    /**
     * All four fields are Int or Boolean values, so copying them one by one into the object from
     * create gives an independent copy.
     */
    override fun clone(ParcelableObject: Any): Any {
        val origObject = (ParcelableObject as SearchCatalogScreenInitData)
        val result = create()
        result.categoryId = origObject.categoryId
        result.hideNavigation = origObject.hideNavigation
        result.isPopup = origObject.isPopup
        result.needTabs = origObject.needTabs
        return result
    }

    override fun equals(ParcelableObject: BaseValue?, ParcelableObject2: Any?): Boolean {
        val value = (ParcelableObject as SearchCatalogScreenInitData)
        val value2 = (ParcelableObject2 as SearchCatalogScreenInitData)

        // All four fields must match, and the comparison stops at the first difference.
        return value.categoryId == value2.categoryId && value.hideNavigation == value2.hideNavigation && value.isPopup == value2.isPopup && value.needTabs == value2.needTabs
    }

    override fun hashCode(ParcelableObject: BaseValue?): Int {
        val value = (ParcelableObject as SearchCatalogScreenInitData)

        // Each field is folded in as result*31 + value, with booleans counted as 1231 or 1237. For
        // categoryId 0 and all flags false the running value goes 31, 2198, 69375 and ends at
        // 2151862.
        var result = 1
        result = result * 31 + value.categoryId
        result = result * 31 + (if (value.hideNavigation) 1231 else 1237)
        result = result * 31 + (if (value.isPopup) 1231 else 1237)
        result = result * 31 + (if (value.needTabs) 1231 else 1237)
        return result
    }
}
