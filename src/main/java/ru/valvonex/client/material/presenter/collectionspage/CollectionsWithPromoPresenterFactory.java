/*
 * Declares no methods; one object supplies both collections and promo presenters.
 */
package ru.valvonex.client.material.presenter.collectionspage;

public interface CollectionsWithPromoPresenterFactory extends CollectionsPresenterFactory, PromoPresenterFactory {
}
