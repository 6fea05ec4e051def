/*
 * Maps ChangePaymentMethodInitData to and from JSON and a Parcel, and gives it copy, equality and
 * hashing. JSON is read one named field per call to read(field, ...), which fills the matching
 * property on an instance from create. read(o, parcel) and write(o, parcel) move all ten
 * properties at once in one fixed order, sorted by name. clone, equals and hashCode each list the
 * same ten properties, so a new property is left out of copies, comparisons, hashes and parcels
 * until every method here names it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo

class ChangePaymentMethodInitDataObjectMap : ObjectMap<ChangePaymentMethodInitData> {
    override fun create(): ChangePaymentMethodInitData {
        return ChangePaymentMethodInitData()
    }

    /**
     * Returns n null slots typed to the model, none filled; a negative n makes arrayOfNulls throw.
     */
    override fun createArray(n: Int): Array<out Any?> {
        return arrayOfNulls<ChangePaymentMethodInitData>(n)
    }

    /**
     * Matches the field name exactly, including case, stores the parsed value and returns true;
     * any other name falls through to false and leaves the object untouched. The two enum fields
     * hand the token's text to readEnum, and forceRenewErrorInfo is parsed as a nested object with
     * ctxt passed along.
     */
    override fun read(field: String, o: Any, jp: JsonParser, ctxt: JsonNode): Boolean {
        // The cast throws ClassCastException if o is some other type; every method below casts its
        // argument the same way.
        val `object` = o as ChangePaymentMethodInitData
        when (field) {
            "isBind" -> `object`.isBind = JacksonJsoner.tryParseBoolean(jp)
            "currentPsAccountId" -> `object`.currentPsAccountId = JacksonJsoner.tryParseLong(jp)
            "isNewPsMethodSelected" -> `object`.isNewPsMethodSelected = JacksonJsoner.tryParseBoolean(jp)
            "psKey" -> `object`.psKey = JacksonJsoner.readEnum(PsKey::class.java, jp.valueAsString)
            "subscriptionPurchaseId" -> `object`.subscriptionPurchaseId = JacksonJsoner.tryParseLong(jp)
            "hideNavigation" -> `object`.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "navigationContext" -> `object`.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, jp.valueAsString)
            "subscriptionId" -> `object`.subscriptionId = JacksonJsoner.tryParseInteger(jp)
            "forceRenewErrorInfo" -> `object`.forceRenewErrorInfo = JacksonJsoner.readObject(jp, ctxt, PaymentErrorInfo::class.java)
            "isPopup" -> `object`.isPopup = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Builds a new instance rather than handing back o: three values go through Copier.cloneObject
     * with their boxed or model class, and the rest, including both enums, are assigned directly.
     */
    override fun clone(o: Any): Any {
        val `object` = o as ChangePaymentMethodInitData
        val clone = ChangePaymentMethodInitData()
        clone.currentPsAccountId = Copier.cloneObject(Long::class.javaObjectType, `object`.currentPsAccountId)
        clone.forceRenewErrorInfo = Copier.cloneObject(PaymentErrorInfo::class.java, `object`.forceRenewErrorInfo)
        clone.hideNavigation = `object`.hideNavigation
        clone.isBind = `object`.isBind
        clone.isNewPsMethodSelected = Copier.cloneObject(Boolean::class.javaObjectType, `object`.isNewPsMethodSelected)
        clone.isPopup = `object`.isPopup
        clone.navigationContext = `object`.navigationContext
        clone.psKey = `object`.psKey
        clone.subscriptionId = `object`.subscriptionId
        clone.subscriptionPurchaseId = `object`.subscriptionPurchaseId
        return clone
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val lhs = value as ChangePaymentMethodInitData
        val rhs = o as ChangePaymentMethodInitData
        // Compares the same ten properties clone copies, in name order; && stops at the first
        // mismatch, and Objects.equals counts two nulls as equal.
        return Objects.equals(lhs.currentPsAccountId, rhs.currentPsAccountId) &&
                Objects.equals(lhs.forceRenewErrorInfo, rhs.forceRenewErrorInfo) &&
                lhs.hideNavigation == rhs.hideNavigation &&
                lhs.isBind == rhs.isBind &&
                Objects.equals(lhs.isNewPsMethodSelected, rhs.isNewPsMethodSelected) &&
                lhs.isPopup == rhs.isPopup &&
                Objects.equals(lhs.navigationContext, rhs.navigationContext) &&
                Objects.equals(lhs.psKey, rhs.psKey) &&
                lhs.subscriptionId == rhs.subscriptionId &&
                lhs.subscriptionPurchaseId == rhs.subscriptionPurchaseId
    }

    override fun getCurrentVersion(): Int = -2035584642

    /**
     * Folds each property into result with the multiplier 31, starting from 1. With
     * currentPsAccountId and forceRenewErrorInfo null and hideNavigation true: 31*1+0 = 31,
     * 31*31+0 = 961, 961*31+1231 = 31022. Int overflow wraps silently.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ChangePaymentMethodInitData
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.currentPsAccountId)
        result = 31 * result + Objects.hashCode(`object`.forceRenewErrorInfo)
        result = 31 * result + java.lang.Boolean.hashCode(`object`.hideNavigation)
        result = 31 * result + java.lang.Boolean.hashCode(`object`.isBind)
        result = 31 * result + Objects.hashCode(`object`.isNewPsMethodSelected)
        result = 31 * result + java.lang.Boolean.hashCode(`object`.isPopup)
        result = 31 * result + Objects.hashCode(`object`.navigationContext)
        result = 31 * result + Objects.hashCode(`object`.psKey)
        result = 31 * result + `object`.subscriptionId
        // toInt keeps only the low 32 bits of the long, so ids that differ only above bit 31 hash
        // alike; equals still tells them apart.
        result = 31 * result + `object`.subscriptionPurchaseId.toInt()
        return result
    }

    /**
     * Reads in exactly the order write emits, value by value and type by type; reordering either
     * method alone makes every later value come from the wrong position.
     */
    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as ChangePaymentMethodInitData
        `object`.currentPsAccountId = parcel.readLong()
        `object`.forceRenewErrorInfo = Serializer.read(parcel, PaymentErrorInfo::class.java)
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isBind = parcel.readBoolean()
        `object`.isNewPsMethodSelected = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        `object`.psKey = Serializer.readEnum(parcel, PsKey::class.java)
        `object`.subscriptionId = parcel.readInt()
        `object`.subscriptionPurchaseId = parcel.readLong()
    }

    /**
     * Emits properties in name order, matching read; forceRenewErrorInfo and the two enums go
     * through Serializer, the rest through the parcel's primitive writers.
     */
    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as ChangePaymentMethodInitData
        parcel.writeLong(`object`.currentPsAccountId)
        Serializer.write(parcel, `object`.forceRenewErrorInfo, PaymentErrorInfo::class.java)
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isBind)
        parcel.writeBoolean(`object`.isNewPsMethodSelected)
        parcel.writeBoolean(`object`.isPopup)
        Serializer.writeEnum(parcel, `object`.navigationContext)
        Serializer.writeEnum(parcel, `object`.psKey)
        parcel.writeInt(`object`.subscriptionId)
        parcel.writeLong(`object`.subscriptionPurchaseId)
    }
}
