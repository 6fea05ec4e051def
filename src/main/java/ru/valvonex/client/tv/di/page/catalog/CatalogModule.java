package ru.valvonex.client.tv.di.page.catalog;

import ru.valvonex.client.tv.presentation.presenter.page.catalog.CatalogPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.catalog.CatalogPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.page.continuewatch.ContinueWatchPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.continuewatch.ContinueWatchPresenterImpl;
import ru.valvonex.modelrepository.LoaderInfo;

public class CatalogModule {

    // provided through CatalogModule_ProvideLoaderInfoFactory
    final LoaderInfo mLoaderInfo;

    /**
     * Any order other than null or "relevance" is replaced before LoaderInfo is built. For
     * example, "year" becomes "priority_in_collection", while null and "relevance" pass through
     * unchanged. The same value is used for both order arguments. A catalog names no content or
     * compilation (-1 marks an absent id) and is not a purchasable list.
     */
    public CatalogModule(String sc, int catalog, int months, int amount, String order) {
        if (order == null || order.equals("relevance")) {
            mLoaderInfo = new LoaderInfo(sc, catalog, new int[]{-1},
                    months, amount, order, order, -1, -1, false);
        } else {
            order = "priority_in_collection";
            mLoaderInfo = new LoaderInfo(sc, catalog, new int[]{-1},
                    months, amount, order, order, -1, -1, false);
        }
    }

    /**
     * Binds the implementation to its interface, returning the argument as-is.
     */
    public static CatalogPresenter provideCatalogPresenter(CatalogPresenterImpl catalogPresenterImpl) {
        return catalogPresenterImpl;
    }

    public static ContinueWatchPresenter provideContinueWatchPresenter(ContinueWatchPresenterImpl continueWatchPresenterImpl) {
        return continueWatchPresenterImpl;
    }

}
