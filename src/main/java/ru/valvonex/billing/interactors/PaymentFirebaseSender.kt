/*
 * Turns a finished purchase into at most one analytics custom event. Subscription purchases send
 * either a renewal event or a trial or subscription-bought event. Other purchases send an event
 * only for the TVOD and EST paid types. Failed results and the card flows send nothing.
 */
package ru.valvonex.billing.interactors

import javax.inject.Inject

import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.utils.Analytics

class PaymentFirebaseSender @Inject constructor() {

    fun sendBoughtIfNeeded(
        purchaseResult: PurchaseResult,
        purchaseParams: PurchaseParams,
    ): Unit = with(purchaseResult) {
        // Card add, change and title-link flows send no event, even when they succeed.
        // Without a purchase option there is nothing to report.
        val purchaseOption = purchaseParams.purchaseOption ?: return@with
        // isSuccess is read from purchaseResult, which is the receiver of the with block.
        if (isSuccess && !purchaseParams.isAddCard && !purchaseParams.isChangeCard && !purchaseParams.isTitleLinkCard) {
            when {
                purchaseOption.isSubscription -> {
                    when {
                        purchaseParams.isRenewSubscription -> {
                            sendSubscriptionRenew()
                        }
                        else -> {
                            // A first subscription purchase sends trial_bought when the option is
                            // a trial and svod_bought when it is not.
                            Analytics.customEvent(if (purchaseOption.isTrial) "trial_bought" else "svod_bought")
                        }
                    }
                }
                else -> {
                    // For a non-subscription purchase, any paid type other than TVOD or EST falls
                    // into the empty branch and sends no event.
                    when (purchaseOption.paidType) {
                        ContentPaidType.TVOD -> {
                            Analytics.customEvent("tvod_bought")
                        }
                        ContentPaidType.EST -> {
                            Analytics.customEvent("est_bought")
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the renewal event. It is public, and sendBoughtIfNeeded also calls it for renewal
     * purchases.
     */
    fun sendSubscriptionRenew(): Unit = Analytics.customEvent("subscription_renew")
}
