/*
 * Gathers what one result screen shows into a single mutable ScreenState, with every field a
 * Value-marked JVM field. The fields cover the result type, title lines, an icon, two buttons with
 * their types, enabled and loading flags and controls, card details, the payment system, and
 * nested chat, overlay and purchase-option states. Most fields are nullable and default to null.
 */
package ru.valvonex.models.screen.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ResultState : ScreenState() {
    enum class ResultType {
        PAYMENT_SUCCESS, PIN_SET, PIN_RESET
    }

    enum class ButtonType {
        PRIMARY, SECONDARY, RETRY, ABOUT_SUBSCRIPTION, CLOSE
    }

    @Value @JvmField var resultType: ResultType? = null
    /**
     * title and subtitleStrikeout start as empty strings, while titleTail and extra start as null,
     * so a null check alone does not show whether a text was set.
     */
    @Value @JvmField var title: String? = ""
    @Value @JvmField var titleTail: String? = null
    @Value @JvmField var subtitleStrikeout: String? = ""
    @Value @JvmField var extra: String? = null
    /**
     * -1 marks that no drawable resource has been chosen, since the field is a non-null Int.
     */
    @Value @DrawableRes @JvmField var icon: Int = -1
    @Value @JvmField var isPrimaryButtonEnabled = true
    @Value @JvmField var isPrimaryButtonLoading = false
    @Value @JvmField var primaryButtonType: ButtonType? = null
    @Value @JvmField var secondaryButtonType: ButtonType? = null
    @Value @JvmField var primaryControl: Control? = null
    @Value @JvmField var secondaryControl: Control? = null
    @Value @JvmField var cardNumber: String? = null
    @Value @JvmField var cardBank: String? = null
    @Value @JvmField var cardExpiryDate: String? = null
    @Value @JvmField var isSuccess: Boolean = false
    @Value @JvmField var psType: PsType? = null
    @Value @JvmField var contentState: ChatContentState? = null
    @Value @JvmField var superVpkItem: SuperVpkOverlay? = null
    @Value @JvmField var productOptionsState: PurchaseOptionsState? = null
}
