/*
 * Converts PaymentMethodsPsMethodState across Parcel, JSON and in-memory copies, and defines its
 * equality and hash. The state mixes strings, two booleans, a long account id and a PsKey enum:
 * the enum goes through Serializer.readEnum/writeEnum on the parcel and JacksonJsoner.readEnum
 * from a JSON string, the long through readLong/writeLong and tryParseLong. write and read(o,
 * parcel) must walk the nine fields in the same order, bankKey first and title last.
 * PaymentMethodsState holds arrays of this type, so its layout also shapes those arrays.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsPsMethodState

@StabilityInferred(parameters = 0)
class PaymentMethodsPsMethodStateObjectMap : ObjectMap<PaymentMethodsPsMethodState> {
    /**
     * Every field is assigned directly: psKey is an enum constant and is shared, strings are
     * immutable, and inUse, isNew and psAccountId are copied by value.
     */
    override fun clone(o: Any): PaymentMethodsPsMethodState {
        val result = PaymentMethodsPsMethodState()
        val source = o as PaymentMethodsPsMethodState
        result.bankKey = source.bankKey
        result.extra = source.extra
        result.inUse = source.inUse
        result.inUseText = source.inUseText
        result.isNew = source.isNew
        result.psAccountId = source.psAccountId
        result.psKey = source.psKey
        result.psTypeKey = source.psTypeKey
        result.title = source.title
        return result
    }

    override fun create(): PaymentMethodsPsMethodState {
        return PaymentMethodsPsMethodState()
    }

    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as PaymentMethodsPsMethodState
        `object`.bankKey = parcel.readString()
        `object`.extra = parcel.readString()
        `object`.inUse = parcel.readBoolean()
        `object`.inUseText = parcel.readString()
        `object`.isNew = parcel.readBoolean()
        // psAccountId takes a long-sized slot between isNew and psKey; write places it at the same
        // position.
        `object`.psAccountId = parcel.readLong()
        // The enum is read by Serializer.readEnum with PsKey's class, pairing with
        // Serializer.writeEnum in write.
        `object`.psKey = Serializer.readEnum(parcel, PsKey::class.java)
        `object`.psTypeKey = parcel.readString()
        `object`.title = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as PaymentMethodsPsMethodState
        parcel.writeString(`object`.bankKey)
        parcel.writeString(`object`.extra)
        parcel.writeBoolean(`object`.inUse)
        parcel.writeString(`object`.inUseText)
        parcel.writeBoolean(`object`.isNew)
        parcel.writeLong(`object`.psAccountId)
        Serializer.writeEnum(parcel, `object`.psKey)
        parcel.writeString(`object`.psTypeKey)
        parcel.writeString(`object`.title)
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as PaymentMethodsPsMethodState
        val rhs = o as PaymentMethodsPsMethodState
        // All nine fields must match; psAccountId is compared as a number and psKey through
        // Objects.equals, so two null keys count as equal.
        return Objects.equals(lhs.bankKey, rhs.bankKey)
                && Objects.equals(lhs.extra, rhs.extra)
                && lhs.inUse == rhs.inUse
                && Objects.equals(lhs.inUseText, rhs.inUseText)
                && lhs.isNew == rhs.isNew
                && lhs.psAccountId == rhs.psAccountId
                && Objects.equals(lhs.psKey, rhs.psKey)
                && Objects.equals(lhs.psTypeKey, rhs.psTypeKey)
                && Objects.equals(lhs.title, rhs.title)
    }

    /**
     * Unrecognized names return false and leave the object unchanged; each known name sets exactly
     * one field and returns true.
     */
    override fun read(name: String, o: Any, jp: JsonParser, rootNode: JsonNode): Boolean {
        var result = false
        val `object` = o as PaymentMethodsPsMethodState
        when (name) {
            "bankKey" -> {
                result = true
                `object`.bankKey = jp.valueAsString
            }

            "extra" -> {
                result = true
                `object`.extra = jp.valueAsString
            }

            "inUse" -> {
                result = true
                `object`.inUse = JacksonJsoner.tryParseBoolean(jp)
            }

            "inUseText" -> {
                result = true
                `object`.inUseText = jp.valueAsString
            }

            "isNew" -> {
                result = true
                `object`.isNew = JacksonJsoner.tryParseBoolean(jp)
            }

            "psAccountId" -> {
                result = true
                // The number is parsed by JacksonJsoner.tryParseLong instead of being read raw
                // from the parser.
                `object`.psAccountId = JacksonJsoner.tryParseLong(jp)
            }

            "psKey" -> {
                result = true
                // The JSON value is taken as text via valueAsString, and JacksonJsoner.readEnum
                // maps that text to a PsKey constant.
                `object`.psKey = JacksonJsoner.readEnum(
                    PsKey::class.java,
                    jp.valueAsString
                )
            }

            "psTypeKey" -> {
                result = true
                `object`.psTypeKey = jp.valueAsString
            }

            "title" -> {
                result = true
                `object`.title = jp.valueAsString
            }
        }
        return result
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<PaymentMethodsPsMethodState>(length)
    }

    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val `object` = value as PaymentMethodsPsMethodState
        result = 31 * result + Objects.hashCode(`object`.bankKey)
        result = 31 * result + Objects.hashCode(`object`.extra)
        result = 31 * result + if (`object`.inUse) 1231 else 1237
        result = 31 * result + Objects.hashCode(`object`.inUseText)
        result = 31 * result + if (`object`.isNew) 1231 else 1237
        // toInt keeps only the low 32 bits of the id: 4294967297 (2^32 + 1) adds 1, the same as
        // the id 1, although equals still tells the two apart.
        result = 31 * result + `object`.psAccountId.toInt()
        result = 31 * result + Objects.hashCode(`object`.psKey)
        result = 31 * result + Objects.hashCode(`object`.psTypeKey)
        result = 31 * result + Objects.hashCode(`object`.title)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -2069829513
    }
}
