/*
 * Models one purchase or subscription record as mutable fields tagged with their JSON keys, plus
 * custom hooks that convert seven timestamp fields between ISO-8601 strings and Long values. read
 * parses each timestamp key from a string into its field. write emits a timestamp key only when
 * the field holds a non-zero value, so a zero timestamp comes out as a missing key.
 * toSvpkParamsMap builds a flat parameter map from the renewal fields, the payment price and ids
 * passed in by the caller, and drops every null entry.
 */
package ru.valvonex.models.profit

import org.json.JSONException
import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.utils.DateUtils

/**
 * Non-nullable fields start at zero, false, empty collections or UNSPECIFIED. Nullable ones start
 * at null, except objectChildIds, which starts as an empty array.
 */
class UserPurchase : BaseValue(), CustomJsonable {
    @Value(jsonKey = "additional_info") var additionalInfo: Map<String, String> = emptyMap()
    @Value(jsonKey = "current_subscription_attributes") var currentSubscriptionAttributes: SubscriptionAttributes = SubscriptionAttributes()
    @Value(jsonKey = "device_limit") public var deviceLimit: Int? = null
    @Value(jsonKey = "expired") public var expired: Boolean = false
    /**
     * Timestamps like this one are stored as Long, while read and write exchange them as ISO-8601
     * strings. 0L acts as the unset value that write skips.
     */
    @Value(jsonKey = "finish_time") public var finishTime: Long = 0L
    @Value(jsonKey = "first_watch_time") public var firstWatchTime: Long? = null
    @Value(jsonKey = "id") public var id: Long = 0L
    @Value(jsonKey = "ios_renewal_price") public var iosRenewalPrice: Float? = null
    @Value(jsonKey = "ios_renewal_product_id") public var iosRenewalProductId: String? = null
    @Value(jsonKey = "is_confidence_period") public var isConfidencePeriod: Boolean = false
    @Value(jsonKey = "is_overdue") public var isOverdue: Boolean = false
    @Value(jsonKey = "is_preorder") public var isPreorder: Boolean = false
    @Value(jsonKey = "is_shared") public var isShared: Boolean = false
    @Value(jsonKey = "is_trial_active") public var isTrialActive: Boolean = false
    @Value(jsonKey = "next_renewal_try_time") public var nextRenewalTryTime: Long? = null
    @Value(jsonKey = "object_child_ids") public var objectChildIds: IntArray? = intArrayOf()
    @Value(jsonKey = "object_id") public var objectId: Int = 0
    @Value(jsonKey = "object_type") public var objectType: ObjectType = ObjectType.UNSPECIFIED
    @Value(jsonKey = "options") public var options: Map<String, String> = emptyMap()
    @Value(jsonKey = "ownership_type") public var ownershipType: OwnershipType = OwnershipType.UNSPECIFIED
    @Value(jsonKey = "payment_info") public var paymentInfo: ProfitPaymentInfo? = null
    @Value(jsonKey = "place_id") public var placeId: Long = 0L
    @Value(jsonKey = "previous_subscriptions") public var previousSubscriptions: Array<ProfitSubscriptionInfo> = arrayOf()
    @Value(jsonKey = "product_id") public var productId: String? = null
    @Value(jsonKey = "purchase_time") public var purchaseTime: Long = 0L
    @Value(jsonKey = "renew_enabled") public var renewEnabled: Boolean = false
    @Value(jsonKey = "renew_period_seconds") public var renewPeriodSeconds: Int? = null
    @Value(jsonKey = "renewal_id") public var renewalId: String? = null
    @Value(jsonKey = "renewal_initial_period") public var renewalInitialPeriod: Int? = null
    @Value(jsonKey = "renewal_price") public var renewalPrice: Float? = null
    @Value(jsonKey = "start_time") public var startTime: Long = 0L
    @Value(jsonKey = "status") public var status: Status = Status.UNSPECIFIED
    @Value(jsonKey = "subsite_id") public var subsiteId: Long = 0L
    @Value(jsonKey = "trial_id") public var trialId: Int? = null
    @Value(jsonKey = "trim_subscription_time") public var trimSubscriptionTime: Long? = null
    @Value(jsonKey = "update_time") public var updateTime: Long = 0L
    @Value(jsonKey = "user_id") public var userId: Long = 0L

