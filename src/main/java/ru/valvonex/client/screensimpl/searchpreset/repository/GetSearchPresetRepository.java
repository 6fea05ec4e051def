/*
 * Fetches one page of catalog items for a category and wraps it with the parameters that requested
 * it. A request first gets version info, then calls the catalog API with that version, the page
 * number, a page size of 25 and the cache manager. Only successful results are passed on, and each
 * one records whether it came from the cache. A Parameters built from catalog info starts at page
 * 0, and each copy made from an earlier one points to the next page.
 */
package ru.valvonex.client.screensimpl.searchpreset.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.tools.cache.ICacheManager;

public final class GetSearchPresetRepository {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    public GetSearchPresetRepository(VersionInfoProvider.Runner versionProvider,
                                     ICacheManager cache) {
        mVersionProvider = versionProvider;
        mCache = cache;
    }

    public final Observable<RequestResult<Result>> request(Parameters parameters) {
        // A maxConcurrency of Integer.MAX_VALUE lets every version emission start its catalog call
        // with no limit on concurrent calls.
        return mVersionProvider.fromVersion()
                .flatMap(versionInfo -> Requester.getCatalogRx(versionInfo.first, parameters.page, 25, parameters.catalogInfo, mCache), Integer.MAX_VALUE)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(result -> Requester.getSameTypeRequestResult(result, new Result(parameters, result.get(), result.fromCache())));
    }

    /**
     * Keeps the request's Parameters so the caller can tell which category and page these items
     * belong to.
     */
    public static final class Result {

        public final Parameters parameters;
        public final CardlistContent[] items;
        public final boolean fromCache;

        Result(Parameters parameters, CardlistContent[] items, boolean fromCache) {
            this.parameters = parameters;
            this.items = items;
            this.fromCache = fromCache;
        }
    }

    public static final class Parameters {
        public final CatalogInfo catalogInfo;
        public final int page;

        public Parameters(CatalogInfo catalogInfo) {
            this.catalogInfo = catalogInfo;
            this.page = 0;
        }

        /**
         * Used for paging: the copy keeps the catalog info and adds one to the page, so successive
         * copies go from page 0 to 1 to 2.
         */
        public Parameters(Parameters parameters) {
            this.catalogInfo = parameters.catalogInfo;
            this.page = parameters.page + 1;
        }
    }
}
