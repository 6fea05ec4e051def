/*
 * Loads the dynamic filter for the whole catalogue or for one collection. doBusinessLogic waits
 * for version data from the runner and hands each emission to FiltersDynamicInteractorFunction
 * with classId 0. That function builds the request with mCache and attaches a consumer that reads
 * mSubscriptionController, so both fields are used there rather than here.
 */
package ru.valvonex.client.appcore.interactor.filter;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.DynamicFilter;
import ru.valvonex.tools.cache.ICacheManager;

public class FiltersDynamicInteractor implements Interactor<DynamicFilter, FiltersDynamicInteractor.Params> {
    public final ICacheManager mCache;
    public final VersionInfoProvider.Runner mVersionProvider;
    public final SubscriptionController mSubscriptionController;

    @Inject
    public FiltersDynamicInteractor(ICacheManager cache, VersionInfoProvider.Runner versionProvider, SubscriptionController subscriptionController) {
        mCache = cache;
        mVersionProvider = versionProvider;
        mSubscriptionController = subscriptionController;
    }

    @Override
    public Observable<DynamicFilter> doBusinessLogic(Params params) {
        // flatMap starts one request per VersionData emission and merges their results into the
        // returned stream.
        return mVersionProvider.fromVersion()
                .flatMap(new FiltersDynamicInteractorFunction(this, params, 0));
    }

    public static class Params {
        /**
         * Zero or below means no collection; a positive value scopes the request to that
         * collection.
         */
        public final int collectionId;
        public final Filter filter;

        public Params(int collectionId, Filter filter) {
            this.collectionId = collectionId;
            this.filter = filter;
        }
    }
}
