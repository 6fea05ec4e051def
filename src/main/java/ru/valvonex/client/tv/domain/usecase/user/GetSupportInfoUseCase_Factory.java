/*
 * Dagger factory that builds a new GetSupportInfoUseCase on each get(), resolving both
 * dependencies from their Providers at that moment. The constructor is private, so instances of
 * this factory come only from the static create.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.SupportInfoRepository;

public final class GetSupportInfoUseCase_Factory implements Factory<GetSupportInfoUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<SupportInfoRepository> supportInfoRepositoryProvider;

    /**
     * Both providers are queried on every call, so whether the thread and repository are shared
     * across use cases depends on how they are bound.
     */
    @Override public GetSupportInfoUseCase get() {
        return new GetSupportInfoUseCase(postExecutionThreadProvider.get(), supportInfoRepositoryProvider.get());
    }

    private GetSupportInfoUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SupportInfoRepository> supportInfoRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.supportInfoRepositoryProvider = supportInfoRepositoryProvider;
    }

    public static GetSupportInfoUseCase_Factory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SupportInfoRepository> supportInfoRepositoryProvider) {
        return new GetSupportInfoUseCase_Factory(postExecutionThreadProvider, supportInfoRepositoryProvider);
    }
}
