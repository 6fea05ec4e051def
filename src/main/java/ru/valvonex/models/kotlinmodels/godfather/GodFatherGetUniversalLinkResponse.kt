/*
 * Response holding an invitation link and its QR form, read from snake_case keys.
 */
package ru.valvonex.models.kotlinmodels.godfather

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GodFatherGetUniversalLinkResponse : BaseValue() {

    @Value(jsonKey = "invitation_link")
    var invitationLink: String? = null

    @Value(jsonKey = "invitation_link_qr")
    var invitationLinkQr: String? = null
}
