/*
 * A Dagger Factory that builds a PromoUseCase from a PostExecutionThread provider and a
 * ContentRepository provider.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class PromoUseCase_Factory implements Factory<PromoUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<ContentRepository> contentRepositoryProvider;

    /**
     * The public constructor only stores the providers, and no lookup happens until get().
     */
    public PromoUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
                                Provider<ContentRepository> contentRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
    }

    @Override
    public PromoUseCase get() {
        // The providers are queried on every get(), and each call returns a new PromoUseCase.
        return new PromoUseCase (
                postExecutionThreadProvider.get(),
                contentRepositoryProvider.get()
        );
    }

}
