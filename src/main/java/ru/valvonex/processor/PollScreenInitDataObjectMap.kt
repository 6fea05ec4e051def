/*
 * Maps PollScreenInitData between JSON, a Parcel and in-memory copies, and gives it field-wise
 * equality and hashing through the ObjectMap interface. Its nineteen properties mix an Int array,
 * Int and Boolean primitives, strings and a nested IviPurchase. The nested object is never handled
 * inline: it is passed to the framework by class, through Copier for cloning,
 * JacksonJsoner.readObject for JSON and Serializer for the parcel. JSON comes in one named field
 * per read(name, ...) call, while the parcel form is positional, so write and read(object, parcel)
 * must list the properties in the same order.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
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
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.initdata.PollScreenInitData

/**
 * [ObjectMap] for [PollScreenInitData].
 */
@StabilityInferred(parameters = 0)
class PollScreenInitDataObjectMap : ObjectMap<PollScreenInitData> {

    override fun getCurrentVersion() = -1782342245

    override fun getFieldsParameter(): String? = null

    override fun create() = PollScreenInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PollScreenInitData>(size)

    /**
     * Makes a new instance and copies each property. answerIds gets its own array from copyOf, and
     * a null array stays null through the safe call, so later edits to one array do not show in
     * the other. purchase is passed to Copier.cloneObject with the IviPurchase class instead of
     * being assigned directly. The remaining values are primitives or strings and are assigned as
     * they are.
     */
    override fun clone(`object`: Any): Any {
        val src = `object` as PollScreenInitData
        val res = create() as PollScreenInitData
        res.answerIds = src.answerIds?.copyOf()
        res.campaignId = src.campaignId
        res.hideNavigation = src.hideNavigation
        res.isInstantUnsubscribe = src.isInstantUnsubscribe
        res.isPopup = src.isPopup
        res.isRebilling = src.isRebilling
        res.orderId = src.orderId
        res.otherAnswerText = src.otherAnswerText
        res.pageTitle = src.pageTitle
        res.pollId = src.pollId
        res.popupTitle = src.popupTitle
        res.purchase = Copier.cloneObject(IviPurchase::class.java, src.purchase) as IviPurchase?
        res.questionId = src.questionId
        res.randomize = src.randomize
        res.slide = src.slide
        res.subscriptionFinishTime = src.subscriptionFinishTime
        res.subscriptionId = src.subscriptionId
        res.trimSubscriptionTime = src.trimSubscriptionTime
        res.type = src.type
        return res
    }

    /**
     * answerIds is compared with Arrays.equals, which checks length and elements, so two separate
     * arrays holding 1, 2, 3 count as equal, whereas == on arrays would compare identity; purchase
     * relies on IviPurchase's own equals.
     */
    override fun equals(value: BaseValue, another: Any): Boolean {
        val data = value as PollScreenInitData
        val data1 = another as PollScreenInitData
        return Arrays.equals(data.answerIds, data1.answerIds)
                && data.campaignId == data1.campaignId
                && data.hideNavigation == data1.hideNavigation
                && data.isInstantUnsubscribe == data1.isInstantUnsubscribe
                && data.isPopup == data1.isPopup
                && data.isRebilling == data1.isRebilling
                && data.orderId == data1.orderId
                && data.otherAnswerText == data1.otherAnswerText
                && data.pageTitle == data1.pageTitle
                && data.pollId == data1.pollId
                && data.popupTitle == data1.popupTitle
                && data.purchase == data1.purchase
                && data.questionId == data1.questionId
                && data.randomize == data1.randomize
                && data.slide == data1.slide
                && data.subscriptionFinishTime == data1.subscriptionFinishTime
                && data.subscriptionId == data1.subscriptionId
                && data.trimSubscriptionTime == data1.trimSubscriptionTime
                && data.type == data1.type
    }

    /**
     * Uses the same 31-multiplier fold, in the same order as equals. Int properties are added as
     * their own value, and Booleans as 1231 for true and 1237 for false, the values
     * java.lang.Boolean.hashCode uses. answerIds uses Arrays.hashCode so that it agrees with
     * Arrays.equals. Example: with answerIds null the first step gives 1 * 31 + 0 = 31, and with
     * campaignId 5 the next step gives 31 * 31 + 5 = 966.
     */
    override fun hashCode(value: BaseValue): Int {
        val data = value as PollScreenInitData
        return ((((((((((((((((((1 * 31 + Arrays.hashCode(data.answerIds)) * 31
                + data.campaignId) * 31
                + (if (data.hideNavigation) 1231 else 1237)) * 31
                + (if (data.isInstantUnsubscribe) 1231 else 1237)) * 31
                + (if (data.isPopup) 1231 else 1237)) * 31
                + (if (data.isRebilling) 1231 else 1237)) * 31
                + data.orderId) * 31
                + Objects.hashCode(data.otherAnswerText)) * 31
                + Objects.hashCode(data.pageTitle)) * 31
                + data.pollId) * 31
                + Objects.hashCode(data.popupTitle)) * 31
                + Objects.hashCode(data.purchase)) * 31
                + data.questionId) * 31
                + (if (data.randomize) 1231 else 1237)) * 31
                + data.slide) * 31
                + Objects.hashCode(data.subscriptionFinishTime)) * 31
                + data.subscriptionId) * 31
                + (if (data.trimSubscriptionTime) 1231 else 1237)) * 31 +
                Objects.hashCode(data.type)
    }

