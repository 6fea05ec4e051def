/*
 * Requests creators data for one content item. Each emission of the injected version runner is
 * flatMapped through a function built from this repository, the content and the mode number 25.
 * Handing over the repository itself gives that function access to the public version runner and
 * cache fields.
 */
package ru.valvonex.client.screensimpl.fadedcontent.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PersonsPack;
import ru.valvonex.tools.cache.ICacheManager;

@BasePresenterScope
public class CreatorsRequestRepository implements Repository<PersonsPack[], IContent> {

    public final VersionInfoProvider.Runner mVersionProvider;
    /**
     * Public and final, so code holding the repository, such as the per-version function, can read
     * it.
     */
    public final ICacheManager mCache;

    @Inject
    public CreatorsRequestRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        mVersionProvider = versionProvider;
        mCache = cache;
    }

    /**
     * Each version emission requests again through the shared per-version step the interactors
     * also use.
     */
    @Override
    public Observable<?> request(IContent content) {
        // Raw, as the shared step maps Object to Object.
        final Observable versions = mVersionProvider.fromVersion();
        // 25 is the mode number for the shared function class; VideoInfoRepository passes 26 to
        // the same class.
        return versions.flatMap(new BillingManager$$ExternalSyntheticLambda33(this, content, 25));
    }
}
