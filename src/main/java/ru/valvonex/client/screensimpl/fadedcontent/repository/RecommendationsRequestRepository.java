/*
 * Loads recommendations for a content item. Each version emission is flatMapped through the shared
 * function in mode 1, which issues the recommendations request and yields a filtered stream
 * without duplicate items.
 */
package ru.valvonex.client.screensimpl.fadedcontent.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;

@BasePresenterScope
public class RecommendationsRequestRepository implements Repository<CardlistContent[], IContent> {

    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public RecommendationsRequestRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    /**
     * Each version emission requests again through the shared per-version step the interactors
     * also use.
     */
    @Override
    public Observable<?> request(IContent content) {
        // Any non-zero mode selects the same recommendations branch of the function; a new
        // function is built on each request call.
        return mVersionProvider.fromVersion().flatMap(new CancelPreorderRepositoryFunction(content, 1));
    }
}
