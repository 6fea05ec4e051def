/*
 * Translates PaymentMethodState between its in-memory form, a binary Parcel and JSON, and supplies
 * copy, equality and hash operations for it. The nested cardState is a BankCardState, handled by
 * passing that class to Copier, Serializer and JacksonJsoner, while strings and booleans go
 * straight through the parcel or the parser. write and read(o, parcel) form a pair that must list
 * the six fields in the same order: cardState, description, isLoading, isRemoveButtonAvailable,
 * isSubscriptionManagementButtonAvailable, title. equals and hashCode cover the same six fields so
 * that equal states hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.BankCardState
import ru.valvonex.models.screen.state.PaymentMethodState

@StabilityInferred(parameters = 0)
class PaymentMethodStateObjectMap : ObjectMap<PaymentMethodState> {
    /**
     * Copies into a new instance; cardState goes through Copier.cloneObject with its class instead
     * of being assigned, the strings are shared references and the booleans are copied by value.
     */
    override fun clone(o: Any): PaymentMethodState {
        val result = PaymentMethodState()
        val source = o as PaymentMethodState
        result.cardState = Copier.cloneObject(BankCardState::class.java, source.cardState)
        result.description = source.description
        result.isLoading = source.isLoading
        result.isRemoveButtonAvailable = source.isRemoveButtonAvailable
        result.isSubscriptionManagementButtonAvailable =
            source.isSubscriptionManagementButtonAvailable
        result.title = source.title
        return result
    }

    override fun create(): PaymentMethodState {
        return PaymentMethodState()
    }

    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as PaymentMethodState
        // cardState comes first in the stream and is read by Serializer for BankCardState; it
        // pairs with the Serializer.write call at the top of write.
        `object`.cardState = Serializer.read(
            parcel, BankCardState::class.java
        )
        `object`.description = parcel.readString()
        `object`.isLoading = parcel.readBoolean()
        `object`.isRemoveButtonAvailable = parcel.readBoolean()
        `object`.isSubscriptionManagementButtonAvailable = parcel.readBoolean()
        `object`.title = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as PaymentMethodState
        // The order of these calls defines the parcel layout; inserting, removing or reordering
        // one needs the same change in read(o, parcel), or every later field is read from the
        // wrong position.
        Serializer.write(
            parcel, `object`.cardState, BankCardState::class.java
        )
        parcel.writeString(`object`.description)
        parcel.writeBoolean(`object`.isLoading)
        parcel.writeBoolean(`object`.isRemoveButtonAvailable)
        parcel.writeBoolean(`object`.isSubscriptionManagementButtonAvailable)
        parcel.writeString(`object`.title)
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as PaymentMethodState
        val rhs = o as PaymentMethodState
        // Objects.equals treats two nulls as equal and null against non-null as unequal; cardState
        // is compared through its own equals.
        return Objects.equals(lhs.cardState, rhs.cardState)
                && Objects.equals(lhs.description, rhs.description)
                && lhs.isLoading == rhs.isLoading
                && lhs.isRemoveButtonAvailable == rhs.isRemoveButtonAvailable
                && lhs.isSubscriptionManagementButtonAvailable == rhs.isSubscriptionManagementButtonAvailable
                && Objects.equals(lhs.title, rhs.title)
    }

    /**
     * Dispatches on the JSON field name: a known name sets its field and returns true, any other
     * name returns false and leaves the object untouched.
     */
    override fun read(name: String, o: Any, jp: JsonParser, rootNode: JsonNode): Boolean {
        var result = false
        val `object` = o as PaymentMethodState
        when (name) {
            "cardState" -> {
                result = true
                // The nested object is built by JacksonJsoner.readObject from the parser and the
                // root node, typed as BankCardState.
                `object`.cardState = JacksonJsoner.readObject(
                    jp,
                    rootNode,
                    BankCardState::class.java
                )
            }

            "description" -> {
                result = true
                // Jackson's valueAsString gives null for a JSON null and the text form of other
                // scalar values.
                `object`.description = jp.valueAsString
            }

            "isLoading" -> {
                result = true
                `object`.isLoading = JacksonJsoner.tryParseBoolean(jp)
            }

            "isRemoveButtonAvailable" -> {
                result = true
                `object`.isRemoveButtonAvailable = JacksonJsoner.tryParseBoolean(jp)
            }

            "isSubscriptionManagementButtonAvailable" -> {
                result = true
                `object`.isSubscriptionManagementButtonAvailable = JacksonJsoner.tryParseBoolean(jp)
            }

            "title" -> {
                result = true
                `object`.title = jp.valueAsString
            }
        }
        return result
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<PaymentMethodState>(length)
    }

    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val `object` = value as PaymentMethodState
        // Objects.hashCode yields 0 for a null field, in line with the null handling of
        // Objects.equals in equals.
        result = 31 * result + Objects.hashCode(`object`.cardState)
        result = 31 * result + Objects.hashCode(`object`.description)
        result = 31 * result + if (`object`.isLoading) 1231 else 1237
        result = 31 * result + if (`object`.isRemoveButtonAvailable) 1231 else 1237
        result = 31 * result + if (`object`.isSubscriptionManagementButtonAvailable) 1231 else 1237
        result = 31 * result + Objects.hashCode(`object`.title)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1927206400
    }
}
