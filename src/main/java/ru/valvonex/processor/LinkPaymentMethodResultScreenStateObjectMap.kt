/*
 * Converts LinkPaymentMethodResultScreenState, three display strings plus a ResultType, to and
 * from a sequential Parcel and JSON, and gives it copy, equality and hashing. The parcel path is
 * positional, with buttonCaption, subtitle, title, then type, so write() and read(Object, Parcel)
 * must keep that order. The JSON path assigns by key, and create() supplies the empty instance
 * that either read fills in place.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.constants.ResultType
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.billing.link.LinkPaymentMethodResultScreenState

@StabilityInferred(parameters = 0)
class LinkPaymentMethodResultScreenStateObjectMap : ObjectMap<LinkPaymentMethodResultScreenState> {
    override fun create() = LinkPaymentMethodResultScreenState()

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as LinkPaymentMethodResultScreenState
        `object`.buttonCaption = parcel.readString()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
        // type is the only slot read through Serializer, paired with Serializer.writeEnum at the
        // same last position in write().
        `object`.type = Serializer.readEnum(parcel, ResultType::class.java)
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        `object` as LinkPaymentMethodResultScreenState
        return when (field) {
            "buttonCaption" -> {
                // valueAsString yields null for a JSON null, so each string field may be null.
                `object`.buttonCaption = parser.valueAsString
                true
            }
            "subtitle" -> {
                `object`.subtitle = parser.valueAsString
                true
            }
            "title" -> {
                `object`.title = parser.valueAsString
                true
            }
            "type" -> {
                `object`.type = JacksonJsoner.readEnum(ResultType::class.java, parser.valueAsString)
                true
            }
            else -> false
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as LinkPaymentMethodResultScreenState
        parcel.writeString(`object`.buttonCaption)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
        Serializer.writeEnum(parcel, `object`.type)
    }

    override fun getCurrentVersion() = 1365309697

    override fun getFieldsParameter(): String? = null

    override fun clone(src: Any): LinkPaymentMethodResultScreenState {
        src as LinkPaymentMethodResultScreenState
        val dst = LinkPaymentMethodResultScreenState()
        // Strings and the enum constant are immutable, so plain assignment gives the copy values
        // that no later change to src can alter.
        dst.buttonCaption = src.buttonCaption
        dst.subtitle = src.subtitle
        dst.title = src.title
        dst.type = src.type
        return dst
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as LinkPaymentMethodResultScreenState
        rhs as LinkPaymentMethodResultScreenState
        // All four fields compare null-safely, and the same four feed hashCode(), so equal states
        // hash alike.
        return Objects.equals(lhs.buttonCaption, rhs.buttonCaption) &&
                    Objects.equals(lhs.subtitle, rhs.subtitle) &&
                    Objects.equals(lhs.title, rhs.title) &&
                    Objects.equals(lhs.type, rhs.type)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as LinkPaymentMethodResultScreenState
        var result = 1
        // With every field null each step adds 0, giving 31, 961, 29791 and finally 923521.
        result = result * 31 + Objects.hashCode(`object`.buttonCaption)
        result = result * 31 + Objects.hashCode(`object`.subtitle)
        result = result * 31 + Objects.hashCode(`object`.title)
        result = result * 31 + Objects.hashCode(`object`.type)
        return result
    }

    override fun createArray(size: Int): Array<out Any?> =
            arrayOfNulls<LinkPaymentMethodResultScreenState>(size)
}
