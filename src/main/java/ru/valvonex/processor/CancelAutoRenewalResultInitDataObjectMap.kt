/*
 * Maps CancelAutoRenewalResultInitData, a flat record of a long date, five booleans, an int id and
 * three strings, for the mapping framework. Parcel write and read handle all ten fields in one
 * fixed order, so a field added or moved must change in both methods at the same place. The JSON
 * reader parses numbers and booleans through JacksonJsoner.tryParse helpers and strings through
 * getValueAsString. clone copies field by field, since no field holds a mutable nested object.
 * equals and hashCode use the same ten fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData

class CancelAutoRenewalResultInitDataObjectMap : ObjectMap<CancelAutoRenewalResultInitData> {

    override fun getCurrentVersion(): Int = 1541377022

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = CancelAutoRenewalResultInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CancelAutoRenewalResultInitData>(size) as Array<Any?>

    /**
     * The sequence here, date first and trimSubscriptionTime last, is what read expects. Swapping
     * two booleans would go unnoticed on read, because both are read as booleans.
     */
    override fun write(`object`: Any, dest: Parcel) {
        val data = `object` as CancelAutoRenewalResultInitData
        dest.writeLong(data.date)
        dest.writeBoolean(data.hideNavigation)
        dest.writeBoolean(data.isInstantUnsubscribe)
        dest.writeBoolean(data.isPopup)
        dest.writeBoolean(data.isRebilling)
        dest.writeString(data.parentPageUiId)
        dest.writeString(data.parentPageUiTitle)
        dest.writeInt(data.subscriptionId)
        dest.writeString(data.subscriptionName)
        dest.writeBoolean(data.trimSubscriptionTime)
    }

    /**
     * Must stay in the order used by write; each value is read by type only, with nothing checking
     * that it belongs to the named field.
     */
    override fun read(`object`: Any, src: Parcel) {
        val data = `object` as CancelAutoRenewalResultInitData
        data.date = src.readLong()
        data.hideNavigation = src.readBoolean()
        data.isInstantUnsubscribe = src.readBoolean()
        data.isPopup = src.readBoolean()
        data.isRebilling = src.readBoolean()
        data.parentPageUiId = src.readString()
        data.parentPageUiTitle = src.readString()
        data.subscriptionId = src.readInt()
        data.subscriptionName = src.readString()
        data.trimSubscriptionTime = src.readBoolean()
    }

    /**
     * Returns false for keys it does not map. Jackson's getValueAsString returns null for a JSON
     * null, so string fields can become null here.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val data = `object` as CancelAutoRenewalResultInitData
        when (key) {
            "date" -> data.date = JacksonJsoner.tryParseLong(parser)
            "hideNavigation" -> data.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isInstantUnsubscribe" -> data.isInstantUnsubscribe = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> data.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "isRebilling" -> data.isRebilling = JacksonJsoner.tryParseBoolean(parser)
            "parentPageUiId" -> data.parentPageUiId = parser.getValueAsString()
            "parentPageUiTitle" -> data.parentPageUiTitle = parser.getValueAsString()
            "subscriptionId" -> data.subscriptionId = JacksonJsoner.tryParseInteger(parser)
            "subscriptionName" -> data.subscriptionName = parser.getValueAsString()
            "trimSubscriptionTime" -> data.trimSubscriptionTime = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val data = o as CancelAutoRenewalResultInitData
        val result = CancelAutoRenewalResultInitData()
        result.date = data.date
        result.hideNavigation = data.hideNavigation
        result.isInstantUnsubscribe = data.isInstantUnsubscribe
        result.isPopup = data.isPopup
        result.isRebilling = data.isRebilling
        result.parentPageUiId = data.parentPageUiId
        result.parentPageUiTitle = data.parentPageUiTitle
        result.subscriptionId = data.subscriptionId
        result.subscriptionName = data.subscriptionName
        result.trimSubscriptionTime = data.trimSubscriptionTime
        return result
    }

    /**
     * Primitive fields are compared with !=, and nullable strings with Objects.equals, so two null
     * strings match.
     */
    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val first = a as CancelAutoRenewalResultInitData
        val second = b as CancelAutoRenewalResultInitData
        if (first.date != second.date) return false
        if (first.hideNavigation != second.hideNavigation) return false
        if (first.isInstantUnsubscribe != second.isInstantUnsubscribe) return false
        if (first.isPopup != second.isPopup) return false
        if (first.isRebilling != second.isRebilling) return false
        if (!java.util.Objects.equals(first.parentPageUiId, second.parentPageUiId)) return false
        if (!java.util.Objects.equals(first.parentPageUiTitle, second.parentPageUiTitle)) return false
        if (first.subscriptionId != second.subscriptionId) return false
        if (!java.util.Objects.equals(first.subscriptionName, second.subscriptionName)) return false
        if (first.trimSubscriptionTime != second.trimSubscriptionTime) return false
        return true
    }

    override fun hashCode(value: BaseValue?): Int {
        val data = value as CancelAutoRenewalResultInitData
        // Example of the truncation: a date of 4294967301 (2^32+5) adds 5, the same as a date of
        // 5. Such objects collide in hashing, but equals still compares the full long.
        var result = 1
        // the date contributes only its truncated low 32 bits
        result = 31 * result + data.date.toInt()
        // Booleans use 1231 for true and 1237 for false, the same values as
        // java.lang.Boolean.hashCode.
        result = 31 * result + if (data.hideNavigation) 1231 else 1237
        result = 31 * result + if (data.isInstantUnsubscribe) 1231 else 1237
        result = 31 * result + if (data.isPopup) 1231 else 1237
        result = 31 * result + if (data.isRebilling) 1231 else 1237
        result = 31 * result + java.util.Objects.hashCode(data.parentPageUiId)
        result = 31 * result + java.util.Objects.hashCode(data.parentPageUiTitle)
        // The int id is added as is, which is also its own hash code.
        result = 31 * result + data.subscriptionId
        result = 31 * result + java.util.Objects.hashCode(data.subscriptionName)
        result = 31 * result + if (data.trimSubscriptionTime) 1231 else 1237
        return result
    }
}
