/*
 * Maps PaymentSuccessResultLoadingState, whose only field is the isLoading flag, to and from a
 * Parcel and JSON, and gives it equality, hashing and copying based on that flag.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultLoadingState

class PaymentSuccessResultLoadingStateObjectMap : ObjectMap<PaymentSuccessResultLoadingState> {

    override fun read(`object`: Any?, parcel: Parcel) {
        val obj = `object` as PaymentSuccessResultLoadingState
        // Exactly one boolean is read, mirroring write; the Parcel carries no field names, so both
        // sides must change together.
        obj.isLoading = parcel.readBoolean()
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val obj = `object` as PaymentSuccessResultLoadingState
        parcel.writeBoolean(obj.isLoading)
    }

    /**
     * field is nullable here; a null or unknown key falls to else and returns false, leaving obj
     * unchanged.
     */
    override fun read(field: String?, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as PaymentSuccessResultLoadingState
        when (field) {
            "isLoading" -> obj.isLoading = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun equals(`object`: BaseValue?, other: Any?): Boolean {
        val obj = `object` as PaymentSuccessResultLoadingState
        val otherObj = other as PaymentSuccessResultLoadingState
        // other must also be a PaymentSuccessResultLoadingState, or the cast throws.
        return obj.isLoading == otherObj.isLoading
    }

    override fun hashCode(`object`: BaseValue?): Int {
        val obj = `object` as PaymentSuccessResultLoadingState
        // Matches the hash of a one-element list holding a Boolean: loading gives 31 + 1231 = 1262
        // and not loading gives 1268, so the two states never collide.
        return 31 + if (obj.isLoading) 1231 else 1237
    }

    override fun clone(`object`: Any?): PaymentSuccessResultLoadingState {
        val obj = `object` as PaymentSuccessResultLoadingState
        val cloned = PaymentSuccessResultLoadingState()
        cloned.isLoading = obj.isLoading
        return cloned
    }

    override fun create(): PaymentSuccessResultLoadingState = PaymentSuccessResultLoadingState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PaymentSuccessResultLoadingState>(count)

    override fun getCurrentVersion(): Int = 411999259

    override fun getFieldsParameter(): String? = null
}
