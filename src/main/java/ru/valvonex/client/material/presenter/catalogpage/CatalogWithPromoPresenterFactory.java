/*
 * Declares no methods of its own; it joins the category page and collections-with-promo factories,
 * so one object supplies category page, filter, collections and promo presenters.
 */
package ru.valvonex.client.material.presenter.catalogpage;

import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenterFactory;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsWithPromoPresenterFactory;

public interface CatalogWithPromoPresenterFactory extends CategoryPagePresenterFactory, CollectionsWithPromoPresenterFactory {
}
