/*
 * Holds the title, subtitle, button caption and button style for the result screen of accepting a
 * subscription invitation, along with the result type. Every field is marked @Value and starts
 * unset.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.initdata.AcceptSubscriptionInvitationResultInitData
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class AcceptSubscriptionInvitationResultScreenState : ScreenState() {

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var buttonCaption: String? = null

    @Value
    var buttonStyle: String? = null

    /**
     * Stays UNKNOWN until a result type from the init data is assigned.
     */
    @Value
    var type: AcceptSubscriptionInvitationResultInitData.Type = AcceptSubscriptionInvitationResultInitData.Type.UNKNOWN
}
