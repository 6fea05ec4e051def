/*
 * Popup screen input with a subscription id (-1 by default), finish, now and trim subscription
 * times as Long values (0 by default), a certificate flag and the parent page title.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class UnsubscribeTrimTrialInitData : PopupScreenInitData() {
    @Value
    @JvmField
    var finishTime: Long = 0

    @Value
    @JvmField
    var isCertificate = false

    @Value
    @JvmField
    var nowTime: Long = 0

    @Value
    @JvmField
    var parentPageUiTitle: String? = null

    @Value
    @JvmField
    var trimSubscriptionTime: Long = 0

    @Value
    @JvmField
    var subscriptionId = -1

}
