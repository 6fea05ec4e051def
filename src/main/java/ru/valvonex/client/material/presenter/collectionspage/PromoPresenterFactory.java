/*
 * Serializable factory that builds a promo presenter over a PromoRepository.
 */
package ru.valvonex.client.material.presenter.collectionspage;

import java.io.Serializable;

import ru.valvonex.client.material.presenterimpl.collectionspage.PromoRepository;

public interface PromoPresenterFactory extends Serializable {
    PromoPresenter getPromoPresenter(PromoRepository repository);
}