    /**
     * Each timestamp key is read as a string and passed to tryParseIso8601Timestamp, and the
     * result overwrites the field, nullable fields included. A missing or malformed string
     * therefore leaves the field with whatever the parser returns for it.
     */
    override fun read(jsoner: JsonableReader) {
        val finishTimeString = jsoner.readString("finish_time")
        finishTime = JacksonJsoner.tryParseIso8601Timestamp(finishTimeString)

        val firstWatchTimeString = jsoner.readString("first_watch_time")
        firstWatchTime = JacksonJsoner.tryParseIso8601Timestamp(firstWatchTimeString)

        val nextRenewalTryTimeString = jsoner.readString("next_renewal_try_time")
        nextRenewalTryTime = JacksonJsoner.tryParseIso8601Timestamp(nextRenewalTryTimeString)

        val purchaseTimeString = jsoner.readString("purchase_time")
        purchaseTime = JacksonJsoner.tryParseIso8601Timestamp(purchaseTimeString)

        val startTimeString = jsoner.readString("start_time")
        startTime = JacksonJsoner.tryParseIso8601Timestamp(startTimeString)

        val trimSubscriptionTimeString = jsoner.readString("trim_subscription_time")
        trimSubscriptionTime = JacksonJsoner.tryParseIso8601Timestamp(trimSubscriptionTimeString)

        val updateTimeString = jsoner.readString("update_time")
        updateTime = JacksonJsoner.tryParseIso8601Timestamp(updateTimeString)
    }

    /**
     * A key is written only when its field is non-null and non-zero. For example, startTime = 0L
     * writes no start_time key, and a null firstWatchTime is skipped the same way. Skipped keys
     * are absent from the output, not written as null.
     */
    @Throws(JSONException::class)
    override fun write(jsoner: JsonableWriter) {
        val finishTimeLong: Long? = finishTime.takeIf { it != 0L }
        finishTimeLong?.let { jsoner.writeString("finish_time", DateUtils.formatIso8601Date(it)) }

        val firstWatchTimeLong: Long? = firstWatchTime?.takeIf { it != 0L }
        firstWatchTimeLong?.let { jsoner.writeString("first_watch_time", DateUtils.formatIso8601Date(it)) }

        val nextRenewalTryTimeLong: Long? = nextRenewalTryTime?.takeIf { it != 0L }
        nextRenewalTryTimeLong?.let { jsoner.writeString("next_renewal_try_time", DateUtils.formatIso8601Date(it)) }

        val purchaseTimeLong: Long? = purchaseTime.takeIf { it != 0L }
        purchaseTimeLong?.let { jsoner.writeString("purchase_time", DateUtils.formatIso8601Date(it)) }

        val startTimeLong: Long? = startTime.takeIf { it != 0L }
        startTimeLong?.let { jsoner.writeString("start_time", DateUtils.formatIso8601Date(it)) }

        val trimSubscriptionTimeLong: Long? = trimSubscriptionTime?.takeIf { it != 0L }
        trimSubscriptionTimeLong?.let { jsoner.writeString("trim_subscription_time", DateUtils.formatIso8601Date(it)) }

        val updateTimeLong: Long? = updateTime.takeIf { it != 0L }
        updateTimeLong?.let { jsoner.writeString("update_time", DateUtils.formatIso8601Date(it)) }
    }

    /**
     * listOfNotNull drops every pair whose value is null, while price and object_id are always
     * included. price comes from paymentInfo and is 0f when there is none. For example,
     * renewalPrice = null, trialId = 5, creditId = null and billingFlowId = "b1" yield price,
     * trial_id, object_id and billing_flow_id, in that order, because toMap keeps the list order
     * and every key is distinct.
     */
    fun toSvpkParamsMap(creditId: Long?, billingFlowId: String?): Map<String, Any> {
        return listOfNotNull(
            renewalPrice?.let { "renewal_price" to it },
            "price" to price,
            renewPeriodSeconds?.let { "renew_period_seconds" to it },
            renewalInitialPeriod?.let { "renewal_initial_period" to it },
            trialId?.let { "trial_id" to it },
            "object_id" to objectId,
            creditId?.let { "credit_id" to it },
            billingFlowId?.let { "billing_flow_id" to it },
        ).toMap()
    }

    companion object
}
