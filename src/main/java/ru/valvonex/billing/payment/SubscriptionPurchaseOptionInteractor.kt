/*
 * Decides what to do when a user asks to buy one subscription: it checks ownership, picks a target
 * option (the trial, or a paid option of the requested duration) and calls exactly one of five
 * callbacks. The decision runs inside flatMap, and the stream then emits only an empty
 * ScreenState, so results reach callers through the callbacks.
 */
package ru.valvonex.billing.payment

import io.reactivex.rxjava3.core.Observable
import java.util.Arrays
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.utils.ArrayUtils

class SubscriptionPurchaseOptionInteractor @Inject constructor(
    subscriptionController: SubscriptionController,
    val billingRepository: BillingRepository,
) {
    fun providePurchaseOption(
        subscriptionId: Int,
        isTrial: Boolean,
        handlePurchased: (IviPurchase) -> Unit,
        handleNothingToBuy: () -> Unit,
        handleTrialNotAvailable: (subscriptionId: Int) -> Unit,
        handleChooseSomethingElse: (subscriptionId: Int) -> Unit,
        handlePurchaseOption: (PurchaseOption) -> Unit,
        duration: Int,
    ): Observable<ScreenState> {
        return billingRepository.getSubscriptionProductOptions(false, true, true)
            .flatMap {
                // The subscription counts as owned when a purchase's id equals subscriptionId
                // widened to Long.
                val purchase: IviPurchase? = ArrayUtils.find(it.purchases) { iviPurchase -> iviPurchase.id == subscriptionId.toLong() }
                val hasSubscription = purchase != null

                val purchaseOptions = it.getSubscriptionPurchaseOptions(subscriptionId)
                purchaseOptions?.also {
                    // Sorts the array in place by ascending duration, so find below returns the
                    // shortest match; durations 14 and 7 give the 7 one.
                    Arrays.sort(it, compareBy { option: PurchaseOption -> option.duration })
                }
                val noSubscriptionPurchaseOptions = purchaseOptions == null || purchaseOptions.size == 0
                val targetPurchaseOption: PurchaseOption? = if (isTrial) {
                    purchaseOptions?.find { purchaseOption ->
                        purchaseOption.trial
                    }
                } else {
                    // Duration must match exactly; with options of 30 and 90 and a requested
                    // duration of 60, nothing matches and targetPurchaseOption stays null.
                    purchaseOptions?.find { purchaseOption ->
                        purchaseOption.duration == duration && !purchaseOption.trial
                    }
                }
                // Also true when no target was found, since the safe call then yields null.
                val hasOnlyOnePaymentMethod = targetPurchaseOption?.hasDifferentPsMethods() != true
                val hasTargetOption = targetPurchaseOption != null &&
                    hasOnlyOnePaymentMethod &&
                    targetPurchaseOption?.getPaymentOption(PsMethod.ANDROID) != null
                // Branch order matters: ownership is checked first, so an owned subscription with
                // no options or a usable target never reaches the trial or choose-something-else
                // branches; purchase!! holds because hasSubscription implies it is non-null.
                if (hasSubscription && (noSubscriptionPurchaseOptions || hasTargetOption)) {
                    //user already has this subscription and there is nothing else to buy
                    //or the target option is available
                    handlePurchased.invoke(purchase!!)
                } else if (!hasSubscription && noSubscriptionPurchaseOptions) {
                    //no subscription and no options to buy
                    handleNothingToBuy.invoke()
                } else if (isTrial && targetPurchaseOption == null) {
                    //trial option was requested but is not available
                    handleTrialNotAvailable.invoke(subscriptionId)
                } else if (targetPurchaseOption == null) {
                    //requested option is not available
                    handleChooseSomethingElse.invoke(subscriptionId)
                } else {
                    //proceed with the found option
                    handlePurchaseOption.invoke(targetPurchaseOption)
                }
                Observable.just(ScreenState())
            }
    }
}
