/*
 * Screen data for certificate activation. It holds the activation type, where the screen was
 * opened from, an optional certificate string, and flags for hidden, auto-activate and showing a
 * popup when there is no connection. It may also carry a result state for replacement, and
 * hasReplacement reports whether one is set. The no-argument constructor leaves type and
 * openedFrom null, while the other constructor sets them together with the optional values.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.processor.Value

class CertificateActivationInitData : ScreenInitData {

    @Value
    var type: CertificateActivationType? = null

    @Value
    var isHidden = false

    @Value
    var stateForReplacement: CertificateActivationResultState? = null

    @Value
    var openedFrom: NavigationContext? = null

    @Value
    var certificate: String? = null

    @Value
    var isAutoActivate: Boolean = false

    @Value
    var needToShowPopupIfNoConnection: Boolean = false

    /** Whether the activation replaces a result state (the screen closes in the same transaction). */
    fun hasReplacement(): Boolean = stateForReplacement != null

    constructor()

    /**
     * This constructor leaves isHidden false and stateForReplacement null.
     */
    constructor(
        type: CertificateActivationType, openedFrom: NavigationContext, certificate: String? = null,
        isAutoActivate: Boolean = false,
        needToShowPopupIfNoConnection: Boolean = false,
    ) {
        this.type = type
        this.openedFrom = openedFrom
        this.certificate = certificate
        this.isAutoActivate = isAutoActivate
        this.needToShowPopupIfNoConnection = needToShowPopupIfNoConnection
    }
}
