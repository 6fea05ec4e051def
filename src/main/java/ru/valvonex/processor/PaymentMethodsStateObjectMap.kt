/*
 * Maps PaymentMethodsState, which groups three arrays of PaymentMethodsPsMethodState (bankCards,
 * sberPays, sbps), each with its own title, plus an overall title, an emptyTitle and
 * psMethodCount. Arrays are passed with their element class to Copier.cloneArray,
 * Serializer.readArray/writeArray and JacksonJsoner.readArray, and are compared and hashed element
 * by element with java.util.Arrays. write and read(o, parcel) share one field order, bankCards
 * first and title last, which must stay identical in both. equals and hashCode cover the same nine
 * fields, so equal states get equal hashes.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsPsMethodState
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsState

@StabilityInferred(parameters = 0)
class PaymentMethodsStateObjectMap : ObjectMap<PaymentMethodsState> {
    /**
     * Each array goes to Copier.cloneArray with the element class instead of being assigned, and
     * psMethodCount goes through Copier.cloneObject with the boxed Integer class; the title
     * strings are shared references.
     */
    override fun clone(o: Any): PaymentMethodsState {
        val result = PaymentMethodsState()
        val source = o as PaymentMethodsState
        result.bankCards = Copier.cloneArray(source.bankCards, PaymentMethodsPsMethodState::class.java)
        result.bankCardsTitle = source.bankCardsTitle
        result.emptyTitle = source.emptyTitle
        result.psMethodCount = Copier.cloneObject(Int::class.javaObjectType, source.psMethodCount)
        result.sberPays = Copier.cloneArray(source.sberPays, PaymentMethodsPsMethodState::class.java)
        result.sberPaysTitle = source.sberPaysTitle
        result.sbps = Copier.cloneArray(source.sbps, PaymentMethodsPsMethodState::class.java)
        result.sbpsTitle = source.sbpsTitle
        result.title = source.title
        return result
    }

    override fun create(): PaymentMethodsState {
        return PaymentMethodsState()
    }

    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as PaymentMethodsState
        // Each array is read with the element class so Serializer can rebuild
        // PaymentMethodsPsMethodState entries; its position in the stream must match the
        // writeArray calls in write.
        `object`.bankCards = Serializer.readArray(parcel, PaymentMethodsPsMethodState::class.java)
        `object`.bankCardsTitle = parcel.readString()
        `object`.emptyTitle = parcel.readString()
        // psMethodCount is a plain int in the stream, placed between emptyTitle and sberPays.
        `object`.psMethodCount = parcel.readInt()
        `object`.sberPays = Serializer.readArray(parcel, PaymentMethodsPsMethodState::class.java)
        `object`.sberPaysTitle = parcel.readString()
        `object`.sbps = Serializer.readArray(parcel, PaymentMethodsPsMethodState::class.java)
        `object`.sbpsTitle = parcel.readString()
        `object`.title = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as PaymentMethodsState
        // Reordering these calls changes the parcel layout; read(o, parcel) must change the same
        // way, or array data would be read as strings and strings as arrays.
        Serializer.writeArray(parcel, `object`.bankCards, PaymentMethodsPsMethodState::class.java)
        parcel.writeString(`object`.bankCardsTitle)
        parcel.writeString(`object`.emptyTitle)
        parcel.writeInt(`object`.psMethodCount)
        Serializer.writeArray(parcel, `object`.sberPays, PaymentMethodsPsMethodState::class.java)
        parcel.writeString(`object`.sberPaysTitle)
        Serializer.writeArray(parcel, `object`.sbps, PaymentMethodsPsMethodState::class.java)
        parcel.writeString(`object`.sbpsTitle)
        parcel.writeString(`object`.title)
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as PaymentMethodsState
        val rhs = o as PaymentMethodsState
        // Arrays.equals checks length and then each element pair with equals, so arrays with equal
        // entries in the same order match; two null arrays are equal, and a null array differs
        // from an empty one.
        return Arrays.equals(lhs.bankCards, rhs.bankCards)
                && Objects.equals(lhs.bankCardsTitle, rhs.bankCardsTitle)
                && Objects.equals(lhs.emptyTitle, rhs.emptyTitle)
                && Objects.equals(lhs.psMethodCount, rhs.psMethodCount)
                && Arrays.equals(lhs.sberPays, rhs.sberPays)
                && Objects.equals(lhs.sberPaysTitle, rhs.sberPaysTitle)
                && Arrays.equals(lhs.sbps, rhs.sbps)
                && Objects.equals(lhs.sbpsTitle, rhs.sbpsTitle)
                && Objects.equals(lhs.title, rhs.title)
    }

    /**
     * Returns true for the nine known names and false for any other, leaving the object unchanged
     * in that case.
     */
    override fun read(name: String, o: Any, jp: JsonParser, rootNode: JsonNode): Boolean {
        var result = false
        val `object` = o as PaymentMethodsState
        when (name) {
            "bankCards" -> {
                result = true
                // The array is built by JacksonJsoner.readArray from the parser and the root node,
                // with PaymentMethodsPsMethodState as the element class.
                `object`.bankCards = JacksonJsoner.readArray(
                    jp,
                    rootNode,
                    PaymentMethodsPsMethodState::class.java
                )
            }

            "bankCardsTitle" -> {
                result = true
                `object`.bankCardsTitle = jp.valueAsString
            }

            "emptyTitle" -> {
                result = true
                `object`.emptyTitle = jp.valueAsString
            }

            "psMethodCount" -> {
                result = true
                // The integer is parsed by JacksonJsoner.tryParseInteger instead of being read raw
                // from the parser.
                `object`.psMethodCount = JacksonJsoner.tryParseInteger(jp)
            }

            "sberPays" -> {
                result = true
                `object`.sberPays = JacksonJsoner.readArray(
                    jp,
                    rootNode,
                    PaymentMethodsPsMethodState::class.java
                )
            }

            "sberPaysTitle" -> {
                result = true
                `object`.sberPaysTitle = jp.valueAsString
            }

            "sbps" -> {
                result = true
                `object`.sbps = JacksonJsoner.readArray(
                    jp,
                    rootNode,
                    PaymentMethodsPsMethodState::class.java
                )
            }

            "sbpsTitle" -> {
                result = true
                `object`.sbpsTitle = jp.valueAsString
            }

            "title" -> {
                result = true
                `object`.title = jp.valueAsString
            }
        }
        return result
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<PaymentMethodsState>(length)
    }

    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val `object` = value as PaymentMethodsState
        // Arrays.hashCode hashes element by element, consistent with Arrays.equals above; a null
        // array adds 0 and an empty one adds 1, so an empty bankCards gives 31*1+1 = 32 at this
        // step.
        result = 31 * result + Arrays.hashCode(`object`.bankCards)
        result = 31 * result + Objects.hashCode(`object`.bankCardsTitle)
        result = 31 * result + Objects.hashCode(`object`.emptyTitle)
        result = 31 * result + Objects.hashCode(`object`.psMethodCount)
        result = 31 * result + Arrays.hashCode(`object`.sberPays)
        result = 31 * result + Objects.hashCode(`object`.sberPaysTitle)
        result = 31 * result + Arrays.hashCode(`object`.sbps)
        result = 31 * result + Objects.hashCode(`object`.sbpsTitle)
        result = 31 * result + Objects.hashCode(`object`.title)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 414706767
    }
}
