/*
 * Holds a screen's start values. The type and certificate are optional constructor arguments, and
 * the activation state is set later through its property.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.processor.Value

class LinkSberPayInitData(
        @Value var type: Type = Type.UNKNOWN,

        @Value var certificate: String? = null) : ScreenInitData() {
    /**
     * The constructor does not accept this value, so it is null until a caller assigns it.
     */
    @Value var stateForReplacement: CertificateActivationResultState? = null

    enum class Type {
        UNKNOWN,
        LINK_ONLY,
        LINK_BEFORE_CERTIFICATE_ACTIVATION,
        LINK_BEFORE_SECRET_ACTIVATION
    }
}
