/*
 * View contract for the catalog screen: one row is added per loaded collection, alongside
 * BaseView's own calls.
 */
package ru.valvonex.client.tv.presentation.presenter.page.catalog;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.models.content.CollectionInfo;

public interface CatalogView extends BaseView {
    void addCollectionRow(CollectionInfo collectionInfo);
}
