/*
 * Loads a page for a given id and width. The version runner supplies a pair, and its first element
 * goes to Requester.getPagesRx together with the shared cache. The result stream then passes
 * through RxUtils.throwApiExceptionIfNoResult(). Unlike the other repositories in this package,
 * results are not narrowed to SuccessResult here.
 */
package ru.valvonex.client.screensimpl.main.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Block;
import ru.valvonex.models.Page;
import ru.valvonex.tools.cache.ICacheManager;

public final class PageRepository {
    private static final Page TEST_RESULT;

    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;

    @Inject
    public PageRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        this.mVersionProvider = versionProvider;
        this.mCache = cache;
    }

    public Observable<RequestResult<Page>> request(Parameters parameters) {
        // A new request is made for each pair that fromVersion() emits, using the first element of
        // that pair.
        return mVersionProvider.fromVersion().flatMap(pair -> Requester.getPagesRx(pair.first, parameters.id, parameters.width, mCache))
                .compose(RxUtils.throwApiExceptionIfNoResult());
    }

    static {
        // A fixed sample page: id 1, limit 10, and ten debug blocks in the order listed.
        TEST_RESULT = new Page();
        TEST_RESULT.id = 1;
        TEST_RESULT.limit = 10;
        TEST_RESULT.blocks = new Block[]{Block.getDebugPromo(), Block.getDebugContinueWatch(), Block.getDebugWatchLater(),
                Block.getDebugCollection(), Block.getDebugMiniPromo(), Block.getDebugPersons(), Block.getDebugFilters(), Block.getPopularDebugFilters(), Block.getDebugGenres(), Block.getDebugBundle()};
    }

    /**
     * Immutable request arguments: the page id and the width.
     */
    public static final class Parameters {
        public final int id;
        public final int width;

        public Parameters(int id, int width) {
            this.id = id;
            this.width = width;
        }
    }
}
