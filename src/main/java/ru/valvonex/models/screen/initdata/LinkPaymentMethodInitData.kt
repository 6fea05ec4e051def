package ru.valvonex.models.screen.initdata

import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.processor.Value

class LinkPaymentMethodInitData : ScreenInitData() {
    /**
     * type starts as UNKNOWN, and psKey, certificate and stateForReplacement start null until the
     * caller fills them.
     */
    @field:Value
    var type: Type = Type.UNKNOWN

    @field:Value
    var psKey: PsKey? = null

    @field:Value
    var certificate: String? = null

    @field:Value
    var stateForReplacement: CertificateActivationResultState? = null

    enum class Type {
        UNKNOWN,
        LINK_ONLY,
        LINK_BEFORE_CERTIFICATE_ACTIVATION,
        LINK_BEFORE_SECRET_ACTIVATION
    }
}
