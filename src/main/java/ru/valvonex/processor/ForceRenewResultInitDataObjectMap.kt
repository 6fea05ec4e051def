/*
 * Converts ForceRenewResultInitData to and from a Parcel, reads it from JSON field by field, and
 * copies and compares it. write and readParcel walk fourteen fields in one fixed order, and
 * create() supplies the blank instance that read(object, parcel) fills. The JSON read assigns only
 * the field named by each call. The two enums, navigationContext and type, go through the
 * Serializer and JacksonJsoner enum helpers, and the rest are ints, a long, booleans and strings.
 * clone copies every field by plain assignment, so the copy shares its string and enum references
 * with the source.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ForceRenewResultInitData

@StabilityInferred(parameters = 0)
class ForceRenewResultInitDataObjectMap : ObjectMap<ForceRenewResultInitData> {
    /**
     * The Parcel is positional, so these fourteen writes and the reads in readParcel must stay
     * aligned field for field. Adding, removing or reordering a field means changing both in the
     * same way.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val value = `object` as ForceRenewResultInitData
        parcel.writeInt(value.duration)
        parcel.writeInt(value.errorCode)
        parcel.writeString(value.errorMessage)
        parcel.writeBoolean(value.hideNavigation)
        parcel.writeBoolean(value.isPopup)
        parcel.writeBoolean(value.isTrial)
        parcel.writeInt(value.monthQuantity)
        Serializer.writeEnum(parcel, value.navigationContext)
        parcel.writeString(value.parentPageUiId)
        parcel.writeString(value.parentPageUiTitle)
        parcel.writeLong(value.purchaseId)
        parcel.writeInt(value.subscriptionId)
        parcel.writeString(value.subscriptionName)
        Serializer.writeEnum(parcel, value.type)
    }

    /**
     * Elements start as null; no ForceRenewResultInitData instances are created here.
     */
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ForceRenewResultInitData>(length)
    }

    override fun create(): Any {
        return ForceRenewResultInitData()
    }

    override fun read(`object`: Any, parcel: Parcel) {
        readParcel((`object` as ForceRenewResultInitData), parcel)
    }

    /**
     * Each call handles one JSON field. It returns true when the name was recognised and assigned,
     * and false when the name is unknown, in which case the object is unchanged.
     */
    override fun read(fieldName: String, value: Any, jp: JsonParser, node: JsonNode): Boolean {
        val value = value as ForceRenewResultInitData
        var match = true
        // The two enum fields differ. navigationContext takes whatever readEnum returns, null
        // included. type falls back to its current value through the elvis operator, so a null
        // from readEnum leaves the existing type in place.
        when (fieldName) {
            "duration" -> value.duration = JacksonJsoner.tryParseInteger(jp)
            "errorCode" -> value.errorCode = JacksonJsoner.tryParseInteger(jp)
            "errorMessage" -> value.errorMessage = jp.valueAsString
            "hideNavigation" -> value.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "isPopup" -> value.isPopup = JacksonJsoner.tryParseBoolean(jp)
            "isTrial" -> value.isTrial = JacksonJsoner.tryParseBoolean(jp)
            "monthQuantity" -> value.monthQuantity = JacksonJsoner.tryParseInteger(jp)
            "navigationContext" -> value.navigationContext = JacksonJsoner.readEnum(
                NavigationContext::class.java,
                jp.valueAsString
            ) as NavigationContext?
            "parentPageUiId" -> value.parentPageUiId = jp.valueAsString
            "parentPageUiTitle" -> value.parentPageUiTitle = jp.valueAsString
            "purchaseId" -> value.purchaseId =
                JacksonJsoner.tryParseLong(jp)
            "subscriptionId" -> value.subscriptionId = JacksonJsoner.tryParseInteger(jp)
            "subscriptionName" -> value.subscriptionName = jp.valueAsString
            "type" -> value.type = JacksonJsoner.readEnum(
                ForceRenewResultInitData.Type::class.java,
                jp.valueAsString
            ) as ForceRenewResultInitData.Type? ?: value.type
            else -> match = false
        }
        return match
    }

    public override fun clone(`object`: Any): Any {
        val clone = ForceRenewResultInitData()
        val value = `object` as ForceRenewResultInitData
        clone.duration = value.duration
        clone.errorCode = value.errorCode
        clone.errorMessage = value.errorMessage
        clone.hideNavigation = value.hideNavigation
        clone.isPopup = value.isPopup
        clone.isTrial = value.isTrial
        clone.monthQuantity = value.monthQuantity
        clone.navigationContext = value.navigationContext
        clone.parentPageUiId = value.parentPageUiId
        clone.parentPageUiTitle = value.parentPageUiTitle
        clone.purchaseId = value.purchaseId
        clone.subscriptionId = value.subscriptionId
        clone.subscriptionName = value.subscriptionName
        clone.type = value.type
        return clone
    }

    public override fun getCurrentVersion(): Int {
        return 6715739
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Compares the same fourteen fields that hashCode folds in, using == for primitives and
     * Objects.equals for nullable strings and enums, so two nulls count as equal. Keeping the two
     * field lists identical is what makes equal objects hash alike.
     */
    public override fun equals(`object`: BaseValue, other: Any): Boolean {
        val value = `object` as ForceRenewResultInitData
        // Both casts throw ClassCastException if either argument is of another type.
        val value3 = other as ForceRenewResultInitData
        return value.duration == value3.duration &&
                value.errorCode == value3.errorCode &&
                Objects.equals(
                    value.errorMessage,
                    value3.errorMessage
                ) &&
                value.hideNavigation == value3.hideNavigation &&
                value.isPopup == value3.isPopup &&
                value.isTrial == value3.isTrial &&
                value.monthQuantity == value3.monthQuantity &&
                Objects.equals(
                    value.navigationContext,
                    value3.navigationContext
                ) &&
                Objects.equals(
                    value.parentPageUiId,
                    value3.parentPageUiId
                ) &&
                Objects.equals(
                    value.parentPageUiTitle,
                    value3.parentPageUiTitle
                ) &&
                value.purchaseId == value3.purchaseId &&
                value.subscriptionId == value3.subscriptionId &&
                Objects.equals(
                    value.subscriptionName,
                    value3.subscriptionName
                ) &&
                Objects.equals(value.type, value3.type)
    }

    public override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as ForceRenewResultInitData
        // Int fields are added as they are, and the running value wraps around in 32-bit
        // arithmetic without error. For example, a duration of 0 gives a starting value of 31 and
        // a duration of 2 gives 33.
        var result2 = 31 + value.duration
        result2 = 31 * result2 + value.errorCode
        result2 = 31 * result2 + Objects.hashCode(value.errorMessage)
        result2 = 31 * result2 + (if (value.hideNavigation) 1231 else 1237)
        result2 = 31 * result2 + (if (value.isPopup) 1231 else 1237)
        result2 = 31 * result2 + (if (value.isTrial) 1231 else 1237)
        result2 = 31 * result2 + value.monthQuantity
        result2 = 31 * result2 + Objects.hashCode(value.navigationContext)
        result2 = 31 * result2 + Objects.hashCode(value.parentPageUiId)
        result2 = 31 * result2 + Objects.hashCode(value.parentPageUiTitle)
        // toInt() keeps only the low 32 bits of purchaseId, so 4294967297 and 1 both contribute 1.
        // Equal ids still hash equal, but different ids can collide.
        result2 = 31 * result2 + value.purchaseId.toInt()
        result2 = 31 * result2 + value.subscriptionId
        result2 = 31 * result2 + Objects.hashCode(value.subscriptionName)
        result2 = 31 * result2 + Objects.hashCode(value.type)
        return result2
    }

    companion object {
        /**
         * Reads in exactly the sequence write produced: three ints, a string, three booleans, an
         * int, an enum, two strings, a long, an int, a string and an enum.
         */
        private fun readParcel(value: ForceRenewResultInitData, parcel: Parcel) {
            value.duration = parcel.readInt()
            value.errorCode = parcel.readInt()
            value.errorMessage = parcel.readString()
            value.hideNavigation = parcel.readBoolean()
            value.isPopup = parcel.readBoolean()
            value.isTrial = parcel.readBoolean()
            value.monthQuantity = parcel.readInt()
            value.navigationContext =
                Serializer.readEnum(
                    parcel,
                    NavigationContext::class.java
                ) as NavigationContext?
            value.parentPageUiId = parcel.readString()
            value.parentPageUiTitle = parcel.readString()
            value.purchaseId = parcel.readLong()
            value.subscriptionId = parcel.readInt()
            value.subscriptionName = parcel.readString()
            // If readEnum returns null, type keeps the value already in the object, which for an
            // instance from create() is what the no-arg constructor set. navigationContext above
            // has no such fallback and can become null.
            value.type =
                Serializer.readEnum(
                    parcel,
                    ForceRenewResultInitData.Type::class.java
                ) as ForceRenewResultInitData.Type? ?: value.type
        }
    }
}
