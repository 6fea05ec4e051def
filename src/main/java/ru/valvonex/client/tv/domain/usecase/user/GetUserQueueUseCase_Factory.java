/*
 * Dagger factory that builds a new GetUserQueueUseCase on each get() call, taking the thread and
 * the repository from their providers at that moment. It sits in the same package as the use case,
 * which lets it call the use case's package-private constructor.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetUserQueueUseCase_Factory implements Factory<GetUserQueueUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    @Override
    public final GetUserQueueUseCase get() {
        // The arguments follow the constructor's order: the post-execution thread first, then the
        // repository.
        return new GetUserQueueUseCase(postExecutionThreadProvider.get(), userRepositoryProvider.get());
    }

    public GetUserQueueUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UserRepository> userRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
