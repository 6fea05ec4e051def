/*
 * Builds the stream that loads the user's queue from UserRepository for a given app version. The
 * base UseCase passes a Params to buildUseCaseObservable, and the page number and page size are
 * fixed in code.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetUserQueueUseCase extends UseCase {
    private final UserRepository mUserRepository;

    @Override
    public final Observable buildUseCaseObservable(Object o) {
        // Only the app version is read from Params; an argument of another type fails the cast,
        // and a null one fails on the field read below.
        Params params = (Params) o;
        // The first page of 100, as the favourites use cases ask for the whole queue.
        return mUserRepository.getQueue(params.mAppVersion, 1, 100);
    }

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * GetUserQueueUseCase_Factory.
     */
    GetUserQueueUseCase(PostExecutionThread postExecutionThread, UserRepository userRepository) {
        super(postExecutionThread);
        mUserRepository = userRepository;
    }

    public final static class Params {
        final int mAppVersion;

        public Params(int appVersion) {
            mAppVersion = appVersion;
        }
    }
}
