/*
 * Models the send-result screen for either a successful invitation or an error. The no-argument
 * constructor keeps every default, and the two other constructors first delegate to it. Each of
 * them then overwrites only some of the fields.
 */
package ru.valvonex.models.screen.state.sendsubscriptioninvitationresult

import androidx.compose.runtime.Stable
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationResponse
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.models.screen.initdata.SendSubscriptionInvitationResultInitData.Type
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class SendResultScreenState : ScreenState {
    @Value
    var isNewSuccess: Boolean = false

    @Value
    var showVideo: Boolean = false

    @Value
    var imageUrl: String = ""

    @Value
    var type: Type = Type.UNKNOWN

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var text: String? = null

    @Value
    var buttonTitle: String? = null

    constructor() : super()

    /**
     * Success path: title, subtitle and text are copied from the response, so a null response
     * leaves all three null while type still becomes SUCCESS. isNewSuccess, showVideo and imageUrl
     * keep their defaults.
     */
    constructor(
        response: GodFatherCreateInvitationResponse?,
        buttonTitle: String,
    ) : this() {
        this.title = response?.title
        this.subtitle = response?.subtitle
        this.text = response?.text
        this.buttonTitle = buttonTitle
        this.type = Type.SUCCESS
    }

    /**
     * Error path: the error's user_message becomes the subtitle, text stays null and type becomes
     * ERROR, even when errorObject is null.
     */
    constructor(
        errorObject: ErrorObject?,
        buttonTitle: String,
    ) : this() {
        this.title = errorObject?.title
        this.subtitle = errorObject?.user_message
        this.buttonTitle = buttonTitle
        type = Type.ERROR
    }
}
