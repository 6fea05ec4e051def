/*
 * Converts UpsaleResultInitData objects to and from a binary Parcel and to and from JSON, and
 * gives them field-driven copying, equality and hashing. write and read(o, parcel) walk the
 * seventeen fields in the same alphabetical order, description first and type last. If a field is
 * added, removed or moved in one of them, the other must change the same way, or every later field
 * is decoded from the wrong bytes. The JSON read fills one field per call from the key it is
 * handed. clone, equals and hashCode each cover all seventeen fields, so a new field has to be
 * added to every one of these methods.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.initdata.UpsaleResultInitData

/**
 * Holds no state, so one instance can serve any number of UpsaleResultInitData objects. Each
 * method casts its Any or BaseValue argument to UpsaleResultInitData, so passing any other type
 * throws ClassCastException.
 */
@StabilityInferred(parameters = 0)
class UpsaleResultInitDataObjectMap : ObjectMap<UpsaleResultInitData> {
    /**
     * Fills an already constructed instance instead of building one, so create() must supply the
     * target first. Values are consumed strictly in the order write produces them. Primitives and
     * strings use the parcel's own readers, and pollData and type go through Serializer to mirror
     * Serializer.write and writeEnum.
     */
    override fun read(o: Any, parcel: Parcel) {
        val upsaleResultInitData = o as UpsaleResultInitData
        upsaleResultInitData.description = parcel.readString()
        upsaleResultInitData.errorCode = parcel.readInt()
        upsaleResultInitData.errorMessage = parcel.readString()
        Serializer.VERSION_MIGRATION_MAP
        upsaleResultInitData.hideNavigation = parcel.readBoolean()
        upsaleResultInitData.isInstantUnsubscribe = parcel.readBoolean()
        upsaleResultInitData.isPopup = parcel.readBoolean()
        upsaleResultInitData.isRebilling = parcel.readBoolean()
        upsaleResultInitData.newSubscriptionName = parcel.readString()
        upsaleResultInitData.parentPageUiId = parcel.readString()
        upsaleResultInitData.parentPageUiTitle = parcel.readString()
        // The nested poll object is decoded by Serializer with its class given explicitly,
        // matching the Serializer.write call at the same position in write.
        upsaleResultInitData.pollData = Serializer.read(parcel, PollScreenInitData::class.java)
        upsaleResultInitData.purchaseId = parcel.readLong()
        upsaleResultInitData.subscriptionFinishTime = parcel.readLong()
        upsaleResultInitData.subscriptionId = parcel.readInt()
        upsaleResultInitData.subscriptionName = parcel.readString()
        upsaleResultInitData.trimSubscriptionTime = parcel.readBoolean()
        upsaleResultInitData.type =
            Serializer.readEnum(parcel, UpsaleResultInitData.Type::class.java)
    }

