package ru.valvonex.client.screensimpl.screencertificateactivation

import ru.valvonex.client.R
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Builds the certificate activation page, named as the chat's activation flow names it.
 */
object CertificateActivationRocketFactory {
    @JvmStatic
    fun getCertificateActivationPage(strings: StringResourceWrapper, isSecretCertificate: Boolean): RocketUIElement {
        val pageName = if (isSecretCertificate) "secret_activation" else "activation"
        return RocketUiFactory.certificatePage(pageName, strings.getString(R.string.certificates))
    }
}
