package ru.valvonex.client.screensimpl.fadedcontent.repository;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PersonsPack;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * One instance per presenter scope. It keeps the version provider and the cache manager, but
 * declares no request logic of its own.
 */
@BasePresenterScope
public class CreatorsRequestRepository implements Repository<PersonsPack[], IContent> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final ICacheManager mCache;

    @Inject
    public CreatorsRequestRepository(VersionInfoProvider.Runner versionProvider, ICacheManager cache) {
        mVersionProvider = versionProvider;
        mCache = cache;
    }
}
