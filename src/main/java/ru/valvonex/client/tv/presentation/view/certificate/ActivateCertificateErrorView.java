package ru.valvonex.client.tv.presentation.view.certificate;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Display error message after try to activate certificate.
 */
public interface ActivateCertificateErrorView extends BaseView {
    /**
     * Sets the explanatory text shown with the error.
     */
    void setMainButton(String label);

    void setCancelButton(String label);

    void setComment(String text);
}
