package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.models.Page;

/**
 * Pages for a site (tab pages and pages by id), returned as Rx streams.
 */
public interface BlocksRepository {
    Observable<Page> getTabsPagesRx(int siteId, int pageId);

    /** The tab pages of tabId for the page pageId (the request's page_id). */
    Observable<Page> getTabsPagesRx(int siteId, int tabId, int pageId);

    /** The page pageId with its blocks (pages), as the server answers it successfully. */
    Observable<Page> getPagesRx(int appVersion, int pageId);

    /** The page pageId at the given width (its first 100 blocks). */
    Observable<Page> getPagesRx(int appVersion, int pageId, int width);

    /** The page pageId at the given width, its first count blocks, for the query; a child's under the age restriction. */
    Observable<Page> getPagesRx(int appVersion, int pageId, int width, int count, String query, boolean isChild);

    /** The page the request params select (instead of an id) at the given width; a child's under the age restriction. */
    Observable<Page> getPagesRx(int appVersion, Map<String, String> requestParams, int width, boolean isChild);
}
