/*
 * Loads the other purchasable bundles shown on the bundle screen. For each version from the
 * version provider, a function object built from this interactor, a one-entry parameter map and
 * the current bundle's id produces the CollectionInfo array that is emitted.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManagerFunction32;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.CollectionInfo;

/**
 * Scoped to the presenter, so one instance and its mOtherBundles field are shared by every
 * injection point within that presenter scope.
 */
@BasePresenterScope
public class GetOtherBundlesInteractor implements Interactor<CollectionInfo[], Integer> {

    public CollectionInfo[] mOtherBundles;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final ContentRepository mContentRepository;

    @Inject
    public GetOtherBundlesInteractor(VersionInfoProvider.Runner versionInfoProvider, ContentRepository contentRepository) {
        mVersionInfoProvider = versionInfoProvider;
        mContentRepository = contentRepository;
    }

    @Override
    public Observable<CollectionInfo[]> doBusinessLogic(Integer idOfCurrentBundle) {
        // A fresh map on each call, sized for its single purchasable=true entry; the current
        // bundle's id is passed to the function separately.
        final HashMap<String, String> paramsMap = new HashMap<>(1);
        paramsMap.put("purchasable", "true");

        return mVersionInfoProvider
                .fromVersion()
                .flatMap(version -> (Observable<CollectionInfo[]>) new BillingManagerFunction32(3, this, paramsMap, idOfCurrentBundle).apply(version));
    }
}
