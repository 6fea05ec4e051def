/*
 * Carries nullable ids, a title, a subtitle, a secondary button action with its params and a
 * result background image URL into a popup. A nested Result pairs an outcome kind with an optional
 * purchase.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.processor.Value

class UnsubscribeAcceptorWarningInitData : PopupScreenInitData() {

    //on page
    @Value var uiId: String? = null
    @Value var parentUiId: String? = null
    @Value var subtitle: String? = null
    @Value var title: String? = null
    @Value var otherButtonAction: Action? = null
    @Value var otherButtonActionParams: ActionParams? = null

    // result popup
    @Value var resultBackgroundImageUrl: String? = null

    /**
     * Because purchase defaults to null, an outcome with no purchase can be built from a Type
     * alone.
     */
    class Result(val type: Type, val purchase: IviPurchase? = null) {

        /**
         * The outcome kinds are closing, accepting, declining, and one named
         * SUCCESS_HIDDEN_CERTIFICATE_ACTIVATION.
         */
        enum class Type {
            CLOSE,
            ACCEPT,
            DECLINE,
            SUCCESS_HIDDEN_CERTIFICATE_ACTIVATION
        }
    }

}
