/*
 * A Dagger Factory that makes a new CollectionsCatalogUseCase from its two providers on each
 * get(). Its constructor is public and it has no create() method, so callers build it directly.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class CollectionsCatalogUseCase_Factory implements Factory<CollectionsCatalogUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ContentRepository> contentRepositoryProvider;

    public CollectionsCatalogUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                             Provider<ContentRepository> contentRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
    }

    @Override
    public CollectionsCatalogUseCase get() {
        // Each result starts with an empty collections list and with paging at page 0.
        return new CollectionsCatalogUseCase (
                postExecutionThreadProvider.get(),
                contentRepositoryProvider.get()
        );
    }

}
