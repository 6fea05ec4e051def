/*
 * A Dagger Factory that builds a CollectionUseCaseFactory from a content repository provider and a
 * UI thread provider. Because the constructor is private, instances come only from create().
 */
package ru.valvonex.client.tv.domain.usecase.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class CollectionUseCaseFactory_Factory implements Factory<CollectionUseCaseFactory> {
    private final Provider<ContentRepository> contentRepositoryProvider;
    private final Provider<UIThread> uiThreadProvider;

    private CollectionUseCaseFactory_Factory(Provider<ContentRepository> contentRepositoryProvider,
                                                Provider<UIThread> uiThreadProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.uiThreadProvider = uiThreadProvider;
    }

    @Override
    public CollectionUseCaseFactory get() {
        // Each get() asks both providers again and returns a new CollectionUseCaseFactory, so
        // results do not share their per-collection maps.
        return new CollectionUseCaseFactory (
                contentRepositoryProvider.get(),
                uiThreadProvider.get()
        );
    }

    /**
     * create() only wraps the two providers, and nothing is resolved until get().
     */
    public static CollectionUseCaseFactory_Factory create(Provider<ContentRepository> contentRepository,
                                                             Provider<UIThread> uiThread) {
        return new CollectionUseCaseFactory_Factory(contentRepository, uiThread);
    }

}
