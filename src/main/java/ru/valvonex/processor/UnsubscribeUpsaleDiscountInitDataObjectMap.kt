/*
 * Maps UnsubscribeUpsaleDiscountInitData to and from JSON and a binary Parcel, and supplies
 * cloning, equality, hashing and array creation for it through the ObjectMap interface. JSON input
 * arrives one field at a time: read(name, ...) picks a private reader by the JSON key, each reader
 * stores one value on the object and returns true, and an unknown key returns false. Parcel write
 * and read walk the same sixteen fields in the same order, and this class writes no field names,
 * so both lists must change together. Nested state and poll objects go through Serializer, Copier
 * and JacksonJsoner with their class, while scalars use the parcel and parser directly.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.initdata.UnsubscribeUpsaleDiscountInitData
import ru.valvonex.models.screen.state.upsale.unsubscribediscount.UnsubscribeUpsaleDiscountActivateState
import ru.valvonex.models.screen.state.upsale.unsubscribediscount.UnsubscribeUpsaleDiscountWarningState

@StabilityInferred(parameters = 0)
class UnsubscribeUpsaleDiscountInitDataObjectMap : ObjectMap<UnsubscribeUpsaleDiscountInitData> {
    /**
     * Returns the same fixed constant on every call, independent of any object's data.
     */
    override fun getCurrentVersion(): Int {
        return 717321396
    }

    /**
     * Always null: this map supplies no fields parameter.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Nested object field: the parser and the current node both go to JacksonJsoner.readObject
     * along with the target class, unlike the scalar readers below, which read only from the
     * parser's current token.
     */
    private fun readActivateState(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.activateState = JacksonJsoner.readObject(parser, node, UnsubscribeUpsaleDiscountActivateState::class.java)
        return true
    }

    /**
     * Every boolean reader has this shape: JacksonJsoner.tryParseBoolean turns the parser's
     * current token into the value, and returning true tells read(name, ...) that the key was
     * handled.
     */
    private fun readHideNavigation(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
        return true
    }

    private fun readIsBottomSheetOpened(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.isBottomSheetOpened = JacksonJsoner.tryParseBoolean(parser)
        return true
    }

    private fun readIsInstantUnsubscribe(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.isInstantUnsubscribe = JacksonJsoner.tryParseBoolean(parser)
        return true
    }

    private fun readIsPopup(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.isPopup = JacksonJsoner.tryParseBoolean(parser)
        return true
    }

    private fun readIsRebilling(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.isRebilling = JacksonJsoner.tryParseBoolean(parser)
        return true
    }

    private fun readIsWarningClosed(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.isWarningClosed = JacksonJsoner.tryParseBoolean(parser)
        return true
    }

    /**
     * String fields use Jackson's valueAsString, which gives the text of a scalar token and null
     * for a JSON null token, so the property can end up null.
     */
    private fun readParentPageUiId(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.parentPageUiId = parser.valueAsString
        return true
    }

    private fun readParentPageUiTitle(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.parentPageUiTitle = parser.valueAsString
        return true
    }

    private fun readPollData(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.pollData = JacksonJsoner.readObject(parser, node, PollScreenInitData::class.java)
        return true
    }

    /**
     * Int fields go through tryParseInteger; subscriptionFinishTime below is the only Long field
     * and uses tryParseLong.
     */
    private fun readRenewPeriod(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.renewPeriod = JacksonJsoner.tryParseInteger(parser)
        return true
    }

    private fun readSubscriptionFinishTime(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.subscriptionFinishTime = JacksonJsoner.tryParseLong(parser)
        return true
    }

    private fun readSubscriptionId(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.subscriptionId = JacksonJsoner.tryParseInteger(parser)
        return true
    }

    private fun readSubscriptionName(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.subscriptionName = parser.valueAsString
        return true
    }

    private fun readSubscriptionPurchaseId(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.subscriptionPurchaseId = JacksonJsoner.tryParseInteger(parser)
        return true
    }

    private fun readWarningState(obj: UnsubscribeUpsaleDiscountInitData, parser: JsonParser, node: JsonNode): Boolean {
        obj.warningState = JacksonJsoner.readObject(parser, node, UnsubscribeUpsaleDiscountWarningState::class.java)
        return true
    }

    /**
     * Returns a fresh instance with the type's default field values; unlike clone, nothing is
     * copied into it.
     */
    override fun create(): UnsubscribeUpsaleDiscountInitData {
        return UnsubscribeUpsaleDiscountInitData()
    }

    /**
     * Fills obj from the parcel in exactly the order write emits: activateState, six booleans, two
     * strings, pollData, then int, long, int, string, int and warningState. Reading in a different
     * order, or a different number of values, shifts every later value onto the wrong field. obj
     * must be UnsubscribeUpsaleDiscountInitData or the cast throws ClassCastException.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as UnsubscribeUpsaleDiscountInitData
        obj.activateState = Serializer.read(parcel, UnsubscribeUpsaleDiscountActivateState::class.java)
        obj.hideNavigation = parcel.readBoolean()
        obj.isBottomSheetOpened = parcel.readBoolean()
        obj.isInstantUnsubscribe = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.isRebilling = parcel.readBoolean()
        obj.isWarningClosed = parcel.readBoolean()
        obj.parentPageUiId = parcel.readString()
        obj.parentPageUiTitle = parcel.readString()
        obj.pollData = Serializer.read(parcel, PollScreenInitData::class.java)
        obj.renewPeriod = parcel.readInt()
        obj.subscriptionFinishTime = parcel.readLong()
        obj.subscriptionId = parcel.readInt()
        obj.subscriptionName = parcel.readString()
        obj.subscriptionPurchaseId = parcel.readInt()
        obj.warningState = Serializer.read(parcel, UnsubscribeUpsaleDiscountWarningState::class.java)
    }

    /**
     * The field order here is the parcel layout, so a new field must be added at the same position
     * in read(obj, parcel).
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as UnsubscribeUpsaleDiscountInitData
        Serializer.write(parcel, obj.activateState, UnsubscribeUpsaleDiscountActivateState::class.java)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isBottomSheetOpened)
        parcel.writeBoolean(obj.isInstantUnsubscribe)
        parcel.writeBoolean(obj.isPopup)
        parcel.writeBoolean(obj.isRebilling)
        parcel.writeBoolean(obj.isWarningClosed)
        parcel.writeString(obj.parentPageUiId)
        parcel.writeString(obj.parentPageUiTitle)
        Serializer.write(parcel, obj.pollData, PollScreenInitData::class.java)
        parcel.writeInt(obj.renewPeriod)
        parcel.writeLong(obj.subscriptionFinishTime)
        parcel.writeInt(obj.subscriptionId)
        parcel.writeString(obj.subscriptionName)
        parcel.writeInt(obj.subscriptionPurchaseId)
        Serializer.write(parcel, obj.warningState, UnsubscribeUpsaleDiscountWarningState::class.java)
    }

    /**
     * Builds a new object: the three nested objects are cloned by class through Copier, while
     * booleans, numbers and strings are assigned, so the clone shares the source's String
     * instances.
     */
    override fun clone(obj: Any): UnsubscribeUpsaleDiscountInitData {
        obj as UnsubscribeUpsaleDiscountInitData
        val cloneObj = UnsubscribeUpsaleDiscountInitData()
        cloneObj.activateState = Copier.cloneObject(UnsubscribeUpsaleDiscountActivateState::class.java, obj.activateState)
        cloneObj.hideNavigation = obj.hideNavigation
        cloneObj.isBottomSheetOpened = obj.isBottomSheetOpened
        cloneObj.isInstantUnsubscribe = obj.isInstantUnsubscribe
        cloneObj.isPopup = obj.isPopup
        cloneObj.isRebilling = obj.isRebilling
        cloneObj.isWarningClosed = obj.isWarningClosed
        cloneObj.parentPageUiId = obj.parentPageUiId
        cloneObj.parentPageUiTitle = obj.parentPageUiTitle
        cloneObj.pollData = Copier.cloneObject(PollScreenInitData::class.java, obj.pollData)
        cloneObj.renewPeriod = obj.renewPeriod
        cloneObj.subscriptionFinishTime = obj.subscriptionFinishTime
        cloneObj.subscriptionId = obj.subscriptionId
        cloneObj.subscriptionName = obj.subscriptionName
        cloneObj.subscriptionPurchaseId = obj.subscriptionPurchaseId
        cloneObj.warningState = Copier.cloneObject(UnsubscribeUpsaleDiscountWarningState::class.java, obj.warningState)
        return cloneObj
    }

    /**
     * Compares all sixteen fields. Nullable references go through Objects.equals, which treats two
     * nulls as equal and a null against a non-null as unequal. Both arguments are cast, so an
     * argument of any other type throws ClassCastException instead of giving false.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as UnsubscribeUpsaleDiscountInitData
        rhs as UnsubscribeUpsaleDiscountInitData
        return Objects.equals(lhs.activateState, rhs.activateState)
                && lhs.hideNavigation == rhs.hideNavigation
                && lhs.isBottomSheetOpened == rhs.isBottomSheetOpened
                && lhs.isInstantUnsubscribe == rhs.isInstantUnsubscribe
                && lhs.isPopup == rhs.isPopup
                && lhs.isRebilling == rhs.isRebilling
                && lhs.isWarningClosed == rhs.isWarningClosed
                && Objects.equals(lhs.parentPageUiId, rhs.parentPageUiId)
                && Objects.equals(lhs.parentPageUiTitle, rhs.parentPageUiTitle)
                && Objects.equals(lhs.pollData, rhs.pollData)
                && lhs.renewPeriod == rhs.renewPeriod
                && lhs.subscriptionFinishTime == rhs.subscriptionFinishTime
                && lhs.subscriptionId == rhs.subscriptionId
                && Objects.equals(lhs.subscriptionName, rhs.subscriptionName)
                && lhs.subscriptionPurchaseId == rhs.subscriptionPurchaseId
                && Objects.equals(lhs.warningState, rhs.warningState)
    }

    /**
     * Folds each field into the hash by multiplying by 31, in the same field order as equals, so
     * equal objects get equal hashes. Int overflow wraps silently. Booleans add 1231 for true and
     * 1237 for false, as Boolean.hashCode does, and null references add 0 through
     * Objects.hashCode.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as UnsubscribeUpsaleDiscountInitData
        var hash = 1
        hash = hash * 31 + Objects.hashCode(obj.activateState)
        hash = hash * 31 + if (obj.hideNavigation) 1231 else 1237
        hash = hash * 31 + if (obj.isBottomSheetOpened) 1231 else 1237
        hash = hash * 31 + if (obj.isInstantUnsubscribe) 1231 else 1237
        hash = hash * 31 + if (obj.isPopup) 1231 else 1237
        hash = hash * 31 + if (obj.isRebilling) 1231 else 1237
        hash = hash * 31 + if (obj.isWarningClosed) 1231 else 1237
        hash = hash * 31 + Objects.hashCode(obj.parentPageUiId)
        hash = hash * 31 + Objects.hashCode(obj.parentPageUiTitle)
        hash = hash * 31 + Objects.hashCode(obj.pollData)
        hash = hash * 31 + obj.renewPeriod
        // toInt keeps only the low 32 bits of the long, so times that differ only in their high
        // bits collide: 4294967297 (2^32 + 1) and 1 both add 1.
        hash = hash * 31 + obj.subscriptionFinishTime.toInt()
        hash = hash * 31 + obj.subscriptionId
        hash = hash * 31 + Objects.hashCode(obj.subscriptionName)
        hash = hash * 31 + obj.subscriptionPurchaseId
        hash = hash * 31 + Objects.hashCode(obj.warningState)
        return hash
    }

    /**
     * Returns true when name exactly matches one of the sixteen keys and the value was stored. Any
     * other name, including one that differs only in case, returns false and leaves obj untouched.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        obj as UnsubscribeUpsaleDiscountInitData
        return when (name) {
            "activateState" -> readActivateState(obj, parser, node)
            "hideNavigation" -> readHideNavigation(obj, parser, node)
            "isBottomSheetOpened" -> readIsBottomSheetOpened(obj, parser, node)
            "isInstantUnsubscribe" -> readIsInstantUnsubscribe(obj, parser, node)
            "isPopup" -> readIsPopup(obj, parser, node)
            "isRebilling" -> readIsRebilling(obj, parser, node)
            "isWarningClosed" -> readIsWarningClosed(obj, parser, node)
            "parentPageUiId" -> readParentPageUiId(obj, parser, node)
            "parentPageUiTitle" -> readParentPageUiTitle(obj, parser, node)
            "pollData" -> readPollData(obj, parser, node)
            "renewPeriod" -> readRenewPeriod(obj, parser, node)
            "subscriptionFinishTime" -> readSubscriptionFinishTime(obj, parser, node)
            "subscriptionId" -> readSubscriptionId(obj, parser, node)
            "subscriptionName" -> readSubscriptionName(obj, parser, node)
            "subscriptionPurchaseId" -> readSubscriptionPurchaseId(obj, parser, node)
            "warningState" -> readWarningState(obj, parser, node)
            else -> false
        }
    }

    /**
     * Returns a typed array of size null slots; for example, size 3 gives [null, null, null], and
     * a negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UnsubscribeUpsaleDiscountInitData>(size)
    }
}
