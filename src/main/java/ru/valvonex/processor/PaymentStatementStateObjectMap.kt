/*
 * Maps PaymentStatementState, whose only field is the showButton flag, to and from a binary Parcel
 * and JSON, and gives it equality, hashing and copying based on that flag. Each method casts its
 * untyped argument and reads or sets showButton, so binary read and write must stay symmetric.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PaymentStatementState

class PaymentStatementStateObjectMap : ObjectMap<PaymentStatementState> {

    override fun read(`object`: Any?, parcel: Parcel) {
        val obj = `object` as PaymentStatementState
        // Reads exactly one boolean, matching the single boolean that write emits; a new field
        // must go in the same position on both sides.
        obj.showButton = parcel.readBoolean()
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val obj = `object` as PaymentStatementState
        parcel.writeBoolean(obj.showButton)
    }

    /**
     * Any other key returns false, which tells the caller this map did not consume the field.
     */
    override fun read(field: String?, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val obj = `object` as PaymentStatementState
        when (field) {
            "showButton" -> obj.showButton = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun equals(`object`: BaseValue?, other: Any?): Boolean {
        val obj = `object` as PaymentStatementState
        val otherObj = other as PaymentStatementState
        return obj.showButton == otherObj.showButton
    }

    override fun hashCode(`object`: BaseValue?): Int {
        val obj = `object` as PaymentStatementState
        // Same as a list hash of one Boolean: true gives 31 + 1231 = 1262, and false gives 1268.
        return 31 + if (obj.showButton) 1231 else 1237
    }

    override fun clone(`object`: Any?): PaymentStatementState {
        val obj = `object` as PaymentStatementState
        val cloned = PaymentStatementState()
        cloned.showButton = obj.showButton
        return cloned
    }

    override fun create(): PaymentStatementState = PaymentStatementState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PaymentStatementState>(count)

    override fun getCurrentVersion(): Int = 411999259

    override fun getFieldsParameter(): String? = null
}
