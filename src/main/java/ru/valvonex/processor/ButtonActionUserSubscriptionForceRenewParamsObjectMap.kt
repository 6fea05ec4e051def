/*
 * Supplies the mapping layer's per-type operations for
 * ButtonActionUserSubscriptionForceRenewParams, whose only state here is the integer
 * subscription_id. Parcel read and write each move exactly that one int, and JSON reading
 * recognises only the subscription_id name. clone, equals and hashCode all depend on that field
 * alone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionForceRenewParams

class ButtonActionUserSubscriptionForceRenewParamsObjectMap :
    ObjectMap<ButtonActionUserSubscriptionForceRenewParams> {
    /**
     * Reads one int, matching the single writeInt in write.
     */
    override fun read(
        o: Any,
        parcel: Parcel
    ) {
        (o as ButtonActionUserSubscriptionForceRenewParams).subscription_id = parcel.readInt()
    }

    override fun read(
        fieldName: String?,
        o: Any,
        jp: JsonParser,
        nodeRoot: JsonNode?
    ): Boolean {
        val params = o as ButtonActionUserSubscriptionForceRenewParams
        // A null or unrecognised field name falls to else and returns false without touching the
        // object.
        return when (fieldName) {
            "subscription_id" -> {
                params.subscription_id = JacksonJsoner.tryParseInteger(jp)
                true
            }
            else -> false
        }
    }

    override fun clone(o: Any): Any {
        val params = o as ButtonActionUserSubscriptionForceRenewParams
        val params1 = ButtonActionUserSubscriptionForceRenewParams()
        params1.subscription_id = params.subscription_id
        return params1
    }

    override fun create() = ButtonActionUserSubscriptionForceRenewParams()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ButtonActionUserSubscriptionForceRenewParams>(size)

    override fun equals(
        value: BaseValue,
        o: Any
    ): Boolean {
        val obj1 = value as ButtonActionUserSubscriptionForceRenewParams
        val obj2 = o as ButtonActionUserSubscriptionForceRenewParams
        // Two instances are equal exactly when their subscription_id values match.
        return obj1.subscription_id == obj2.subscription_id
    }

    /**
     * Fixed constant reported as this map's version.
     */
    override fun getCurrentVersion(): Int = -2133280414

    override fun getFieldsParameter(): String? = null

    /**
     * Yields 31 + subscription_id, so 7 gives 38; the addition wraps on overflow, so Int.MAX_VALUE
     * gives -2147483618.
     */
    override fun hashCode(value: BaseValue): Int {
        val params = value as ButtonActionUserSubscriptionForceRenewParams
        var result = 1
        result = 31 * result + params.subscription_id
        return result
    }

    override fun write(
        o: Any,
        parcel: Parcel
    ) {
        parcel.writeInt((o as ButtonActionUserSubscriptionForceRenewParams).subscription_id)
    }
}
