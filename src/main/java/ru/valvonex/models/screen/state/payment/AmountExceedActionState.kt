/*
 * Describes one option offered when an amount is exceeded: its kind, payment-system type, id,
 * title, bank key, card expiry and images. type and psType start null, and id starts at 0.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class AmountExceedActionState : ScreenState() {
    @Value
    var type: Type? = null

    @Value
    var psType: PsType? = null

    @Value
    var id: Long = 0

    @Value
    var title: String? = null

    @Value
    var bankKey: String? = null

    /** The saved card's expiry as DateUtils.formatCardDate shows it; set for existing cards. */
    @Value
    var expiryDate: String? = null

    @Value
    var iconName: String? = null

    @Value
    var pictureName: String? = null

    /**
     * A wider set than ExistingPsMenuItemState.Type, adding REPEAT, the NEW_ kinds and
     * GOOGLE_PLAY.
     */
    enum class Type {
        REPEAT,
        IVI_ACCOUNT,
        EXISTING_SBERPAY,
        EXISTING_SBP,
        EXISTING_BANK_CARD,
        NEW_SBERPAY,
        NEW_SBP,
        NEW_BANK_CARD,
        GOOGLE_PLAY,
    }
}
