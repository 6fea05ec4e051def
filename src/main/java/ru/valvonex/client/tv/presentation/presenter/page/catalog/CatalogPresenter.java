/*
 * Abstract catalog presenter: loads collection rows into a CatalogView and reacts to a clicked
 * item and its image.
 */
package ru.valvonex.client.tv.presentation.presenter.page.catalog;

import android.widget.ImageView;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;

public abstract class CatalogPresenter extends BasePresenter<CatalogView, Void> {

    public abstract void loadCollection();

    public abstract void onItemClick(Object object, ImageView view);
}
