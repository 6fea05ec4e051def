/*
 * Collects the payment-method linking screen's values: menu items, texts, the link type and the
 * chosen item.
 */
package ru.valvonex.models.screen.state.billing.link

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class LinkPaymentMethodState : ScreenState() {
    @Value
    var linkPsMenuItems: Array<LinkPsMenuItemState> = emptyArray()

    @Value
    var termOfUse: String? = null

    /**
     * Starts as UNKNOWN instead of null, so the type is never absent.
     */
    @Value
    var type: LinkPaymentMethodInitData.Type = LinkPaymentMethodInitData.Type.UNKNOWN

    @Value
    var title: String? = null

    @Value
    var description: String? = null

    /**
     * Index into linkPsMenuItems; null means no item is chosen yet.
     */
    @Value
    var selectedPsMenuItemIndex: Int? = null

    @Value
    var certificateRulesOfUse: String? = null

    @Value
    var linkTitle: String? = null
}
