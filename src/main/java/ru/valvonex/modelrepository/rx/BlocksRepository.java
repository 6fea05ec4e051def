package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.models.Page;

/**
 * Pages for a site (tab pages and pages by id), returned as Rx streams.
 */
public interface BlocksRepository {
    Observable<Page> getTabsPagesRx(int siteId, int pageId);

    /** The page pageId with its blocks (pages), as the server answers it successfully. */
    Observable<Page> getPagesRx(int appVersion, int pageId);
}
