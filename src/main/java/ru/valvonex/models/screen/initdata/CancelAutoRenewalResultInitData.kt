/*
 * Popup data for the result of cancelling auto-renewal. It holds rebilling and instant-unsubscribe
 * flags, the finish time, the subscription name and id, the parent page id and title, and a trim
 * flag. The no-argument constructor keeps the defaults (false, 0, -1 or null), and the full
 * constructor copies each argument into its field.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class CancelAutoRenewalResultInitData : PopupScreenInitData {

    @Value
    var isRebilling = false

    @Value
    var isInstantUnsubscribe = false

    @Value
    var date = 0L

    @Value
    var subscriptionName: String? = null

    @Value
    var subscriptionId = -1

    @Value
    var parentPageUiId: String? = null

    @Value
    var parentPageUiTitle: String? = null

    @Value
    var trimSubscriptionTime = false

    constructor()

    constructor(
        isRebilling: Boolean,
        isInstantUnsubscribe: Boolean,
        subscriptionFinishTime: Long,
        subscriptionName: String?,
        subscriptionId: Int,
        parentPageUiId: String,
        parentPageUiTitle: String,
        trimSubscriptionTime: Boolean,
    ) : this() {
        this.isRebilling = isRebilling
        this.isInstantUnsubscribe = isInstantUnsubscribe
        // The subscription finish time is stored in the field named date.
        this.date = subscriptionFinishTime
        this.subscriptionName = subscriptionName
        this.subscriptionId = subscriptionId
        this.parentPageUiId = parentPageUiId
        this.parentPageUiTitle = parentPageUiTitle
        this.trimSubscriptionTime = trimSubscriptionTime
    }
}
