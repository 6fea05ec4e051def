/*
 * Holds the values a screen starts with: a scenario and a type, both UNKNOWN until assigned, plus
 * an optional certificate, number and activation state.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.processor.Value

class AmountExceedInitData : ScreenInitData() {
    @Value var scenario = Scenario.UNKNOWN
    @Value var type = Type.UNKNOWN
    @Value var certificate: String? = null
    @Value var number: String? = null
    /**
     * Stays null unless a caller hands over an activation result state to carry along.
     */
    @Value var stateForReplacement: CertificateActivationResultState? = null

    enum class Type { UNKNOWN, NEW_PAYMENT_METHOD, EXISTING_PAYMENT_METHOD }
    enum class Scenario { UNKNOWN, LINK_ONLY, CERTIFICATE_ACTIVATION, SECRET_ACTIVATION }
}
