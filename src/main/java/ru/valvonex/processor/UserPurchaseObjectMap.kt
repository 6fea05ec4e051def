/*
 * Converts UserPurchase objects to and from two forms: a binary Parcel stream that stores values
 * by position, and JSON that names each field. It also clones, compares and hashes them. Every
 * method takes the object as Any and casts it to UserPurchase, so passing any other type fails
 * with a ClassCastException. The binary write and read walk the fields in one fixed order, the
 * order of getFieldsParameter, and the two must match exactly because the stream carries no names.
 * The JSON reader dispatches on the snake_case names instead. Maps, enums, nested objects and
 * arrays are delegated to Serializer, JacksonJsoner and Copier.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.HashMap

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.profit.ObjectType
import ru.valvonex.models.profit.OwnershipType
import ru.valvonex.models.profit.ProfitPaymentInfo
import ru.valvonex.models.profit.ProfitSubscriptionInfo
import ru.valvonex.models.profit.Status
import ru.valvonex.models.profit.SubscriptionAttributes
import ru.valvonex.models.profit.UserPurchase

/**
 * Holds no state of its own, so one instance can serve any number of UserPurchase objects in any
 * order of calls.
 */
class UserPurchaseObjectMap : ObjectMap<UserPurchase> {
    public override fun create(): Any {
        // Returns a UserPurchase with its constructor defaults. Those defaults matter later,
        // because clone and both readers keep the current value of some nested and enum fields
        // when the helper they call returns null.
        return UserPurchase()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun createArray(size: Int): Array<out Any?> {
        // Builds a null-filled UserPurchase array of the given size and returns it typed as
        // Array<Any?> so generic callers can fill it. A size of 0 gives an empty array.
        return arrayOfNulls<UserPurchase>(size) as Array<Any?>
    }

    public override fun getCurrentVersion(): Int = 876401509

    /**
     * Makes a new UserPurchase field by field. Numbers, booleans, strings and enums are assigned
     * directly. Each of the two maps gets a new HashMap with the same entries, objectChildIds gets
     * its own array copy, and the nested objects and the subscription array go through Copier.
     */
    public override fun clone(from: Any): Any {
        val fromTyped = from as UserPurchase
        val to = UserPurchase()
        // The new HashMap lets entries be added or removed on the copy without touching the source
        // map. The keys and values themselves are shared between the two.
        to!!.additionalInfo = HashMap(fromTyped.additionalInfo)
        // When Copier returns null, the elvis keeps the default the UserPurchase constructor gave
        // this field rather than storing null.
        to!!.currentSubscriptionAttributes = Copier.cloneObject(
            SubscriptionAttributes::class.java,
            fromTyped.currentSubscriptionAttributes) as SubscriptionAttributes? ?: to!!.currentSubscriptionAttributes
        to!!.deviceLimit = fromTyped.deviceLimit
        to!!.expired = fromTyped.expired
        to!!.finishTime = fromTyped.finishTime
        to!!.firstWatchTime = fromTyped.firstWatchTime
        to!!.id = fromTyped.id
        to!!.iosRenewalPrice = fromTyped.iosRenewalPrice
        to!!.iosRenewalProductId = fromTyped.iosRenewalProductId
        to!!.isConfidencePeriod = fromTyped.isConfidencePeriod
        to!!.isOverdue = fromTyped.isOverdue
        to!!.isPreorder = fromTyped.isPreorder
        to!!.isShared = fromTyped.isShared
        to!!.isTrialActive = fromTyped.isTrialActive
        to!!.nextRenewalTryTime = fromTyped.nextRenewalTryTime
        // clone gives the copy its own storage, so changing an element in one object's array
        // leaves the other's unchanged. A null array stays null.
        to!!.objectChildIds = if (fromTyped.objectChildIds != null) fromTyped.objectChildIds!!.clone() else null
        to!!.objectId = fromTyped.objectId
        to!!.objectType = fromTyped.objectType
        to!!.options = HashMap(fromTyped.options)
        to!!.ownershipType = fromTyped.ownershipType
        // Unlike currentSubscriptionAttributes and previousSubscriptions, no fallback is applied
        // here, so a null result from Copier is stored as null.
        to!!.paymentInfo = Copier.cloneObject(
            ProfitPaymentInfo::class.java,
            fromTyped.paymentInfo) as ProfitPaymentInfo?
        to!!.placeId = fromTyped.placeId
        // Same fallback as for currentSubscriptionAttributes: a null array from Copier keeps the
        // constructor's default.
        to!!.previousSubscriptions = Copier.cloneArray(fromTyped.previousSubscriptions,
            ProfitSubscriptionInfo::class.java) as Array<ProfitSubscriptionInfo>? ?: to!!.previousSubscriptions
        to!!.productId = fromTyped.productId
        to!!.purchaseTime = fromTyped.purchaseTime
        to!!.renewEnabled = fromTyped.renewEnabled
        to!!.renewPeriodSeconds = fromTyped.renewPeriodSeconds
        to!!.renewalId = fromTyped.renewalId
        to!!.renewalInitialPeriod = fromTyped.renewalInitialPeriod
        to!!.renewalPrice = fromTyped.renewalPrice
        to!!.startTime = fromTyped.startTime
        to!!.status = fromTyped.status
        to!!.subsiteId = fromTyped.subsiteId
        to!!.trialId = fromTyped.trialId
        to!!.trimSubscriptionTime = fromTyped.trimSubscriptionTime
        to!!.updateTime = fromTyped.updateTime
        to!!.userId = fromTyped.userId
        return to
    }

    /**
     * Compares two UserPurchase values across every field named in getFieldsParameter. The chain
     * of && stops at the first field that differs.
     */
    public override fun equals(value: BaseValue, value2OrNull: Any?): Boolean {
        val val1 = value as UserPurchase
        val val2OrNull = value2OrNull as UserPurchase
        // Objects.equals treats two nulls as equal and otherwise calls equals. The two arrays go
        // through Arrays.equals, which compares element by element, where == on arrays would only
        // compare references. Numbers and booleans use Kotlin ==, which is also null-safe for
        // nullable types.
        return (java.util.Objects.equals(val1!!.additionalInfo, val2OrNull!!.additionalInfo)
            && java.util.Objects.equals(val1!!.currentSubscriptionAttributes,
            val2OrNull!!.currentSubscriptionAttributes)
            && val1!!.deviceLimit == val2OrNull!!.deviceLimit
            && val1!!.expired == val2OrNull!!.expired
            && val1!!.finishTime == val2OrNull!!.finishTime
            && val1!!.firstWatchTime == val2OrNull!!.firstWatchTime
            && val1!!.id == val2OrNull!!.id
            && val1!!.iosRenewalPrice == val2OrNull!!.iosRenewalPrice
            && java.util.Objects.equals(val1!!.iosRenewalProductId, val2OrNull!!.iosRenewalProductId)
            && val1!!.isConfidencePeriod == val2OrNull!!.isConfidencePeriod
            && val1!!.isOverdue == val2OrNull!!.isOverdue
            && val1!!.isPreorder == val2OrNull!!.isPreorder
            && val1!!.isShared == val2OrNull!!.isShared
            && val1!!.isTrialActive == val2OrNull!!.isTrialActive
            && val1!!.nextRenewalTryTime == val2OrNull!!.nextRenewalTryTime
            && Arrays.equals(val1!!.objectChildIds, val2OrNull!!.objectChildIds)
            && val1!!.objectId == val2OrNull!!.objectId
            && java.util.Objects.equals(val1!!.objectType, val2OrNull!!.objectType)
            && java.util.Objects.equals(val1!!.options, val2OrNull!!.options)
            && java.util.Objects.equals(val1!!.ownershipType, val2OrNull!!.ownershipType)
            && java.util.Objects.equals(val1!!.paymentInfo, val2OrNull!!.paymentInfo)
            && val1!!.placeId == val2OrNull!!.placeId
            && Arrays.equals(val1!!.previousSubscriptions, val2OrNull!!.previousSubscriptions)
            && java.util.Objects.equals(val1!!.productId, val2OrNull!!.productId)
            && val1!!.purchaseTime == val2OrNull!!.purchaseTime
            && val1!!.renewEnabled == val2OrNull!!.renewEnabled
            && val1!!.renewPeriodSeconds == val2OrNull!!.renewPeriodSeconds
            && java.util.Objects.equals(val1!!.renewalId, val2OrNull!!.renewalId)
            && val1!!.renewalInitialPeriod == val2OrNull!!.renewalInitialPeriod
            && val1!!.renewalPrice == val2OrNull!!.renewalPrice
            && val1!!.startTime == val2OrNull!!.startTime
            && java.util.Objects.equals(val1!!.status, val2OrNull!!.status)
            && val1!!.subsiteId == val2OrNull!!.subsiteId
            && val1!!.trialId == val2OrNull!!.trialId
            && val1!!.trimSubscriptionTime == val2OrNull!!.trimSubscriptionTime
            && val1!!.updateTime == val2OrNull!!.updateTime
            && val1!!.userId == val2OrNull!!.userId)
    }

    /**
     * Folds the fields, in the same order as equals, with the 31 * result + h scheme, starting
     * from 1. Each step uses only values that equals also compares, so two objects equals accepts
     * get the same hash. Distinct objects may still collide.
     */
    public override fun hashCode(value: BaseValue): Int {
        val typed = value as UserPurchase
        // Worked step: with result at 1, the first line gives 31 + hash(additionalInfo). Every
        // later line multiplies by 31 and adds the next field's value, wrapping silently on Int
        // overflow.
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(typed!!.additionalInfo)
        result = 31 * result + java.util.Objects.hashCode(typed!!.currentSubscriptionAttributes)
        // A null deviceLimit counts as 0, so null and 0 hash alike. equals still tells them apart.
        result = 31 * result + (typed!!.deviceLimit ?: 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        // Anything other than true, null included, adds 1237.
        result = 31 * result + if (typed!!.expired == true) 1231 else 1237
        // toInt keeps only the low 32 bits of the Long. For example, 4294967297 (2^32 + 1) and 1
        // both add 1, which is acceptable for a hash because equals compares the full value.
        result = 31 * result + typed!!.finishTime.toInt()
        result = 31 * result + (typed!!.firstWatchTime ?: 0L).toInt()
        result = 31 * result + typed!!.id.toInt()
        // Float prices are truncated toward zero, so 4.99 and 4.01 both add 4, and a null price
        // adds 0.
        result = 31 * result + (typed!!.iosRenewalPrice ?: 0.0f).toInt()
        result = 31 * result + java.util.Objects.hashCode(typed!!.iosRenewalProductId)
        result = 31 * result + if (typed!!.isConfidencePeriod == true) 1231 else 1237
        result = 31 * result + if (typed!!.isOverdue == true) 1231 else 1237
        result = 31 * result + if (typed!!.isPreorder == true) 1231 else 1237
        result = 31 * result + if (typed!!.isShared == true) 1231 else 1237
        result = 31 * result + if (typed!!.isTrialActive == true) 1231 else 1237
        result = 31 * result + (typed!!.nextRenewalTryTime ?: 0L).toInt()
        // Arrays.hashCode hashes the contents, matching the Arrays.equals comparison. A null array
        // hashes to 0.
        result = 31 * result + Arrays.hashCode(typed!!.objectChildIds)
        result = 31 * result + typed!!.objectId
        result = 31 * result + java.util.Objects.hashCode(typed!!.objectType)
        result = 31 * result + java.util.Objects.hashCode(typed!!.options)
        result = 31 * result + java.util.Objects.hashCode(typed!!.ownershipType)
        result = 31 * result + java.util.Objects.hashCode(typed!!.paymentInfo)
        result = 31 * result + typed!!.placeId.toInt()
        result = 31 * result + Arrays.hashCode(typed!!.previousSubscriptions)
        result = 31 * result + java.util.Objects.hashCode(typed!!.productId)
        result = 31 * result + typed!!.purchaseTime.toInt()
        result = 31 * result + if (typed!!.renewEnabled == true) 1231 else 1237
        result = 31 * result + (typed!!.renewPeriodSeconds ?: 0)
        result = 31 * result + java.util.Objects.hashCode(typed!!.renewalId)
        result = 31 * result + (typed!!.renewalInitialPeriod ?: 0)
        result = 31 * result + (typed!!.renewalPrice ?: 0.0f).toInt()
        result = 31 * result + typed!!.startTime.toInt()
        result = 31 * result + java.util.Objects.hashCode(typed!!.status)
        result = 31 * result + typed!!.subsiteId.toInt()
        result = 31 * result + (typed!!.trialId ?: 0)
        result = 31 * result + (typed!!.trimSubscriptionTime ?: 0L).toInt()
        result = 31 * result + typed!!.updateTime.toInt()
        result = 31 * result + typed!!.userId.toInt()
        return result
    }

    /**
     * Gives the JSON name of every field as one comma-separated string with no spaces. The order
     * is the same as the binary read and write, and each name matches one branch of the JSON read.
     */
    public override fun getFieldsParameter(): String =
        "additional_info,current_subscription_attributes,device_limit,expired,finish_time,first_watch_time,id,ios_renewal_price,ios_renewal_product_id,is_confidence_period,is_overdue,is_preorder,is_shared,is_trial_active,next_renewal_try_time,object_child_ids,object_id,object_type,options,ownership_type,payment_info,place_id,previous_subscriptions,product_id,purchase_time,renew_enabled,renew_period_seconds,renewal_id,renewal_initial_period,renewal_price,start_time,status,subsite_id,trial_id,trim_subscription_time,update_time,user_id"

    /**
     * Fills an existing UserPurchase from the binary stream. The stream holds values only, so
     * every read must come in exactly the order write emits them. Inserting, removing or
     * reordering one line on either side shifts every later value into the wrong field.
     */
    public override fun read(to: Any, buffer: Parcel) {
        val toTyped = to as UserPurchase
        toTyped!!.additionalInfo = Serializer.readStringMap(buffer)
        // A null nested object from the stream leaves the target's current value in place instead
        // of clearing it. Reading into a reused object therefore keeps its old attributes.
        toTyped!!.currentSubscriptionAttributes = Serializer.read(buffer,
            SubscriptionAttributes::class.java) as SubscriptionAttributes? ?: toTyped!!.currentSubscriptionAttributes
        toTyped!!.deviceLimit = buffer.readInt()
        toTyped!!.expired = buffer.readBoolean()
        toTyped!!.finishTime = buffer.readLong()
        toTyped!!.firstWatchTime = buffer.readLong()
        toTyped!!.id = buffer.readLong()
        toTyped!!.iosRenewalPrice = buffer.readFloat()
        toTyped!!.iosRenewalProductId = buffer.readString()
        toTyped!!.isConfidencePeriod = buffer.readBoolean()
        toTyped!!.isOverdue = buffer.readBoolean()
        toTyped!!.isPreorder = buffer.readBoolean()
        toTyped!!.isShared = buffer.readBoolean()
        toTyped!!.isTrialActive = buffer.readBoolean()
        toTyped!!.nextRenewalTryTime = buffer.readLong()
        toTyped!!.objectChildIds = Serializer.readIntArray(buffer)
        toTyped!!.objectId = buffer.readInt()
        // If readEnum returns null, the !! throws NullPointerException and the read stops partway.
        // The same holds for ownershipType and status, so those three fields must be non-null when
        // written.
        toTyped!!.objectType = (Serializer.readEnum(buffer, ObjectType::class.java) as ObjectType?)!!
        toTyped!!.options = Serializer.readStringMap(buffer)
        toTyped!!.ownershipType = (Serializer.readEnum(buffer, OwnershipType::class.java) as OwnershipType?)!!
        // A null payment info from the stream overwrites the target's field, with no fallback to
        // the old value.
        toTyped!!.paymentInfo = Serializer.read(buffer,
            ProfitPaymentInfo::class.java) as ProfitPaymentInfo?
        toTyped!!.placeId = buffer.readLong()
        // Same fallback as above: a null array keeps whatever previousSubscriptions already held.
        toTyped!!.previousSubscriptions = Serializer.readArray(buffer,
            ProfitSubscriptionInfo::class.java) as Array<ProfitSubscriptionInfo>? ?: toTyped!!.previousSubscriptions
        toTyped!!.productId = buffer.readString()
        toTyped!!.purchaseTime = buffer.readLong()
        toTyped!!.renewEnabled = buffer.readBoolean()
        toTyped!!.renewPeriodSeconds = buffer.readInt()
        toTyped!!.renewalId = buffer.readString()
        toTyped!!.renewalInitialPeriod = buffer.readInt()
        toTyped!!.renewalPrice = buffer.readFloat()
        toTyped!!.startTime = buffer.readLong()
        toTyped!!.status = (Serializer.readEnum(buffer, Status::class.java) as Status?)!!
        toTyped!!.subsiteId = buffer.readLong()
        toTyped!!.trialId = buffer.readInt()
        toTyped!!.trimSubscriptionTime = buffer.readLong()
        toTyped!!.updateTime = buffer.readLong()
        toTyped!!.userId = buffer.readLong()
    }

    /**
     * Sets the one field named by fieldName from the parser's current token and returns true. For
     * a name it does not know, it changes nothing and returns false, leaving the caller to handle
     * that name. Numbers and booleans go through the JacksonJsoner tryParse helpers, strings
     * through getValueAsString, and nested objects and arrays also receive the JsonNode.
     */
    public override fun read(fieldName: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val toTyped = to as UserPurchase
        when (fieldName) {
            "additional_info" -> {
                // Replaces the whole map rather than merging into the existing one.
                toTyped!!.additionalInfo = JacksonJsoner.readStringMap(parser)
                return true
            }
            "current_subscription_attributes" -> {
                // When readObject returns null, the existing attributes are kept.
                toTyped!!.currentSubscriptionAttributes = JacksonJsoner.readObject(parser, node,
                    SubscriptionAttributes::class.java) as SubscriptionAttributes? ?: toTyped!!.currentSubscriptionAttributes
                return true
            }
            "device_limit" -> {
                toTyped!!.deviceLimit = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "expired" -> {
                toTyped!!.expired = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "finish_time" -> {
                toTyped!!.finishTime = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "first_watch_time" -> {
                toTyped!!.firstWatchTime = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "id" -> {
                toTyped!!.id = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "ios_renewal_price" -> {
                toTyped!!.iosRenewalPrice = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "ios_renewal_product_id" -> {
                // getValueAsString returns the token as text. It gives null for a JSON null and
                // for non-scalar tokens such as objects or arrays.
                toTyped!!.iosRenewalProductId = parser.getValueAsString()
                return true
            }
            "is_confidence_period" -> {
                toTyped!!.isConfidencePeriod = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "is_overdue" -> {
                toTyped!!.isOverdue = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "is_preorder" -> {
                toTyped!!.isPreorder = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "is_shared" -> {
                toTyped!!.isShared = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "is_trial_active" -> {
                toTyped!!.isTrialActive = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "next_renewal_try_time" -> {
                toTyped!!.nextRenewalTryTime = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "object_child_ids" -> {
                toTyped!!.objectChildIds = JacksonJsoner.readIntArray(parser)
                return true
            }
            "object_id" -> {
                toTyped!!.objectId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "object_type" -> {
                // readEnum is given the token as a string. When it returns null, the field keeps
                // its previous value, so an object fresh from create keeps its constructor
                // default.
                toTyped!!.objectType = JacksonJsoner.readEnum(ObjectType::class.java,
                    parser.getValueAsString()) as ObjectType? ?: toTyped!!.objectType
                return true
            }
            "options" -> {
                toTyped!!.options = JacksonJsoner.readStringMap(parser)
                return true
            }
            "ownership_type" -> {
                toTyped!!.ownershipType = JacksonJsoner.readEnum(OwnershipType::class.java,
                    parser.getValueAsString()) as OwnershipType? ?: toTyped!!.ownershipType
                return true
            }
            "payment_info" -> {
                // No fallback here: a null result from readObject clears paymentInfo.
                toTyped!!.paymentInfo = JacksonJsoner.readObject(parser, node,
                    ProfitPaymentInfo::class.java) as ProfitPaymentInfo?
                return true
            }
            "place_id" -> {
                toTyped!!.placeId = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "previous_subscriptions" -> {
                // A null array from readArray keeps the previous value, as in the binary read.
                toTyped!!.previousSubscriptions = JacksonJsoner.readArray(parser, node,
                    ProfitSubscriptionInfo::class.java) as Array<ProfitSubscriptionInfo>? ?: toTyped!!.previousSubscriptions
                return true
            }
            "product_id" -> {
                toTyped!!.productId = parser.getValueAsString()
                return true
            }
            "purchase_time" -> {
                toTyped!!.purchaseTime = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "renew_enabled" -> {
                toTyped!!.renewEnabled = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "renew_period_seconds" -> {
                toTyped!!.renewPeriodSeconds = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "renewal_id" -> {
                toTyped!!.renewalId = parser.getValueAsString()
                return true
            }
            "renewal_initial_period" -> {
                toTyped!!.renewalInitialPeriod = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "renewal_price" -> {
                toTyped!!.renewalPrice = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "start_time" -> {
                toTyped!!.startTime = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "status" -> {
                toTyped!!.status = JacksonJsoner.readEnum(Status::class.java,
                    parser.getValueAsString()) as Status? ?: toTyped!!.status
                return true
            }
            "subsite_id" -> {
                toTyped!!.subsiteId = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "trial_id" -> {
                toTyped!!.trialId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "trim_subscription_time" -> {
                toTyped!!.trimSubscriptionTime = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "update_time" -> {
                toTyped!!.updateTime = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "user_id" -> {
                toTyped!!.userId = JacksonJsoner.tryParseLong(parser)
                return true
            }
            else -> return false
        }
    }

    /**
     * Writes every field in the same fixed order that read consumes them. The nullable number
     * fields are unwrapped with !!: deviceLimit, firstWatchTime, iosRenewalPrice,
     * nextRenewalTryTime, renewPeriodSeconds, renewalInitialPeriod, renewalPrice, trialId and
     * trimSubscriptionTime. All of them must be set, or a NullPointerException stops the write
     * after earlier values are already in the buffer.
     */
    public override fun write(from: Any, buffer: Parcel) {
        val fromTyped = from as UserPurchase
        // Maps and nested objects are handed to Serializer whole. The matching Serializer read in
        // read() must consume exactly what each of these writes.
        Serializer.writeStringMap(buffer, fromTyped!!.additionalInfo)
        Serializer.write(buffer, fromTyped!!.currentSubscriptionAttributes,
            SubscriptionAttributes::class.java)
        buffer.writeInt(fromTyped!!.deviceLimit!!)
        buffer.writeBoolean(fromTyped!!.expired)
        buffer.writeLong(fromTyped!!.finishTime)
        buffer.writeLong(fromTyped!!.firstWatchTime!!)
        buffer.writeLong(fromTyped!!.id)
        buffer.writeFloat(fromTyped!!.iosRenewalPrice!!)
        buffer.writeString(fromTyped!!.iosRenewalProductId)
        buffer.writeBoolean(fromTyped!!.isConfidencePeriod)
        buffer.writeBoolean(fromTyped!!.isOverdue)
        buffer.writeBoolean(fromTyped!!.isPreorder)
        buffer.writeBoolean(fromTyped!!.isShared)
        buffer.writeBoolean(fromTyped!!.isTrialActive)
        buffer.writeLong(fromTyped!!.nextRenewalTryTime!!)
        Serializer.writeIntArray(buffer, fromTyped!!.objectChildIds)
        buffer.writeInt(fromTyped!!.objectId)
        // The three enums, objectType, ownershipType and status, go through writeEnum. read
        // rejects a null result for each, so these must not be null.
        Serializer.writeEnum(buffer, fromTyped!!.objectType)
        Serializer.writeStringMap(buffer, fromTyped!!.options)
        Serializer.writeEnum(buffer, fromTyped!!.ownershipType)
        Serializer.write(buffer, fromTyped!!.paymentInfo, ProfitPaymentInfo::class.java)
        buffer.writeLong(fromTyped!!.placeId)
        // The element class given here is the same one readArray receives on the way back.
        Serializer.writeArray(buffer, fromTyped!!.previousSubscriptions,
            ProfitSubscriptionInfo::class.java)
        buffer.writeString(fromTyped!!.productId)
        buffer.writeLong(fromTyped!!.purchaseTime)
        buffer.writeBoolean(fromTyped!!.renewEnabled)
        buffer.writeInt(fromTyped!!.renewPeriodSeconds!!)
        buffer.writeString(fromTyped!!.renewalId)
        buffer.writeInt(fromTyped!!.renewalInitialPeriod!!)
        buffer.writeFloat(fromTyped!!.renewalPrice!!)
        buffer.writeLong(fromTyped!!.startTime)
        Serializer.writeEnum(buffer, fromTyped!!.status)
        buffer.writeLong(fromTyped!!.subsiteId)
        buffer.writeInt(fromTyped!!.trialId!!)
        buffer.writeLong(fromTyped!!.trimSubscriptionTime!!)
        buffer.writeLong(fromTyped!!.updateTime)
        buffer.writeLong(fromTyped!!.userId)
    }
}
