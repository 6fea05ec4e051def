/*
 * Same shape as LinkSberPayState: link texts beside a QR title and description. Its type comes
 * from LinkSbpInitData and starts as UNKNOWN.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.models.screen.initdata.LinkSbpInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class LinkSbpState : ScreenState() {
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
    var type: LinkSbpInitData.Type = LinkSbpInitData.Type.UNKNOWN

}
