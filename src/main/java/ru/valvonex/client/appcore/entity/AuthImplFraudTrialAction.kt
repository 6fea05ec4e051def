/*
 * An action that checks the current user for trial abuse, run when the subscription refresh in
 * AuthImplUserUpdateFunction completes.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Action

import ru.valvonex.appcore.entity.FraudTrialInteractor
import ru.valvonex.rocket.RocketBaseEvent

class AuthImplFraudTrialAction(private val interactor: FraudTrialInteractor) : Action {

    override fun run() {
        val subscriptionController = interactor.mSubscriptionController
        val hasPaidSubscription = subscriptionController.hasAnyIviSubscription(subscriptionController.purchases)
        val hadTrial = interactor.mPreferencesManager.get("uid_had_trial", -1L)
        // -1 is the default when "uid_had_trial" is absent. A stored marker with no paid
        // subscription reports the user id to the fraud segment, while a paid subscription instead
        // marks the device as having had a trial.
        if ((hadTrial != -1L) && !hasPaidSubscription) {
            val details = RocketBaseEvent.Details()
            details.put(interactor.mUserController.currentUserId, "trial_fraud_segment")
            interactor.mRocket.trialFraudSegment(details)
        } else if (hasPaidSubscription) {
            interactor.markDeviceHadTrial()
        }
    }
}
