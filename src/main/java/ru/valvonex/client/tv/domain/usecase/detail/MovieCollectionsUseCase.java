/*
 * Loads the collections that a content item belongs to. It waits for the version runner and then
 * asks the movie details repository with that version and the content id, emitting the
 * repository's result without mapping it.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

public final class MovieCollectionsUseCase extends UseCase {
    final MovieDetailsRepository mMovieDetailsRepository;
    private final VersionInfoProvider.Runner mRunner;

    @Override
    public Observable buildUseCaseObservable(Object params) {
        // The cast throws ClassCastException for anything that is not Params, and the id is read
        // inside the lambda each time a version is emitted.
        Params movieDetailsParams = (Params)params;
        return mRunner.fromVersion()
                .flatMap(v -> mMovieDetailsRepository.loadCollections(v.first, movieDetailsParams.mContentId));
    }

    /**
     * Carries only the numeric content id.
     */
    public static final class Params {
        final int mContentId;

        public Params(int contentId) {
            mContentId = contentId;
        }
    }

    public MovieCollectionsUseCase(MovieDetailsRepository movieDetailsRepository,
                                   PostExecutionThread postExecutionThread, VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mMovieDetailsRepository = movieDetailsRepository;
        mRunner = runner;
    }
}
