/*
 * Requests recommendations for a piece of content as an array of CardlistContent. request waits
 * for version info and, for each version emitted, runs CancelPreorderRepositoryFunction with this
 * content. Unlike the cancel-preorder repository, it passes results on unfiltered, so failed
 * results reach the subscriber.
 */
package ru.valvonex.client.screensimpl.content.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepositoryFunction;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;

@BasePresenterScope
public class RecommendationsRequestRepository implements Repository<CardlistContent[], IContent> {

    /**
     * The repository holds no cache of its own; only the version source is injected.
     */
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public RecommendationsRequestRepository(VersionInfoProvider.Runner versionInfoProvider) {
        mVersionProvider = versionInfoProvider;
    }

    @Override
    public Observable<RequestResult<CardlistContent[]>> request(IContent content) {
        // Kind 1 of the shared per-version function requests the content's recommendations.
        return mVersionProvider.fromVersion()
                .flatMap(new CancelPreorderRepositoryFunction(content, 1));
    }

}
