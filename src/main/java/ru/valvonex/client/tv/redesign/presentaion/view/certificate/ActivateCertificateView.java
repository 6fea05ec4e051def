/*
 * Certificate activation screen contract whose two operations switch its button between enabled
 * and disabled.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.certificate;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface ActivateCertificateView extends BaseView {
    void enableButton();

    void disableButton();
}
