/*
 * Per-type mapping operations for ButtonActionUserSubscriptionParams, covering the boolean
 * purchase_options and the integer subscription_id. The Parcel form is a boolean followed by an
 * int, and read and write must keep that order. Both Parcel methods reference
 * Serializer.VERSION_MIGRATION_MAP before they touch the parcel. JSON reading, clone, equals and
 * hashCode all cover the same two fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionUserSubscriptionParams

class ButtonActionUserSubscriptionParamsObjectMap :
    ObjectMap<ButtonActionUserSubscriptionParams> {
    override fun read(
        o: Any,
        parcel: Parcel
    ) {
        val params = o as ButtonActionUserSubscriptionParams
        // touches Serializer so that its static state is initialised
        Serializer.VERSION_MIGRATION_MAP
        // Boolean first, then int, mirroring write.
        params.purchase_options = parcel.readBoolean()
        params.subscription_id = parcel.readInt()
    }

    override fun read(
        fieldName: String?,
        o: Any,
        jp: JsonParser,
        nodeRoot: JsonNode?
    ): Boolean {
        val params = o as ButtonActionUserSubscriptionParams
        // Sets a field and returns true only for purchase_options or subscription_id; a null or
        // any other name returns false.
        return when (fieldName) {
            "purchase_options" -> {
                params.purchase_options = JacksonJsoner.tryParseBoolean(jp)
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
        val params = o as ButtonActionUserSubscriptionParams
        // Copies both fields into a fresh instance.
        val params1 = ButtonActionUserSubscriptionParams()
        params1.purchase_options = params.purchase_options
        params1.subscription_id = params.subscription_id
        return params1
    }

    override fun create() = ButtonActionUserSubscriptionParams()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ButtonActionUserSubscriptionParams>(size)

    override fun equals(
        value: BaseValue,
        o: Any
    ): Boolean {
        val obj1 = value as ButtonActionUserSubscriptionParams
        val obj2 = o as ButtonActionUserSubscriptionParams
        return obj1.purchase_options == obj2.purchase_options &&
            obj1.subscription_id == obj2.subscription_id
    }

    /**
     * Fixed constant reported as this map's version.
     */
    override fun getCurrentVersion(): Int = 592300401

    override fun getFieldsParameter(): String? = null

    /**
     * Booleans contribute 1231 for true and 1237 for false, the same values
     * java.lang.Boolean.hashCode uses. For true and subscription_id 5, the result is
     * 31*(31+1231)+5 = 39127.
     */
    override fun hashCode(value: BaseValue): Int {
        val params = value as ButtonActionUserSubscriptionParams
        var result = 1
        result = 31 * result + if (params.purchase_options) 1231 else 1237
        result = 31 * result + params.subscription_id
        return result
    }

    override fun write(
        o: Any,
        parcel: Parcel
    ) {
        val params = o as ButtonActionUserSubscriptionParams
        // purchase_options is read into b before the Serializer reference; the parcel then
        // receives it ahead of subscription_id.
        val b = params.purchase_options
        // touches Serializer so that its static state is initialised
        Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(b)
        parcel.writeInt(params.subscription_id)
    }
}
