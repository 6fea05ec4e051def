/*
 * Declares the injection points for the certificate activation screens: an implementation fills
 * the activate, success and error fragments with their dependencies, one overload per fragment
 * type.
 */
package ru.valvonex.client.tv.di.certificate;

import ru.valvonex.client.tv.redesign.ui.fragment.certificate.ActivateCertificateErrorFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.certificate.ActivateCertificateFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.certificate.ActivateCertificateSuccessFragment;

public interface CertificateComponent {
    void inject(ActivateCertificateFragment activateCertificateFragment);

    void inject(ActivateCertificateSuccessFragment activateCertificateSuccessFragment);

    void inject(ActivateCertificateErrorFragment activateCertificateErrorFragment);
}
