package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

/**
 * Tab pages for a site, returned as a mapped Rx stream.
 */
public interface BlocksRepository {
    ObservableMap getTabsPagesRx(int siteId, int pageId);
}
