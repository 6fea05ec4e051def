/*
 * Defines how ProlongationResultInitData is created, copied, compared, hashed, and converted to
 * and from a Parcel and JSON, handling one field at a time. Every method first casts its untyped
 * argument to ProlongationResultInitData, so passing any other type throws ClassCastException. The
 * Parcel write and read walk the same twenty-one fields in the same order, and the JSON read fills
 * one field per recognised key. A new property therefore has to be added to clone, equals,
 * hashCode, both Parcel methods and the JSON key switch, at matching positions in the two Parcel
 * methods.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.initdata.ProlongationResultInitData

/**
 * The class holds no fields of its own, so a single instance can serve any number of
 * ProlongationResultInitData values.
 */
@StabilityInferred(parameters = 0)
class ProlongationResultInitDataObjectMap : ObjectMap<ProlongationResultInitData> {
    override fun getCurrentVersion(): Int {
        return 1764199818
    }

    /**
     * Builds a fresh instance from the no-argument constructor and assigns each property from the
     * source. Strings, numbers, booleans and the enum are assigned directly, so the clone shares
     * those references with the original.
     */
    override fun clone(`object`: Any): ProlongationResultInitData {
        `object` as ProlongationResultInitData
        val cloneObj = ProlongationResultInitData()
        cloneObj.cardNumber = `object`.cardNumber
        cloneObj.currencySymbol = `object`.currencySymbol
        cloneObj.durationInDay = `object`.durationInDay
        cloneObj.durationInMonth = `object`.durationInMonth
        // errorCode is routed through Copier with the boxed java.lang.Integer class, because
        // javaObjectType is the wrapper class rather than the primitive int class.
        cloneObj.errorCode = Copier.cloneObject(
            Int::class.javaObjectType,
            `object`.errorCode
        )
        cloneObj.errorMessage = `object`.errorMessage
        cloneObj.hideNavigation = `object`.hideNavigation
        cloneObj.isInstantUnsubscribe = `object`.isInstantUnsubscribe
        cloneObj.isPopup = `object`.isPopup
        cloneObj.isRebilling = `object`.isRebilling
        cloneObj.parentPageUiId = `object`.parentPageUiId
        cloneObj.parentPageUiTitle = `object`.parentPageUiTitle
        // pollData is the one nested model here, and it is passed through Copier.cloneObject with
        // its class instead of being assigned directly like the neighbouring fields.
        cloneObj.pollData = Copier.cloneObject(
            PollScreenInitData::class.java,
            `object`.pollData
        )
        cloneObj.popupSectionUiId = `object`.popupSectionUiId
        cloneObj.purchaseId = `object`.purchaseId
        cloneObj.renewPeriodInDay = `object`.renewPeriodInDay
        cloneObj.renewalPrice = `object`.renewalPrice
        cloneObj.subscriptionFinishTime = `object`.subscriptionFinishTime
        cloneObj.subscriptionId = `object`.subscriptionId
        cloneObj.subscriptionName = `object`.subscriptionName
        cloneObj.type = `object`.type
        return cloneObj
    }

    override fun create(): ProlongationResultInitData {
        return ProlongationResultInitData()
    }

    /**
     * Returns an array of the requested length holding only nulls, typed as
     * ProlongationResultInitData; a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProlongationResultInitData>(size)
    }

    /**
     * Compares all twenty-one properties with Kotlin ==, which calls equals and treats two nulls
     * as equal. It stops at the first mismatch, and rhs must also be a ProlongationResultInitData
     * or its cast throws.
     */
    override fun equals(
        lhs: BaseValue,
        rhs: Any
    ): Boolean {
        lhs as ProlongationResultInitData
        rhs as ProlongationResultInitData
        return lhs.cardNumber == rhs.cardNumber
                && lhs.currencySymbol == rhs.currencySymbol
                && lhs.durationInDay == rhs.durationInDay
                && lhs.durationInMonth == rhs.durationInMonth
                && lhs.errorCode == rhs.errorCode
                && lhs.errorMessage == rhs.errorMessage
                && lhs.hideNavigation == rhs.hideNavigation
                && lhs.isInstantUnsubscribe == rhs.isInstantUnsubscribe
                && lhs.isPopup == rhs.isPopup
                && lhs.isRebilling == rhs.isRebilling
                && lhs.parentPageUiId == rhs.parentPageUiId
                && lhs.parentPageUiTitle == rhs.parentPageUiTitle
                && lhs.pollData == rhs.pollData
                && lhs.popupSectionUiId == rhs.popupSectionUiId
                && lhs.purchaseId == rhs.purchaseId
                && lhs.renewPeriodInDay == rhs.renewPeriodInDay
                && lhs.renewalPrice == rhs.renewalPrice
                && lhs.subscriptionFinishTime == rhs.subscriptionFinishTime
                && lhs.subscriptionId == rhs.subscriptionId
                && lhs.subscriptionName == rhs.subscriptionName
                && lhs.type == rhs.type
    }

