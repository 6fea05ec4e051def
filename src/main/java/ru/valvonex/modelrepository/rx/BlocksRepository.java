package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.models.Page;

/**
 * Tab pages for a site, returned as an Rx stream.
 */
public interface BlocksRepository {
    Observable<Page> getTabsPagesRx(int siteId, int pageId);
}
