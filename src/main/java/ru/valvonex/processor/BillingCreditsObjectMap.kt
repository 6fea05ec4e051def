/*
 * Maps BillingCredits, which holds the single boolean credits, for the mapping layer: creation,
 * hashing, equality, copying, Parcel transfer and JSON reading. getFieldsParameter names the key
 * "credits", which is the one key the JSON read accepts.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.BillingCredits

class BillingCreditsObjectMap : ObjectMap<BillingCredits> {
    override fun getCurrentVersion(): Int {
        return 411999259
    }

    override fun getFieldsParameter(): String? {
        return "credits"
    }

    override fun create(): BillingCredits {
        return BillingCredits()
    }

    override fun createArray(n: Int): Array<out Any?> {
        return arrayOfNulls<BillingCredits>(n)
    }

    /**
     * Uses 1231 for true and 1237 for false, the same constants as java.lang.Boolean.hashCode,
     * giving 31+1231=1262 for true and 31+1237=1268 for false.
     */
    override fun hashCode(value: BaseValue): Int {
        val origin = value as BillingCredits
        var result = 1
        result = HASH_PRIME * result + if (origin.credits) 1231 else 1237
        return result
    }

    override fun equals(value: BaseValue, o: Any?): Boolean {
        val origin = value as BillingCredits
        val that = o as BillingCredits
        return origin.credits == that.credits
    }

    @Throws(IOException::class)
    override fun read(o: Any, parcel: Parcel) {
        val origin = o as BillingCredits
        origin.credits = parcel.readBoolean()
    }

    /**
     * Only "credits" is handled; a null or other key returns false and leaves the object
     * unchanged.
     */
    @Throws(IOException::class)
    override fun read(fieldKey: String?, o: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val origin = o as BillingCredits
        var result = true
        when (fieldKey) {
            "credits" -> origin.credits = JacksonJsoner.tryParseBoolean(jp)
            else -> result = false
        }
        return result
    }

    @Throws(IOException::class)
    override fun write(o: Any, parcel: Parcel) {
        val origin = o as BillingCredits
        // Paired with readBoolean in read; the single boolean is the whole Parcel payload.
        parcel.writeBoolean(origin.credits)
    }

    public override fun clone(o: Any): BillingCredits {
        val origin = o as BillingCredits
        val result = BillingCredits()
        result.credits = origin.credits
        return result
    }

    companion object {
        private val HASH_PRIME = 31
    }
}
