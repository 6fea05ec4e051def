/*
 * Exposes a cancel-preorder call for one content item as a repository. request maps each value
 * from the injected version runner, through flatMap, to a billing request built by the shared
 * function in mode 0.
 */
package ru.valvonex.client.screensimpl.fadedcontent.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.content.IContent;

@BasePresenterScope
public class CancelPreorderRepository implements Repository<IviPurchase, IContent> {
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public CancelPreorderRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    /**
     * Each version emission requests again through the shared per-version step the interactors
     * also use.
     */
    @Override
    public Observable<?> request(IContent content) {
        // flatMap merges the inner requests, so several version emissions can start several cancel
        // calls, each for the same content.
        return mVersionProvider.fromVersion().flatMap(new CancelPreorderRepositoryFunction(content, 0));
    }

}
