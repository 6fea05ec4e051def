/*
 * Presenter-scoped repository for the download-choose screen, whose Params and Result types are
 * empty classes. It declares no methods of its own and only keeps the injected version-info runner
 * and persistent cache in public final fields.
 */
package ru.valvonex.client.screensimpl.downloadchoose.repository;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.ICache;

@BasePresenterScope
public class DownloadChooseRepository implements Repository<DownloadChooseRepository.Result, DownloadChooseRepository.Params> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final ICache mPersistCache;

    @Inject
    public DownloadChooseRepository(VersionInfoProvider.Runner versionProvider, ICache persistCache) {
        mVersionProvider = versionProvider;
        mPersistCache = persistCache;
    }

    public static class Params {
    }

    public static class Result {
    }

}
