/*
 * Loads recommendations for one content item and emits them as a list. It waits for the version
 * runner, then asks the movie details repository using that version, the content id and whether
 * the content is a video. The result is delivered through the base UseCase's post-execution
 * thread.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;

public final class GetRecommendationsUseCase extends UseCase {
    final MovieDetailsRepository mMovieDetailsRepository;
    private final VersionInfoProvider.Runner mRunner;

    @Override
    public Observable buildUseCaseObservable(Object params) {
        Params movieDetailsParams = (Params)params;
        // Params must be non-null; the content inside it is dereferenced right away for its id.
        Assert.assertNotNull(movieDetailsParams);
        // The id is read once here, but isVideo is read inside the lambda each time a version is
        // emitted.
        final int id = movieDetailsParams.mIContent.getId();
        // Each version the runner emits starts a new request, and each returned array becomes a
        // fixed-size list view.
        return mRunner.fromVersion()
                .flatMap(v -> mMovieDetailsRepository.getRecommendations(v.first, id, movieDetailsParams.mIContent.isVideo())
                        .map(Arrays::asList));
    }

    /**
     * Wraps the content whose recommendations are requested.
     */
    public static final class Params {
        final IContent mIContent;

        public Params(IContent iContent) {
            mIContent = iContent;
        }
    }

    public GetRecommendationsUseCase(MovieDetailsRepository movieDetailsRepository,
                                     PostExecutionThread postExecutionThread, VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mMovieDetailsRepository = movieDetailsRepository;
        mRunner = runner;
    }
}
