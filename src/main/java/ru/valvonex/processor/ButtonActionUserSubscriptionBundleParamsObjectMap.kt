/*
 * Maps ButtonActionUserSubscriptionBundleParams for the mapping layer: Parcel form, JSON field
 * reading, copying, equality, hashing and array creation, all over object_id, object_type and
 * subscription_id. write and the Parcel read must handle those three fields in the same order and
 * with the same types (int, string, int), or values land in the wrong fields. Each method receives
 * the object as Any or BaseValue and casts it, so passing another type fails with
 * ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionBundleParams

class ButtonActionUserSubscriptionBundleParamsObjectMap :
    ObjectMap<ButtonActionUserSubscriptionBundleParams> {
    override fun read(
        o: Any,
        parcel: Parcel
    ) {
        val params = o as ButtonActionUserSubscriptionBundleParams
        // Order must match write: object_id, then object_type, then subscription_id.
        params.object_id = parcel.readInt()
        params.object_type = parcel.readString()
        params.subscription_id = parcel.readInt()
    }

    override fun read(
        fieldName: String,
        o: Any,
        jp: JsonParser,
        nodeRoot: JsonNode?
    ): Boolean {
        val params = o as ButtonActionUserSubscriptionBundleParams
        // Returns true only for the three known names, after storing the parsed value; any other
        // name returns false and leaves the object unchanged.
        return when (fieldName) {
            "object_id" -> {
                params.object_id = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "object_type" -> {
                params.object_type = jp.valueAsString
                true
            }
            "subscription_id" -> {
                params.subscription_id = JacksonJsoner.tryParseInteger(jp)
                true
            }
            else -> false
        }
    }

    override fun clone(o: Any): Any {
        val params = o as ButtonActionUserSubscriptionBundleParams
        // Builds a new instance and copies the three fields one by one into it.
        val params1 = ButtonActionUserSubscriptionBundleParams()
        params1.object_id = params.object_id
        params1.object_type = params.object_type
        params1.subscription_id = params.subscription_id
        return params1
    }

    override fun create() = ButtonActionUserSubscriptionBundleParams()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ButtonActionUserSubscriptionBundleParams>(size)

    override fun equals(
        value: BaseValue,
        o: Any
    ): Boolean {
        val obj1 = value as ButtonActionUserSubscriptionBundleParams
        val obj2 = o as ButtonActionUserSubscriptionBundleParams
        // Kotlin == is null-safe, so a null object_type equals only another null.
        return obj1.object_id == obj2.object_id &&
            obj1.object_type == obj2.object_type &&
            obj1.subscription_id == obj2.subscription_id
    }

    /**
     * Fixed constant reported as this map's version.
     */
    override fun getCurrentVersion(): Int = -1603046146

    override fun getFieldsParameter(): String? = null

    /**
     * Folds the same three fields that equals compares into a chain that starts at 1 and
     * multiplies by 31 at each step, so equal objects hash equally. For example, object_id 2, an
     * object_type hashing to 0 and subscription_id 3 give 31*(31*(31+2)+0)+3 = 31716.
     */
    override fun hashCode(value: BaseValue): Int {
        val params = value as ButtonActionUserSubscriptionBundleParams
        var result = 1
        result = 31 * result + params.object_id
        result = 31 * result + params.object_type.hashCode()
        result = 31 * result + params.subscription_id
        return result
    }

    override fun write(
        o: Any,
        parcel: Parcel
    ) {
        val params = o as ButtonActionUserSubscriptionBundleParams
        parcel.writeInt(params.object_id)
        parcel.writeString(params.object_type)
        parcel.writeInt(params.subscription_id)
    }
}
