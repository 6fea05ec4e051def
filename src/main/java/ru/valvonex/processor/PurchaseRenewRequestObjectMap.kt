/*
 * Maps PurchaseRenewRequest, whose only field is purchase_id, to and from Parcel and JSON, and
 * gives it equality, hashing and copying based on that one value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.profit.PurchaseRenewRequest

class PurchaseRenewRequestObjectMap : ObjectMap<PurchaseRenewRequest> {

    override fun create(): PurchaseRenewRequest {
        return PurchaseRenewRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PurchaseRenewRequest>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1707093143
    }

    /**
     * The whole Parcel form is a single long, so read(object, source) must read exactly one long
     * back.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as PurchaseRenewRequest
        dest.writeLong(`object`.purchase_id)
    }

    override fun read(`object`: Any, source: Parcel) {
        `object` as PurchaseRenewRequest
        `object`.purchase_id = source.readLong()
    }

    /**
     * Only the key purchase_id is recognised. Any other key, or a null key, returns false and
     * leaves the object as it was.
     */
    override fun read(key: String?, `object`: Any, jp: JsonParser, root: JsonNode?): Boolean {
        `object` as PurchaseRenewRequest
        when (key) {
            "purchase_id" -> {
                `object`.purchase_id = JacksonJsoner.tryParseLong(jp)
                return true
            }
        }
        return false
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as PurchaseRenewRequest
        value2 as PurchaseRenewRequest
        if (value1.purchase_id != value2.purchase_id) return false
        return true
    }

    /**
     * purchase_id passes through Copier.cloneObject with the boxed java.lang.Long class rather
     * than being assigned directly.
     */
    override fun clone(from: Any): PurchaseRenewRequest? {
        from as PurchaseRenewRequest
        val to = PurchaseRenewRequest()
        to.purchase_id = ru.valvonex.mapping.Copier.cloneObject(Long::class.javaObjectType, from.purchase_id)
        return to
    }

    /**
     * A null purchase_id adds 0, which gives 31. A purchase_id of 5 gives 31*1+5=36, because
     * Long.hashCode of 5 is 5.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PurchaseRenewRequest
        var result = 1
        result = 31 * result + (`object`.purchase_id?.hashCode() ?: 0)
        return result
    }
}
