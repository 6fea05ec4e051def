/*
 * Maps PaymentLoaderState, whose only handled field is isLoading, through every operation of the
 * ObjectMap contract: creating instances and arrays, copying, Parcel reading and writing, JSON
 * field reading, equality and hashing. Each method casts its Any argument to PaymentLoaderState,
 * so passing another type throws a ClassCastException.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.billing.payment.PaymentLoaderState

@StabilityInferred(parameters = 0)
public class PaymentLoaderStateObjectMap : ObjectMap<PaymentLoaderState> {
    /**
     * Builds a fresh instance and copies the flag by value, so changing the copy leaves the source
     * as it was.
     */
    override fun clone(o: Any): PaymentLoaderState {
        val result = PaymentLoaderState()
        val source = o as PaymentLoaderState
        result.isLoading = source.isLoading
        return result
    }

    override fun create(): PaymentLoaderState {
        return PaymentLoaderState()
    }

    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as PaymentLoaderState
        // Reads exactly one boolean, matching the single boolean that write puts into the parcel;
        // both sides must keep the same count and order.
        `object`.isLoading = parcel.readBoolean()
    }

    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as PaymentLoaderState
        parcel.writeBoolean(`object`.isLoading)
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as PaymentLoaderState
        val rhs = o as PaymentLoaderState
        return lhs.isLoading == rhs.isLoading
    }

    /**
     * Returns true only for the name "isLoading"; any other name leaves the object unchanged and
     * returns false.
     */
    override fun read(name: String, o: Any, jp: JsonParser, rootNode: JsonNode): Boolean {
        var result = false
        val `object` = o as PaymentLoaderState
        when (name) {
            "isLoading" -> {
                result = true
                `object`.isLoading = JacksonJsoner.tryParseBoolean(jp)
            }
        }
        return result
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<PaymentLoaderState>(length)
    }

    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val `object` = value as PaymentLoaderState
        // Uses the same 1231/1237 pair as java.lang.Boolean.hashCode: true gives 31*1+1231 = 1262,
        // false gives 31*1+1237 = 1268.
        result = 31 * result + if (`object`.isLoading) 1231 else 1237
        return result
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun getCurrentVersion(): Int {
        return 411999259
    }
}