    /**
     * Sets the one property named by name from the parser's current value and returns true, or
     * returns false for an unknown name. Numeric and boolean fields go through
     * JacksonJsoner.tryParseInteger and tryParseBoolean, strings are taken as
     * parser.valueAsString, and oc is used only for the nested purchase.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, oc: JsonNode): Boolean {
        var obj = `object` as PollScreenInitData?
        when (name) {
            "answerIds" -> {
                // The whole array value for answerIds is read in this one call through
                // JacksonJsoner.readIntArray.
                obj!!.answerIds = JacksonJsoner.readIntArray(parser)
                return true
            }
            "campaignId" -> {
                obj!!.campaignId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "hideNavigation" -> {
                obj!!.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isInstantUnsubscribe" -> {
                obj!!.isInstantUnsubscribe = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                obj!!.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isRebilling" -> {
                obj!!.isRebilling = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "orderId" -> {
                obj!!.orderId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "otherAnswerText" -> {
                obj!!.otherAnswerText = parser.valueAsString
                return true
            }
            "pageTitle" -> {
                obj!!.pageTitle = parser.valueAsString
                return true
            }
            "pollId" -> {
                obj!!.pollId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "popupTitle" -> {
                obj!!.popupTitle = parser.valueAsString
                return true
            }
            "purchase" -> {
                // purchase is handed to JacksonJsoner.readObject along with the IviPurchase class
                // and the node oc; the nullable cast lets a null result be stored.
                obj!!.purchase = JacksonJsoner.readObject(parser, oc, IviPurchase::class.java) as IviPurchase?
                return true
            }
            "questionId" -> {
                obj!!.questionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "randomize" -> {
                obj!!.randomize = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "slide" -> {
                obj!!.slide = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "subscriptionFinishTime" -> {
                obj!!.subscriptionFinishTime = parser.valueAsString
                return true
            }
            "subscriptionId" -> {
                obj!!.subscriptionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "trimSubscriptionTime" -> {
                obj!!.trimSubscriptionTime = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "type" -> {
                // In this class type is a plain String, so it is stored as read, with no enum
                // lookup.
                obj!!.type = parser.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Writes the nineteen properties by position: answerIds and purchase go through Serializer
     * helpers, and the rest use the Parcel's typed writers. read(object, parcel) must follow this
     * sequence and these types exactly, because an Int read back as a Boolean, for example, would
     * misalign every value after it.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        var obj = `object` as PollScreenInitData?
        Serializer.writeIntArray(parcel, obj!!.answerIds)
        parcel.writeInt(obj!!.campaignId)
        parcel.writeBoolean(obj!!.hideNavigation)
        parcel.writeBoolean(obj!!.isInstantUnsubscribe)
        parcel.writeBoolean(obj!!.isPopup)
        parcel.writeBoolean(obj!!.isRebilling)
        parcel.writeInt(obj!!.orderId)
        parcel.writeString(obj!!.otherAnswerText)
        parcel.writeString(obj!!.pageTitle)
        parcel.writeInt(obj!!.pollId)
        parcel.writeString(obj!!.popupTitle)
        // purchase is written through Serializer.write with its class, so that the matching
        // Serializer.read call in read(object, parcel) can rebuild it.
        Serializer.write(parcel, obj!!.purchase, IviPurchase::class.java)
        parcel.writeInt(obj!!.questionId)
        parcel.writeBoolean(obj!!.randomize)
        parcel.writeInt(obj!!.slide)
        parcel.writeString(obj!!.subscriptionFinishTime)
        parcel.writeInt(obj!!.subscriptionId)
        parcel.writeBoolean(obj!!.trimSubscriptionTime)
        parcel.writeString(obj!!.type)
    }

    /**
     * Mirror of write: consumes the parcel in the same order and with the same types. The instance
     * passed in must already exist, for example one from create(), or the non-null assertion
     * throws.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        var obj = `object` as PollScreenInitData?
        obj!!.answerIds = Serializer.readIntArray(parcel)
        obj!!.campaignId = parcel.readInt()
        obj!!.hideNavigation = parcel.readBoolean()
        obj!!.isInstantUnsubscribe = parcel.readBoolean()
        obj!!.isPopup = parcel.readBoolean()
        obj!!.isRebilling = parcel.readBoolean()
        obj!!.orderId = parcel.readInt()
        obj!!.otherAnswerText = parcel.readString()
        obj!!.pageTitle = parcel.readString()
        obj!!.pollId = parcel.readInt()
        obj!!.popupTitle = parcel.readString()
        obj!!.purchase = Serializer.read(parcel, IviPurchase::class.java) as IviPurchase?
        obj!!.questionId = parcel.readInt()
        obj!!.randomize = parcel.readBoolean()
        obj!!.slide = parcel.readInt()
        obj!!.subscriptionFinishTime = parcel.readString()
        obj!!.subscriptionId = parcel.readInt()
        obj!!.trimSubscriptionTime = parcel.readBoolean()
        obj!!.type = parcel.readString()
    }
}
