/*
 * Collects the text, flags and menu choices of a payment screen in mutable fields. Text fields
 * start null, the type starts at UNKNOWN and the three flags start false. Both menu arrays start
 * empty, and their selection indexes start null, meaning nothing is selected.
 */
package ru.valvonex.models.screen.state.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.billing.payment.GooglePlayMenuItemState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PaymentState : ScreenState() {

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var contentUrl: String? = null

    @Value
    var description: String? = null
    @Value
    var termOfUse: String? = null
    @Value
    var linkTitle: String? = null

    @Value
    var type: PaymentInitData.Type = PaymentInitData.Type.UNKNOWN

    @Value
    var isTrial: Boolean = false

    @Value
    var isProlongation: Boolean = false

    @Value
    var isUpsale: Boolean = false

    @Value
    var psMenuItems: Array<PsMenuItemState> = emptyArray()

    @Value
    var existingPsMenuItems: Array<ExistingPsMenuItemState> = emptyArray()

    /**
     * Index into psMenuItems; null means no selection, and this class does not check it against
     * the array's bounds.
     */
    @Value
    var selectedPsMenuItemIndex: Int? = null

    @Value
    var selectedExistingPsMenuItemIndex: Int? = null

    @Value
    var googlePlayMenuItem: GooglePlayMenuItemState? = null
}
