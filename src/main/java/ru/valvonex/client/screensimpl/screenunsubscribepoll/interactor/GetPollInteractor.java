/*
 * Turns the poll repository's request result into a single Poll for the unsubscribe poll screen. A
 * successful result with at least one item yields its first poll. Any other result, or a null or
 * empty item list, yields a freshly built empty Poll, so an unusable result still produces a
 * value.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.screenunsubscribepoll.repository.GetPollRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.polls.Poll;
import ru.valvonex.models.polls.Polls;
import ru.valvonex.utils.ArrayUtils;

public final class GetPollInteractor {

    public GetPollInteractor(GetPollRepository repository) {
        this.mRepository = repository;
    }

    public final Observable<Poll> doBusinessLogic(GetPollRepository.Parameters parameters) {
        // Each upstream result maps to exactly one Poll, and MAX_VALUE concurrency lets the
        // results be handled at once.
        return mRepository.request(parameters).flatMap((RequestResult<Polls> result) -> {
            if (result instanceof SuccessResult) {
                Polls polls = result.get();
                if (polls != null && !ArrayUtils.isEmpty(polls.items)) {
                    return Observable.just(polls.items[0]);
                }
            }
            return Observable.just(new Poll());
        }, Integer.MAX_VALUE);
    }

    private final GetPollRepository mRepository;
}
