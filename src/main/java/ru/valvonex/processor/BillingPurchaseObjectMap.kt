/*
 * Handles BillingPurchase for the mapping layer: instances, hashing, equality, copying, Parcel
 * transfer and JSON reading for bonus_status, credit_id, purchase_id, redirect_url and status.
 * getFieldsParameter returns those five keys comma-separated in alphabetical order, matching the
 * keys the JSON read handles. The Parcel path writes and reads bonus_status, credit_id,
 * purchase_id, redirect_url and status in that order. Both enums go through Serializer, the ids
 * travel as longs and redirect_url as a string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.BonusStatus
import ru.valvonex.models.billing.Status

class BillingPurchaseObjectMap : ObjectMap<BillingPurchase> {
    override fun getCurrentVersion(): Int {
        return 31060595
    }

    override fun getFieldsParameter(): String? {
        return "bonus_status,credit_id,purchase_id,redirect_url,status"
    }

    override fun create(): BillingPurchase {
        return BillingPurchase()
    }

    override fun createArray(n: Int): Array<out Any?> {
        return arrayOfNulls<BillingPurchase>(n)
    }

    /**
     * The long ids are folded in with toInt, which keeps only their low 32 bits, so credit_id
     * 4294967297 and 1 both contribute 1. Equal objects still hash equally, since equals compares
     * the full longs.
     */
    override fun hashCode(value: BaseValue): Int {
        val origin = value as BillingPurchase
        var result = 1
        result = HASH_PRIME * result + (if (origin.bonus_status == null) 0 else origin.bonus_status.hashCode())
        result = HASH_PRIME * result + origin.credit_id.toInt()
        result = HASH_PRIME * result + origin.purchase_id.toInt()
        result = HASH_PRIME * result + (if (origin.redirect_url == null) 0 else origin.redirect_url.hashCode())
        result = HASH_PRIME * result + (if (origin.status == null) 0 else origin.status.hashCode())
        return result
    }

    /**
     * Kotlin's != calls equals and handles null, so the enums and ids need no separate null
     * checks; redirect_url treats two nulls as equal and otherwise compares by content.
     */
    override fun equals(value: BaseValue, o: Any?): Boolean {
        val origin = value as BillingPurchase
        val that = o as BillingPurchase
        if (origin.bonus_status != that.bonus_status) return false
        if (origin.credit_id != that.credit_id) return false
        if (origin.purchase_id != that.purchase_id) return false
        if (origin.redirect_url == null) {
            if (that.redirect_url != null) return false
        } else if (origin.redirect_url != that.redirect_url) return false
        if (origin.status != that.status) return false
        return true
    }

    @Throws(IOException::class)
    override fun read(o: Any, parcel: Parcel) {
        val origin = o as BillingPurchase
        // Must stay in step with write: enum, long, long, string, enum.
        origin.bonus_status = Serializer.readEnum(parcel, BonusStatus::class.java) as BonusStatus?
        origin.credit_id = parcel.readLong()
        origin.purchase_id = parcel.readLong()
        origin.redirect_url = parcel.readString()
        origin.status = Serializer.readEnum(parcel, Status::class.java) as Status?
    }

    @Throws(IOException::class)
    override fun read(fieldKey: String, o: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val origin = o as BillingPurchase
        var result = true
        // The enums arrive as strings from the parser and are turned into constants by
        // JacksonJsoner.readEnum, while the ids go through tryParseLong. The key order here has no
        // link to the Parcel order.
        when (fieldKey) {
            "status" -> origin.status = JacksonJsoner.readEnum(Status::class.java, jp.valueAsString) as Status?
            "purchase_id" -> origin.purchase_id = JacksonJsoner.tryParseLong(jp)
            "credit_id" -> origin.credit_id = JacksonJsoner.tryParseLong(jp)
            "redirect_url" -> origin.redirect_url = jp.valueAsString
            "bonus_status" -> origin.bonus_status =
                JacksonJsoner.readEnum(BonusStatus::class.java, jp.valueAsString) as BonusStatus?
            else -> result = false
        }
        return result
    }

    @Throws(IOException::class)
    override fun write(o: Any, parcel: Parcel) {
        val origin = o as BillingPurchase
        Serializer.writeEnum(parcel, origin.bonus_status)
        parcel.writeLong(origin.credit_id)
        parcel.writeLong(origin.purchase_id)
        parcel.writeString(origin.redirect_url)
        Serializer.writeEnum(parcel, origin.status)
    }

    /**
     * Copies all five fields into a new instance; the enum constants and the URL string are
     * shared, not duplicated.
     */
    public override fun clone(o: Any): BillingPurchase {
        val origin = o as BillingPurchase
        val result = BillingPurchase()
        result.bonus_status = origin.bonus_status
        result.credit_id = origin.credit_id
        result.purchase_id = origin.purchase_id
        result.redirect_url = origin.redirect_url
        result.status = origin.status
        return result
    }

    companion object {
        private val HASH_PRIME = 31
    }
}
