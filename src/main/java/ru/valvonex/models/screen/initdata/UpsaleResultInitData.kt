/*
 * Holds a popup's result kind together with subscription details, parent page id and title, poll
 * data, flags, a description, and an optional error message and code.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class UpsaleResultInitData : PopupScreenInitData() {

    /**
     * Defaults to UNKNOWN, so an instance whose kind was never assigned reports neither success
     * nor failure.
     */
    @Value
    var type: Type = Type.UNKNOWN

    // on page
    @Value
    var newSubscriptionName: String? = null

    @Value
    var subscriptionName: String? = null

    /**
     * Defaults to 0, unlike subscriptionFinishTime, which starts at -1L.
     */
    @Value
    var subscriptionId = 0

    @Value
    var purchaseId = 0L

    @Value
    var subscriptionFinishTime = -1L

    @Value
    var parentPageUiId: String? = null

    @Value
    var parentPageUiTitle: String? = null

    /**
     * Данные со страницы опроса "почему вы отписываетесь"
     */
    @Value
    var pollData: PollScreenInitData? = null

    @Value
    var trimSubscriptionTime = false

    @Value
    var isRebilling = false

    @Value
    var isInstantUnsubscribe = false

    @Value
    var description: String? = null

    @Value
    var errorMessage: String? = null

    /**
     * Nullable, so the absence of a code is null rather than a numeric value.
     */
    @Value
    var errorCode: Int? = null

    enum class Type {
        UNKNOWN,
        DISCOUNT_SUCCESS,
        DISCOUNT_FAIL,
        GIFT_SUCCESS,
        GIFT_FAIL;

        /**
         * An empty companion lets extensions be declared and called as Type.name.
         */
        companion object
    }
}
