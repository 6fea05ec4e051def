/*
 * Wraps the notifications repository as a use case. The constructor hands the post-execution
 * thread to the UseCase base, and buildUseCaseObservable returns the repository's
 * pull-notifications stream on every call.
 */
package ru.valvonex.client.tv.domain.usecase.person;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.NotificationsRepository;

public final class GetNotificationsUseCase extends UseCase {
    private final NotificationsRepository mRepository;

    @Override
    public final Observable buildUseCaseObservable(Object params) {
        // The params argument is never read, so every call yields the same repository stream
        // whatever is passed.
        return mRepository.getPullNotifications();
    }

    @Inject
    public GetNotificationsUseCase(PostExecutionThread postExecutionThread,
                                   NotificationsRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }
}
