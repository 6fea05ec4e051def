/*
 * Maps LandingInitData, a set of twelve int, boolean and enum fields, to and from a Parcel and a
 * streamed JSON parser, and supplies copy, equality, hashing and creation. Write and read go
 * through the fields in the same alphabetical order. The two enums, contentType and openedFrom, go
 * through Serializer, and every other field uses a plain Parcel primitive call. JSON keys are the
 * camelCase property names themselves, and numeric, boolean and enum values are converted through
 * JacksonJsoner helpers rather than read straight off the parser. Equality and hashing cover all
 * twelve fields, so two instances that are equal also hash the same.
 */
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
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.LandingInitData

@StabilityInferred(parameters = 0)
class LandingInitDataObjectMap : ObjectMap<LandingInitData> {
    /**
     * The order here is the contract with write: an int, an enum, three booleans, an enum, three
     * ints, then three booleans. Adding a field means inserting it at the same position in both
     * methods.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val data = `object` as LandingInitData
        data.contentId = parcel.readInt()
        // readEnum is given the enum class, which fixes the type of the value assigned to
        // contentType. openedFrom below follows the same pattern with NavigationContext.
        data.contentType = Serializer.readEnum(parcel, ObjectType::class.java)
        data.hideNavigation = parcel.readBoolean()
        data.isPopup = parcel.readBoolean()
        data.isStartPopup = parcel.readBoolean()
        data.openedFrom = Serializer.readEnum(parcel, NavigationContext::class.java)
        data.siteSection = parcel.readInt()
        data.subscriptionId = parcel.readInt()
        data.tvRenewPeriod = parcel.readInt()
        data.tvWaitingAuth = parcel.readBoolean()
        data.tvWaitingPayment = parcel.readBoolean()
        data.tvWaitingTrial = parcel.readBoolean()
    }

    /**
     * The parser sits on the value for fieldName. Each matched key converts that value, assigns it
     * and returns true. Unmatched keys return false with nothing assigned.
     */
    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, node: JsonNode): Boolean {
        val data = `object` as LandingInitData
        when (fieldName) {
            "contentId" -> {
                data.contentId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "contentType" -> {
                // The enum is looked up from the value's text by JacksonJsoner.readEnum with the
                // target class. openedFrom is read the same way.
                data.contentType = JacksonJsoner.readEnum(ObjectType::class.java, parser.getValueAsString())
                return true
            }
            "hideNavigation" -> {
                data.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                data.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isStartPopup" -> {
                data.isStartPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "openedFrom" -> {
                data.openedFrom = JacksonJsoner.readEnum(NavigationContext::class.java, parser.getValueAsString())
                return true
            }
            "siteSection" -> {
                data.siteSection = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "subscriptionId" -> {
                data.subscriptionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "tvRenewPeriod" -> {
                data.tvRenewPeriod = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "tvWaitingAuth" -> {
                data.tvWaitingAuth = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "tvWaitingPayment" -> {
                data.tvWaitingPayment = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "tvWaitingTrial" -> {
                data.tvWaitingTrial = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    /**
     * Every field is an int, a boolean or an enum constant, so direct assignment makes a complete
     * copy.
     */
    override fun clone(source: Any?): Any? {
        val src = source as LandingInitData
        val dst = LandingInitData()
        dst.contentId = src.contentId
        dst.contentType = src.contentType
        dst.hideNavigation = src.hideNavigation
        dst.isPopup = src.isPopup
        dst.isStartPopup = src.isStartPopup
        dst.openedFrom = src.openedFrom
        dst.siteSection = src.siteSection
        dst.subscriptionId = src.subscriptionId
        dst.tvRenewPeriod = src.tvRenewPeriod
        dst.tvWaitingAuth = src.tvWaitingAuth
        dst.tvWaitingPayment = src.tvWaitingPayment
        dst.tvWaitingTrial = src.tvWaitingTrial
        return dst
    }

    override fun create(): LandingInitData {
        return LandingInitData()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<LandingInitData>(length)
    }

    /**
     * Ints and booleans compare with ==, and the two enums compare with Objects.equals, so a null
     * enum on both sides still matches.
     */
    override fun equals(r: BaseValue, l: Any?): Boolean {
        val rv = r as LandingInitData
        val lv = l as LandingInitData
        return (rv.contentId == lv.contentId && Objects.equals(rv.contentType, lv.contentType)
                && rv.hideNavigation == lv.hideNavigation && rv.isPopup == lv.isPopup
                && rv.isStartPopup == lv.isStartPopup && Objects.equals(rv.openedFrom, lv.openedFrom)
                && rv.siteSection == lv.siteSection && rv.subscriptionId == lv.subscriptionId
                && rv.tvRenewPeriod == lv.tvRenewPeriod && rv.tvWaitingAuth == lv.tvWaitingAuth
                && rv.tvWaitingPayment == lv.tvWaitingPayment && rv.tvWaitingTrial == lv.tvWaitingTrial)
    }

    override fun getCurrentVersion(): Int {
        return 278660856
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(`object`: BaseValue): Int {
        val data = `object` as LandingInitData
        // Starts at 31 + contentId, then folds in each later field as hash * 31 + value. Booleans
        // count as 1231 or 1237, the same values java.lang.Boolean.hashCode uses. For contentId 5,
        // contentType null and hideNavigation false, the first steps give 36, 1116 and 35833. Int
        // overflow on later steps simply wraps.
        var hash = 31
        hash += data.contentId
        hash = hash * 31 + Objects.hashCode(data.contentType)
        hash = hash * 31 + (if (data.hideNavigation) 1231 else 1237)
        hash = hash * 31 + (if (data.isPopup) 1231 else 1237)
        hash = hash * 31 + (if (data.isStartPopup) 1231 else 1237)
        hash = hash * 31 + Objects.hashCode(data.openedFrom)
        hash = hash * 31 + data.siteSection
        hash = hash * 31 + data.subscriptionId
        hash = hash * 31 + data.tvRenewPeriod
        hash = hash * 31 + (if (data.tvWaitingAuth) 1231 else 1237)
        hash = hash * 31 + (if (data.tvWaitingPayment) 1231 else 1237)
        hash = hash * 31 + (if (data.tvWaitingTrial) 1231 else 1237)
        return hash
    }

    /**
     * Any change here has to be mirrored in the parcel read above, because read takes the values
     * purely by position.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        val data = `object` as LandingInitData
        parcel.writeInt(data.contentId)
        Serializer.writeEnum(parcel, data.contentType)
        parcel.writeBoolean(data.hideNavigation)
        parcel.writeBoolean(data.isPopup)
        parcel.writeBoolean(data.isStartPopup)
        Serializer.writeEnum(parcel, data.openedFrom)
        parcel.writeInt(data.siteSection)
        parcel.writeInt(data.subscriptionId)
        parcel.writeInt(data.tvRenewPeriod)
        parcel.writeBoolean(data.tvWaitingAuth)
        parcel.writeBoolean(data.tvWaitingPayment)
        parcel.writeBoolean(data.tvWaitingTrial)
    }
}
