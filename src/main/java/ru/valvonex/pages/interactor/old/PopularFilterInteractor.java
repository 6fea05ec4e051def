/*
 * Requests popular filters from PopularFilterRepository on every call, with no caching or paging
 * state, and passes each non-empty successful array to putResult before emitting it.
 */
package ru.valvonex.pages.interactor.old;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.Filter;
import ru.valvonex.pages.repository.old.PopularFilterRepository;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public final class PopularFilterInteractor extends ContentInteractor<Filter, PopularFilterInteractor.Parameters> {

    @NonNull
    private final PopularFilterRepository mRepository;

    @Inject
    public PopularFilterInteractor(@NonNull PopularFilterRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<Filter[]> doBusinessLogic(@NonNull Parameters params) {
        // A result that is not a SuccessResult is dropped, so the Observable emits nothing for it
        // rather than failing; an empty array is likewise dropped after the error check, so
        // putResult is not called and the stored filters stay as they were.
        return mRepository.request(new PopularFilterRepository.Parameters(params.extendParams))
                .filter(filterRequestResult -> filterRequestResult instanceof SuccessResult)
                .doOnNext(this::checkResultIsEmptyAndError)
                .map(RequestResult::get)
                .filter(ArrayUtils::notEmpty)
                .doOnNext(this::putResult);
    }

    public static class Parameters {

        @Nullable
        public final Map<String, String> extendParams;

        public Parameters(@Nullable Map<String, String> extendParams) {
            this.extendParams = extendParams;
        }
    }
}
