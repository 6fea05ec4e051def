/*
 * Use case that maps a Params app version to the repository's purchase-history stream, using the
 * post-execution thread given to the base UseCase.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetUserPurchasesUseCase extends UseCase {

    /**
     * Built only through create, since the constructor is private. The version field is
     * package-visible so buildUseCaseObservable can read it directly.
     */
    public static final class Params {
        final int mAppVersion;

        private Params(final int appVersion) {
            mAppVersion = appVersion;
        }

        public static Params create(final int appVersion) {
            return new Params(appVersion);
        }
    }

    GetUserPurchasesUseCase(final PostExecutionThread postExecutionThread,
                            final UserRepository userRepository) {
        super(postExecutionThread);
        mUserRepository = userRepository;
    }

    @Override
    public Observable buildUseCaseObservable(final Object object) {
        // Null passes the cast and then throws NullPointerException on the field read; a
        // non-Params object throws ClassCastException.
        Params params = (Params) object;
        return mUserRepository.getPurchaseHistory(params.mAppVersion);
    }

    private final UserRepository mUserRepository;
}
