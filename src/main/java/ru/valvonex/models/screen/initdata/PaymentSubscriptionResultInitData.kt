/*
 * Holds the values a subscription payment result screen starts with, all given as optional
 * constructor arguments. The id and duration default to -1 and the name defaults to empty. The
 * type enum sorts outcomes into success or not for callers.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.processor.Value

class PaymentSubscriptionResultInitData(
        @Value var purchase: IviPurchase? = null,
        @Value var subscriptionName: String = "",
        @Value var subscriptionId: Int = -1,
        @Value var isTrial: Boolean = false,
        @Value var duration: Int = -1,
        @Value var renewalInitialPeriod: Int? = null,
        @Value var creditId: Long? = null,
        @Value var navigationContext: NavigationContext? = null,
        @Value var type: Type = Type.UNKNOWN) : ScreenInitData() {

    /**
     * This block runs on every construction, so each instance starts with the inherited
     * hideNavigation flag set to true.
     */
    init {
        hideNavigation = true
    }

    enum class Type {
        UNKNOWN,
        SUCCESS_PURCHASE,
        SUCCESS_PROLONGATION,
        SUCCESS_TRIAL,
        SUCCESS_UPSALE,
        ALREADY_BOUGHT,
        FAIL,
        SUCCESS_ADD_BY_CERTIFICATE,
        NOTHING_TO_BUY;
        /**
         * ALREADY_BOUGHT counts as success along with every SUCCESS_ constant. Only UNKNOWN, FAIL
         * and NOTHING_TO_BUY return false, and any constant added later also falls to false
         * through else.
         */
        fun isSuccess(): Boolean {
            return when (this) {
                SUCCESS_PURCHASE, SUCCESS_PROLONGATION, SUCCESS_TRIAL, SUCCESS_UPSALE, ALREADY_BOUGHT, SUCCESS_ADD_BY_CERTIFICATE -> true
                else -> false
            }
        }
    }
}
