/*
 * Converts LinkPaymentMethodResultInitData, made of two flags and three enums, to and from a
 * sequential Parcel and JSON, and gives it copy, equality and hashing. Because every field is a
 * boolean or an enum, the parcel path needs only Parcel booleans and Serializer's enum helpers,
 * and the JSON path needs only tryParseBoolean and readEnum. create() supplies the blank instance
 * that the read methods fill in place, and write() and read(Object, Parcel) share one fixed slot
 * order. clone() copies every field by plain assignment, with no Copier call.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData

@StabilityInferred(parameters = 0)
class LinkPaymentMethodResultInitDataObjectMap : ObjectMap<LinkPaymentMethodResultInitData> {
    override fun create() = LinkPaymentMethodResultInitData()

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as LinkPaymentMethodResultInitData
        // Slot order is hideNavigation, isPopup, navigationContext, psKey, type, matching write().
        // The type slot holds a ResultType, not the Type enum nested in LinkPaymentMethodInitData.
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        `object`.psKey = Serializer.readEnum(parcel, PsKey::class.java)
        `object`.type = Serializer.readEnum(parcel, ResultType::class.java)
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, ctx: JsonNode): Boolean {
        `object` as LinkPaymentMethodResultInitData
        // Keys match by name, and enum values come from the token text through
        // JacksonJsoner.readEnum; any unlisted key returns false without touching the object.
        return when (field) {
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "navigationContext" -> {
                `object`.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, parser.valueAsString)
                true
            }
            "psKey" -> {
                `object`.psKey = JacksonJsoner.readEnum(PsKey::class.java, parser.valueAsString)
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
        `object` as LinkPaymentMethodResultInitData
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isPopup)
        Serializer.writeEnum(parcel, `object`.navigationContext)
        Serializer.writeEnum(parcel, `object`.psKey)
        Serializer.writeEnum(parcel, `object`.type)
    }

    override fun getCurrentVersion() = -541331346

    override fun getFieldsParameter(): String? = null

    override fun clone(src: Any): LinkPaymentMethodResultInitData {
        src as LinkPaymentMethodResultInitData
        val dst = LinkPaymentMethodResultInitData()
        dst.hideNavigation = src.hideNavigation
        dst.isPopup = src.isPopup
        dst.navigationContext = src.navigationContext
        dst.psKey = src.psKey
        dst.type = src.type
        return dst
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as LinkPaymentMethodResultInitData
        rhs as LinkPaymentMethodResultInitData
        // The booleans compare with ==, then the enums through Objects.equals, which treats two
        // nulls as equal.
        return lhs.hideNavigation == rhs.hideNavigation &&
                    lhs.isPopup == rhs.isPopup &&
                    Objects.equals(lhs.navigationContext, rhs.navigationContext) &&
                    Objects.equals(lhs.psKey, rhs.psKey) &&
                    Objects.equals(lhs.type, rhs.type)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as LinkPaymentMethodResultInitData
        var result = 1
        // Example with both flags true: the first two steps give 31 + 1231 = 1262 and 1262 * 31 +
        // 1231 = 40353, before the three enums are folded in.
        result = result * 31 + `object`.hideNavigation.hashCode()
        result = result * 31 + `object`.isPopup.hashCode()
        result = result * 31 + Objects.hashCode(`object`.navigationContext)
        result = result * 31 + Objects.hashCode(`object`.psKey)
        result = result * 31 + Objects.hashCode(`object`.type)
        return result
    }

    override fun createArray(size: Int): Array<out Any?> =
            arrayOfNulls<LinkPaymentMethodResultInitData>(size)
}
