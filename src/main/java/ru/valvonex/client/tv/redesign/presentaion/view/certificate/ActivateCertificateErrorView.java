/*
 * Contract for a certificate-activation error screen, which receives two button labels and one
 * comment string.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.certificate;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface ActivateCertificateErrorView extends BaseView {

    void setMainButton(String value);

    void setCancelButton(String value);

    void setComment(String comment);
}
