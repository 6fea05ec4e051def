/*
 * Holds the certificate entry screen: whether it is hidden or activates automatically, its title
 * and captions, and the certificate in raw and formatted form.
 */
package ru.valvonex.models.screen.state.certificate

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class CertificateActivationState : ScreenState() {
    @Value
    var isHidden: Boolean = false

    @Value
    var isAutoActivate: Boolean = false

    @Value
    var title: String? = null

    @Value
    var inputCaption: String? = null

    @Value
    var inputPlaceholder: String? = null

    @Value
    var buttonCaption: String? = null

    @Value
    var rulesButtonCaption: String? = null

    /**
     * The raw and formatted certificates are set independently, and nothing here keeps them in
     * step.
     */
    @Value
    var certificate: String? = null

    @Value
    var formattedCertificate: String? = null
}
