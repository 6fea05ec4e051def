/*
 * Loads the TV category list as an RxJava stream. The stream waits on the category repository's
 * version provider and flat-maps each version emission into a repository call. It then runs a side
 * effect, applies two filters and maps the surviving results to TvCategory[]. Each emission from
 * the version source that passes the whole chain yields one array for subscribers.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.StreamSideEffects;
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvCategoriesRepository;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.models.tv.TvCategory;

public class TvCategoriesInteractor implements Interactor<TvCategory[], Void> {
    public final TvCategoriesRepository mTvCategoriesRepository;

    @Inject
    public TvCategoriesInteractor(TvCategoriesRepository tvCategoriesRepository) {
        mTvCategoriesRepository = tvCategoriesRepository;
    }

    /**
     * The Void parameter is never read, so callers can pass null.
     */
    @Override
    public Observable<TvCategory[]> doBusinessLogic(Void param) {
        return loadCategories();
    }

    /**
     * Nothing is fetched until someone subscribes. Step order matters here: the side effect sees
     * every raw result before either filter can drop it, and the map only ever receives results
     * that passed both filters.
     */
    public Observable<TvCategory[]> loadCategories() {
        // waits for the version info, then queries the repository
        return mTvCategoriesRepository.mVersionProvider.fromVersion()
                .flatMap(new PlayPurchaserDispatchFunction(mTvCategoriesRepository, 24))
                .doOnNext(new StreamSideEffects(11))
                .filter(new VideoLayerHelper(13))
                .filter(new VideoLayerHelper(8))
                .map(new TvChannelPlayerScreenExternalSyntheticLambda26(28));
    }

}
