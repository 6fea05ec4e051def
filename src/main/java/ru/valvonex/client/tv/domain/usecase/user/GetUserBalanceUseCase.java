/*
 * Use case that turns a Params app version into the repository's user-balance stream. Its
 * constructor is package-private, so code outside this package gets it through the factory in the
 * same package.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetUserBalanceUseCase extends UseCase {

    public static final class Params {
        final int mAppVersion;

        public Params(final int appVersion) {
            mAppVersion = appVersion;
        }
    }

    GetUserBalanceUseCase(final PostExecutionThread postExecutionThread,
                          final UserRepository userRepository) {
        super(postExecutionThread);
        mUserRepository = userRepository;
    }

    @Override
    public Observable buildUseCaseObservable(final Object object) {
        // A wrong argument fails here or on the next line: another type throws ClassCastException,
        // and null passes the cast but throws NullPointerException when the field is read.
        Params params = (Params) object;
        return mUserRepository.getUserBalance(params.mAppVersion);
    }

    private final UserRepository mUserRepository;
}
