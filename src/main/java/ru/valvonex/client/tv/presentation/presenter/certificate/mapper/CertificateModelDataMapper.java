/*
 * Offers a static check for whether a certificate lacks main controls.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.mapper;

import ru.valvonex.models.billing.certificate.IviCertificate;

public final class CertificateModelDataMapper {

    CertificateModelDataMapper() {
    }

    /**
     * True if the certificate, its controls or controls.main is null; the checks short-circuit, so
     * no null is dereferenced.
     */
    public static boolean isNullControls(IviCertificate iviCertificate) {
        if (iviCertificate == null ||
                iviCertificate.controls == null ||
                iviCertificate.controls.main == null) {
            return true;
        } else {
            return false;
        }
    }
}
