/*
 * Builds page requests and passes each through RxRequests.successValues, so every method yields a
 * Page stream that carries only successful answers. The class keeps no state: each call builds its
 * own DefaultParams from the site id or app version, adds the age restriction for a child before
 * the request is made, and the short getPagesRx overload delegates to the long one with fixed
 * defaults. None of the methods here uses the two public static predicates.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.RxRequests;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.params.ExtendParams;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.Page;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.Checker;

public class BlocksRepositoryImpl implements BlocksRepository {

    /** Accepts the episodes that are not fakes (placeholders of episodes to come). */
    public static final Checker<Video> NON_FAKE_EPISODE = video -> !video.fake;

    /**
     * Lets through the results that hold a value or a server error (which a later step raises);
     * drops the other failures, such as nothing in the cache.
     */
    public static final Predicate<RequestResult<?>> NON_FAIL_RESULT_PREDICATE = result -> result.notEmpty() || result.hasServerError();

    /**
     * Has no fields, so every method works from its arguments and static requesters alone.
     */
    @Inject
    public BlocksRepositoryImpl() {

    }

    /**
     * Sends tabId with a null page id, where the three-argument overload also sends pageId.
     */
    @Override
    public final Observable<Page> getTabsPagesRx(int siteId, int tabId) {
        // Only successful results with a page go on, so a failed request gives an empty stream;
        // a server answer error is raised as an ApiException.
        return RxRequests.successValues(IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(
                Requester.GENERAL_API.getTabsPages(tabId, null, new DefaultParams(siteId)), null, Page.class)));
    }

    @Override
    public final Observable<Page> getTabsPagesRx(int siteId, int tabId, int pageId) {
        return RxRequests.successValues(IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(
                Requester.GENERAL_API.getTabsPages(tabId, pageId, new DefaultParams(siteId)), null, Page.class)));
    }

    @Override
    public final Observable<Page> getPagesRx(int appVersion, int pageId) {
        // Goes through RequesterWithExtendParams.getPage rather than GENERAL_API, so the request's
        // shape is set there, not here.
        return RxRequests.successValues(RequesterWithExtendParams.getPage(appVersion, pageId));
    }

    @Override
    public final Observable<Page> getPagesRx(int appVersion, int pageId, int width) {
        // Fixed defaults: a count of 100 gives blocks 0..99, with no query and no age restriction.
        return getPagesRx(appVersion, pageId, width, 100, null, false);
    }

    @Override
    public final Observable<Page> getPagesRx(int appVersion, int pageId, int width, int count, String query, boolean isChild) {
        final DefaultParams params = new DefaultParams(appVersion);
        // The restriction must be set on params before they go into the request below.
        if (isChild) {
            params.setAgeRestriction();
        }
        // The range is inclusive, 0..count - 1: a count of 30 asks for blocks 0..29.
        return RxRequests.successValues(IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(
                Requester.GENERAL_API.getPages(width, pageId, 0, count - 1, JacksonJsoner.getFieldsParameter(Page.class),
                        null, query, null, params), null, Page.class)));
    }

    @Override
    public final Observable<Page> getPagesRx(int appVersion, Map<String, String> requestParams, int width, boolean isChild) {
        final DefaultParams params = new DefaultParams(appVersion);
        if (isChild) {
            params.setAgeRestriction();
        }
        // Sends a fixed 0 and 99 where the id overload sends 0 and count - 1, and the request
        // params take the place of the page id.
        return RxRequests.successValues(IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(
                Requester.GENERAL_API.getPages(width, 0, 99, JacksonJsoner.getFieldsParameter(Page.class),
                        new ExtendParams(requestParams), null, null, params), null, Page.class)));
    }
}
