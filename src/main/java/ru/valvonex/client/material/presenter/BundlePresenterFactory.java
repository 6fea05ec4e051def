/*
 * Serializable factory contract that builds a BundlePresenter for one collection in a category,
 * given the collection info, category id, content context and a bundle-load listener supplied by
 * the caller.
 */
package ru.valvonex.client.material.presenter;

import java.io.Serializable;

import ru.valvonex.client.material.listeners.OnBundleLoadListener;
import ru.valvonex.client.material.presenter.bundlepage.BundlePresenter;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.GrootContentContext;

public interface BundlePresenterFactory extends Serializable {

    BundlePresenter getBundlePresenter(final CollectionInfo collectionInfo, final int categoryId,
                                       final GrootContentContext grootContentContext, final OnBundleLoadListener onBundleLoadListener);

}
