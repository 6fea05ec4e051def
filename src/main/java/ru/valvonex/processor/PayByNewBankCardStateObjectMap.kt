/*
 * Maps PaymentByNewBankCardState, whose only property is redirectUrl, to and from JSON and a
 * Parcel, and copies, compares and hashes it by that one property. An instance comes from create
 * and is then filled in one of two ways: key by key from JSON through read with a field name, or
 * in one pass from a Parcel that write produced.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.billing.payment.PayByNewBankCardState

class PayByNewBankCardStateObjectMap : ObjectMap<PayByNewBankCardState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): PayByNewBankCardState {
        return PayByNewBankCardState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PayByNewBankCardState>(size)
    }

    /**
     * Returns true only for the key "redirectUrl", after storing the parser's current value as a
     * string. Any other name returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String?, `object`: Any, parser: JsonParser, tree: JsonNode?): Boolean {
        `object` as PayByNewBankCardState
        if ("redirectUrl" == fieldName) {
            `object`.redirectUrl = parser.valueAsString
        } else {
            return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PayByNewBankCardState
        parcel.writeString(`object`.redirectUrl)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PayByNewBankCardState
        `object`.redirectUrl = parcel.readString()
    }

    override fun clone(`object`: Any): PayByNewBankCardState {
        `object` as PayByNewBankCardState
        val copyTo = PayByNewBankCardState()
        copyTo.redirectUrl = `object`.redirectUrl
        return copyTo
    }

    override fun equals(`object1`: BaseValue, `object2`: Any): Boolean {
        `object1` as PayByNewBankCardState
        `object2` as PayByNewBankCardState
        return Objects.equals(`object1`.redirectUrl, `object2`.redirectUrl)
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    /**
     * Starts at 1 and folds in the single field. For redirectUrl "a" (hash 97) the result is 31 *
     * 1 + 97 = 128.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PayByNewBankCardState
        var result = 1
        result = 31 * result + `object`.redirectUrl.hashCode()
        return result
    }
}
