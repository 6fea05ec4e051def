/*
 * Loads the filter list for the given extra parameters. The result must be a success and pass the
 * inherited checkResultIsEmptyAndError; it is then unwrapped and, if non-empty, handed to
 * putResult and emitted. An empty array yields no value for subscribers.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.main.repository.FilterRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.Filter;
import ru.valvonex.utils.ArrayUtils;

public final class FilterInteractor extends ContentInteractor<Filter, FilterInteractor.Parameters> {
    private final FilterRepository mRepository;

    public FilterInteractor(final FilterRepository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<Filter[]> doBusinessLogic(final Parameters parameters) {
        // extendParams is the only input; this interactor adds nothing else to the request.
        return mRepository.request(new FilterRepository.Parameters(parameters.extendParams))
                .filter(result -> result instanceof SuccessResult)
                .doOnNext(this::checkResultIsEmptyAndError)
                .map(RequestResult::get)
                .filter(ArrayUtils::notEmpty)
                .doOnNext(this::putResult);
    }


    public static final class Parameters {
        public final Map<String, String> extendParams;

        public Parameters(Map<String, String> extendParams) {
            this.extendParams = extendParams;
        }
    }
}
