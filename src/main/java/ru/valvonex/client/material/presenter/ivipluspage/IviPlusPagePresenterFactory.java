/*
 * Joins the category-page and collections-with-promo factory contracts into one type, adding no
 * members of its own.
 */
package ru.valvonex.client.material.presenter.ivipluspage;

import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenterFactory;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsWithPromoPresenterFactory;

public interface IviPlusPagePresenterFactory extends CategoryPagePresenterFactory, CollectionsWithPromoPresenterFactory {
}
