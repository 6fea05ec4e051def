/*
 * Maps GupState for a shared mapping framework: it makes new instances and arrays, copies,
 * compares and hashes objects field by field, and moves all sixteen fields to and from a Parcel
 * and from JSON. Each method that takes an object casts it to GupState first, so a null or another
 * type fails at the cast. The three nested objects, bankCardState, productOptionsState and
 * purchase, are handed with their class to Copier, Serializer or JacksonJsoner, while strings,
 * booleans and ints are handled inline. Parcel write and read visit the fields in one shared
 * alphabetical order, and that shared order is what lets read rebuild what write produced.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.GupState

@StabilityInferred(parameters = 0)
class GupStateObjectMap : ObjectMap<GupState> {
    override fun getFieldsParameter(): String? = null
    /**
     * Returns the same constant on every call; nothing in this class uses the value.
     */
    override fun getCurrentVersion(): Int = -2003585463
    /**
     * Builds a new GupState with the same no-argument constructor create uses and fills all
     * sixteen fields. The three nested objects go through Copier.cloneObject with their class and
     * are cast back to the nullable field type, so a null result passes the cast. Strings,
     * booleans and ints are assigned directly, so the copy shares string instances, which neither
     * object can alter because strings are immutable.
     */
    override fun clone(fromObject: Any?): Any {
        val fromGupState = fromObject as GupState
        val toGupState = GupState()
        toGupState.bankCardState = Copier.cloneObject(ru.valvonex.models.screen.state.BankCardState::class.java, fromGupState.bankCardState) as ru.valvonex.models.screen.state.BankCardState?
        toGupState.cancelRenewalButtonTitle = fromGupState.cancelRenewalButtonTitle
        toGupState.hasBindCardPurchaseOption = fromGupState.hasBindCardPurchaseOption
        toGupState.hasChangeCardPurchaseOption = fromGupState.hasChangeCardPurchaseOption
        toGupState.hasForceRenewButton = fromGupState.hasForceRenewButton
        toGupState.isCancelAutoRenewalButtonVisible = fromGupState.isCancelAutoRenewalButtonVisible
        toGupState.optionCount = fromGupState.optionCount
        toGupState.productOptionsState = Copier.cloneObject(ru.valvonex.models.screen.state.binding.PurchaseOptionsState::class.java, fromGupState.productOptionsState) as ru.valvonex.models.screen.state.binding.PurchaseOptionsState?
        toGupState.psMethodTitle = fromGupState.psMethodTitle
        toGupState.purchase = Copier.cloneObject(ru.valvonex.models.billing.IviPurchase::class.java, fromGupState.purchase) as ru.valvonex.models.billing.IviPurchase?
        toGupState.subscriptionBackgroundUrl = fromGupState.subscriptionBackgroundUrl
        toGupState.subscriptionId = fromGupState.subscriptionId
        toGupState.subscriptionName = fromGupState.subscriptionName
        toGupState.subscriptionOptionsDescription = fromGupState.subscriptionOptionsDescription
        toGupState.subscriptionOptionsTitle = fromGupState.subscriptionOptionsTitle
        toGupState.title = fromGupState.title
        return toGupState
    }

    override fun create(): Any = GupState()
    /**
     * Holds i null slots typed as GupState; a negative i throws NegativeArraySizeException.
     */
    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<GupState>(i)
    /**
     * Compares the fields in the same order hashCode combines them: references through
     * Objects.equals, where two nulls count as equal, and booleans and ints with ==. The && chain
     * stops at the first difference. Both arguments are cast, so a null or non-GupState
     * fromObject1 throws instead of returning false.
     */
    override fun equals(fromObject: BaseValue?, fromObject1: Any?): Boolean {
        val gupState = fromObject as GupState
        val other = fromObject1 as GupState
        return java.util.Objects.equals(gupState.bankCardState, other.bankCardState) && java.util.Objects.equals(gupState.cancelRenewalButtonTitle, other.cancelRenewalButtonTitle) && gupState.hasBindCardPurchaseOption == other.hasBindCardPurchaseOption && gupState.hasChangeCardPurchaseOption == other.hasChangeCardPurchaseOption && gupState.hasForceRenewButton == other.hasForceRenewButton && gupState.isCancelAutoRenewalButtonVisible == other.isCancelAutoRenewalButtonVisible && gupState.optionCount == other.optionCount && java.util.Objects.equals(gupState.productOptionsState, other.productOptionsState) && java.util.Objects.equals(gupState.psMethodTitle, other.psMethodTitle) && java.util.Objects.equals(gupState.purchase, other.purchase) && java.util.Objects.equals(gupState.subscriptionBackgroundUrl, other.subscriptionBackgroundUrl) && gupState.subscriptionId == other.subscriptionId && java.util.Objects.equals(gupState.subscriptionName, other.subscriptionName) && java.util.Objects.equals(gupState.subscriptionOptionsDescription, other.subscriptionOptionsDescription) && java.util.Objects.equals(gupState.subscriptionOptionsTitle, other.subscriptionOptionsTitle) && java.util.Objects.equals(gupState.title, other.title)
    }

    /**
     * Starts at 1 and, for each field in the same order equals checks, multiplies by 31 and adds
     * the field's hash, so objects equal under equals hash alike. Nullable fields add
     * Objects.hashCode, which is 0 for null; booleans add 1231 for true and 1237 for false, as
     * java.lang.Boolean.hashCode does; ints add their own value, and Int overflow wraps silently.
     * Example: with bankCardState and cancelRenewalButtonTitle null and hasBindCardPurchaseOption
     * true, hash goes 31, then 961, then 961*31+1231 = 31022.
     */
    override fun hashCode(fromObject: BaseValue?): Int {
        val gupState = fromObject as GupState
        var hash = 1
        hash = hash * 31 + java.util.Objects.hashCode(gupState.bankCardState)
        hash = hash * 31 + java.util.Objects.hashCode(gupState.cancelRenewalButtonTitle)
        hash = hash * 31 + if (gupState.hasBindCardPurchaseOption) 1231 else 1237
        hash = hash * 31 + if (gupState.hasChangeCardPurchaseOption) 1231 else 1237
        hash = hash * 31 + if (gupState.hasForceRenewButton) 1231 else 1237
        hash = hash * 31 + if (gupState.isCancelAutoRenewalButtonVisible) 1231 else 1237
        hash = hash * 31 + gupState.optionCount
        hash = hash * 31 + java.util.Objects.hashCode(gupState.productOptionsState)
        hash = hash * 31 + java.util.Objects.hashCode(gupState.psMethodTitle)
        hash = hash * 31 + java.util.Objects.hashCode(gupState.purchase)
        hash = hash * 31 + java.util.Objects.hashCode(gupState.subscriptionBackgroundUrl)
        hash = hash * 31 + gupState.subscriptionId
        hash = hash * 31 + java.util.Objects.hashCode(gupState.subscriptionName)
        hash = hash * 31 + java.util.Objects.hashCode(gupState.subscriptionOptionsDescription)
        hash = hash * 31 + java.util.Objects.hashCode(gupState.subscriptionOptionsTitle)
        return hash * 31 + java.util.Objects.hashCode(gupState.title)
    }

    /**
     * Reads the bare values back in exactly the order write emitted them; the Parcel carries no
     * field names, so one line out of step shifts every later value into the wrong field or type.
     * Nested objects come from Serializer.read with their class and are cast to the nullable field
     * type.
     */
    override fun read(fromObject: Any?, parcel: Parcel?) {
        val obj = fromObject as GupState
        obj.bankCardState = Serializer.read(parcel, ru.valvonex.models.screen.state.BankCardState::class.java) as ru.valvonex.models.screen.state.BankCardState?
        obj.cancelRenewalButtonTitle = parcel!!.readString()
        obj.hasBindCardPurchaseOption = parcel.readBoolean()
        obj.hasChangeCardPurchaseOption = parcel.readBoolean()
        obj.hasForceRenewButton = parcel.readBoolean()
        obj.isCancelAutoRenewalButtonVisible = parcel.readBoolean()
        obj.optionCount = parcel.readInt()
        obj.productOptionsState = Serializer.read(parcel, ru.valvonex.models.screen.state.binding.PurchaseOptionsState::class.java) as ru.valvonex.models.screen.state.binding.PurchaseOptionsState?
        obj.psMethodTitle = parcel.readString()
        obj.purchase = Serializer.read(parcel, ru.valvonex.models.billing.IviPurchase::class.java) as ru.valvonex.models.billing.IviPurchase?
        obj.subscriptionBackgroundUrl = parcel.readString()
        obj.subscriptionId = parcel.readInt()
        obj.subscriptionName = parcel.readString()
        obj.subscriptionOptionsDescription = parcel.readString()
        obj.subscriptionOptionsTitle = parcel.readString()
        obj.title = parcel.readString()
    }

    /**
     * Sets the one field whose name equals key exactly, case included, and returns true; any other
     * key returns false and leaves obj untouched. Strings are taken from jp.valueAsString,
     * booleans and ints from JacksonJsoner's tryParse helpers, and nested objects from
     * JacksonJsoner.readObject, the only call that also receives json.
     */
    override fun read(key: String, fromObject: Any?, jp: JsonParser?, json: JsonNode?): Boolean {
        val obj = fromObject as GupState
        return when (key) {
            "bankCardState" -> {
                obj.bankCardState = JacksonJsoner.readObject(jp, json, ru.valvonex.models.screen.state.BankCardState::class.java) as ru.valvonex.models.screen.state.BankCardState?
                true
            }
            "cancelRenewalButtonTitle" -> {
                // The !! throws if jp is null, here and in every other string branch; a JSON null
                // value yields a null field.
                obj.cancelRenewalButtonTitle = jp!!.valueAsString
                true
            }
            "hasBindCardPurchaseOption" -> {
                obj.hasBindCardPurchaseOption = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "hasChangeCardPurchaseOption" -> {
                obj.hasChangeCardPurchaseOption = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "hasForceRenewButton" -> {
                obj.hasForceRenewButton = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "isCancelAutoRenewalButtonVisible" -> {
                obj.isCancelAutoRenewalButtonVisible = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "optionCount" -> {
                obj.optionCount = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "productOptionsState" -> {
                obj.productOptionsState = JacksonJsoner.readObject(jp, json, ru.valvonex.models.screen.state.binding.PurchaseOptionsState::class.java) as ru.valvonex.models.screen.state.binding.PurchaseOptionsState?
                true
            }
            "psMethodTitle" -> {
                obj.psMethodTitle = jp!!.valueAsString
                true
            }
            "purchase" -> {
                obj.purchase = JacksonJsoner.readObject(jp, json, ru.valvonex.models.billing.IviPurchase::class.java) as ru.valvonex.models.billing.IviPurchase?
                true
            }
            "subscriptionBackgroundUrl" -> {
                obj.subscriptionBackgroundUrl = jp!!.valueAsString
                true
            }
            "subscriptionId" -> {
                obj.subscriptionId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "subscriptionName" -> {
                obj.subscriptionName = jp!!.valueAsString
                true
            }
            "subscriptionOptionsDescription" -> {
                obj.subscriptionOptionsDescription = jp!!.valueAsString
                true
            }
            "subscriptionOptionsTitle" -> {
                obj.subscriptionOptionsTitle = jp!!.valueAsString
                true
            }
            "title" -> {
                obj.title = jp!!.valueAsString
                true
            }
            else -> false
        }
    }

    /**
     * Writes the same sixteen fields in the same alphabetical order read(Parcel) consumes them;
     * adding, dropping or moving a field here without the identical change there breaks every
     * value read after it.
     */
    override fun write(fromObject: Any?, parcel: Parcel?) {
        val obj = fromObject as GupState
        // Serializer.write gets parcel before the !! on the next line checks it.
        Serializer.write(parcel, obj.bankCardState, ru.valvonex.models.screen.state.BankCardState::class.java)
        parcel!!.writeString(obj.cancelRenewalButtonTitle)
        parcel.writeBoolean(obj.hasBindCardPurchaseOption)
        parcel.writeBoolean(obj.hasChangeCardPurchaseOption)
        parcel.writeBoolean(obj.hasForceRenewButton)
        parcel.writeBoolean(obj.isCancelAutoRenewalButtonVisible)
        parcel.writeInt(obj.optionCount)
        Serializer.write(parcel, obj.productOptionsState, ru.valvonex.models.screen.state.binding.PurchaseOptionsState::class.java)
        parcel.writeString(obj.psMethodTitle)
        Serializer.write(parcel, obj.purchase, ru.valvonex.models.billing.IviPurchase::class.java)
        parcel.writeString(obj.subscriptionBackgroundUrl)
        parcel.writeInt(obj.subscriptionId)
        parcel.writeString(obj.subscriptionName)
        parcel.writeString(obj.subscriptionOptionsDescription)
        parcel.writeString(obj.subscriptionOptionsTitle)
        parcel.writeString(obj.title)
    }
}