    /**
     * Folds every property into a running value using result = result * 31 + fieldHash, starting
     * from 1, and Int overflow wraps silently. For example, if cardNumber and currencySymbol both
     * hash to 0 and durationInDay is 7, the value goes 1 → 31 → 961 → 961 * 31 + 7 = 29798. Int
     * fields are added as they are, without a hashCode call.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ProlongationResultInitData
        var result = 1
        result = result * 31 + `object`.cardNumber.hashCode()
        result = result * 31 + `object`.currencySymbol.hashCode()
        result = result * 31 + `object`.durationInDay
        result = result * 31 + `object`.durationInMonth
        result = result * 31 + `object`.errorCode.hashCode()
        result = result * 31 + `object`.errorMessage.hashCode()
        result = result * 31 + `object`.hideNavigation.hashCode()
        result = result * 31 + `object`.isInstantUnsubscribe.hashCode()
        result = result * 31 + `object`.isPopup.hashCode()
        result = result * 31 + `object`.isRebilling.hashCode()
        result = result * 31 + `object`.parentPageUiId.hashCode()
        result = result * 31 + `object`.parentPageUiTitle.hashCode()
        result = result * 31 + `object`.pollData.hashCode()
        result = result * 31 + `object`.popupSectionUiId.hashCode()
        result = result * 31 + `object`.purchaseId
        result = result * 31 + `object`.renewPeriodInDay
        // Price and finish time are truncated to int rather than hashed
        result = result * 31 + `object`.renewalPrice.toInt()
        // Long.toInt keeps only the low 32 bits, so 4294967296 (2^32) contributes 0, the same as a
        // finish time of 0.
        result = result * 31 + `object`.subscriptionFinishTime.toInt()
        result = result * 31 + `object`.subscriptionId
        result = result * 31 + `object`.subscriptionName.hashCode()
        result = result * 31 + `object`.type.hashCode()
        return result
    }

    /**
     * Reads the fields back in exactly the order write emits them. The Parcel calls carry no field
     * names, so reordering or skipping one line here shifts every later value into the wrong
     * property.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ProlongationResultInitData
        `object`.cardNumber = parcel.readString()
        `object`.currencySymbol = parcel.readString()
        `object`.durationInDay = parcel.readInt()
        `object`.durationInMonth = parcel.readInt()
        `object`.errorCode = parcel.readInt()
        `object`.errorMessage = parcel.readString()
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isInstantUnsubscribe = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.isRebilling = parcel.readBoolean()
        `object`.parentPageUiId = parcel.readString()
        `object`.parentPageUiTitle = parcel.readString()
        // The nested PollScreenInitData is read at the same position where write stored it, with
        // its class passed so Serializer knows what to build.
        `object`.pollData = Serializer.read(
            parcel,
            PollScreenInitData::class.java
        )
        `object`.popupSectionUiId = parcel.readString()
        `object`.purchaseId = parcel.readInt()
        `object`.renewPeriodInDay = parcel.readInt()
        `object`.renewalPrice = parcel.readFloat()
        `object`.subscriptionFinishTime = parcel.readLong()
        `object`.subscriptionId = parcel.readInt()
        `object`.subscriptionName = parcel.readString()
        // The enum is read last, matching Serializer.writeEnum at the end of write.
        `object`.type = Serializer.readEnum(
            parcel,
            ProlongationResultInitData.Type::class.java
        )
    }

    /**
     * Emits the fields in the same sequence that the Parcel read consumes them, using the Parcel
     * primitive that matches each property's type.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ProlongationResultInitData
        parcel.writeString(`object`.cardNumber)
        parcel.writeString(`object`.currencySymbol)
        parcel.writeInt(`object`.durationInDay)
        parcel.writeInt(`object`.durationInMonth)
        parcel.writeInt(`object`.errorCode)
        parcel.writeString(`object`.errorMessage)
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isInstantUnsubscribe)
        parcel.writeBoolean(`object`.isPopup)
        parcel.writeBoolean(`object`.isRebilling)
        parcel.writeString(`object`.parentPageUiId)
        parcel.writeString(`object`.parentPageUiTitle)
        Serializer.write(
            parcel,
            `object`.pollData,
            PollScreenInitData::class.java
        )
        parcel.writeString(`object`.popupSectionUiId)
        parcel.writeInt(`object`.purchaseId)
        parcel.writeInt(`object`.renewPeriodInDay)
        parcel.writeFloat(`object`.renewalPrice)
        parcel.writeLong(`object`.subscriptionFinishTime)
        parcel.writeInt(`object`.subscriptionId)
        parcel.writeString(`object`.subscriptionName)
        Serializer.writeEnum(parcel, `object`.type)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Handles one JSON key at a time for the current parser position and sets the matching
     * property. It returns true when the key was recognised and false otherwise.
     */
    override fun read(
        key: String,
        `object`: Any,
        parser: JsonParser,
        rootNode: JsonNode
    ): Boolean {
        `object` as ProlongationResultInitData
        when (key) {
            "cardNumber" -> {
                `object`.cardNumber = parser.valueAsString
            }

            "currencySymbol" -> {
                `object`.currencySymbol = parser.valueAsString
            }

            "durationInDay" -> {
                // Numeric and boolean keys go through the JacksonJsoner.tryParse helpers, while
                // string keys take parser.valueAsString directly.
                `object`.durationInDay = JacksonJsoner.tryParseInteger(parser)
            }

            "durationInMonth" -> {
                `object`.durationInMonth = JacksonJsoner.tryParseInteger(parser)
            }

            "errorCode" -> {
                `object`.errorCode = JacksonJsoner.tryParseInteger(parser)
            }

            "errorMessage" -> {
                `object`.errorMessage = parser.valueAsString
            }

            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            }

            "isInstantUnsubscribe" -> {
                `object`.isInstantUnsubscribe = JacksonJsoner.tryParseBoolean(parser)
            }

            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
            }

