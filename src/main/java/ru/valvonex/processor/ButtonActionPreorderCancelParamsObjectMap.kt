/*
 * Copies, compares, hashes and serializes ButtonActionPreorderCancelParams, and every method here
 * reads or writes only its single Long field purchase_id. clone builds a fresh instance, Parcel
 * write and read move that one long in the same position, and JSON read fills it by field name. A
 * new field on the model has to be added to clone, equals, hashCode and both Parcel methods in the
 * same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionPreorderCancelParams

class ButtonActionPreorderCancelParamsObjectMap : ObjectMap<ButtonActionPreorderCancelParams> {

    override fun clone(srcValue: Any): Any {
        val src = srcValue as ButtonActionPreorderCancelParams
        return ButtonActionPreorderCancelParams().apply {
            purchase_id = src.purchase_id
        }
    }

    override fun create(): ButtonActionPreorderCancelParams {
        return ButtonActionPreorderCancelParams()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ButtonActionPreorderCancelParams>(size)
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val params = value1 as ButtonActionPreorderCancelParams
        val params1 = value2 as ButtonActionPreorderCancelParams
        return params.purchase_id == params1.purchase_id
    }

    /**
     * Returns a fixed number that is identical to the one in
     * ButtonActionSubscriptionCancelAutoRenewalObjectMap.
     */
    override fun getCurrentVersion() = -1707093143

    override fun read(value: Any, parcel: Parcel) {
        (value as ButtonActionPreorderCancelParams).purchase_id = parcel.readLong()
    }

    override fun hashCode(value: BaseValue): Int {
        // toInt keeps only the low 32 bits, so purchase_id 4294967297 (2^32 + 1) hashes to 31 + 1
        // = 32, the same as purchase_id 1; this still agrees with equals, because equal ids give
        // equal hashes.
        return 31 + (value as ButtonActionPreorderCancelParams).purchase_id.toInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        parcel.writeLong((value as ButtonActionPreorderCancelParams).purchase_id)
    }

    /**
     * Returns true only for "purchase_id", which means the token was consumed; any other name,
     * null included, returns false and leaves the object untouched.
     */
    override fun read(name: String?, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        return when (name) {
            "purchase_id" -> {
                val value = `object` as ButtonActionPreorderCancelParams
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
