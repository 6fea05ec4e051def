/*
 * Handles PaymentMethodsLoginStubState, a state of three strings and one boolean, for the
 * ObjectMap contract: creating, cloning, Parcel round-trips, JSON field reading, equality and
 * hashing. Parcel I/O writes and reads buttonCaption, description, isLoginVisible, title in that
 * order, and the two methods must stay in step. equals and hashCode use all four fields, so a
 * field added to one must be added to the other as well.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsLoginStubState

@StabilityInferred(parameters = 0)
class PaymentMethodsLoginStubStateObjectMap : ObjectMap<PaymentMethodsLoginStubState> {
    /**
     * Plain assignment is enough here: the strings are immutable and the boolean is copied by
     * value, so edits to the copy's fields do not reach the source.
     */
    override fun clone(o: Any): PaymentMethodsLoginStubState {
        val result = PaymentMethodsLoginStubState()
        val source = o as PaymentMethodsLoginStubState
        result.buttonCaption = source.buttonCaption
        result.description = source.description
        result.isLoginVisible = source.isLoginVisible
        result.title = source.title
        return result
    }

    override fun create(): PaymentMethodsLoginStubState {
        return PaymentMethodsLoginStubState()
    }

    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as PaymentMethodsLoginStubState
        // Order must match write exactly; since three of the four fields are strings, swapping two
        // string reads would silently swap their values rather than fail.
        `object`.buttonCaption = parcel.readString()
        `object`.description = parcel.readString()
        `object`.isLoginVisible = parcel.readBoolean()
        `object`.title = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as PaymentMethodsLoginStubState
        parcel.writeString(`object`.buttonCaption)
        parcel.writeString(`object`.description)
        parcel.writeBoolean(`object`.isLoginVisible)
        parcel.writeString(`object`.title)
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as PaymentMethodsLoginStubState
        val rhs = o as PaymentMethodsLoginStubState
        // Objects.equals lets a null string match another null but never a non-null one.
        return Objects.equals(lhs.buttonCaption, rhs.buttonCaption)
                && Objects.equals(lhs.description, rhs.description)
                && lhs.isLoginVisible == rhs.isLoginVisible
                && Objects.equals(lhs.title, rhs.title)
    }

    /**
     * Returns true for the four known names; for any other name returns false without touching the
     * object.
     */
    override fun read(name: String, o: Any, jp: JsonParser, rootNode: JsonNode): Boolean {
        var result = false
        val `object` = o as PaymentMethodsLoginStubState
        when (name) {
            "buttonCaption" -> {
                result = true
                `object`.buttonCaption = jp.valueAsString
            }

            "description" -> {
                result = true
                `object`.description = jp.valueAsString
            }

            "isLoginVisible" -> {
                result = true
                // The boolean is parsed by JacksonJsoner.tryParseBoolean instead of being taken
                // straight from the parser.
                `object`.isLoginVisible = JacksonJsoner.tryParseBoolean(jp)
            }

            "title" -> {
                result = true
                `object`.title = jp.valueAsString
            }
        }
        return result
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<PaymentMethodsLoginStubState>(length)
    }

    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val `object` = value as PaymentMethodsLoginStubState
        // Chains each field with the multiplier 31 in field order; with all strings null and
        // isLoginVisible true: 31*1+0 = 31, 31*31+0 = 961, 31*961+1231 = 31022, then 31*31022+0 =
        // 961682.
        result = 31 * result + Objects.hashCode(`object`.buttonCaption)
        result = 31 * result + Objects.hashCode(`object`.description)
        result = 31 * result + if (`object`.isLoginVisible) 1231 else 1237
        result = 31 * result + Objects.hashCode(`object`.title)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1691982223
    }
}
