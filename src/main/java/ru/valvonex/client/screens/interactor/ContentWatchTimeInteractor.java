/*
 * Turns a watch-time request into a stream of WatchTimeResult values, drawn from one of two
 * repositories. doBusinessLogic reads Parameters: isVideo picks the video repository, otherwise
 * the compilation repository is used. withCustomErrorHandling picks between reporting only success
 * or failure and mapping loaded data into a ContentWatchTimeModel. Every returned stream ends in
 * distinctUntilChanged, so the equals methods of WatchTimeResult and ContentWatchTimeModel decide
 * which repeated emissions are dropped.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.CompilationWatchTimeRepository;
import ru.valvonex.client.screens.repository.VideoWatchTimeRepository;
import ru.valvonex.models.content.CompilationWatchtime;

@BasePresenterScope
public class ContentWatchTimeInteractor implements Interactor<ContentWatchTimeInteractor.WatchTimeResult, ContentWatchTimeInteractor.Parameters> {

    public final VideoWatchTimeRepository mVideoWatchTimeRepository;
    public final CompilationWatchTimeRepository mCompilationWatchTimeRepository;

    @Inject
    public ContentWatchTimeInteractor(VideoWatchTimeRepository videoWatchTimeRepository,
                                      CompilationWatchTimeRepository compilationWatchTimeRepository) {
        mVideoWatchTimeRepository = videoWatchTimeRepository;
        mCompilationWatchTimeRepository = compilationWatchTimeRepository;
    }

    @Override
    public Observable<WatchTimeResult> doBusinessLogic(Parameters parameters) {
        final boolean isVideo = parameters.isVideo;
        final boolean isFake = parameters.isFake;
        final int contentId = parameters.contentId;
        final boolean withCustomErrorHandling = parameters.withCustomErrorHandling;
        // The video branch passes withCustomErrorHandling on to its repository, while the
        // compilation branch builds its parameters from only the id and the fake flag.
        if (isVideo) {
            final VideoWatchTimeRepository.Parameters repositoryParameters =
                    new VideoWatchTimeRepository.Parameters(contentId, isFake, withCustomErrorHandling);
            // With custom error handling, every repository emission becomes a result with no
            // model. Its success flag is true only when the result is no error.
            if (withCustomErrorHandling) {
                // Every such result has a null model, so two successive successes are equal and
                // only the first passes distinctUntilChanged. For example, success, success,
                // error, success emits true, false, true.
                return mVideoWatchTimeRepository.request(repositoryParameters).map(repositoryResult -> new WatchTimeResult(
                        null,
                        !(repositoryResult instanceof ru.valvonex.mapi.result.error.Error)))
                        .distinctUntilChanged();
            }
            // Without custom handling, empty results are dropped rather than reported, so a
            // failure produces no emission. Each loaded video is reduced to its id and watch_time.
            // For example, loads with watch_time 30, 30, 45 for the same id emit only two results.
            return mVideoWatchTimeRepository.request(repositoryParameters).filter(repositoryResult -> repositoryResult.notEmpty())
                    .map(repositoryResult -> repositoryResult.get())
                    .map(video -> new ContentWatchTimeModel(video.id, video.watch_time))
                    .map(videoContent -> new WatchTimeResult(videoContent, true))
                    .distinctUntilChanged();
        } else {
            final CompilationWatchTimeRepository.Parameters repositoryParameters =
                    new CompilationWatchTimeRepository.Parameters(contentId, isFake);
            if (withCustomErrorHandling) {
                return mCompilationWatchTimeRepository.request(repositoryParameters).map(repositoryResult -> new WatchTimeResult(
                        null,
                        !(repositoryResult instanceof ru.valvonex.mapi.result.error.Error)))
                        .distinctUntilChanged();
            }
            // A result passes only when it is non-empty, its array has at least one element and
            // that first element is non-null. Any further elements are ignored.
            return mCompilationWatchTimeRepository.request(repositoryParameters).filter(repositoryResult -> repositoryResult.notEmpty()
                            && repositoryResult.get().length > 0 && repositoryResult.get()[0] != null)
                    .map(repositoryResult -> repositoryResult.get()[0])
                    .map(compilationContent -> new WatchTimeResult(new ContentWatchTimeModel(compilationContent), true))
                    .distinctUntilChanged();
        }
    }

    /**
     * The model is set only on the data path. mIsSuccessful is false only on the custom-handling
     * path, when the repository reported an error.
     */
    public static class WatchTimeResult {
        public final ContentWatchTimeModel mContentWatchTimeModel;
        public final boolean mIsSuccessful;

        public WatchTimeResult(ContentWatchTimeModel contentWatchTimeModel, boolean isSuccessful) {
            mContentWatchTimeModel = contentWatchTimeModel;
            mIsSuccessful = isSuccessful;
        }

        /**
         * Compares the flag and the model, treating two null models as equal; distinctUntilChanged
         * relies on this.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WatchTimeResult that = (WatchTimeResult) o;
            if (mIsSuccessful != that.mIsSuccessful) return false;
            return mContentWatchTimeModel != null ? mContentWatchTimeModel.equals(that.mContentWatchTimeModel) : that.mContentWatchTimeModel == null;
        }

        @Override
        public int hashCode() {
            int result = mContentWatchTimeModel.hashCode();
            result = 31 * result + (mIsSuccessful ? 1 : 0);
            return result;
        }
    }

    /**
     * The constructor takes contentId first, followed by the booleans in the order isVideo,
     * isFake, withCustomErrorHandling.
     */
    public static class Parameters {
        public final boolean isVideo;
        public final boolean isFake;
        public final int contentId;
        public final boolean withCustomErrorHandling;

        public Parameters(int contentId, boolean isVideo, boolean isFake, boolean withCustomErrorHandling) {
            this.contentId = contentId;
            this.isVideo = isVideo;
            this.isFake = isFake;
            this.withCustomErrorHandling = withCustomErrorHandling;
        }
    }

    /**
     * A mutable id and watch-time pair. Its value-based equals lets distinctUntilChanged drop an
     * update that repeats the previous id and time.
     */
    public static class ContentWatchTimeModel {
        public int videoId;
        public int watchTime;

        public ContentWatchTimeModel() {
        }

        public ContentWatchTimeModel(int videoId, int watchTime) {
            this.videoId = videoId;
            this.watchTime = watchTime;
        }

        /**
         * Copies a compilation entry's id and time onto the same pair, so video and compilation
         * results compare alike.
         */
        public ContentWatchTimeModel(CompilationWatchtime model) {
            this.videoId = model.id;
            this.watchTime = model.time;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ContentWatchTimeModel that = (ContentWatchTimeModel) o;
            if (videoId != that.videoId) return false;
            return watchTime == that.watchTime;
        }

        @Override
        public int hashCode() {
            // Combines both fields consistently with equals. For example, videoId 2 and watchTime
            // 5 give 31 * 2 + 5 = 67.
            int result = videoId;
            result = 31 * result + watchTime;
            return result;
        }
    }
}
