/*
 * Collection paging interactor that asks CollectionRepository for a page and treats the second
 * part of each result as a CollectionCatalog. It hands the base class the page parameters together
 * with the catalog's result array. Along the way it keeps the property filters from the first
 * catalog that carries metadata, for getPropertyFilters.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.collection.repository.CollectionRepository;
import ru.valvonex.client.screensimpl.collection.repository.PagingParameters;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.CollectionCatalog;
import ru.valvonex.models.PropertyFilter;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@BasePresenterScope
public class GetCollectionInteractor extends BasePagingCollectionInteractor<CollectionInfo> {

    private final CollectionRepository mRepository;

    /**
     * Set at most once, from the first response with non-null meta; later responses and new
     * request info leave it unchanged.
     */
    private PropertyFilter[] mPropertyFilters;

    @Inject
    public GetCollectionInteractor(CollectionRepository repository,
                                   UserController userController,
                                   Prefetcher prefetcher,
                                   StringResourceWrapper stringResourceWrapper) {
        super(userController, prefetcher, stringResourceWrapper);

        mRepository = repository;
    }

    @Override
    protected Observable<RequestResult<Pair<PagingParameters<CollectionInfo>, CardlistContent[]>>> doRequest(final PagingParameters<CollectionInfo> parameters) {
        return mRepository.request(parameters)
                .doOnNext(result -> {
                    // The cast expects the repository's second value to be a CollectionCatalog;
                    // any other type throws ClassCastException here.
                    if (mPropertyFilters == null && ((CollectionCatalog) result.get().second).meta != null) {
                        mPropertyFilters = ((CollectionCatalog) result.get().second).meta.property_filters;
                    }
                })
                .map(result -> new SuccessResult<>(new Pair<>(result.get().first, ((CollectionCatalog) result.get().second).result)));
    }

    @Nullable
    public PropertyFilter[] getPropertyFilters() {
        return mPropertyFilters;
    }
}
