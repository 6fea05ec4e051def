/*
 * Acts as one RxJava consumer whose behavior is picked by the from code given at construction, all
 * acting on one shared BillingManager. Codes 0 to 2 only log the manager's status for a named use
 * case and ignore the item. Code 3 reads a BillingPurchase and refreshes subscription options
 * through mAuth when its status reports success. Any other code reads a pair whose second value is
 * VersionInfo, applies its Google Play billing rules to this device's brand and model, and writes
 * the result to mIsGooglePlayBillingEnabled.
 */
package ru.valvonex.billing

import android.text.TextUtils

import androidx.core.util.Pair

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.logging.L
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.utils.BrandModelProvider

class BillingManagerConsumer4 :Consumer<Any> {

    val from : Int
    val bm : BillingManager

    /* synthetic */ constructor(bm: BillingManager, from : Int) {
        this.bm = bm
        this.from = from
    }

    override fun accept(p: Any?) {
        when (from) {
            0 -> {
                L.l4("BillingManager -> trialConsideration usecase!", bm.status())
            }

            1 -> {
                L.l4("BillingManager -> checkAndBuySubscriptions usecase!", this.bm.status())
            }

            2 -> {
                L.l4("BillingManager -> checkAndBuyConsumables usecase!", this.bm.status())
            }

            3 -> {
                val purchase = p as BillingPurchase
                val status = purchase.status
                // A missing or unsuccessful status leaves the subscription options as they are.
                if (status != null && status.isSuccessful) {
                    this.bm.mAuth.updateSubscriptionOptions()
                }
            }
            else -> {
                val pair = p as Pair<*, *>
                // A null rule list leaves mIsGooglePlayBillingEnabled unchanged.
                val googlePlayBillingRules = (pair.second as VersionInfo).parameters.google_play_billing_rules
                if (googlePlayBillingRules != null) {
                    for (rule in googlePlayBillingRules) {
                        // Each rule reads brand,mode,model[,model...]; trailing empty fields are
                        // dropped, so "brandA,exclude,m1," splits into three parts.
                        val ruleSeparated = rule.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val deviceBrand = BrandModelProvider.getBrand()
                        // An empty brand or a rule with fewer than three parts ends all rule
                        // checking, not just this rule.
                        if (TextUtils.isEmpty(deviceBrand) || ruleSeparated.size < 3) {
                            break
                        }
                        if (ruleSeparated[0].equals(deviceBrand, ignoreCase = true)) {
                            val deviceModel = BrandModelProvider.getModel()
                            if (TextUtils.isEmpty(deviceModel)) {
                                break
                            }
                            // Only exclude and include are accepted; any other mode ends the whole
                            // loop before the flag is touched.
                            val isExclusion = when (ruleSeparated[1]) {
                                "exclude" -> true
                                "include" -> false
                                else -> break
                            }
                            // A matching brand first sets the flag to the outcome for an unlisted
                            // model: exclude enables billing unless the model is listed, include
                            // disables it unless listed. Example: brandA,include,m1,m2 on model M2
                            // sets false, then matches m2 ignoring case and sets true. A later
                            // rule for the same brand can overwrite this default when no model
                            // matched.
                            bm.mIsGooglePlayBillingEnabled = isExclusion
                            for (i in 2 until ruleSeparated.size) {
                                val isModelMatched = ruleSeparated[i].equals(deviceModel, ignoreCase = true)
                                if (isModelMatched) {
                                    bm.mIsGooglePlayBillingEnabled = !isExclusion
                                    // Returning on the first model match keeps later rules from
                                    // changing the flag.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
