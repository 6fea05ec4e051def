/*
 * Loads the user's own rating for a piece of content. It forwards the (content id, video flag)
 * pair to MyRateRepository and emits only unwrapped ContentRatingData from successful results.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import android.support.v4.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.content.repository.MyRateRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.ContentRatingData;

public final class MyRateRequestInteractor {
    private final MyRateRepository mRepository;

    public MyRateRequestInteractor(MyRateRepository repository) {
        this.mRepository = repository;
    }

    public final Observable<ContentRatingData> doBusinessLogic(final Pair<Integer, Boolean> parameters) {
        // Non-success results are dropped rather than turned into errors, so a failed lookup can
        // complete with no rating emitted.
        return mRepository
            .request(parameters)
            .filter(result -> result instanceof SuccessResult)
            .map(RequestResult::get);
    }
}
