/*
 * Loads one page of a collection's card list. It turns a zero-based page number into an item range
 * of twenty and sends the sort option from the parameters. After the version provider emits, it
 * requests the collection with that version value, the collection id, the range and the cache.
 * Results without content are dropped, and each remaining result is rebuilt around a pair of the
 * original paging parameters and the loaded cards, so the page parameters travel with their cards.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.repository;

import android.support.v4.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.screensimpl.collection.repository.PagingParameters;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor.GetCollectionInteractor;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.tools.cache.ICacheManager;

public final class GetCollectionRepository {

    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final ICacheManager mCache;

    public GetCollectionRepository(VersionInfoProvider.Runner versionInfoProvider, ICacheManager cache) {
        mVersionInfoProvider = versionInfoProvider;
        mCache = cache;
    }

    public Observable<RequestResult<Pair<PagingParameters<GetCollectionInteractor.Parameters>, CardlistContent[]>>> request(PagingParameters<GetCollectionInteractor.Parameters> parameters) {
        // pages of 20 items, "to" is inclusive
        final int from = parameters.page * 20;
        // Example: page 2 gives from 40 and to 59, so twenty items.
        final int to = from + 20 - 1;
        final Map<String, String> options = new HashMap<>();
        options.put("sort", parameters.info.sort);
        // The Integer.MAX_VALUE concurrency lets every emission of fromVersion start its own
        // request with no cap. Because of the notEmpty filter, an empty page emits nothing rather
        // than an empty pair.
        return mVersionInfoProvider.fromVersion().flatMap(result ->
                        Requester.loadCollectionRx(result.first,
                                parameters.info.collectionId, options,
                                from, to,
                                mCache)
                                .compose(RxUtils.throwApiExceptionIfNoResult())
                                .filter(RequestResult::notEmpty)
                                .map(requestResult -> Requester.getSameTypeRequestResult(
                                        requestResult,
                                        new Pair<>(parameters, requestResult.get())
                                ))
                ,
                Integer.MAX_VALUE
        );
    }
}
