/*
 * Remembers the user id that was current when a matching subscription was first bought on this
 * device. processSubscriptionPurchase checks the option's own id, then its child ids, against the
 * controller's subscription ids, and on a match markDeviceHadTrial stores the id once.
 */
package ru.valvonex.appcore.entity

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.PreferencesManager

class FraudTrialInteractor @Inject constructor(
    val mPreferencesManager: PreferencesManager,
    val mUserController: UserController,
    val mSubscriptionController: SubscriptionController,
    val mRocket: Rocket,
) {
    fun processSubscriptionPurchase(purchaseOption: PurchaseOption?) {
        val subscriptionId = purchaseOption?.object_id
        if (subscriptionId in mSubscriptionController.iviSubscriptionIds
            || mSubscriptionController.iviSubscriptionIds.any { purchaseOption?.objectChildIds?.indexOf(it)?.let { i -> i >= 0 } == true }) {
            markDeviceHadTrial()
        }
    }

    fun markDeviceHadTrial() {
        // The -1 marker means nothing has been stored yet, so only the first match writes and
        // later calls keep the earlier id.
        if (mPreferencesManager.get(INITIAL_LONG_VALUE, UID_HAD_TRIAL) == INITIAL_LONG_VALUE) {
            mPreferencesManager.put(mUserController.currentUserId, UID_HAD_TRIAL)
        }
    }

    companion object Constants {
        internal const val INITIAL_LONG_VALUE: Long = -1

        private const val UID_HAD_TRIAL = "uid_had_trial"
    }
}
