/*
 * Has the same texts as LinkBankCardState plus a QR title and description. Its type comes from
 * LinkSberPayInitData and starts as UNKNOWN, and psMethod is a plain String.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.models.screen.initdata.LinkSberPayInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class LinkSberPayState : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var linkTitle: String? = null

    @Value
    var description: String? = null

    @Value
    var psMethod: String? = null

    @Value
    var qrTitle: String? = null

    @Value
    var qrDescription: String? = null

    @Value
    var termOfUse: String? = null

    @Value
    var certificateRulesOfUse: String? = null

    @Value
    var type: LinkSberPayInitData.Type = LinkSberPayInitData.Type.UNKNOWN
}
