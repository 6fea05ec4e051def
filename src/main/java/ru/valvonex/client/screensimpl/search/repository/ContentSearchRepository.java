/*
 * Runs a content search as an RxJava stream. Each value emitted by the version provider starts a
 * search request built from its first element, the Params fields and the persistent cache. Each
 * request's stream is passed through the API-exception check. Only SuccessResult items are kept.
 * Results whose content-id hash sum has already been seen are then dropped.
 */
package ru.valvonex.client.screensimpl.search.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Content;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ArrayUtils;

public final class ContentSearchRepository {

    private final ICacheManager mPersistCache;
    private final VersionInfoProvider.Runner mVersionProvider;

    /**
     * Mutable holder for one search. The query, the from/to range and the age string are passed to
     * the request unchanged, with no validation here.
     */
    public static final class Params {

        public String query;
        public int from;
        public int to;
        public String age;

        public Params(String query, int from, int to, String age) {
            this.query = query;
            this.from = from;
            this.to = to;
            this.age = age;
        }
    }

    public ContentSearchRepository(VersionInfoProvider.Runner versionProvider,
                                   ICacheManager persistCache) {
        mVersionProvider = versionProvider;
        mPersistCache = persistCache;
    }

    /**
     * With maxConcurrency set to Integer.MAX_VALUE, a request starts for every version emission
     * without waiting for earlier ones, so results from different versions can interleave.
     */
    public Observable<RequestResult<CardlistContent[]>> request(Params params) {
        // The distinct step sits inside flatMap, so duplicates are dropped only within one
        // version's request stream. A repeated id set coming from a later version emission still
        // passes.
        return mVersionProvider.fromVersion()
                .flatMap(p -> Requester.searchVideoRx(p.first, params.query, params.from, params.to, params.age, mPersistCache)
                                .compose(RxUtils.throwApiExceptionIfNoResult())
                                .filter(r -> r instanceof SuccessResult)
                                // skip results carrying the same set of content ids
                                .distinct(r -> ArrayUtils.hashSum(r.get(), Content::getId))
                , Integer.MAX_VALUE);

    }
}
