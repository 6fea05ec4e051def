/*
 * Fetches country data: getCountry() builds PartnerParams and asks Requester.GENERAL_API for the
 * country call. It wraps that call, with the injected cache manager, in a MapiRetrofitRequest that
 * parses CountryResult, and runs it through IviHttpRequester.getWithRxNoCache.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;


import javax.inject.Inject;

import retrofit2.Call;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.retrofit.params.PartnerParams;
import ru.valvonex.models.CountryResult;
import ru.valvonex.tools.cache.ICacheManager;

public class CountryRepositoryImpl implements CountryRepository {
    public final ICacheManager mCacheManager;

    @Inject
    public CountryRepositoryImpl(ICacheManager cacheManager) {
        mCacheManager = cacheManager;
    }

    @Override
    public Observable getCountry() {
        final boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
        final PartnerParams params = new PartnerParams();
        final Call call = Requester.GENERAL_API.getCountry(params);
        final MapiRetrofitRequest<CountryResult> request = new MapiRetrofitRequest<>(call, mCacheManager, CountryResult.class);
        // The stream is returned untyped, so subscribers cast its items themselves.
        return IviHttpRequester.getWithRxNoCache(request, true);
    }
}
