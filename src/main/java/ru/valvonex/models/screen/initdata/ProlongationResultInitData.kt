/*
 * Carries a subscription prolongation outcome to a popup screen with ids, card, error, parent page
 * and renewal terms. Each field is a mutable @Value property defaulting to UNKNOWN, -1, 0, false
 * or null, so instances start empty and are filled by assignment.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class ProlongationResultInitData : PopupScreenInitData() {

    @Value
    var type: Type = Type.UNKNOWN

    @Value
    var isRebilling = false

    @Value
    var isInstantUnsubscribe = false

    @Value
    var subscriptionId = -1

    @Value
    var purchaseId = -1

    @Value
    var cardNumber: String? = null

    @Value
    var errorMessage: String? = null

    @Value
    var errorCode: Int? = null

    @Value
    var popupSectionUiId: String? = null

    @Value
    var parentPageUiId: String? = null

    @Value
    var parentPageUiTitle: String? = null

    @Value
    var pollData: PollScreenInitData? = null

    @Value
    var subscriptionName: String? = null

    @Value
    var renewPeriodInDay = 0

    @Value
    var renewalPrice = 0f

    @Value
    var currencySymbol: String? = null

    @Value
    var subscriptionFinishTime: Long = -1

    @Value
    var durationInDay = 0

    @Value
    var durationInMonth = 0

    /**
     * Type stays UNKNOWN until a caller sets SUCCESS or FAIL.
     */
    enum class Type {
        UNKNOWN,
        SUCCESS,
        FAIL
    }
}
