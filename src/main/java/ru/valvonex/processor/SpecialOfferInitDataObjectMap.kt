/*
 * Converts SpecialOfferInitData, an eighteen-field record, between a Parcel stream and JSON, and
 * gives it value-based hashing, equality and copying. Every method lists the fields in the same
 * alphabetical order, from currentStage to trimSubscriptionTime, and the Parcel read depends on
 * that order matching write. offerStage and resultStage are nested SpecialOfferStageState objects
 * handled through Serializer, JacksonJsoner.readObject and Copier, and displayType goes through
 * the enum helpers; the rest are ints, longs, booleans and strings. A field added to the model has
 * to be added to all six field-level methods to keep them consistent.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.screen.initdata.SpecialOfferInitData
import ru.valvonex.models.screen.state.SpecialOfferStageState

@StabilityInferred(parameters = 0)
public class SpecialOfferInitDataObjectMap : ObjectMap<SpecialOfferInitData> {

    /** @see ObjectMap.getCurrentVersion */
    override fun getCurrentVersion(): Int {
        return -322432353
    }

    /** @see ObjectMap.getFieldsParameter */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns an array of the requested length with every slot null, for callers to fill
     * afterwards. A negative length throws NegativeArraySizeException.
     */
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<SpecialOfferInitData>(length)
    }

    override fun create(): SpecialOfferInitData = SpecialOfferInitData()

    /**
     * Reads by position, mixing int, enum, boolean, string, nested-object and long slots. Each
     * read must use the same type and position as the matching write call, for instance
     * currentStage first as an int and trimSubscriptionTime last as a boolean.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val child = `object` as SpecialOfferInitData
        child.currentStage = parcel.readInt()
        child.displayType = Serializer.readEnum(parcel, DisplayType::class.java)
        child.hideNavigation = parcel.readBoolean()
        child.isInstantUnsubscribe = parcel.readBoolean()
        child.isPopup = parcel.readBoolean()
        child.isRebilling = parcel.readBoolean()
        child.key = parcel.readString()
        // offerStage and resultStage share the type SpecialOfferStageState. Swapping their
        // positions here or in write would therefore compile fine yet exchange the two stages.
        child.offerStage = Serializer.read(parcel, SpecialOfferStageState::class.java)
        child.parentPageUiId = parcel.readString()
        child.parentPageUiTitle = parcel.readString()
        child.popupSectionUiId = parcel.readString()
        child.popupSectionUiTitle = parcel.readString()
        child.resultStage = Serializer.read(parcel, SpecialOfferStageState::class.java)
        child.subscriptionFinishTime = parcel.readLong()
        child.subscriptionId = parcel.readInt()
        child.subscriptionName = parcel.readString()
        child.subscriptionPurchaseId = parcel.readLong()
        child.trimSubscriptionTime = parcel.readBoolean()
    }

    /**
     * Numbers and booleans go through the tryParse helpers, strings through valueAsString, the
     * enum through readEnum on its text, and the two stage objects through readObject with the
     * node. Any other name returns false without touching the object.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val child = `object` as SpecialOfferInitData
        when (fieldName) {
            "currentStage" -> child.currentStage = JacksonJsoner.tryParseInteger(parser)
            "displayType" -> child.displayType = JacksonJsoner.readEnum(DisplayType::class.java, parser.valueAsString)
            "hideNavigation" -> child.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isInstantUnsubscribe" -> child.isInstantUnsubscribe = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> child.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "isRebilling" -> child.isRebilling = JacksonJsoner.tryParseBoolean(parser)
            "key" -> child.key = parser.valueAsString
            "offerStage" -> child.offerStage = JacksonJsoner.readObject(parser, node, SpecialOfferStageState::class.java)
            "parentPageUiId" -> child.parentPageUiId = parser.valueAsString
            "parentPageUiTitle" -> child.parentPageUiTitle = parser.valueAsString
            "popupSectionUiId" -> child.popupSectionUiId = parser.valueAsString
            "popupSectionUiTitle" -> child.popupSectionUiTitle = parser.valueAsString
            "resultStage" -> child.resultStage = JacksonJsoner.readObject(parser, node, SpecialOfferStageState::class.java)
            "subscriptionFinishTime" -> child.subscriptionFinishTime = JacksonJsoner.tryParseLong(parser)
            "subscriptionId" -> child.subscriptionId = JacksonJsoner.tryParseInteger(parser)
            "subscriptionName" -> child.subscriptionName = parser.valueAsString
            "subscriptionPurchaseId" -> child.subscriptionPurchaseId = JacksonJsoner.tryParseLong(parser)
            "trimSubscriptionTime" -> child.trimSubscriptionTime = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Emits the fields in the order read(parcel) consumes them. Both nested stages go through
     * Serializer.write with their class, which read(parcel) matches with Serializer.read.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val child = `object` as SpecialOfferInitData
        parcel.writeInt(child.currentStage)
        Serializer.writeEnum(parcel, child.displayType)
        parcel.writeBoolean(child.hideNavigation)
        parcel.writeBoolean(child.isInstantUnsubscribe)
        parcel.writeBoolean(child.isPopup)
        parcel.writeBoolean(child.isRebilling)
        parcel.writeString(child.key)
        Serializer.write(parcel, child.offerStage, SpecialOfferStageState::class.java)
        parcel.writeString(child.parentPageUiId)
        parcel.writeString(child.parentPageUiTitle)
        parcel.writeString(child.popupSectionUiId)
        parcel.writeString(child.popupSectionUiTitle)
        Serializer.write(parcel, child.resultStage, SpecialOfferStageState::class.java)
        parcel.writeLong(child.subscriptionFinishTime)
        parcel.writeInt(child.subscriptionId)
        parcel.writeString(child.subscriptionName)
        parcel.writeLong(child.subscriptionPurchaseId)
        parcel.writeBoolean(child.trimSubscriptionTime)
    }

    /**
     * Combines all fields with multiplier 31, using 0 for null references and 1231 or 1237 for
     * true or false. With eighteen fields the running value overflows Int and wraps silently,
     * which is harmless for a hash.
     */
    override fun hashCode(value: BaseValue): Int {
        val data = value as SpecialOfferInitData
        var result = 1
        result = 31 * result + data.currentStage
        result = 31 * result + (data.displayType?.hashCode() ?: 0)
        result = 31 * result + if (data.hideNavigation) 1231 else 1237
        result = 31 * result + if (data.isInstantUnsubscribe) 1231 else 1237
        result = 31 * result + if (data.isPopup) 1231 else 1237
        result = 31 * result + if (data.isRebilling) 1231 else 1237
        result = 31 * result + (data.key?.hashCode() ?: 0)
        result = 31 * result + (data.offerStage?.hashCode() ?: 0)
        result = 31 * result + (data.parentPageUiId?.hashCode() ?: 0)
        result = 31 * result + (data.parentPageUiTitle?.hashCode() ?: 0)
        result = 31 * result + (data.popupSectionUiId?.hashCode() ?: 0)
        result = 31 * result + (data.popupSectionUiTitle?.hashCode() ?: 0)
        result = 31 * result + (data.resultStage?.hashCode() ?: 0)
        // toInt keeps only the low 32 bits of the Long. For example, 4294967296 (2 to the 32nd)
        // contributes 0, the same as 0, while equals still compares the full Long values.
        result = 31 * result + data.subscriptionFinishTime.toInt()
        result = 31 * result + data.subscriptionId
        result = 31 * result + (data.subscriptionName?.hashCode() ?: 0)
        result = 31 * result + data.subscriptionPurchaseId.toInt()
        result = 31 * result + if (data.trimSubscriptionTime) 1231 else 1237
        return result
    }

    /**
     * Covers the same eighteen fields as hashCode, so objects that compare equal also hash
     * equally. The stages and the enum are compared with their own equals through ==, which also
     * accepts two nulls.
     */
    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val data = value as SpecialOfferInitData
        val other = `object` as SpecialOfferInitData
        return data.currentStage == other.currentStage
                && data.displayType == other.displayType
                && data.hideNavigation == other.hideNavigation
                && data.isInstantUnsubscribe == other.isInstantUnsubscribe
                && data.isPopup == other.isPopup
                && data.isRebilling == other.isRebilling
                && data.key == other.key
                && data.offerStage == other.offerStage
                && data.parentPageUiId == other.parentPageUiId
                && data.parentPageUiTitle == other.parentPageUiTitle
                && data.popupSectionUiId == other.popupSectionUiId
                && data.popupSectionUiTitle == other.popupSectionUiTitle
                && data.resultStage == other.resultStage
                && data.subscriptionFinishTime == other.subscriptionFinishTime
                && data.subscriptionId == other.subscriptionId
                && data.subscriptionName == other.subscriptionName
                && data.subscriptionPurchaseId == other.subscriptionPurchaseId
                && data.trimSubscriptionTime == other.trimSubscriptionTime
    }

    /**
     * The two stages pass through Copier.cloneObject; every other field is a primitive, string or
     * enum value and is assigned directly. The copy therefore compares equal to the source under
     * equals above, provided cloneObject yields equal stages.
     */
    override fun clone(`object`: Any): SpecialOfferInitData {
        val from = `object` as SpecialOfferInitData
        val to = SpecialOfferInitData()
        to.currentStage = from.currentStage
        to.displayType = from.displayType
        to.hideNavigation = from.hideNavigation
        to.isInstantUnsubscribe = from.isInstantUnsubscribe
        to.isPopup = from.isPopup
        to.isRebilling = from.isRebilling
        to.key = from.key
        to.offerStage = Copier.cloneObject(SpecialOfferStageState::class.java, from.offerStage)
        to.parentPageUiId = from.parentPageUiId
        to.parentPageUiTitle = from.parentPageUiTitle
        to.popupSectionUiId = from.popupSectionUiId
        to.popupSectionUiTitle = from.popupSectionUiTitle
        to.resultStage = Copier.cloneObject(SpecialOfferStageState::class.java, from.resultStage)
        to.subscriptionFinishTime = from.subscriptionFinishTime
        to.subscriptionId = from.subscriptionId
        to.subscriptionName = from.subscriptionName
        to.subscriptionPurchaseId = from.subscriptionPurchaseId
        to.trimSubscriptionTime = from.trimSubscriptionTime
        return to
    }
}
