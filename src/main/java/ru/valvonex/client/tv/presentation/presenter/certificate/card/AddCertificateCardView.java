/*
 * Adds no methods to BaseView and serves only as a distinct view type.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.card;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;

public interface AddCertificateCardView extends BaseView {
}
