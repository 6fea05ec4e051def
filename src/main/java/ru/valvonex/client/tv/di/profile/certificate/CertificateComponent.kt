package ru.valvonex.client.tv.di.profile.certificate

import ru.valvonex.client.tv.ui.fragment.certificate.ActivateCertificateErrorFragment
import ru.valvonex.client.tv.ui.fragment.certificate.ActivateCertificateFragment

/**
 * Injects the certificate activation screens' presenters from one certificate graph.
 */
interface CertificateComponent {
    fun inject(fragment: ActivateCertificateFragment)

    fun inject(fragment: ActivateCertificateErrorFragment)
}
