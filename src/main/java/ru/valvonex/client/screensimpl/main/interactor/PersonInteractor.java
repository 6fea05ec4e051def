/*
 * Loads persons in pages of 20 through PersonRepository, adds them to the inherited content store
 * and, after each page, emits toArray() of what is stored. An existing result is re-emitted
 * without a request unless the caller asks for the next page and more may remain. mIsAllLoaded
 * flips once a page comes back short. The poster URLs of each fetched page are queued with the
 * Prefetcher.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import android.support.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.main.repository.PersonRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.imagefetcher.Prefetcher;

public final class PersonInteractor extends ContentInteractor<Person, PersonInteractor.Parameters> {
    private final Prefetcher mPrefetcher;
    private final PersonRepository mPersonRepository;

    /**
     * Set from each response's length; it becomes true once a page returns fewer than 20 persons.
     */
    private boolean mIsAllLoaded = false;

    public PersonInteractor(PersonRepository personRepository,
                            Prefetcher prefetcher) {
        mPersonRepository = personRepository;
        mPrefetcher = prefetcher;
    }

    @Override
    public final Observable<Person[]> doBusinessLogic(final Parameters params) {

        if (hasResult() && (!params.isLoadNext || mIsAllLoaded)) {
            return Observable.fromCallable(() -> (Person[]) toArray());
        }

        // Ranges are inclusive: a first load asks for 0–19, and with 20 stored a next-page load
        // asks for 20–39.
        final int from = params.isLoadNext && hasResult() ? mContents.size() : 0;
        final int amount = 20;
        final int to = params.isLoadNext && hasResult() ? mContents.size() + amount - 1 : amount - 1;

        final PersonRepository.Parameters repositoryParams = new PersonRepository.Parameters(params.extendParams, from, to);

        // The flag is set before addResult, so a full page of 20 still allows one more request,
        // and that request ends paging if it comes back shorter.
        return mPersonRepository.request(repositoryParams)
                .doOnNext(this::checkResultIsEmptyAndError)
                .map(RequestResult::get)
                .doOnNext(persons -> mIsAllLoaded = persons.length < amount)
                .doOnNext(this::addResult)
                .doOnNext(this::prefetch)
                .map(content -> (Person[]) toArray());

    }

    private void prefetch(@NonNull Person[] data) {
        mPrefetcher.enque(PosterUtils.getPersonUrls(data));
    }

    public static final class Parameters {
        @NonNull
        public final Map<String, String> extendParams;
        public final boolean isLoadNext;

        public Parameters(@NonNull Map<String, String> extendParams,
                          boolean isLoadNext) {
            this.extendParams = extendParams;
            this.isLoadNext = isLoadNext;
        }
    }
}
