/*
 * Dagger factory that creates a new GetAutoCompleteItemsInteractor on each get() call, taking the
 * resources wrapper and both search repositories from their providers at that moment. Sitting in
 * the same package, it can reach the interactor's package-private constructor. Because every call
 * yields a fresh instance, the query cache of one interactor is not shared with instances made by
 * other calls.
 */
package ru.valvonex.client.screensimpl.basesearch.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.search.repository.ContentSearchRepository;
import ru.valvonex.client.screensimpl.search.repository.PersonsSearchRepository;

public final class GetAutoCompleteItemsInteractor_Factory implements Factory<GetAutoCompleteItemsInteractor> {

    /**
     * Providers are only stored here; nothing is resolved until get() runs.
     */
    private final Provider<ResourcesWrapper> resourcesWrapperProvider;
    private final Provider<PersonsSearchRepository> personsSearchRepositoryProvider;
    private final Provider<ContentSearchRepository> contentSearchRepositoryProvider;

    public GetAutoCompleteItemsInteractor_Factory(Provider<ResourcesWrapper> resourcesWrapperProvider,
                                                  Provider<PersonsSearchRepository> personsSearchRepositoryProvider,
                                                  Provider<ContentSearchRepository> contentSearchRepositoryProvider) {
        this.resourcesWrapperProvider = resourcesWrapperProvider;
        this.personsSearchRepositoryProvider = personsSearchRepositoryProvider;
        this.contentSearchRepositoryProvider = contentSearchRepositoryProvider;
    }

    @Override
    public GetAutoCompleteItemsInteractor get() {
        // Arguments follow the constructor's order: the resources wrapper first, then the persons
        // repository, then the content repository.
        return new GetAutoCompleteItemsInteractor(
                resourcesWrapperProvider.get(),
                personsSearchRepositoryProvider.get(),
                contentSearchRepositoryProvider.get()
        );
    }

}
