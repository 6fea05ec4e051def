/*
 * Fetches the popular filters in one request through PopularFilterRepository and stores them with
 * putResult. There is no paging and no check for an earlier result, so every call goes to the
 * repository.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import android.support.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.main.repository.PopularFilterRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.Filter;
import ru.valvonex.utils.ArrayUtils;

public final class PopularFilterInteractor extends ContentInteractor<Filter, PopularFilterInteractor.Parameters> {

    private final PopularFilterRepository mRepository;

    public PopularFilterInteractor(PopularFilterRepository repository) {
        mRepository = repository;
    }

    @Override
    public final Observable<Filter[]> doBusinessLogic(Parameters params) {

        final PopularFilterRepository.Parameters repositoryParams = new PopularFilterRepository.Parameters(params.extendParams);
        // Results that are not a SuccessResult, and empty arrays, are dropped rather than turned
        // into errors, so the observable may emit nothing; only non-empty arrays reach putResult.
        return mRepository.request(repositoryParams)
                .filter(result -> result instanceof SuccessResult)
                .doOnNext(this::checkResultIsEmptyAndError)
                .map(RequestResult::get)
                .filter(ArrayUtils::notEmpty)
                .doOnNext(this::putResult);
    }

    public static final class Parameters {
        @NonNull
        public final Map<String, String> extendParams;

        /**
         * extendParams is passed straight into the repository parameters.
         */
        public Parameters(@NonNull Map<String, String> extendParams) {
            this.extendParams = extendParams;
        }
    }
}
