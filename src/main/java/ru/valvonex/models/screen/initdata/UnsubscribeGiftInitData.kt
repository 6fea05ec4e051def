/*
 * Gathers what an unsubscribe-gift popup needs: subscription numbers, an activation state, the
 * parent page's id and title, poll data, a name and three flags. Numeric fields start at -1 or
 * -1L, and the rest start at null or false. The secondary constructor sets every field except
 * pollData in one call.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftActivateState
import ru.valvonex.processor.Value

class UnsubscribeGiftInitData() : PopupScreenInitData() {

    // on page
    @Value
    @JvmField
    var subscriptionId = -1

    @Value
    @JvmField
    var renewPeriod = -1

    @Value
    @JvmField
    var subscriptionPurchaseId = -1L

    @Value
    @JvmField
    var subscriptionFinishTime = -1L

    @Value
    @JvmField
    var activateState: UnsubscribeGiftActivateState? = null

    @Value
    @JvmField
    var parentPageUiId: String? = null

    @Value
    @JvmField
    var parentPageUiTitle: String? = null

    /**
     * Данные со страницы опроса "почему вы отписываетесь"
     */
    @Value
    @JvmField
    var pollData: PollScreenInitData? = null

    @Value
    @JvmField
    var trimSubscriptionTime = false

    @Value
    @JvmField
    var isRebilling = false

    @Value
    @JvmField
    var isInstantUnsubscribe = false

    @Value
    @JvmField
    var subscriptionName: String? = null

    /**
     * Copies each argument into the field of the same name. It leaves pollData null.
     */
    constructor(
        subscriptionId: Int,
        activateState: UnsubscribeGiftActivateState,
        parentPageUiId: String?,
        parentPageUiTitle: String?,
        trimSubscriptionTime: Boolean,
        subscriptionPurchaseId: Long,
        isRebilling: Boolean,
        isInstantUnsubscribe: Boolean,
        subscriptionName: String?,
        subscriptionFinishTime: Long
    ) : this() {
        this.subscriptionId = subscriptionId
        // renewPeriod is not a parameter; it is read from
        // activateState.upsaleSubscriptionRenewPeriod, so the two fields stay consistent at
        // construction.
        this.renewPeriod = activateState.upsaleSubscriptionRenewPeriod
        this.activateState = activateState
        this.parentPageUiId = parentPageUiId
        this.parentPageUiTitle = parentPageUiTitle
        this.trimSubscriptionTime = trimSubscriptionTime
        this.subscriptionPurchaseId = subscriptionPurchaseId
        this.isRebilling = isRebilling
        this.isInstantUnsubscribe = isInstantUnsubscribe
        this.subscriptionName = subscriptionName
        this.subscriptionFinishTime = subscriptionFinishTime
    }
}
