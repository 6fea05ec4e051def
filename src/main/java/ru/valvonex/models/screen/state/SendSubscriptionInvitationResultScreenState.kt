/*
 * Holds the outcome of a subscription invitation, set by one of three constructors. The
 * no-argument constructor leaves type UNKNOWN and every text null. The other two copy texts from a
 * response or an error object, store the given button title, and set type to SUCCESS or ERROR.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationResponse
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData
import ru.valvonex.processor.Value

@Stable
class SendSubscriptionInvitationResultScreenState() : ScreenState() {
    @Value var type: SendSubscriptionInvitationResultInitData.Type = SendSubscriptionInvitationResultInitData.Type.UNKNOWN
    @Value var title: String? = null
    @Value var subtitle: String? = null
    @Value var text: String? = null
    @Value var buttonTitle: String? = null

    /**
     * A null response leaves title, subtitle and text null, but the type is still SUCCESS.
     */
    constructor(response: GodFatherCreateInvitationResponse?, buttonTitle: String) : this() {
        this.title = response?.title
        this.subtitle = response?.subtitle
        this.text = response?.text
        this.buttonTitle = buttonTitle
        this.type = SendSubscriptionInvitationResultInitData.Type.SUCCESS
    }

    /**
     * text stays null here, and the error's user_message becomes the subtitle.
     */
    constructor(errorObject: ErrorObject?, buttonTitle: String) : this() {
        this.title = errorObject?.title
        this.subtitle = errorObject?.user_message
        this.buttonTitle = buttonTitle
        this.type = SendSubscriptionInvitationResultInitData.Type.ERROR
    }
}
