/*
 * Serializable factory that builds the catalog info page presenter from a CatalogInfo and its
 * GrootContentContext, and builds a filter presenter; both methods take a flag for whether a
 * collections page is included.
 */
package ru.valvonex.client.material.presenter.catalogpage;

import java.io.Serializable;

import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.GrootContentContext;

public interface CatalogPagePresenterFactory extends Serializable {
    CatalogInfoPagePresenter getCatalogPagePresenter(CatalogInfo catalogInfo, GrootContentContext grootContentContext, boolean withCollectionPage);
    ContentFilterPresenter getContentFilterPresenter(boolean withCollectionsPage);

}
