/*
 * Maps PurchaseRenewCancelRequest, which carries purchase_id and trim_paid_subscription, to and
 * from Parcel and snake_case JSON keys, and gives it equality, hashing and copying. hashCode
 * treats both fields as possibly null. The Parcel form is purchase_id followed by the flag.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.profit.PurchaseRenewCancelRequest

class PurchaseRenewCancelRequestObjectMap : ObjectMap<PurchaseRenewCancelRequest> {

    override fun create(): PurchaseRenewCancelRequest {
        return PurchaseRenewCancelRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PurchaseRenewCancelRequest>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1827923960
    }

    /**
     * purchase_id is written as a long and then the flag as a boolean, and read(object, source)
     * takes them back in that same order.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as PurchaseRenewCancelRequest
        dest.writeLong(`object`.purchase_id)
        dest.writeBoolean(`object`.trim_paid_subscription)
    }

    override fun read(`object`: Any, source: Parcel) {
        `object` as PurchaseRenewCancelRequest
        `object`.purchase_id = source.readLong()
        `object`.trim_paid_subscription = source.readBoolean()
    }

    /**
     * Only the two snake_case keys are handled. Any other key, or a null one, returns false and
     * leaves the object as it was.
     */
    override fun read(key: String?, `object`: Any, jp: JsonParser, root: JsonNode?): Boolean {
        `object` as PurchaseRenewCancelRequest
        when (key) {
            "purchase_id" -> {
                `object`.purchase_id = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "trim_paid_subscription" -> {
                `object`.trim_paid_subscription = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as PurchaseRenewCancelRequest
        value2 as PurchaseRenewCancelRequest
        if (value1.purchase_id != value2.purchase_id) return false
        if (value1.trim_paid_subscription != value2.trim_paid_subscription) return false
        return true
    }

    /**
     * Both values pass through Copier.cloneObject with their boxed Java classes, java.lang.Long
     * and java.lang.Boolean, which is what javaObjectType yields.
     */
    override fun clone(from: Any): PurchaseRenewCancelRequest? {
        from as PurchaseRenewCancelRequest
        val to = PurchaseRenewCancelRequest()
        to.purchase_id = ru.valvonex.mapping.Copier.cloneObject(Long::class.javaObjectType, from.purchase_id)
        to.trim_paid_subscription = ru.valvonex.mapping.Copier.cloneObject(
            Boolean::class.javaObjectType, from.trim_paid_subscription
        )
        return to
    }

    /**
     * A null field adds 0, a true flag adds 1231 and a false flag adds 1237. Example: with
     * purchase_id null and the flag true, the result is 31*1+0=31 and then 31*31+1231=2192. With
     * the flag null, it ends at 961.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PurchaseRenewCancelRequest
        var result = 1
        result = 31 * result + (`object`.purchase_id?.hashCode() ?: 0)
        val trimPaidSubscription = `object`.trim_paid_subscription
        result =
            31 * result + if (trimPaidSubscription != null) if (trimPaidSubscription) 1231 else 1237 else 0
        return result
    }
}
