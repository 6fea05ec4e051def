/*
 * Maps ProfitSubscriptionInfo, an int objectId plus a title string, between a Parcel and JSON, and
 * supplies field-wise equality, hashing and copying. The parcel read and write both use the order
 * objectId then title. The JSON read accepts object_id and title, the same keys getFieldsParameter
 * lists.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.profit.ProfitSubscriptionInfo

class ProfitSubscriptionInfoObjectMap : ObjectMap<ProfitSubscriptionInfo> {
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ProfitSubscriptionInfo>(length)
    }

    override fun create(): ProfitSubscriptionInfo {
        return ProfitSubscriptionInfo()
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    /**
     * Must mirror write: an int, then a string.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ProfitSubscriptionInfo
        `object`.objectId = parcel.readInt()
        `object`.title = parcel.readString()
    }

    /**
     * Returns false for any key other than object_id and title, leaving the object untouched.
     */
    override fun read(
        key: String,
        `object`: Any,
        parser: JsonParser,
        treeNode: JsonNode?
    ): Boolean {
        `object` as ProfitSubscriptionInfo
        when (key) {
            "object_id" -> {
                `object`.objectId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }

            else -> return false
        }
    }

    override fun getFieldsParameter(): String {
        return "object_id" + "," + "title"
    }

    override fun equals(
        object1: BaseValue,
        object2: Any
    ): Boolean {
        object1 as ProfitSubscriptionInfo
        object2 as ProfitSubscriptionInfo
        return object1.objectId == object2.objectId && Objects.equals(
            object1.title,
            object2.title
        )
    }

    /**
     * Example: objectId 5 and a null title give 31 + 5 = 36, then 36 * 31 + 0 = 1116.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ProfitSubscriptionInfo
        var i = 31 + `object`.objectId
        i = i * 31 + Objects.hashCode(`object`.title)
        return i
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ProfitSubscriptionInfo
        parcel.writeInt(`object`.objectId)
        parcel.writeString(`object`.title)
    }

    /**
     * The two properties are an int and an immutable String, so plain assignment suffices.
     */
    override fun clone(`object`: Any): ProfitSubscriptionInfo {
        `object` as ProfitSubscriptionInfo
        val clone = ProfitSubscriptionInfo()
        clone.objectId = `object`.objectId
        clone.title = `object`.title
        return clone
    }
}
