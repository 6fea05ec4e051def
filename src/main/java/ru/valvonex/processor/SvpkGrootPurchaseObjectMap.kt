/*
 * Maps SvpkGrootPurchase between an object, a parcel and JSON, and gives copying, equality and
 * hashing over its six string properties. The parcel methods share one order (objectId, price,
 * renewPeriodSeconds, renewalInitialPeriod, renewalPrice, trialId) and must stay aligned. JSON
 * keys are snake_case, and getFieldsParameter returns those same six joined by commas.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SvpkGrootPurchase

class SvpkGrootPurchaseObjectMap : ObjectMap<SvpkGrootPurchase?>
{
    override fun create(): SvpkGrootPurchase = SvpkGrootPurchase()

    /**
     * Copies six string references onto a new instance. Strings are immutable, so no state is
     * shared that either side could change.
     */
    override fun clone(`object`: Any): Any
    {
        val objectOriginal:SvpkGrootPurchase = `object` as SvpkGrootPurchase
        val objectCloned:SvpkGrootPurchase = SvpkGrootPurchase()

        objectCloned.objectId = objectOriginal.objectId
        objectCloned.price = objectOriginal.price
        objectCloned.renewPeriodSeconds = objectOriginal.renewPeriodSeconds
        objectCloned.renewalInitialPeriod = objectOriginal.renewalInitialPeriod
        objectCloned.renewalPrice = objectOriginal.renewalPrice
        objectCloned.trialId = objectOriginal.trialId
        return objectCloned
    }

    /**
     * The two literals join into one string of six comma-separated keys, the same six the JSON
     * reader accepts; the comma after renewal_initial_period keeps the join from fusing two keys.
     */
    override fun getFieldsParameter(): String?
    {
        return "object_id,price,renew_period_seconds,renewal_initial_period," +
                "renewal_price,trial_id"
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<SvpkGrootPurchase>(length)

    override fun getCurrentVersion(): Int = 1303281356

    /**
     * Reads six strings in the write order. A mismatch would shift each value into a neighbouring
     * property without any error.
     */
    override fun read(`object`: Any, parcel: Parcel)
    {
        val readObject:SvpkGrootPurchase = `object` as SvpkGrootPurchase
        readObject.objectId = parcel.readString()
        readObject.price = parcel.readString()
        readObject.renewPeriodSeconds = parcel.readString()
        readObject.renewalInitialPeriod = parcel.readString()
        readObject.renewalPrice = parcel.readString()
        readObject.trialId = parcel.readString()
    }

    /**
     * Each snake_case key sets the matching property from the current value as a string and
     * returns true. Any other key returns false with the object unchanged, and node is not
     * consulted.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, node: JsonNode?): Boolean
    {
        val readObject:SvpkGrootPurchase = `object` as SvpkGrootPurchase

        when (fieldName)
        {
            "object_id" -> {
                readObject.objectId = jp.valueAsString
                return true
            }
            "renewal_price" -> {
                readObject.renewalPrice = jp.valueAsString
                return true
            }
            "price" -> {
                readObject.price = jp.valueAsString
                return true
            }
            "renew_period_seconds" -> {
                readObject.renewPeriodSeconds = jp.valueAsString
                return true
            }
            "renewal_initial_period" -> {
                readObject.renewalInitialPeriod = jp.valueAsString
                return true
            }
            "trial_id" -> {
                readObject.trialId = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(`object`: Any, parcel: Parcel)
    {
        val writeObject:SvpkGrootPurchase = `object` as SvpkGrootPurchase
        parcel.writeString(writeObject.objectId)
        parcel.writeString(writeObject.price)
        parcel.writeString(writeObject.renewPeriodSeconds)
        parcel.writeString(writeObject.renewalInitialPeriod)
        parcel.writeString(writeObject.renewalPrice)
        parcel.writeString(writeObject.trialId)
    }

    /**
     * Stops at the first unequal property. Because != is null-aware, two nulls match.
     */
    override fun equals(value: BaseValue?, other: Any?): Boolean
    {
        val first:SvpkGrootPurchase = value as SvpkGrootPurchase
        val second:SvpkGrootPurchase = other as SvpkGrootPurchase
        if (first.objectId != second.objectId)
        {
            return false
        }
        if (first.price != second.price)
        {
            return false
        }
        if (first.renewPeriodSeconds != second.renewPeriodSeconds)
        {
            return false
        }
        if (first.renewalInitialPeriod != second.renewalInitialPeriod)
        {
            return false
        }
        if (first.renewalPrice != second.renewalPrice)
        {
            return false
        }
        if (first.trialId != second.trialId)
        {
            return false
        }
        return true
    }

    /**
     * Folds the six properties as hash*31 + h, with null as 0. With all six null the result is
     * 31^6 = 887503681, still inside the Int range.
     */
    override fun hashCode(value: BaseValue?): Int
    {
        val first:SvpkGrootPurchase = value as SvpkGrootPurchase
        var hash:Int = 1
        hash = hash * 31 + (first.objectId?.hashCode() ?: 0)
        hash = hash * 31 + (first.price?.hashCode() ?: 0)
        hash = hash * 31 + (first.renewPeriodSeconds?.hashCode() ?: 0)
        hash = hash * 31 + (first.renewalInitialPeriod?.hashCode() ?: 0)
        hash = hash * 31 + (first.renewalPrice?.hashCode() ?: 0)
        hash = hash * 31 + (first.trialId?.hashCode() ?: 0)
        return hash
    }
}
