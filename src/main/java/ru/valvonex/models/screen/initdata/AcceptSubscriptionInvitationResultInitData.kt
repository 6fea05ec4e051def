/*
 * Popup values shown after accepting a subscription invitation. The no-argument constructor leaves
 * the type UNKNOWN and the other fields null. The error constructor sets the type to ERROR and
 * takes the title and user message from the ErrorObject.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.Control
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.processor.Value

class AcceptSubscriptionInvitationResultInitData : PopupScreenInitData {

    @Value
    var type: AcceptSubscriptionInvitationResultInitData.Type = AcceptSubscriptionInvitationResultInitData.Type.UNKNOWN

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var control: Control? = null

    constructor()

    constructor(errorObject: ErrorObject?) : this() {
        this.type = AcceptSubscriptionInvitationResultInitData.Type.ERROR
        this.title = errorObject?.title
        this.subtitle = errorObject?.user_message
        // Only the first detail becomes the control; a null error, or details that are null or
        // empty, leaves control null.
        this.control = if (errorObject == null || errorObject.details.isNullOrEmpty()) null else errorObject.details[0]
    }

    enum class Type {
        UNKNOWN,
        ERROR,
        SUCCESS,
    }
}
