/*
 * Loads a content rating through GetRateContentRepository and unwraps it, keeping only successful
 * results. Any other RequestResult is dropped rather than turned into an error, so the stream can
 * complete without emitting any ContentRatingData.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.screenratecontentpopup.repository.GetRateContentRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.ContentRatingData;

public final class GetRateContentInteractor {

    private final GetRateContentRepository mRepository;

    public GetRateContentInteractor(final GetRateContentRepository repository) {
        mRepository = repository;
    }

    public final Observable<ContentRatingData> doBusinessLogic(GetRateContentRepository.Parameters parameters) {
        return mRepository.request(parameters)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

}
