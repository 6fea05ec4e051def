package ru.valvonex.models.screen.state.acceptsubscriptioninvitation

import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class AcceptSubscriptionInvitationPaymentMethodState : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var id: Long = 0

    @Value
    var psMethod: PsMethod? = null

    /** The method's icon (not serialised; the screen draws it from the state in memory). */
    @Transient
    var icon: ru.valvonex.uikit.utils.SoleaItem? = null
}
