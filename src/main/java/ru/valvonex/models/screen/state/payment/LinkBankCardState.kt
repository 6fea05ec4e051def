/*
 * Holds the texts for linking a bank card, plus a type taken from LinkBankCardInitData that starts
 * as UNKNOWN.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.models.screen.initdata.LinkBankCardInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class LinkBankCardState : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var linkTitle: String? = null

    @Value
    var description: String? = null

    /**
     * Here psMethod is a plain String, not the PsMethod type that the payment menu states use.
     */
    @Value
    var psMethod: String? = null

    @Value
    var termOfUse: String? = null

    @Value
    var certificateRulesOfUse: String? = null

    @Value
    var type: LinkBankCardInitData.Type = LinkBankCardInitData.Type.UNKNOWN
}
