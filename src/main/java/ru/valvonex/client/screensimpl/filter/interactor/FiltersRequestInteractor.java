/*
 * Thin pass-through that asks FiltersRepository for the filter screen model.
 */
package ru.valvonex.client.screensimpl.filter.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.filter.repository.FiltersRepository;
import ru.valvonex.models.screen.FilterModel;

public final class FiltersRequestInteractor {

    private final FiltersRepository mFiltersRepository;

    public FiltersRequestInteractor(final FiltersRepository filtersRepository) {
        mFiltersRepository = filtersRepository;
    }

    /**
     * The boxed id is unboxed into the repository's int parameter, so a null filterId throws
     * NullPointerException at call time.
     */
    public Observable<FilterModel> doBusinessLogic(final Integer filterId) {
        return mFiltersRepository.getFiltersModel(filterId);
    }

}
