package ru.valvonex.client.tv.presentation.view.certificate;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Tells how to add certificate card.
 */
public interface AddCertificateCardView extends BaseView {
    void showNotification(String text);
}
