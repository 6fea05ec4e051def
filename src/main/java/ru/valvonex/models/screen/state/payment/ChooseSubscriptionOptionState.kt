/*
 * Holds the text for a subscription option choice screen. The four @Value fields carry the
 * purchase options, title, upsale description and warning. The plain properties below hold the
 * header, options and footer text and the warning row.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.processor.Value

class ChooseSubscriptionOptionState : ScreenState() {
    @Value
    var purchaseOptionsState: PurchaseOptionsState? = null

    @Value
    var title: String? = null

    @Value
    var upsaleDescription: String? = null

    @Value
    var warning: String? = null

    /** The TV header: its description, the options' title and footer, and the warning line. */
    var description: String? = null

    var optionsTitle: String? = null

    var optionsDescription: String? = null

    var optionsFooterDescription: String? = null

    var footerButtonTitle: String? = null

    /**
     * Defaults to false, and warningIconRes defaults to 0, so until they are set no warning is
     * flagged and no icon resource is given.
     */
    var hasWarning: Boolean = false

    var warningIconRes: Int = 0

    var warningTitle: String? = null
}
