/*
 * Certificate activation screen contract: it shows a bank-card dialog, activates the certificate,
 * and enables or disables its button.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.activate;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;

public interface ActivateCertificateView extends BaseView {

    void showBankCardDialog(String message);

    void activateCertificate();

    void enableButton();

    void disableButton();
}
