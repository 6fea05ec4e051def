/*
 * Contract for the certificate-activation success screen, which takes the certificate model itself
 * plus a subtitle, two button labels and comment lines.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.certificate;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.billing.certificate.IviCertificate2;

public interface ActivateSuccessCertificateView extends BaseView {

    void setContent(IviCertificate2 certificate);

    void setSubtitle(String value);

    void setMainButton(String value);

    void setCancelButton(String value);

    /**
     * Comments arrive as an array, with needExtraSpace passed alongside as a layout flag.
     */
    void setComments(String[] value, boolean needExtraSpace);
}
