/*
 * Collects everything a payment screen needs, from what is bought and how, to the payment method
 * and subscription details. The class has only a no-argument constructor, so callers set each
 * mutable field after creating it. Fields left unset keep defaults such as the UNKNOWN type,
 * contentId 0 and subscriptionId -1.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.Quality
import ru.valvonex.processor.Value

class PaymentInitData : ScreenInitData() {
    @Value var type: Type = Type.UNKNOWN
    @Value var navigationContext: NavigationContext = NavigationContext.FROM_SOMEWHERE
    @Value var contentId: Int = 0
    @Value var displayedContentTitle: String? = null
    @Value var contentType: ObjectType? = null
    @Value var quality: Quality? = null
    @Value var displayedContentQuality: String? = null
    @Value var ownershipType: OwnershipType? = null
    @Value var psKey: PsKey? = null
    /**
     * For a Kotlin property named isTrial, the JVM setter is setTrial. That is the same name the
     * trial property would get by default, so trial's setter needs a different JVM name.
     */
    @Value var isTrial: Boolean = false

    /** isTrial under the name the purchase interactors write (its JVM setter named apart from isTrial's). */
    @set:JvmName("setTrialValue")
    var trial: Boolean
        get() = isTrial
        set(value) {
            // Reading or writing trial goes straight through to isTrial, so both names always
            // agree.
            isTrial = value
        }
    @Value var skipPincode: Boolean = false
    @Value var isOneClickFlow: Boolean = false
    @Value var duration: Int = 0
    @Value var isOneClickPurchase: Boolean = false
    @Value var subscriptionId: Int = -1
    @Value var desiredSubscriptionTitle: String? = null
    @Value var isAmountExceed: Boolean = false
    @Value var isBind: Boolean = false
    /** Whether a finished purchase goes on to the main screen instead of closing the payment screen. */
    @Value var goToMainScreen: Boolean = false
    @Value var subscriptionChildIds: IntArray? = null
    @Value var currentPsAccountId: Long? = null
    @Value var posterUrl: String? = null
    @Value var isNewPsMethodSelected: Boolean? = null

    enum class Type {
        UNKNOWN,
        SUBSCRIPTION,
        FILM,
        CARTOON,
        SEASON,
        COLLECTION,
        BROADCAST,
        CHANGE_PAYMENT_METHOD,
    }
}
