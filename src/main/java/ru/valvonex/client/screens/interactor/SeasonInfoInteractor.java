/*
 * Loads a season's info once and then serves it from memory. While mCachedSeason is null, each
 * call resolves version info, asks ContentRepository for the season, and stores every emitted
 * season in mCachedSeason. After that, every call emits the cached season without a request,
 * whatever season number it passes.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedSeason;

public class SeasonInfoInteractor implements Interactor<IContent, Integer> {

    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final ContentRepository mContentRepository;

    /**
     * Null until a season has been emitted; it holds one season and is not keyed by season number.
     */
    public PurchasedSeason mCachedSeason;

    @Inject
    public SeasonInfoInteractor(VersionInfoProvider.Runner versionInfoProvider, ContentRepository contentRepository) {
        mVersionInfoProvider = versionInfoProvider;
        mContentRepository = contentRepository;
    }

    @Override
    public final Observable<IContent> doBusinessLogic(Integer seasonNum) {
        return mCachedSeason == null ? mVersionInfoProvider.fromVersion().flatMap((mapiVersionInfo) ->
                mContentRepository.getSeasonInfo(mapiVersionInfo.first, seasonNum)
                        .doOnNext((purchasedSeason -> mCachedSeason = (PurchasedSeason) purchasedSeason))) : Observable.just(mCachedSeason);
    }
}
