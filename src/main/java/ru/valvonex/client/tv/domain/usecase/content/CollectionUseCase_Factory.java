/*
 * A Dagger Factory for CollectionUseCase that pulls a PostExecutionThread and a ContentRepository
 * from its providers on each get(). The private constructor leaves create() as the only way to
 * obtain one.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class CollectionUseCase_Factory implements Factory<CollectionUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ContentRepository> contentRepositoryProvider;

    private CollectionUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                      Provider<ContentRepository> contentRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
    }

    @Override
    public CollectionUseCase get() {
        // Every call returns a new use case with its own paging state starting at page 0.
        return new CollectionUseCase (
                postExecutionThreadProvider.get(),
                contentRepositoryProvider.get()
        );
    }

    /**
     * Storing the providers rather than their values defers the lookup until get().
     */
    public static CollectionUseCase_Factory create(Provider<PostExecutionThread> postExecutionThread,
                                                   Provider<ContentRepository> contentRepository) {
        return new CollectionUseCase_Factory(postExecutionThread, contentRepository);
    }
}
