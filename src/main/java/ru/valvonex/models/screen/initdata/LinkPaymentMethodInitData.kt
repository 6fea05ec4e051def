/*
 * Mutable screen init data holding a link type that defaults to UNKNOWN, a psKey, a certificate, a
 * replacement state and custom params that stay null until set, and a navigation context that
 * starts at FROM_SOMEWHERE.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.LinkPaymentMethodCustomParams
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.processor.Value

class LinkPaymentMethodInitData : ScreenInitData() {
    @field:Value
    var type: Type = Type.UNKNOWN

    @field:Value
    var psKey: PsKey? = null

    @field:Value
    var certificate: String? = null

    @field:Value
    var stateForReplacement: CertificateActivationResultState? = null

    /** The link flow's options (navigation, texts, rule), as the add-account action gives them. */
    @field:Value
    var customParams: LinkPaymentMethodCustomParams? = null

    @field:Value
    var navigationContext = NavigationContext.FROM_SOMEWHERE

    /**
     * Four link kinds: UNKNOWN is the default, and the others are linking alone or linking before
     * an activation.
     */
    enum class Type {
        UNKNOWN,
        LINK_ONLY,
        LINK_BEFORE_CERTIFICATE_ACTIVATION,
        LINK_BEFORE_SECRET_ACTIVATION
    }
}