    /**
     * Handles one JSON key s per call, taking the value from the parser's current token. It sets
     * the matching field and returns true. Strings come straight from valueAsString, numbers and
     * booleans go through the JacksonJsoner.tryParse helpers, and pollData is built from the node.
     */
    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        val upsaleResultInitData = o as UpsaleResultInitData
        when (s) {
            "description" -> {
                upsaleResultInitData.description = parser.valueAsString
                return true
            }

            "parentPageUiId" -> {
                upsaleResultInitData.parentPageUiId = parser.valueAsString
                return true
            }

            "parentPageUiTitle" -> {
                upsaleResultInitData.parentPageUiTitle = parser.valueAsString
                return true
            }

            "pollData" -> {
                upsaleResultInitData.pollData = JacksonJsoner.readObject(parser, node, PollScreenInitData::class.java)
                return true
            }

            "subscriptionName" -> {
                upsaleResultInitData.subscriptionName = parser.valueAsString
                return true
            }

            "type" -> {
                // The enum arrives as its string name and is resolved against
                // UpsaleResultInitData.Type by JacksonJsoner.readEnum.
                upsaleResultInitData.type = JacksonJsoner.readEnum(
                    UpsaleResultInitData.Type::class.java,
                    parser.valueAsString
                )
                return true
            }

            "purchaseId" -> {
                // purchaseId and subscriptionFinishTime are both longs, so both use tryParseLong.
                // errorCode and subscriptionId use tryParseInteger instead.
                upsaleResultInitData.purchaseId = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "errorCode" -> {
                upsaleResultInitData.errorCode = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "newSubscriptionName" -> {
                upsaleResultInitData.newSubscriptionName = parser.valueAsString
                return true
            }

            "trimSubscriptionTime" -> {
                upsaleResultInitData.trimSubscriptionTime = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "hideNavigation" -> {
                upsaleResultInitData.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isInstantUnsubscribe" -> {
                upsaleResultInitData.isInstantUnsubscribe = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "subscriptionFinishTime" -> {
                upsaleResultInitData.subscriptionFinishTime = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "isRebilling" -> {
                upsaleResultInitData.isRebilling = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "errorMessage" -> {
                upsaleResultInitData.errorMessage = parser.valueAsString
                return true
            }

            "subscriptionId" -> {
                upsaleResultInitData.subscriptionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "isPopup" -> {
                upsaleResultInitData.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            else -> {}
        }
        // Any key not listed above leaves the object untouched and is reported as not handled.
        return false
    }

    /**
     * Builds a new instance and copies every field from the source. Strings, booleans, longs,
     * subscriptionId and the enum are assigned directly, so the copy holds the same immutable
     * String and enum references. Only errorCode and pollData are passed through
     * Copier.cloneObject with their class.
     */
    override fun clone(o: Any): Any {
        val upsaleResultInitData = o as UpsaleResultInitData
        val upsaleResultInitData1 = UpsaleResultInitData()
        upsaleResultInitData1.description = upsaleResultInitData.description
        // Copier.cloneObject is given the boxed Integer class because errorCode is handled here as
        // Int?, and its result has to be cast back to that type.
        upsaleResultInitData1.errorCode = Copier.cloneObject(
            Int::class.javaObjectType,
            upsaleResultInitData.errorCode
        ) as Int?
        upsaleResultInitData1.errorMessage = upsaleResultInitData.errorMessage
        upsaleResultInitData1.hideNavigation = upsaleResultInitData.hideNavigation
        upsaleResultInitData1.isInstantUnsubscribe = upsaleResultInitData.isInstantUnsubscribe
        upsaleResultInitData1.isPopup = upsaleResultInitData.isPopup
        upsaleResultInitData1.isRebilling = upsaleResultInitData.isRebilling
        upsaleResultInitData1.newSubscriptionName = upsaleResultInitData.newSubscriptionName
        upsaleResultInitData1.parentPageUiId = upsaleResultInitData.parentPageUiId
        upsaleResultInitData1.parentPageUiTitle = upsaleResultInitData.parentPageUiTitle
        upsaleResultInitData1.pollData = Copier.cloneObject(PollScreenInitData::class.java, upsaleResultInitData.pollData)
        upsaleResultInitData1.purchaseId = upsaleResultInitData.purchaseId
        upsaleResultInitData1.subscriptionFinishTime = upsaleResultInitData.subscriptionFinishTime
        upsaleResultInitData1.subscriptionId = upsaleResultInitData.subscriptionId
        upsaleResultInitData1.subscriptionName = upsaleResultInitData.subscriptionName
        upsaleResultInitData1.trimSubscriptionTime = upsaleResultInitData.trimSubscriptionTime
        upsaleResultInitData1.type = upsaleResultInitData.type
        return upsaleResultInitData1
    }

    override fun create(): Any {
        return UpsaleResultInitData()
    }

    /**
     * Returns an array of length i whose slots are all null, typed as UpsaleResultInitData but
     * returned as Array<Any?>.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<UpsaleResultInitData>(i) as Array<Any?>
    }

    /**
     * Compares the two objects field by field and stops at the first difference. Nullable
     * references use Objects.equals, so two nulls are equal and a null against a value is not.
     * Booleans and numbers use ==.
     */
    override fun equals(baseValue: BaseValue, o: Any): Boolean {
        val upsaleResultInitData = baseValue as UpsaleResultInitData
        val upsaleResultInitData1 = o as UpsaleResultInitData
        return Objects.equals(
            upsaleResultInitData.description,
            upsaleResultInitData1.description
        ) && Objects.equals(
            upsaleResultInitData.errorCode,
            upsaleResultInitData1.errorCode
        ) && Objects.equals(
            upsaleResultInitData.errorMessage,
            upsaleResultInitData1.errorMessage
        ) && upsaleResultInitData.hideNavigation == upsaleResultInitData1.hideNavigation && upsaleResultInitData.isInstantUnsubscribe == upsaleResultInitData1.isInstantUnsubscribe && upsaleResultInitData.isPopup == upsaleResultInitData1.isPopup && upsaleResultInitData.isRebilling == upsaleResultInitData1.isRebilling && Objects.equals(
            upsaleResultInitData.newSubscriptionName,
            upsaleResultInitData1.newSubscriptionName
        ) && Objects.equals(
            upsaleResultInitData.parentPageUiId,
            upsaleResultInitData1.parentPageUiId
        ) && Objects.equals(
            upsaleResultInitData.parentPageUiTitle,
            upsaleResultInitData1.parentPageUiTitle
        ) && Objects.equals(upsaleResultInitData.pollData, upsaleResultInitData1.pollData) && upsaleResultInitData.purchaseId == upsaleResultInitData1.purchaseId && upsaleResultInitData.subscriptionFinishTime == upsaleResultInitData1.subscriptionFinishTime && upsaleResultInitData.subscriptionId == upsaleResultInitData1.subscriptionId && Objects.equals(
            upsaleResultInitData.subscriptionName,
            upsaleResultInitData1.subscriptionName
        ) && upsaleResultInitData.trimSubscriptionTime == upsaleResultInitData1.trimSubscriptionTime && Objects.equals(
            upsaleResultInitData.type,
            upsaleResultInitData1.type
        )
    }

    override fun getCurrentVersion(): Int {
        return -1691650633
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds the fields into one Int, multiplying by 31 at each step and starting from
     * description's hash plus 31. A null reference adds 0, and a boolean adds 1231 when true and
     * 1237 when false. The longs add only their low 32 bits through toInt(), so a purchaseId of
     * 4294967297 contributes 1, the same as a purchaseId of 1.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val upsaleResultInitData = baseValue as UpsaleResultInitData
        return (((((((((((((((Objects.hashCode(upsaleResultInitData.description) + 31) * 31 + Objects.hashCode(
            upsaleResultInitData.errorCode
        )) * 31 + Objects.hashCode(upsaleResultInitData.errorMessage)) * 31 + if (upsaleResultInitData.hideNavigation) 1231 else 1237) * 31 + if (upsaleResultInitData.isInstantUnsubscribe) 1231 else 1237) * 31 + if (upsaleResultInitData.isPopup) 1231 else 1237) * 31 + if (upsaleResultInitData.isRebilling) 1231 else 1237) * 31 + Objects.hashCode(
            upsaleResultInitData.newSubscriptionName
        )) * 31 + Objects.hashCode(upsaleResultInitData.parentPageUiId)) * 31 + Objects.hashCode(
            upsaleResultInitData.parentPageUiTitle
        ) * 31 + Objects.hashCode(upsaleResultInitData.pollData)) * 31 + upsaleResultInitData.purchaseId.toInt()) * 31 + upsaleResultInitData.subscriptionFinishTime.toInt()) * 31 + upsaleResultInitData.subscriptionId) * 31 + Objects.hashCode(
            upsaleResultInitData.subscriptionName
        )) * 31 + if (upsaleResultInitData.trimSubscriptionTime) 1231 else 1237) * 31 + Objects.hashCode(
            upsaleResultInitData.type
        )
    }

    /**
     * Writes the fields in exactly the order read(o, parcel) consumes them. Strings, ints, longs
     * and booleans use the parcel's own writers. pollData and type are delegated to Serializer so
     * their encoding matches Serializer.read and readEnum.
     */
    override fun write(o: Any, parcel: Parcel) {
        val upsaleResultInitData = o as UpsaleResultInitData
        parcel.writeString(upsaleResultInitData.description)
        parcel.writeInt(upsaleResultInitData.errorCode)
        parcel.writeString(upsaleResultInitData.errorMessage)
        Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(upsaleResultInitData.hideNavigation)
        parcel.writeBoolean(upsaleResultInitData.isInstantUnsubscribe)
        parcel.writeBoolean(upsaleResultInitData.isPopup)
        parcel.writeBoolean(upsaleResultInitData.isRebilling)
        parcel.writeString(upsaleResultInitData.newSubscriptionName)
        parcel.writeString(upsaleResultInitData.parentPageUiId)
        parcel.writeString(upsaleResultInitData.parentPageUiTitle)
        // The class argument tells Serializer how to encode the nested poll object, and read(o,
        // parcel) names the same class when decoding it.
        Serializer.write(parcel, upsaleResultInitData.pollData, PollScreenInitData::class.java)
        parcel.writeLong(upsaleResultInitData.purchaseId)
        parcel.writeLong(upsaleResultInitData.subscriptionFinishTime)
        parcel.writeInt(upsaleResultInitData.subscriptionId)
        parcel.writeString(upsaleResultInitData.subscriptionName)
        parcel.writeBoolean(upsaleResultInitData.trimSubscriptionTime)
        // The enum is written last, so it must also stay last in read(o, parcel).
        Serializer.writeEnum(
            parcel, upsaleResultInitData.type
        )
    }
}
