/*
 * Loads bundle collections for an id, drops empty responses and repeats of the same array, and
 * keeps the last array delivered. getAtPosition then reads single entries from that array once
 * doBusinessLogic has emitted.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.content.repository.BundlesRepository;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public class BundlesInteractor implements Interactor<CollectionInfo[], Integer> {

    public final BundlesRepository mBundlesRepository;
    /**
     * Last array passed through doBusinessLogic; stays null until the first non-empty, changed
     * response arrives.
     */
    public CollectionInfo[] mBundles;

    @Inject
    public BundlesInteractor(BundlesRepository bundlesRepository) {
        mBundlesRepository = bundlesRepository;
    }

    public CollectionInfo getAtPosition(int position) {
        // Returns null both before any load and when the position fails the range check.
        return (mBundles != null && ArrayUtils.inRange(mBundles, position)) ? mBundles[position] : null;
    }

    @Override
    public Observable<CollectionInfo[]> doBusinessLogic(Integer id) {
        return mBundlesRepository.request(id)
                .filter(response -> response.notEmpty())
                .map(response -> response.get())
                .distinctUntilChanged(Arrays::equals)
                .doOnNext(bundles -> mBundles = bundles);
    }
}
