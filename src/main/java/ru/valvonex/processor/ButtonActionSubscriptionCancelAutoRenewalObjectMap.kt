/*
 * Copies, compares, hashes and serializes ButtonActionSubscriptionCancelAutoRenewal, whose only
 * handled state is the Long purchase_id. Parcel write and read carry just that long, so they stay
 * in step with each other, and JSON read fills it when the field name matches. Each of clone,
 * equals, hashCode and the Parcel pair must change together if the model gains a field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionSubscriptionCancelAutoRenewal

class ButtonActionSubscriptionCancelAutoRenewalObjectMap : ObjectMap<ButtonActionSubscriptionCancelAutoRenewal> {

    override fun clone(srcValue: Any): Any {
        val src = srcValue as ButtonActionSubscriptionCancelAutoRenewal
        return ButtonActionSubscriptionCancelAutoRenewal().apply {
            purchase_id = src.purchase_id
        }
    }

    override fun create(): ButtonActionSubscriptionCancelAutoRenewal {
        return ButtonActionSubscriptionCancelAutoRenewal()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ButtonActionSubscriptionCancelAutoRenewal>(size)
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val renewal = value1 as ButtonActionSubscriptionCancelAutoRenewal
        val renewal1 = value2 as ButtonActionSubscriptionCancelAutoRenewal
        return renewal.purchase_id == renewal1.purchase_id
    }

    /**
     * Returns the same fixed value as ButtonActionPreorderCancelParamsObjectMap.
     */
    override fun getCurrentVersion() = -1707093143

    /**
     * Consumes exactly one long from the parcel, matching the single writeLong in write.
     */
    override fun read(value: Any, parcel: Parcel) {
        (value as ButtonActionSubscriptionCancelAutoRenewal).purchase_id = parcel.readLong()
    }

    override fun hashCode(value: BaseValue): Int {
        // Truncates the id to its low 32 bits before adding 31, so ids 5 and 4294967301 both hash
        // to 36 while still satisfying equals.
        return 31 + (value as ButtonActionSubscriptionCancelAutoRenewal).purchase_id.toInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        parcel.writeLong((value as ButtonActionSubscriptionCancelAutoRenewal).purchase_id)
    }

    /**
     * Only "purchase_id" is taken, yielding true; a null or any other name yields false without
     * touching the object.
     */
    override fun read(name: String?, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        return when (name) {
            "purchase_id" -> {
                val value = `object` as ButtonActionSubscriptionCancelAutoRenewal
                value.purchase_id = JacksonJsoner.tryParseLong(jp)
                true
            }
            else -> false
        }
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
