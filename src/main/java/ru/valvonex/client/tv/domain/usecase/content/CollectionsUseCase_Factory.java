/*
 * Builds a fresh CollectionsUseCase on each get from the thread and content repository providers.
 * It sits in the use case's package because that constructor is package-private.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class CollectionsUseCase_Factory
implements Factory<CollectionsUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ContentRepository> contentRepositoryProvider;

    @Override
    public final CollectionsUseCase get() {
        // Every call pulls new values from both providers, so any sharing depends on how they are
        // scoped.
        return new CollectionsUseCase(this.postExecutionThreadProvider.get(), this.contentRepositoryProvider.get());
    }

    public CollectionsUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ContentRepository> contentRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
    }
}
