/*
 * Use case that returns the support-info stream from the repository. Callers pass a Params
 * carrying an app version, and the constructor hands the post-execution thread to the base
 * UseCase.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.SupportInfoRepository;

public final class GetSupportInfoUseCase extends UseCase {

    /**
     * Immutable holder that can only be built through create, because its constructor is private.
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

    public GetSupportInfoUseCase(final PostExecutionThread postExecutionThread,
                                 final SupportInfoRepository supportInfoRepository) {
        super(postExecutionThread);
        mSupportInfoRepository = supportInfoRepository;
    }

    @Override
    public Observable buildUseCaseObservable(final Object object) {
        // The argument must be a Params instance; any other type fails here with a
        // ClassCastException. The repository asks for the app version itself.
        Params params = (Params) object;
        return mSupportInfoRepository.getSupportInfo();
    }

    /**
     * Set once in the constructor and used on every build of the observable.
     */
    private final SupportInfoRepository mSupportInfoRepository;
}
