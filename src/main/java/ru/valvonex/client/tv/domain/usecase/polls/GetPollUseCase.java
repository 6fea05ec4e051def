/*
 * Loads a poll through the polls repository. Params takes only the app version from the caller and
 * fixes the other two arguments, and buildUseCaseObservable casts the Params back and passes all
 * three values to getPoll.
 */
package ru.valvonex.client.tv.domain.usecase.polls;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.PollsRepository;

public final class GetPollUseCase extends UseCase {

    private final PollsRepository mPollsRepository;

    public static final class Params {

        final int mAppVersion;
        final int mPollId;
        final boolean mRandomizeAnswers;

        /**
         * Poll id is always 1 and answer randomisation always true, so every Params built here
         * requests the same poll, differing only by app version.
         */
        public Params(int appVersion) {
            mAppVersion = appVersion;
            mPollId = 1;
            mRandomizeAnswers = true;
        }
    }

    /**
     * The constructor is package-private, so only code in this package, such as its factory, can
     * call it directly.
     */
    @Inject
    GetPollUseCase(PostExecutionThread postExecutionThread,
                   PollsRepository pollsRepository) {
        super(postExecutionThread);
        mPollsRepository = pollsRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object objectParams) {
        // A non-Params argument throws ClassCastException here.
        Params params = (Params) objectParams;
        return mPollsRepository.getPoll(params.mAppVersion, params.mPollId, params.mRandomizeAnswers);
    }
}
