/*
 * Handles SubscriptionPaymentData for the mapping framework. It creates empty instances and
 * arrays, copies, compares and hashes objects field by field, writes them to and reads them from a
 * Parcel in a fixed order, and fills them from JSON one field name at a time. The same eight
 * fields appear in clone, equals, hashCode, write and both read methods. A field added to the
 * model has to be added to each of them, at the same position in write and in the Parcel read.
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
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData

@StabilityInferred(parameters = 0)
class SubscriptionPaymentDataObjectMap: ObjectMap<SubscriptionPaymentData> {

    override fun create() = SubscriptionPaymentData()

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SubscriptionPaymentData>(size)
    }

    /**
     * The version is a fixed constant returned as is; nothing in this class derives it from the
     * fields.
     */
    override fun getCurrentVersion() = 1074362751

    /**
     * Returns null, so this type gives no field list, unlike the map for SubscriptionsInfo, which
     * returns one.
     */
    override fun getFieldsParameter() = null

    /**
     * Builds a fresh instance. Int, Boolean and enum fields are assigned directly, and enum
     * constants are shared anyway. Only purchaseOption is passed through Copier.cloneObject
     * instead of being assigned by reference.
     */
    override fun clone(value: Any): Any {
        value as SubscriptionPaymentData
        return SubscriptionPaymentData().also {
        it.contentId = value.contentId
        it.isAffiliate = value.isAffiliate
        it.isBundle = value.isBundle
        it.isGupCloseNeeded = value.isGupCloseNeeded
        it.isUserAction = value.isUserAction
        it.objectType = value.objectType
        it.purchaseOption = Copier.cloneObject(PurchaseOption::class.java, value.purchaseOption)
        it.subscriptionId = value.subscriptionId
    }
    }

    /**
     * Both arguments are cast, so a b of another type throws ClassCastException rather than
     * returning false. purchaseOption is compared with ==, which calls its equals and treats two
     * nulls as equal.
     */
    override fun equals(a: BaseValue, b: Any): Boolean {
        a as SubscriptionPaymentData
        b as SubscriptionPaymentData
        return a.contentId == b.contentId && a.isAffiliate == b.isAffiliate && a.isBundle == b.isBundle && a.isGupCloseNeeded == b.isGupCloseNeeded && a.isUserAction == b.isUserAction && a.objectType == b.objectType && a.purchaseOption == b.purchaseOption && a.subscriptionId == b.subscriptionId
    }

    /**
     * Folds each field into a 31-based hash, using 1231 for true and 1237 for false as
     * Boolean.hashCode does. For example, contentId 5 gives 31 + 5 = 36, and isAffiliate false
     * then gives 31 * 36 + 1237 = 2353. Int overflow wraps silently, and the same fields as equals
     * are used, so equal objects hash alike.
     */
    override fun hashCode(value: BaseValue): Int {
        value as SubscriptionPaymentData
        var result = 31 + value.contentId
        result = 31 * result + if (value.isAffiliate) 1231 else 1237
        result = 31 * result + if (value.isBundle) 1231 else 1237
        result = 31 * result + if (value.isGupCloseNeeded) 1231 else 1237
        result = 31 * result + if (value.isUserAction) 1231 else 1237
        result = 31 * result + java.util.Objects.hashCode(value.objectType)
        result = 31 * result + java.util.Objects.hashCode(value.purchaseOption)
        return 31 * result + value.subscriptionId
    }

    /**
     * The order of these writes is the wire format. read(object, parcel) must consume values in
     * exactly this sequence, and moving one line on either side shifts every later value into the
     * wrong field.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SubscriptionPaymentData
        parcel.writeInt(`object`.contentId)
        parcel.writeBoolean(`object`.isAffiliate)
        parcel.writeBoolean(`object`.isBundle)
        parcel.writeBoolean(`object`.isGupCloseNeeded)
        parcel.writeBoolean(`object`.isUserAction)
        Serializer.writeEnum(parcel, `object`.objectType)
        Serializer.write(parcel, `object`.purchaseOption, PurchaseOption::class.java)
        parcel.writeInt(`object`.subscriptionId)
    }

    /**
     * Fills the instance it is given in place rather than creating one, mirroring write step by
     * step.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SubscriptionPaymentData
        `object`.contentId = parcel.readInt()
        `object`.isAffiliate = parcel.readBoolean()
        `object`.isBundle = parcel.readBoolean()
        `object`.isGupCloseNeeded = parcel.readBoolean()
        `object`.isUserAction = parcel.readBoolean()
        `object`.objectType = Serializer.readEnum(parcel, ObjectType::class.java)
        `object`.purchaseOption = Serializer.read(parcel, PurchaseOption::class.java)
        `object`.subscriptionId = parcel.readInt()
    }

    /**
     * Sets the one field named by fieldName from the parser's current token and returns true. Any
     * other name returns false and leaves the object untouched. value must be non-null for a known
     * name, because the !! throws otherwise.
     */
    override fun read(
        fieldName: String,
        value: Any?,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        value as SubscriptionPaymentData?
        when (fieldName) {
            "isAffiliate" -> {
                value!!.isAffiliate = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isUserAction" -> {
                value!!.isUserAction = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isBundle" -> {
                value!!.isBundle = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "contentId" -> {
                value!!.contentId = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "objectType" -> {
                // The enum constant is looked up from the token's text, read through
                // parser.valueAsString.
                value!!.objectType = JacksonJsoner.readEnum(
                    ObjectType::class.java,
                    parser.valueAsString
                )
                return true
            }

            "isGupCloseNeeded" -> {
                value!!.isGupCloseNeeded = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "purchaseOption" -> {
                // The nested object is built by JacksonJsoner.readObject from both the parser and
                // the node, not from a single scalar token.
                value!!.purchaseOption =
                    JacksonJsoner.readObject(parser, node, PurchaseOption::class.java)
                return true
            }

            "subscriptionId" -> {
                value!!.subscriptionId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }
}
