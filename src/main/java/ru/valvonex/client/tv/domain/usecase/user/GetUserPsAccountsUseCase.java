/*
 * Fetches the user's accounts from the user repository. With the repeat flag set, it polls until a
 * non-empty array arrives and then completes.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.utils.Assert;

public final class GetUserPsAccountsUseCase extends UseCase {

    final UserRepository mUserRepository;

    GetUserPsAccountsUseCase(PostExecutionThread postExecutionThread, UserRepository userRepository) {
        super(postExecutionThread);
        mUserRepository = userRepository;
    }

    @Override
    public Observable buildUseCaseObservable(final Object data) {
        final Params params = (Params) data;
        Assert.assertNotNull(params);
        // interval emits its first tick after five seconds, so the first request waits too. The
        // maxConcurrency of Integer.MAX_VALUE lets a slow request overlap later ticks. takeUntil
        // emits the first non-empty array and then completes, which cancels the timer.
        if (params.mRepeat) {
            // poll every 5 seconds until at least one account is returned
            return Observable
                    .interval(5, TimeUnit.SECONDS)
                    .flatMap(l -> mUserRepository.getUserPsAccounts(params.mAppVersion), Integer.MAX_VALUE)
                    .takeUntil(ac -> ac.length != 0);
        } else {
            return mUserRepository.getUserPsAccounts(params.mAppVersion);
        }
    }

    public static final class Params {

        final int mAppVersion;
        final boolean mRepeat;

        /**
         * This constructor always sets mRepeat to true, so params built this way always select
         * polling.
         */
        public Params(int appVersion) {
            mAppVersion = appVersion;
            mRepeat = true;
        }

    }
}
