/*
 * Converts DownsaleInitData between its in-memory form, a Parcel and JSON, and also creates,
 * copies, compares and hashes it, covering sixteen fields in each method. The parcel writer and
 * the parcel reader go through the fields in the same fixed alphabetical order, so a record
 * written by write reads back correctly only while the two lists stay aligned. The JSON reader
 * instead handles one key per call and sets only the matching field. The three nested objects
 * (activateState, pollData, warningState) go through Serializer, JacksonJsoner and Copier, while
 * booleans, numbers and strings are handled directly.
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
import ru.valvonex.models.screen.initdata.DownsaleInitData
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.state.downsale.DownsaleActivateState
import ru.valvonex.models.screen.state.downsale.DownsaleWarningState

@StabilityInferred(parameters = 0)
class DownsaleInitDataObjectMap : ObjectMap<DownsaleInitData> {

    /**
     * Fills the given instance rather than returning a new one. Values are read by position with
     * no field tags, so this order must match write line for line; inserting, dropping or
     * reordering one line shifts every later read onto the wrong bytes.
     */
    override fun read(objectToFill: Any, parcel: Parcel) {
        // The cast throws ClassCastException if any other type is passed in; the same holds for
        // every cast in this class.
        val `object` = (objectToFill as DownsaleInitData)
        // Nested objects are read through Serializer with their class, at the same positions where
        // write calls Serializer.write.
        `object`.activateState = Serializer.read(parcel, DownsaleActivateState::class.java)
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isBottomSheetOpened = parcel.readBoolean()
        `object`.isInstantUnsubscribe = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.isRebilling = parcel.readBoolean()
        `object`.isWarningClosed = parcel.readBoolean()
        `object`.parentPageUiId = parcel.readString()
        `object`.parentPageUiTitle = parcel.readString()
        `object`.pollData = Serializer.read(parcel, PollScreenInitData::class.java)
        // subscriptionFinishTime and subscriptionPurchaseId take 64 bits and subscriptionId takes
        // 32; these widths must match the writeLong and writeInt calls in write, or every later
        // field is misread.
        `object`.subscriptionFinishTime = parcel.readLong()
        `object`.subscriptionId = parcel.readInt()
        `object`.subscriptionName = parcel.readString()
        `object`.subscriptionPurchaseId = parcel.readLong()
        `object`.trimSubscriptionTime = parcel.readBoolean()
        `object`.warningState = Serializer.read(parcel, DownsaleWarningState::class.java)
    }


    /**
     * Handles one JSON key per call. A known key sets exactly that field and returns true; any
     * other key returns false and leaves the object unchanged.
     */
    override fun read(
        key: String,
        objectToFill: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = objectToFill as DownsaleInitData

        return when (key) {
            "activateState" -> {
                // Nested objects pass both parser and node to JacksonJsoner.readObject, while
                // scalar fields read only from the parser.
                `object`.activateState = JacksonJsoner.readObject(parser, node, DownsaleActivateState::class.java)
                true
            }

            "hideNavigation" -> {
                // Booleans go through JacksonJsoner.tryParseBoolean rather than a direct parser
                // accessor.
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "isBottomSheetOpened" -> {
                `object`.isBottomSheetOpened = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "isInstantUnsubscribe" -> {
                `object`.isInstantUnsubscribe = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "isRebilling" -> {
                `object`.isRebilling = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "isWarningClosed" -> {
                `object`.isWarningClosed = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "parentPageUiId" -> {
                // Jackson's getValueAsString yields null for a JSON null and for objects or
                // arrays, so these string fields can end up null.
                `object`.parentPageUiId = parser.getValueAsString()
                true
            }

            "parentPageUiTitle" -> {
                `object`.parentPageUiTitle = parser.getValueAsString()
                true
            }

            "pollData" -> {
                `object`.pollData = JacksonJsoner.readObject(parser, node, PollScreenInitData::class.java)
                true
            }

            "subscriptionFinishTime" -> {
                // Parsed as a long, to match its 64-bit width in the parcel.
                `object`.subscriptionFinishTime = JacksonJsoner.tryParseLong(parser)
                true
            }

            "subscriptionId" -> {
                // Parsed as an int, to match its 32-bit width in the parcel.
                `object`.subscriptionId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "subscriptionName" -> {
                `object`.subscriptionName = parser.getValueAsString()
                true
            }

            "subscriptionPurchaseId" -> {
                `object`.subscriptionPurchaseId = JacksonJsoner.tryParseLong(parser)
                true
            }

            "trimSubscriptionTime" -> {
                `object`.trimSubscriptionTime = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "warningState" -> {
                `object`.warningState = JacksonJsoner.readObject(parser, node, DownsaleWarningState::class.java)
                true
            }

            else -> false
        }

    }


    /**
     * Writes in the order that read expects. A new field must go in at the same position in both
     * methods, and must also be added to clone, equals and hashCode, because each of them lists
     * the fields separately.
     */
    override fun write(objectToSerialize: Any, parcel: Parcel) {
        val `object` = objectToSerialize as DownsaleInitData
        Serializer.write(parcel, `object`.activateState, DownsaleActivateState::class.java)
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isBottomSheetOpened)
        parcel.writeBoolean(`object`.isInstantUnsubscribe)
        parcel.writeBoolean(`object`.isPopup)
        parcel.writeBoolean(`object`.isRebilling)
        parcel.writeBoolean(`object`.isWarningClosed)
        parcel.writeString(`object`.parentPageUiId)
        parcel.writeString(`object`.parentPageUiTitle)
        Serializer.write(parcel, `object`.pollData, PollScreenInitData::class.java)
        parcel.writeLong(`object`.subscriptionFinishTime)
        parcel.writeInt(`object`.subscriptionId)
        parcel.writeString(`object`.subscriptionName)
        parcel.writeLong(`object`.subscriptionPurchaseId)
        parcel.writeBoolean(`object`.trimSubscriptionTime)
        Serializer.write(parcel, `object`.warningState, DownsaleWarningState::class.java)
    }

    /**
     * Returns an array of the given length with every slot null; a negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<DownsaleInitData>(size)
    }

    /**
     * Uses the no-argument constructor, so every field starts at the defaults set by
     * DownsaleInitData itself.
     */
    override fun create(): Any {
        return DownsaleInitData()
    }

    /**
     * Builds a new instance. The three nested objects go through Copier.cloneObject, while
     * booleans, numbers and strings are assigned directly, so the copy holds the same String
     * references as the original.
     */
    override fun clone(objectToClone: Any): Any {
        val `object` = objectToClone as DownsaleInitData
        val result = DownsaleInitData()
        result.activateState = Copier.cloneObject(DownsaleActivateState::class.java, `object`.activateState)
        result.hideNavigation = `object`.hideNavigation
        result.isBottomSheetOpened = `object`.isBottomSheetOpened
        result.isInstantUnsubscribe = `object`.isInstantUnsubscribe
        result.isPopup = `object`.isPopup
        result.isRebilling = `object`.isRebilling
        result.isWarningClosed = `object`.isWarningClosed
        result.parentPageUiId = `object`.parentPageUiId
        result.parentPageUiTitle = `object`.parentPageUiTitle
        result.pollData = Copier.cloneObject(PollScreenInitData::class.java, `object`.pollData)
        result.subscriptionFinishTime = `object`.subscriptionFinishTime
        result.subscriptionId = `object`.subscriptionId
        result.subscriptionName = `object`.subscriptionName
        result.subscriptionPurchaseId = `object`.subscriptionPurchaseId
        result.trimSubscriptionTime = `object`.trimSubscriptionTime
        result.warningState = Copier.cloneObject(DownsaleWarningState::class.java, `object`.warningState)
        return result
    }

    /**
     * No fields parameter is given for this type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns a fixed constant. Nothing in this class computes it from the field list, so adding
     * or reordering fields does not change it by itself.
     */
    override fun getCurrentVersion(): Int {
        return 810376770
    }


    /**
     * Compares the same sixteen fields that hashCode uses and returns false at the first
     * difference. Kotlin's != on nested objects and strings calls their equals and treats two
     * nulls as equal.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val object1 = value1 as DownsaleInitData
        val object2 = (value2 as DownsaleInitData)
        return if (object1.activateState != object2.activateState) false else if (object1.hideNavigation != object2.hideNavigation) false else if (object1.isBottomSheetOpened != object2.isBottomSheetOpened) false else if (object1.isInstantUnsubscribe != object2.isInstantUnsubscribe) false else if (object1.isPopup != object2.isPopup) false else if (object1.isRebilling != object2.isRebilling) false else if (object1.isWarningClosed != object2.isWarningClosed) false else if (object1.parentPageUiId != object2.parentPageUiId) false else if (object1.parentPageUiTitle != object2.parentPageUiTitle) false else if (object1.pollData != object2.pollData) false else if (!(object1.subscriptionFinishTime == object2.subscriptionFinishTime)) false else if (object1.subscriptionId != object2.subscriptionId) false else if (object1.subscriptionName != object2.subscriptionName) false else if (!(object1.subscriptionPurchaseId == object2.subscriptionPurchaseId)) false else if (object1.trimSubscriptionTime != object2.trimSubscriptionTime) false else object1.warningState == object2.warningState
    }

    /**
     * Uses the 31-multiplier scheme: result starts at 1, and each field applies result = 31 *
     * result + h, with int overflow wrapping silently. References go through Objects.hashCode,
     * which gives 0 for null.
     */
    override fun hashCode(value: BaseValue): Int {
        val concrete = value as DownsaleInitData
        val PRIME = 31
        var result = 1
        result = PRIME * result + Objects.hashCode(concrete.activateState)
        // 1231 and 1237 are the values that Boolean.hashCode returns for true and false, so a true
        // flag and a false flag always contribute different amounts.
        result = PRIME * result + if (concrete.hideNavigation) 1231 else 1237
        result = PRIME * result + if (concrete.isBottomSheetOpened) 1231 else 1237
        result = PRIME * result + if (concrete.isInstantUnsubscribe) 1231 else 1237
        result = PRIME * result + if (concrete.isPopup) 1231 else 1237
        result = PRIME * result + if (concrete.isRebilling) 1231 else 1237
        result = PRIME * result + if (concrete.isWarningClosed) 1231 else 1237
        result = PRIME * result + Objects.hashCode(concrete.parentPageUiId)
        result = PRIME * result + Objects.hashCode(concrete.parentPageUiTitle)
        result = PRIME * result + Objects.hashCode(concrete.pollData)
        // toInt() keeps only the low 32 bits of the long, so values that differ only in their high
        // bits hash alike; for example, 4294967296L and 0L both add 0. equals still tells them
        // apart.
        result = PRIME * result + concrete.subscriptionFinishTime.toInt()
        result = PRIME * result + concrete.subscriptionId
        result = PRIME * result + Objects.hashCode(concrete.subscriptionName)
        result = PRIME * result + concrete.subscriptionPurchaseId.toInt()
        result = PRIME * result + if (concrete.trimSubscriptionTime) 1231 else 1237
        result = PRIME * result + Objects.hashCode(concrete.warningState)
        return result
    }

}
