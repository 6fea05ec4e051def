/*
 * Maps UnsubscribeGiftInitData through the ObjectMap contract. It has fourteen fields: a nested
 * UnsubscribeGiftActivateState, a PollScreenInitData, five booleans, two ints, two longs and three
 * strings. Parcel write and read walk these fields in the same alphabetical order, and both nested
 * values are passed to Serializer together with their classes. clone, equals, hashCode and the
 * JSON reader cover the same fourteen fields, so changing the field set means updating those four
 * and both Parcel methods together.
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
import ru.valvonex.models.screen.initdata.UnsubscribeGiftInitData
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftActivateState

@StabilityInferred(parameters = 0)
class UnsubscribeGiftInitDataObjectMap : ObjectMap<UnsubscribeGiftInitData> {
    override fun create(): Any {
        return UnsubscribeGiftInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UnsubscribeGiftInitData>(size)
    }

    /**
     * Copies the twelve boolean, int, long and string fields directly, and passes activateState
     * and pollData through Copier.cloneObject with their classes instead of assigning them.
     */
    override fun clone(o: Any): Any {
        val `object` = o as UnsubscribeGiftInitData
        val result: UnsubscribeGiftInitData = UnsubscribeGiftInitData()
        result.activateState = Copier.cloneObject(UnsubscribeGiftActivateState::class.java, `object`.activateState)
        result.hideNavigation = `object`.hideNavigation
        result.isInstantUnsubscribe = `object`.isInstantUnsubscribe
        result.isPopup = `object`.isPopup
        result.isRebilling = `object`.isRebilling
        result.parentPageUiId = `object`.parentPageUiId
        result.parentPageUiTitle = `object`.parentPageUiTitle
        result.pollData = Copier.cloneObject(PollScreenInitData::class.java, `object`.pollData)
        result.renewPeriod = `object`.renewPeriod
        result.subscriptionFinishTime = `object`.subscriptionFinishTime
        result.subscriptionId = `object`.subscriptionId
        result.subscriptionName = `object`.subscriptionName
        result.subscriptionPurchaseId = `object`.subscriptionPurchaseId
        result.trimSubscriptionTime = `object`.trimSubscriptionTime
        return result
    }

    /**
     * Reads in exactly the order write emits. A read of the wrong width or type, such as readInt
     * where writeLong wrote subscriptionFinishTime, would misalign every later field.
     */
    override fun read(o: Any, parcel: Parcel) {
        val `object` = o as UnsubscribeGiftInitData
        // activateState comes first in the stream, so whatever Serializer.write produced for it
        // must be consumed here before the first boolean is read.
        `object`.activateState =
            Serializer.read(parcel, UnsubscribeGiftActivateState::class.java)
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isInstantUnsubscribe = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.isRebilling = parcel.readBoolean()
        `object`.parentPageUiId = parcel.readString()
        `object`.parentPageUiTitle = parcel.readString()
        `object`.pollData = Serializer.read(parcel, PollScreenInitData::class.java)
        `object`.renewPeriod = parcel.readInt()
        `object`.subscriptionFinishTime = parcel.readLong()
        `object`.subscriptionId = parcel.readInt()
        `object`.subscriptionName = parcel.readString()
        `object`.subscriptionPurchaseId = parcel.readLong()
        `object`.trimSubscriptionTime = parcel.readBoolean()
    }

    /**
     * Mirrors read field for field; the longs must use writeLong and the booleans writeBoolean so
     * that the widths match on the read side.
     */
    override fun write(o: Any, parcel: Parcel) {
        val `object` = o as UnsubscribeGiftInitData
        Serializer.write(
            parcel,
            `object`.activateState,
            UnsubscribeGiftActivateState::class.java,
        )
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isInstantUnsubscribe)
        parcel.writeBoolean(`object`.isPopup)
        parcel.writeBoolean(`object`.isRebilling)
        parcel.writeString(`object`.parentPageUiId)
        parcel.writeString(`object`.parentPageUiTitle)
        Serializer.write(parcel, `object`.pollData, PollScreenInitData::class.java)
        parcel.writeInt(`object`.renewPeriod)
        parcel.writeLong(`object`.subscriptionFinishTime)
        parcel.writeInt(`object`.subscriptionId)
        parcel.writeString(`object`.subscriptionName)
        parcel.writeLong(`object`.subscriptionPurchaseId)
        parcel.writeBoolean(`object`.trimSubscriptionTime)
    }

    /**
     * Primitive fields are compared with ==, while strings and the two nested objects use
     * Objects.equals. Equality of activateState and pollData therefore depends on those classes'
     * own equals.
     */
    override fun equals(value: BaseValue, rightValue: Any): Boolean {
        val leftValue = value as UnsubscribeGiftInitData
        val right: UnsubscribeGiftInitData = rightValue as UnsubscribeGiftInitData
        return Objects.equals(leftValue.activateState, right.activateState) &&
                leftValue.hideNavigation == right.hideNavigation &&
                leftValue.isInstantUnsubscribe == right.isInstantUnsubscribe &&
                leftValue.isPopup == right.isPopup &&
                leftValue.isRebilling == right.isRebilling &&
                Objects.equals(leftValue.parentPageUiId, right.parentPageUiId) &&
                Objects.equals(leftValue.parentPageUiTitle, right.parentPageUiTitle) &&
                Objects.equals(leftValue.pollData, right.pollData) &&
                leftValue.renewPeriod == right.renewPeriod &&
                leftValue.subscriptionFinishTime == right.subscriptionFinishTime &&
                leftValue.subscriptionId == right.subscriptionId &&
                Objects.equals(leftValue.subscriptionName, right.subscriptionName) &&
                leftValue.subscriptionPurchaseId == right.subscriptionPurchaseId &&
                leftValue.trimSubscriptionTime == right.trimSubscriptionTime
    }

    /**
     * Booleans contribute 1231 for true and 1237 for false, the same constants
     * java.lang.Boolean.hashCode uses. For example, an activateState hashing to 0 followed by
     * hideNavigation true gives 31 * (31 * 1 + 0) + 1231 = 2192.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as UnsubscribeGiftInitData
        var result = 1
        result = 31 * result + Objects.hashCode(`object`.activateState)
        result = 31 * result + (if (`object`.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (`object`.isInstantUnsubscribe) 1231 else 1237)
        result = 31 * result + (if (`object`.isPopup) 1231 else 1237)
        result = 31 * result + (if (`object`.isRebilling) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.parentPageUiId)
        result = 31 * result + Objects.hashCode(`object`.parentPageUiTitle)
        result = 31 * result + Objects.hashCode(`object`.pollData)
        result = 31 * result + `object`.renewPeriod
        // toInt keeps only the low 32 bits of the long, so 4294967296L (2^32) contributes the same
        // 0 as 0L. equals still compares the full long, so this only makes hash collisions more
        // likely.
        result = 31 * result + `object`.subscriptionFinishTime.toInt()
        result = 31 * result + `object`.subscriptionId
        result = 31 * result + Objects.hashCode(`object`.subscriptionName)
        result = 31 * result + `object`.subscriptionPurchaseId.toInt()
        result = 31 * result + (if (`object`.trimSubscriptionTime) 1231 else 1237)
        return result
    }

    /**
     * Sets the single field named by fieldName and returns true; any other name returns false and
     * leaves the object unchanged. Booleans, ints and longs go through the matching tryParse
     * helper, strings through getValueAsString, and the two nested objects through readObject with
     * root.
     */
    override fun read(
        fieldName: String,
        o: Any,
        parser: JsonParser,
        root: JsonNode
    ): Boolean {
        val `object` = o as UnsubscribeGiftInitData
        when (fieldName) {
            "activateState" -> {
                `object`.activateState = JacksonJsoner.readObject(
                    parser, root,
                    UnsubscribeGiftActivateState::class.java,
                )
                return true
            }

            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isInstantUnsubscribe" -> {
                `object`.isInstantUnsubscribe = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isRebilling" -> {
                `object`.isRebilling = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "parentPageUiId" -> {
                `object`.parentPageUiId = parser.getValueAsString()
                return true
            }

            "parentPageUiTitle" -> {
                `object`.parentPageUiTitle = parser.getValueAsString()
                return true
            }

            "pollData" -> {
                `object`.pollData = JacksonJsoner.readObject(parser, root, PollScreenInitData::class.java)
                return true
            }

            "renewPeriod" -> {
                `object`.renewPeriod = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "subscriptionFinishTime" -> {
                `object`.subscriptionFinishTime = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "subscriptionId" -> {
                `object`.subscriptionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "subscriptionName" -> {
                `object`.subscriptionName = parser.getValueAsString()
                return true
            }

            "subscriptionPurchaseId" -> {
                `object`.subscriptionPurchaseId = JacksonJsoner.tryParseLong(parser)
                return true
            }

            "trimSubscriptionTime" -> {
                `object`.trimSubscriptionTime = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        // No branch matched, so the name was not handled here.
        return false
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -214576683
}
