/*
 * Picks the success title for a certificate activation result. It uses one of two string
 * resources, depending on the certificate's techPoolType.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.screencertificateactivationresult.R
import ru.valvonex.tools.StringResourceWrapper

object CertificateActivationResultStateFactory {

    fun getSuccessResultTitle(
        wrapper: StringResourceWrapper,
        iviCertificate: IviCertificate?
    ): String {
        // A null certificate counts as not tech pool. Only a techPoolType of exactly 1 picks the
        // techpool title.
        val isTechPool: Boolean = iviCertificate != null &&
                iviCertificate.techPoolType == 1
        return wrapper.getString(
            if (isTechPool) {
                R.string.certificate_activation_result_success_title_techpool
            } else {
                R.string.certificate_activation_result_success_title
            }
        )
    }
}
