/*
 * Holds the whole payment screen: the payment type (UNKNOWN by default), display texts and three
 * offer flags. It also keeps two option arrays, one of new and one of saved payment options. Each
 * array has its own nullable selected index, and there is an optional Google Play item.
 */
package ru.valvonex.models.screen.state.billing.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PaymentState : ScreenState() {
    @Value var type: PaymentInitData.Type = PaymentInitData.Type.UNKNOWN
    @Value var title: String? = null
    @Value var subtitle: String? = null
    @Value var linkTitle: String? = null
    @Value var description: String? = null
    @Value var termOfUse: String? = null
    @Value var contentUrl: String? = null
    @Value var isTrial = false
    @Value var isUpsale = false
    @Value var isProlongation = false

    @Value var psMenuItems: Array<PsMenuItemState> = emptyArray()
    @Value var existingPsMenuItems: Array<ExistingPsMenuItemState> = emptyArray()
    /**
     * Index into psMenuItems, null by default; with the default empty array no index is in range.
     */
    @Value var selectedPsMenuItemIndex: Int? = null
    /**
     * Index into existingPsMenuItems, kept separately from selectedPsMenuItemIndex.
     */
    @Value var selectedExistingPsMenuItemIndex: Int? = null

    @Value var googlePlayMenuItem: GooglePlayMenuItemState? = null
}
