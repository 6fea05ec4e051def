/*
 * Maps CatalogScreenInitData, a four-field value, through the same set of operations: creation,
 * field-wise hash and equality, clone, positional Parcel write and read, and per-field JSON
 * reading. write and read share one order, categoryId followed by the three booleans, and must
 * stay in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.CatalogScreenInitData

class CatalogScreenInitDataObjectMap : ObjectMap<CatalogScreenInitData> {
    override fun getCurrentVersion(): Int {
        return -822425841
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CatalogScreenInitData>(size)
    }

    override fun create(): Any {
        return CatalogScreenInitData()
    }

    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as CatalogScreenInitData
        // Example with categoryId 5 and all three flags false, where a false Boolean hashes to
        // 1237: 1*31+5=36, then 36*31+1237=2353, then 2353*31+1237=74180, then
        // 74180*31+1237=2300817.
        var result = 1
        result = (31 * result + value.categoryId.hashCode())
        result = (31 * result + value.hideNavigation.hashCode())
        result = (31 * result + value.isPopup.hashCode())
        result = (31 * result + value.isTvPlus.hashCode())
        return result
    }

    override fun equals(baseValue: BaseValue, other: Any): Boolean {
        val value1 = baseValue as CatalogScreenInitData
        val value2 = other as CatalogScreenInitData
        // The as casts throw ClassCastException for an argument of another type; all four fields
        // must match.
        return value1.categoryId == value2.categoryId &&
                value1.hideNavigation == value2.hideNavigation &&
                value1.isPopup == value2.isPopup &&
                value1.isTvPlus == value2.isTvPlus
    }

    override fun write(o: Any, dest: Parcel) {
        // The Parcel layout is one Int followed by three booleans, in this order, and read
        // consumes them in the same order.
        val `object` = o as CatalogScreenInitData
        dest.writeInt(`object`.categoryId)
        dest.writeBoolean(`object`.hideNavigation)
        dest.writeBoolean(`object`.isPopup)
        dest.writeBoolean(`object`.isTvPlus)
    }

    override fun read(o: Any, src: Parcel) {
        val `object` = o as CatalogScreenInitData
        `object`.categoryId = src.readInt()
        `object`.hideNavigation = src.readBoolean()
        `object`.isPopup = src.readBoolean()
        `object`.isTvPlus = src.readBoolean()
    }

    override fun clone(o: Any): Any {
        val `object` = o as CatalogScreenInitData
        // All four fields are plain assignments, with no helper calls.
        val clone = CatalogScreenInitData()
        clone.categoryId = `object`.categoryId
        clone.hideNavigation = `object`.hideNavigation
        clone.isPopup = `object`.isPopup
        clone.isTvPlus = `object`.isTvPlus
        return clone
    }

    override fun read(field: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val `object` = o as CatalogScreenInitData
        // Unknown names return false and leave the object untouched; node is not used.
        when (field) {
            "categoryId" -> `object`.categoryId = JacksonJsoner.tryParseInteger(parser)
            "hideNavigation" -> `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "isTvPlus" -> `object`.isTvPlus = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }
}
