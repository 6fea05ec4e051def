/*
 * Converts PayByNewSbpState, which carries three strings (qrCodeUrl, qrTitle, qrDescription),
 * between JSON fields, a Parcel and copies, and compares and hashes it by those three values. JSON
 * input is applied one key per call to read, so any key that is absent leaves that property as the
 * constructor set it. The Parcel form is a bare sequence of three strings, and write and read
 * share its order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.billing.payment.PayByNewSbpState

class PayByNewSbpStateObjectMap : ObjectMap<PayByNewSbpState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): PayByNewSbpState {
        return PayByNewSbpState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PayByNewSbpState>(size)
    }

    override fun read(fieldName: String?, `object`: Any, parser: JsonParser, tree: JsonNode?): Boolean {
        `object` as PayByNewSbpState
        when (fieldName) {
            "qrCodeUrl" -> `object`.qrCodeUrl = parser.valueAsString
            "qrTitle" -> `object`.qrTitle = parser.valueAsString
            "qrDescription" -> `object`.qrDescription = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PayByNewSbpState
        parcel.writeString(`object`.qrCodeUrl)
        parcel.writeString(`object`.qrDescription)
        parcel.writeString(`object`.qrTitle)
    }

    /**
     * Reads the three strings in the order write emitted them: qrCodeUrl, qrDescription, qrTitle.
     * Adding a field means appending it at the same point in both methods.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PayByNewSbpState
        `object`.qrCodeUrl = parcel.readString()
        `object`.qrDescription = parcel.readString()
        `object`.qrTitle = parcel.readString()
    }

    /**
     * Strings are immutable, so sharing the same references still gives a copy that is independent
     * of the original.
     */
    override fun clone(`object`: Any): PayByNewSbpState {
        `object` as PayByNewSbpState
        val copyTo = PayByNewSbpState()
        copyTo.qrCodeUrl = `object`.qrCodeUrl
        copyTo.qrDescription = `object`.qrDescription
        copyTo.qrTitle = `object`.qrTitle
        return copyTo
    }

    /**
     * Objects.equals treats two nulls as equal, so two states whose fields are all null compare
     * equal. object2 must also be of this type, or the cast throws ClassCastException.
     */
    override fun equals(`object1`: BaseValue, `object2`: Any): Boolean {
        `object1` as PayByNewSbpState
        `object2` as PayByNewSbpState
        return Objects.equals(`object1`.qrCodeUrl, `object2`.qrCodeUrl)
                && Objects.equals(`object1`.qrDescription, `object2`.qrDescription)
                && Objects.equals(`object1`.qrTitle, `object2`.qrTitle)
    }

    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as PayByNewSbpState
        var result = 1
        result = 31 * result + `object`.qrCodeUrl.hashCode()
        result = 31 * result + `object`.qrDescription.hashCode()
        result = 31 * result + `object`.qrTitle.hashCode()
        return result
    }
}
