package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda15;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PersonsPack;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Serves PersonsPack[] for a content item. The request built for each version receives this
 * instance, so it can reach the cache along with the content.
 */
@BasePresenterScope
public class CreatorsRequestRepository implements Repository<PersonsPack[], IContent> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final ICacheManager mCache;

    @Inject
    public CreatorsRequestRepository(VersionInfoProvider.Runner versionInfoProvider, ICacheManager cache) {
        mVersionProvider = versionInfoProvider;
        mCache = cache;
    }

    @Override
    public Observable<RequestResult<PersonsPack[]>> request(IContent content) {
        // The request waits on version info and is rebuilt for each version emitted.
        return mVersionProvider.fromVersion().flatMap(new BillingManager$$ExternalSyntheticLambda15(this, content));
    }

}
