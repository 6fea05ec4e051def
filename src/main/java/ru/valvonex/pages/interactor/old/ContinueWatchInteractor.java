/*
 * Loads the last-watched videos list and keeps it as the interactor's content. Each call requests
 * indices 0 to limit minus one, keeps only successful results, runs the inherited empty-result
 * check, drops empty arrays, stores the rest with putResult and then prefetches thumbnails.
 * Creating an instance also removes the collection shortcut through ShortcutController.
 */
package ru.valvonex.pages.interactor.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.pages.repository.old.ContinueWatchRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public final class ContinueWatchInteractor extends ContentInteractor<LastWatchedVideo, ContinueWatchInteractor.Parameters> {

    private final ContinueWatchRepository mRepository;
    private final ShortcutController mShortcutController;
    private final Prefetcher mPrefetcher;

    @Inject
    public ContinueWatchInteractor(ContinueWatchRepository repository,
                                   ShortcutController      shortcutController,
                                   Prefetcher              prefetcher) {
        mRepository = repository;
        mShortcutController = shortcutController;
        mPrefetcher = prefetcher;
        // Runs in the constructor, so each new instance repeats the removal before any request is
        // made.
        mShortcutController.removeCollectionShortcut();
    }

    @Override
    public Observable<LastWatchedVideo[]> doBusinessLogic(Parameters parameters) {
        // Zero or a negative limit means 100, so the default range is 0 to 99.
        final int limit = parameters.limit > 0 ? parameters.limit : 100;
        // Failed results never reach the empty check, because they are filtered out first, and the
        // stream then emits nothing for them.
        return mRepository.request(new ContinueWatchRepository.Parameters(0, limit - 1, parameters.extendParams))
                .filter(repositoryResult -> repositoryResult instanceof SuccessResult)
                .doOnNext(repositoryResult -> checkResultIsEmptyAndError(repositoryResult))
                .map(RequestResult::get)
                .filter(ArrayUtils::notEmpty)
                .doOnNext(continueWatchCollectionItems -> putResult(continueWatchCollectionItems))
                .doOnNext(this::prefetch);
    }

    private void prefetch(LastWatchedVideo[] videos) {
        mPrefetcher.enque(PosterUtils.getContentThumbUrls(videos), false);
    }

    public static class Parameters {
        /**
         * Private, but the enclosing interactor can still read it because this is a nested class.
         */
        private final int limit;
        private final Map<String, String> extendParams;

        public Parameters(int limit, Map<String, String> extendParams) {
            this.limit = limit;
            this.extendParams = extendParams;
        }
    }
}
