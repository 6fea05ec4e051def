package ru.valvonex.client.tv.presentation.view.certificate;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Displays how to activate certificate.
 */
public interface ActivateCertificateView extends BaseView {

    /**
     * Shows rules dialog.
     */
    void showRulesDialog(int type);

    /**
     * Shows URL of the site to buy certificate.
     */
    void showBankCardDialog(String url);

    /**
     * Disables scan button.
     */
    void disableButton();

    /**
     * Enables scan button.
     */
    void enableButton();
}
