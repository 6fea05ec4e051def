/*
 * Maps SubscriptionInfo, a brand, id, name and style, between JSON, a Parcel and fresh copies,
 * with value equality and hashing over all four fields. JSON keys are read one per call into an
 * existing instance. The Parcel layout written by write is consumed in the same order by read(obj,
 * parcel).
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.SubscriptionInfo

class SubscriptionInfoObjectMap : ObjectMap<SubscriptionInfo> {
    override fun getFieldsParameter(): String? = null

    override fun create(): Any {
        return SubscriptionInfo()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<SubscriptionInfo>(size) as Array<Any?>
    }

    /**
     * Accepts brand, id, name and style. id goes through JacksonJsoner.tryParseInteger, while the
     * strings take the parser's string value directly. Any other key returns false.
     */
    override fun read(path: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = obj as SubscriptionInfo
        when (path) {
            "brand" -> {
                value.brand = parser.valueAsString
                return true
            }

            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "name" -> {
                value.name = parser.valueAsString
                return true
            }

            "style" -> {
                value.style = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Layout is string, int, string, string, for brand, id, name, style, the same sequence write
     * uses. Reading the int at another position would misalign all later fields.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as SubscriptionInfo
        value.brand = parcel.readString()
        value.id = parcel.readInt()
        value.name = parcel.readString()
        value.style = parcel.readString()
    }

    /**
     * Copies field by field into a new instance; the string fields share their references with the
     * source.
     */
    override fun clone(obj: Any): Any {
        val from = obj as SubscriptionInfo
        val to = SubscriptionInfo()
        to.brand = from.brand
        to.id = from.id
        to.name = from.name
        to.style = from.style
        return to
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as SubscriptionInfo
        val value2 = obj2 as SubscriptionInfo
        return Objects.equals(value1.brand, value2.brand)
                && value1.id == value2.id
                && Objects.equals(value1.name, value2.name)
                && Objects.equals(value1.style, value2.style)
    }

    /**
     * Combines the fields equals compares in a fixed order, brand, id, name, style, with each null
     * contributing 0. An instance with all four null hashes to 31^4 = 923521.
     */
    override fun hashCode(value: BaseValue): Int {
        val subscriptionInfoVal = value as SubscriptionInfo
        var result = 1
        result = 31 * result + (if (subscriptionInfoVal.brand == null) 0 else subscriptionInfoVal.brand.hashCode())
        result = 31 * result + (if (subscriptionInfoVal.id == null) 0 else subscriptionInfoVal.id.hashCode())
        result = 31 * result + (if (subscriptionInfoVal.name == null) 0 else subscriptionInfoVal.name.hashCode())
        result =
            31 * result + (if (subscriptionInfoVal.style == null) 0 else subscriptionInfoVal.style.hashCode())
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as SubscriptionInfo
        parcel.writeString(value.brand)
        parcel.writeInt(value.id)
        parcel.writeString(value.name)
        parcel.writeString(value.style)
    }

    override fun getCurrentVersion() = 614501972
}
