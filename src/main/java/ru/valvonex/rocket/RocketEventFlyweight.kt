/*
 * Serializes an event flyweight into JSON by extending the base payload from
 * RocketFlyweightBase.getJson with the initiator, parent and item UI elements, a purchase object
 * and an error. Callers fill the public fields or call setItems and setParents before calling
 * getJson. Both setters copy the array they are given, so changing the caller's array afterwards
 * does not change what gets serialized.
 */
package ru.valvonex.rocket

import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONObject

import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * Entity rocket using flyweight design pattern
 */
class RocketEventFlyweight : RocketFlyweightBase(), RocketEvent {
    override fun getJson(): JSONObject {
            // Base fields such as timestamps, identity and details come first, and the keys below
            // are added onto the same object.
            val content = super.getJson()
            RocketJsonTools.putNotEmpty(content, "initiator", if (mInitiator == null) null else mInitiator!!.json)
            RocketJsonTools.putNotEmpty(content, "parents", RocketJsonTools.uiToJson(this.mParents))
            RocketJsonTools.putNotEmpty(content, "items", RocketJsonTools.uiToJson(this.mItems))
            RocketJsonTools.putNotEmpty(content, "purchase", mPurchase)
            RocketJsonTools.putNotEmpty(content, "error", if (mError == null) null else mError!!.toJson())
            // When mPurchase is set, its fields are flattened into a separate object. Enum-like
            // fields are written by their token, and a null field is passed to putNotEmpty as
            // null.
            var purchase: Any? = null
            if (this.mPurchase != null) {
                val p = JSONObject()
                RocketJsonTools.putNotEmpty(p, "object_type", if (mPurchase!!.mObjectType == null) null else mPurchase!!.mObjectType!!.token)
                RocketJsonTools.putNotEmpty(p, "object_id", mPurchase!!.mObjectId)
                RocketJsonTools.putNotEmpty(p, "ownership", if (mPurchase!!.mOwnershipType == null) null else mPurchase!!.mOwnershipType!!.token)
                RocketJsonTools.putNotEmpty(p, "ps_key", if (mPurchase!!.mPsKey == null) null else mPurchase!!.mPsKey!!.token)
                RocketJsonTools.putNotEmpty(p, "ps_method", if (mPurchase!!.mPsMethod == null) null else mPurchase!!.mPsMethod!!.token)
                RocketJsonTools.putNotEmpty(p, "trial", mPurchase!!.mIsTrial)
                RocketJsonTools.putNotEmpty(p, "preorder", mPurchase!!.mIsPreorder)
                RocketJsonTools.putNotEmpty(p, "quality", if (mPurchase!!.mQuality == null) null else mPurchase!!.mQuality!!.token)
                RocketJsonTools.putNotEmpty(p, "currency", mPurchase!!.mCurrency)
                RocketJsonTools.putNotEmpty(p, "price", mPurchase!!.mPrice)
                RocketJsonTools.putNotEmpty(p, "renewal_price", mPurchase!!.mRenewalPrice)
                RocketJsonTools.putNotEmpty(p, "finish_time", mPurchase!!.mFinishTime)
                RocketJsonTools.putNotEmpty(p, "credit_id", mPurchase!!.mCreditId)
                RocketJsonTools.putNotEmpty(p, "trial_id", mPurchase!!.mTrialId)
                RocketJsonTools.putNotEmpty(p, "ps_account_id", mPurchase!!.mAccountId)
                RocketJsonTools.putNotEmpty(p, "purchase_id", mPurchase!!.mPurchaseId)
                RocketJsonTools.putNotEmpty(p, "renewal_initial_period", mPurchase!!.mRenewalInitialPeriod)
                RocketJsonTools.putNotEmpty(p, "renew_period_seconds", mPurchase!!.mRenewPeriodSeconds)
                RocketJsonTools.putNotEmpty(p, "ps_account_id", mPurchase!!.mPsAccountId)
                purchase = p
            }
            // Writes the flattened purchase under the same "purchase" key used earlier in this
            // method, so when a purchase exists the flattened form is the one left in content.
            RocketJsonTools.putNotEmpty(content, "purchase", purchase)
            return content
        }

    @JvmField
    var mInitiator: RocketUIElement? = null
    @JvmField
    var mParents: Array<out RocketUIElement>? = null
    @JvmField
    var mItems: Array<out RocketUIElement>? = null
    @JvmField
    var mPurchase: RocketEvent.Purchase? = null
    @JvmField
    var mError: RocketEvent.Error? = null

    fun setItems(vararg items: RocketUIElement) {
        Assert.assertNotNull(items)
        // Stores a copy, so later writes to the caller's array do not reach the event. A call with
        // no arguments stores an empty array.
        mItems = Arrays.copyOf(items, items.size)
    }

    fun setParents(vararg parents: RocketUIElement) {
        Assert.assertNotNull(parents)
        // An empty argument list, or one whose first element is RocketUIElement.EMPTY, leaves
        // mParents unchanged. For example, setParents(RocketUIElement.EMPTY) on a new instance
        // keeps it null.
        if (!ArrayUtils.isEmpty(parents) && parents[0] !== RocketUIElement.EMPTY) {
            mParents = Arrays.copyOf(parents, parents.size)
        }
    }

    companion object {
        @JvmField
        val EVENT_INDEX_GEN = AtomicInteger()
    }
}
