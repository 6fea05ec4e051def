/*
 * Maps PaymentSubscriptionResultScreenState to and from JSON and a Parcel, and provides creation,
 * copying, equality and hashing for it through the ObjectMap interface. JSON arrives one field at
 * a time through read(name, ...), which fills the matching property of an instance made by
 * create(). write and read(object, parcel) move the same nine properties in one fixed order, so a
 * parcel written by one can be read back by the other. Eight properties are strings, and type is a
 * PaymentSubscriptionResultInitData.Type enum handled by the JacksonJsoner and Serializer enum
 * helpers.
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
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData
import ru.valvonex.models.screen.state.PaymentSubscriptionResultScreenState

/**
 * [ObjectMap] for [PaymentSubscriptionResultScreenState].
 */
@StabilityInferred(parameters = 0)
class PaymentSubscriptionResultScreenStateObjectMap : ObjectMap<PaymentSubscriptionResultScreenState> {

    override fun getCurrentVersion() = -420781359

    override fun getFieldsParameter(): String? = null

    override fun create() = PaymentSubscriptionResultScreenState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PaymentSubscriptionResultScreenState>(size)

    /**
     * Builds a new instance and assigns every property from the source by reference; strings are
     * immutable and type is an enum, so the copy holds no mutable object in common with the
     * source.
     */
    override fun clone(`object`: Any): Any {
        val src = `object` as PaymentSubscriptionResultScreenState
        val res = create() as PaymentSubscriptionResultScreenState
        res.cancelAutoRenewalSubtitle = src.cancelAutoRenewalSubtitle
        res.errorSubtitle = src.errorSubtitle
        res.primaryButtonCaption = src.primaryButtonCaption
        res.receiptLinkTitle = src.receiptLinkTitle
        res.renewalSubtitle = src.renewalSubtitle
        res.title = src.title
        res.trialCancelWarning = src.trialCancelWarning
        res.type = src.type
        res.warningSubtitle = src.warningSubtitle
        return res
    }

    /**
     * Compares all nine properties with ==, which in Kotlin is a null-aware equals, so two states
     * whose matching properties are both null still count as equal; both arguments must be
     * PaymentSubscriptionResultScreenState, or the casts throw ClassCastException.
     */
    override fun equals(value: BaseValue, another: Any): Boolean {
        val state = value as PaymentSubscriptionResultScreenState
        val state1 = another as PaymentSubscriptionResultScreenState
        return state.cancelAutoRenewalSubtitle == state1.cancelAutoRenewalSubtitle
                && state.errorSubtitle == state1.errorSubtitle
                && state.primaryButtonCaption == state1.primaryButtonCaption
                && state.receiptLinkTitle == state1.receiptLinkTitle
                && state.renewalSubtitle == state1.renewalSubtitle
                && state.title == state1.title
                && state.trialCancelWarning == state1.trialCancelWarning
                && state.type == state1.type
                && state.warningSubtitle == state1.warningSubtitle
    }

    /**
     * Folds each property's hash into a running value with multiplier 31, in the same property
     * order as equals, so equal states hash alike. Objects.hashCode gives 0 for null, so a state
     * with every property null hashes to 31 to the ninth power, which overflows Int and wraps; the
     * wrapping does not matter because only agreement with equals is needed.
     */
    override fun hashCode(value: BaseValue): Int {
        val state = value as PaymentSubscriptionResultScreenState
        return ((((((((1 * 31 + Objects.hashCode(state.cancelAutoRenewalSubtitle)) * 31
                + Objects.hashCode(state.errorSubtitle)) * 31
                + Objects.hashCode(state.primaryButtonCaption)) * 31
                + Objects.hashCode(state.receiptLinkTitle)) * 31
                + Objects.hashCode(state.renewalSubtitle)) * 31
                + Objects.hashCode(state.title)) * 31
                + Objects.hashCode(state.trialCancelWarning)) * 31
                + Objects.hashCode(state.type)) * 31 +
                Objects.hashCode(state.warningSubtitle)
    }

    /**
     * Handles one JSON field: it stores the parser's current value in the property named by name
     * and returns true, or returns false for a name it does not know so the caller can deal with
     * it; oc is not used in this class.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, oc: JsonNode): Boolean {
        var obj = `object` as PaymentSubscriptionResultScreenState?
        when (name) {
            "cancelAutoRenewalSubtitle" -> {
                obj!!.cancelAutoRenewalSubtitle = parser.valueAsString
                return true
            }
            "errorSubtitle" -> {
                obj!!.errorSubtitle = parser.valueAsString
                return true
            }
            "primaryButtonCaption" -> {
                obj!!.primaryButtonCaption = parser.valueAsString
                return true
            }
            "receiptLinkTitle" -> {
                obj!!.receiptLinkTitle = parser.valueAsString
                return true
            }
            "renewalSubtitle" -> {
                obj!!.renewalSubtitle = parser.valueAsString
                return true
            }
            "title" -> {
                obj!!.title = parser.valueAsString
                return true
            }
            "trialCancelWarning" -> {
                obj!!.trialCancelWarning = parser.valueAsString
                return true
            }
            "type" -> {
                // type is looked up by its string name through JacksonJsoner.readEnum, and the
                // non-null assertion makes a null result throw NullPointerException instead of
                // storing null.
                obj!!.type = (JacksonJsoner.readEnum(PaymentSubscriptionResultInitData.Type::class.java, parser.valueAsString) as PaymentSubscriptionResultInitData.Type?)!!
                return true
            }
            "warningSubtitle" -> {
                obj!!.warningSubtitle = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Writes the nine properties in a fixed order, with no names or count; read(object, parcel)
     * below must consume them in exactly this order, so adding, removing or reordering a property
     * here needs the same change there.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        var obj = `object` as PaymentSubscriptionResultScreenState?
        parcel.writeString(obj!!.cancelAutoRenewalSubtitle)
        parcel.writeString(obj!!.errorSubtitle)
        parcel.writeString(obj!!.primaryButtonCaption)
        parcel.writeString(obj!!.receiptLinkTitle)
        parcel.writeString(obj!!.renewalSubtitle)
        parcel.writeString(obj!!.title)
        parcel.writeString(obj!!.trialCancelWarning)
        Serializer.writeEnum(parcel, obj!!.type)
        parcel.writeString(obj!!.warningSubtitle)
    }

    /**
     * Reverse of write: fills an existing instance from the parcel in the order write produced.
     * Any mismatch in order would shift every later value into the wrong property.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        var obj = `object` as PaymentSubscriptionResultScreenState?
        obj!!.cancelAutoRenewalSubtitle = parcel.readString()
        obj!!.errorSubtitle = parcel.readString()
        obj!!.primaryButtonCaption = parcel.readString()
        obj!!.receiptLinkTitle = parcel.readString()
        obj!!.renewalSubtitle = parcel.readString()
        obj!!.title = parcel.readString()
        obj!!.trialCancelWarning = parcel.readString()
        // The enum read from the parcel is asserted non-null, so a null enum entry in the parcel
        // throws here instead of leaving type null.
        obj!!.type = (Serializer.readEnum(parcel, PaymentSubscriptionResultInitData.Type::class.java) as PaymentSubscriptionResultInitData.Type?)!!
        obj!!.warningSubtitle = parcel.readString()
    }
}
