/*
 * Holds what the discount activation part of the unsubscribe upsale screen shows: a background,
 * three title rows, descriptions and two buttons. Each button is described by a caption, an
 * action, action parameters and UI identifiers. An instance sits in UnsubscribeUpsaleDiscountState
 * as activateState.
 */
package ru.valvonex.models.screen.state.upsale.unsubscribediscount

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class UnsubscribeUpsaleDiscountActivateState : ScreenState() {

    @JvmField @Value var backgroundImageUrl: String? = null
    /**
     * The Int fields default to -1 rather than null, so -1 is the unset marker for the id and the
     * renew period.
     */
    @JvmField @Value var upsaleSubscriptionId: Int = -1
    @JvmField @Value var upsaleSubscriptionRenewPeriod: Int = -1
    @JvmField @Value var titleRow1: String? = null
    @JvmField @Value var subscriptionDescription: String? = null
    @JvmField @Value var titleRow2: String? = null
    @JvmField @Value var titleRow3: String? = null
    @JvmField @Value var upsaleDescription: String? = null
    @JvmField @Value var primaryButtonCaption: String? = null
    @JvmField @Value var primaryButtonPriceOff: String? = null
    /**
     * Paired with primaryButtonPriceOff, and it is -1 until set, a value no string index can take.
     */
    @JvmField @Value var primaryButtonPriceOffStartIndex: Int = -1
    @JvmField @Value var primaryButtonAction: Action? = null
    /**
     * Each button keeps its action and parameters as separate nullable fields, so either can be
     * absent without the other.
     */
    @JvmField @Value var primaryButtonActionParams: ActionParams? = null
    @JvmField @Value var otherButtonCaption: String? = null
    @JvmField @Value var otherButtonAction: Action? = null
    @JvmField @Value var otherButtonActionParams: ActionParams? = null
    @JvmField @Value var uiId: String? = null
    /**
     * Both the array itself and any element in it may be null.
     */
    @JvmField @Value var icons: Array<IconWidget?>? = null
    @JvmField @Value var primaryButtonUiId: String? = null
    @JvmField @Value var primaryButtonUiType: String? = null
    @JvmField @Value var otherButtonUiId: String? = null
    @JvmField @Value var otherButtonUiType: String? = null
}
