/*
 * Builds the stream of popular content for one app version by passing that version straight to the
 * content repository and returning the repository's observable unchanged. Params can only be built
 * through create.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.utils.Assert;

public final class GetPopularContentUseCase extends UseCase {

    private final ContentRepository mContentRepository;


    GetPopularContentUseCase(PostExecutionThread postExecutionThread, ContentRepository contentRepository) {
        super(postExecutionThread);
        mContentRepository = contentRepository;
    }

    @Override
    public Observable buildUseCaseObservable(final Object data) {
        // The base class passes the argument as an untyped Object, so a wrong type fails here with
        // ClassCastException and null is caught by the assert before the repository is called.
        final Params params = (Params) data;
        Assert.assertNotNull(params);
        return mContentRepository.getPopularContent(params.mAppVersion);
    }

    public static final class Params {

        final int mAppVersion;

        private Params(int appVersion) {
            mAppVersion = appVersion;
        }

        public static Params create(int appVersion) {
            return new Params(appVersion);
        }
    }
}
