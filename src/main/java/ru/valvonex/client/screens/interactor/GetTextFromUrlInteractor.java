/*
 * Turns the repository's RequestResult stream for a URL into the plain Strings those results hold.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.repository.GetTextFromUrlRepository;
import ru.valvonex.mapi.result.RequestResult;

public final class GetTextFromUrlInteractor {
    private final GetTextFromUrlRepository mRepository;

    public GetTextFromUrlInteractor(final GetTextFromUrlRepository repository) {
        mRepository = repository;
    }

    public final Observable<String> doBusinessLogic(final String url) {
        // A null from get ends the stream with a NullPointerException, since RxJava does not allow
        // null items.
        return mRepository.request(url).map(RequestResult::get);
    }
}
