/*
 * Declares the presenter contract for AddCertificateCardView, whose initialize argument is a
 * String: the URL that the implementation resolves to a redirect.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.card;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.certificate.AddCertificateCardView;

public abstract class AddCertificateCardPresenter extends BasePresenter<AddCertificateCardView, String> {
}
