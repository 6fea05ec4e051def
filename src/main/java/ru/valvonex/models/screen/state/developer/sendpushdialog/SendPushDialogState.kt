/*
 * Holds the send-push dialog's form. It has option arrays of actions, ownership types, qualities
 * and URL open methods, three control states and the notification texts.
 */
package ru.valvonex.models.screen.state.developer.sendpushdialog

import androidx.compose.runtime.Immutable

import ru.valvonex.models.Action
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.profit.OwnershipType
import ru.valvonex.models.screen.state.developer.BaseDialogState
import ru.valvonex.processor.Value

@Immutable
class SendPushDialogState : BaseDialogState() {
    /**
     * These option arrays stay null until something assigns them, unlike the text fields below,
     * which start as empty strings.
     */
    @Value var actionValues: Array<Action>? = null
    @Value var ownershipTypeValues: Array<OwnershipType>? = null
    @Value var qualityValues: Array<Quality>? = null
    @Value var urlOpenMethodValues: Array<UrlOpenMethod>? = null

    /**
     * Each control is built with its matching kind, so by default the three slots carry different
     * kinds.
     */
    @Value var clickParams: ControlState = ControlState(ControlKind.CLICK)
    @Value var control1Params: ControlState = ControlState(ControlKind.CONTROL1)
    @Value var control2Params: ControlState = ControlState(ControlKind.CONTROL2)

    @Value var contentTitle: String = ""
    @Value var message: String = ""
    @Value var subtext: String = ""
    @Value var imageUrl: String = ""
    @Value var count: Int = 1
}
