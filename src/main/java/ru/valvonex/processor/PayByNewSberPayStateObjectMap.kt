/*
 * Maps PayByNewSberPayState, three strings named qrCodeUrl, qrTitle and qrDescription, between
 * JSON, a Parcel and in-memory copies. JSON keys may arrive in any order, since each call to read
 * with a field name sets just one property. The Parcel form carries no keys, so write and the
 * Parcel read must agree on one fixed order. equals and hashCode cover all three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.billing.payment.PayByNewSberPayState

class PayByNewSberPayStateObjectMap : ObjectMap<PayByNewSberPayState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): PayByNewSberPayState {
        return PayByNewSberPayState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PayByNewSberPayState>(size)
    }

    /**
     * Matches the key exactly and stores the parser's current value as a string. Unknown keys
     * return false and change nothing.
     */
    override fun read(fieldName: String?, `object`: Any, parser: JsonParser, tree: JsonNode?): Boolean {
        `object` as PayByNewSberPayState
        when (fieldName) {
            "qrCodeUrl" -> `object`.qrCodeUrl = parser.valueAsString
            "qrTitle" -> `object`.qrTitle = parser.valueAsString
            "qrDescription" -> `object`.qrDescription = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * The order here is qrCodeUrl, qrDescription, qrTitle, which differs from the order of the
     * JSON cases. The Parcel read below must take the strings back in this same order, or values
     * land in the wrong fields.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PayByNewSberPayState
        parcel.writeString(`object`.qrCodeUrl)
        parcel.writeString(`object`.qrDescription)
        parcel.writeString(`object`.qrTitle)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PayByNewSberPayState
        `object`.qrCodeUrl = parcel.readString()
        `object`.qrDescription = parcel.readString()
        `object`.qrTitle = parcel.readString()
    }

    override fun clone(`object`: Any): PayByNewSberPayState {
        `object` as PayByNewSberPayState
        val copyTo = PayByNewSberPayState()
        copyTo.qrCodeUrl = `object`.qrCodeUrl
        copyTo.qrDescription = `object`.qrDescription
        copyTo.qrTitle = `object`.qrTitle
        return copyTo
    }

    override fun equals(`object1`: BaseValue, `object2`: Any): Boolean {
        `object1` as PayByNewSberPayState
        `object2` as PayByNewSberPayState
        return Objects.equals(`object1`.qrCodeUrl, `object2`.qrCodeUrl)
                && Objects.equals(`object1`.qrDescription, `object2`.qrDescription)
                && Objects.equals(`object1`.qrTitle, `object2`.qrTitle)
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    /**
     * Each step is result = 31 * result + hash, so the position of a field matters. Swapping the
     * values of qrTitle and qrDescription changes the hash even though the same two strings are
     * present.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PayByNewSberPayState
        var result = 1
        result = 31 * result + `object`.qrCodeUrl.hashCode()
        result = 31 * result + `object`.qrDescription.hashCode()
        result = 31 * result + `object`.qrTitle.hashCode()
        return result
    }
}
