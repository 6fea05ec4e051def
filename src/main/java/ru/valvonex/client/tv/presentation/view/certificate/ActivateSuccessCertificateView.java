/*
 * View contract for the screen shown once a certificate is activated, letting a presenter fill the
 * subtitle, comment lines, certificate content and two button labels.
 */
package ru.valvonex.client.tv.presentation.view.certificate;

import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.models.billing.IviCertificate;

/**
 * Interface for message "Certificate activated".
 */
public interface ActivateSuccessCertificateView extends BaseView {
    void setSubtitle(String text);
    void setComments(String[] comments, boolean visible);
    void setContent(IviCertificate certificate);
    void setMainButton(String label);
    void setCancelButton(String label);
}
