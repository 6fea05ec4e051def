/*
 * Builds the stream that loads the purchase options for one content item from the movie-details
 * repository. A caller wraps the item and the app version in Params and gives it to the base
 * UseCase, which passes it on to buildUseCaseObservable. The repository's Observable is returned
 * unchanged.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;

public final class GetProductOptionsUseCase extends UseCase {
    private final MovieDetailsRepository mRepository;

    @Override
    public final Observable buildUseCaseObservable(Object o) {
        // The argument has no type, so anything that is not a Params throws ClassCastException
        // here; a null passes the cast and is then checked by Assert.assertNotNull.
        Params params = (Params) o;
        Assert.assertNotNull(params);
        return mRepository.getProductOptions(params.mAppVersion, params.mIContent);
    }

    public GetProductOptionsUseCase(MovieDetailsRepository repository, PostExecutionThread postExecutionThread) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /**
     * Both fields are final and package-private, so only this package reads them and a Params
     * never changes once it is built.
     */
    public final static class Params {
        final IContent mIContent;
        final int mAppVersion;

        public Params(IContent iContent, int appVersion) {
            mAppVersion = appVersion;
            mIContent = iContent;
        }
    }
}
