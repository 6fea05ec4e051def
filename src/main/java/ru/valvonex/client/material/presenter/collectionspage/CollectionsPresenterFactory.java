/*
 * Serializable factory that builds a collections presenter over a CollectionsRepository; the call
 * site picks the returned presenter type through the generic parameter.
 */
package ru.valvonex.client.material.presenter.collectionspage;

import java.io.Serializable;

import ru.valvonex.client.material.presenterimpl.collectionspage.CollectionsRepository;

public interface CollectionsPresenterFactory extends Serializable {

    <CP extends CollectionsPresenter> CP getCollectionsPresenter(CollectionsRepository collectionsRepository);
}
