/*
 * Converts an UnsubscribeTrimTrialInitData, three Long times, three booleans, an Int id and a
 * title string, between JSON, a Parcel and copies, and defines its equality and hash. Every method
 * walks the eight fields in alphabetical order, so the Parcel holds long, three booleans, long,
 * string, int, long. Write and read must keep these widths as well as the order: writing an Int
 * where read expects a Long would misalign every later field.
 */
package ru.valvonex.processor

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
import ru.valvonex.models.screen.initdata.UnsubscribeTrimTrialInitData

/**
 * Maps UnsubscribeTrimTrialInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class UnsubscribeTrimTrialInitDataObjectMap : ObjectMap<UnsubscribeTrimTrialInitData> {
    override fun create(): Any = UnsubscribeTrimTrialInitData()

    override fun createArray(size: Int): Array<UnsubscribeTrimTrialInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as UnsubscribeTrimTrialInitData
        val c = UnsubscribeTrimTrialInitData()
        // All fields are primitives or a String, so plain assignment makes the copy.
        c.finishTime = o.finishTime
        c.hideNavigation = o.hideNavigation
        c.isCertificate = o.isCertificate
        c.isPopup = o.isPopup
        c.nowTime = o.nowTime
        c.parentPageUiTitle = o.parentPageUiTitle
        c.subscriptionId = o.subscriptionId
        c.trimSubscriptionTime = o.trimSubscriptionTime
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as UnsubscribeTrimTrialInitData
        val other = obj as UnsubscribeTrimTrialInitData
        return o.finishTime == other.finishTime
                && o.hideNavigation == other.hideNavigation
                && o.isCertificate == other.isCertificate
                && o.isPopup == other.isPopup
                && o.nowTime == other.nowTime
                && o.parentPageUiTitle == other.parentPageUiTitle
                && o.subscriptionId == other.subscriptionId
                && o.trimSubscriptionTime == other.trimSubscriptionTime
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as UnsubscribeTrimTrialInitData
        var result = 1
        // Long.hashCode folds the high and low 32 bits with xor, so finishTime = 0 adds 0 while
        // the step still multiplies by 31.
        result = result * 31 + o.finishTime.hashCode()
        // Booleans add 1231 for true and 1237 for false.
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isCertificate.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + o.nowTime.hashCode()
        result = result * 31 + Objects.hashCode(o.parentPageUiTitle)
        // subscriptionId is an Int, whose hash is its own value.
        result = result * 31 + o.subscriptionId.hashCode()
        result = result * 31 + o.trimSubscriptionTime.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as UnsubscribeTrimTrialInitData
        // Longs, booleans, the string and the Int are written with their own widths; read must
        // call the matching readLong, readBoolean, readString and readInt at each step.
        parcel.writeLong(o.finishTime)
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isCertificate)
        parcel.writeBoolean(o.isPopup)
        parcel.writeLong(o.nowTime)
        parcel.writeString(o.parentPageUiTitle)
        parcel.writeInt(o.subscriptionId)
        parcel.writeLong(o.trimSubscriptionTime)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as UnsubscribeTrimTrialInitData
        o.finishTime = parcel.readLong()
        o.hideNavigation = parcel.readBoolean()
        o.isCertificate = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.nowTime = parcel.readLong()
        o.parentPageUiTitle = parcel.readString()
        o.subscriptionId = parcel.readInt()
        o.trimSubscriptionTime = parcel.readLong()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as UnsubscribeTrimTrialInitData
        when (name) {
            "finishTime" -> o.finishTime = JacksonJsoner.tryParseLong(parser)
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isCertificate" -> o.isCertificate = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "nowTime" -> o.nowTime = JacksonJsoner.tryParseLong(parser)
            "parentPageUiTitle" -> o.parentPageUiTitle = parser.valueAsString
            "subscriptionId" -> o.subscriptionId = JacksonJsoner.tryParseInteger(parser)
            "trimSubscriptionTime" -> o.trimSubscriptionTime = JacksonJsoner.tryParseLong(parser)
            else -> return false
        }
        return true
    }

    /**
     * Lists the same eight JSON names that read accepts, in the same order.
     */
    override fun getFieldsParameter(): String? = "finishTime,hideNavigation,isCertificate,isPopup,nowTime,parentPageUiTitle,subscriptionId,trimSubscriptionTime"

    /**
     * A fixed number; neither write nor read puts it into the Parcel.
     */
    override fun getCurrentVersion(): Int = -1983105739
}
