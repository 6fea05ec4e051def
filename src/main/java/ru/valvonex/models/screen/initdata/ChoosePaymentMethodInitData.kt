/*
 * Holds a screen's start values: a type that stays UNKNOWN until set, an optional certificate
 * string and an optional activation state.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.processor.Value

class ChoosePaymentMethodInitData : ScreenInitData() {
    @Value var type = Type.UNKNOWN
    @Value var certificate: String? = null
    @Value var stateForReplacement: CertificateActivationResultState? = null

    enum class Type { UNKNOWN, CERTIFICATE_ACTIVATION, SECRET_ACTIVATION }
}
