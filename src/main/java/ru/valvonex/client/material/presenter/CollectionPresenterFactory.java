/*
 * Serializable factory contract with two builders, one working from a collection description and
 * one from a bundles repository plus a string.
 */
package ru.valvonex.client.material.presenter;

import java.io.Serializable;

import ru.valvonex.client.material.presenterimpl.bundlespage.BundlesRepository;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.GrootContentContext;

public interface CollectionPresenterFactory extends Serializable {

    CollectionPresenter getCollectionPresenter(CollectionInfo collectionInfo,
                                               int comingSoonCollectionItemPosition,
                                               GrootContentContext grootContentContext);

    /**
     * Returns the general CollectionPresenter type, so callers handle bundle lists through the
     * same interface as any other collection list.
     */
    CollectionPresenter getBundlesPresenter(BundlesRepository bundlesRepository, String groot);
}