            "isRebilling" -> {
                `object`.isRebilling = JacksonJsoner.tryParseBoolean(parser)
            }

            "parentPageUiId" -> {
                `object`.parentPageUiId = parser.valueAsString
            }

            "parentPageUiTitle" -> {
                `object`.parentPageUiTitle = parser.valueAsString
            }

            "pollData" -> {
                // This branch alone also passes rootNode, along with the parser, when reading the
                // nested object.
                `object`.pollData = JacksonJsoner.readObject(
                    parser,
                    rootNode,
                    PollScreenInitData::class.java
                )
            }

            "popupSectionUiId" -> {
                `object`.popupSectionUiId = parser.valueAsString
            }

            "purchaseId" -> {
                `object`.purchaseId = JacksonJsoner.tryParseInteger(parser)
            }

            "renewPeriodInDay" -> {
                `object`.renewPeriodInDay = JacksonJsoner.tryParseInteger(parser)
            }

            "renewalPrice" -> {
                `object`.renewalPrice = JacksonJsoner.tryParseFloat(parser)
            }

            "subscriptionFinishTime" -> {
                `object`.subscriptionFinishTime = JacksonJsoner.tryParseLong(parser)
            }

            "subscriptionId" -> {
                `object`.subscriptionId = JacksonJsoner.tryParseInteger(parser)
            }

            "subscriptionName" -> {
                `object`.subscriptionName = parser.valueAsString
            }

            "type" -> {
                // The enum is looked up from the token's text value through
                // JacksonJsoner.readEnum.
                `object`.type = JacksonJsoner.readEnum(
                    ProlongationResultInitData.Type::class.java,
                    parser.valueAsString
                )
            }

            else -> {
                // An unlisted key makes no parser call and changes no property; only the false
                // result reports it.
                return false
            }
        }
        return true
    }
}
