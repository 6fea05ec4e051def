/*
 * Fetches persons from PersonRepository in pages of 20 and keeps the accumulated list in the
 * inherited content store, so repeat requests are answered without a repository call. Each fetched
 * page is checked, stored, prefetched for images, and then the whole stored array is emitted
 * rather than just the new page.
 */
package ru.valvonex.pages.interactor.old;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.Person;
import ru.valvonex.pages.repository.old.PersonRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@BasePresenterScope
public final class PersonInteractor extends ContentInteractor<Person, PersonInteractor.Parameters> {

    @NonNull
    private final PersonRepository mPersonRepository;
    @NonNull
    private final Prefetcher mPrefetcher;

    /**
     * Set after each fetch when the page held fewer than 20 persons; once true, load-next calls
     * are served from the cache instead of the repository.
     */
    private boolean mIsAllLoaded = false;

    @Inject
    public PersonInteractor(@NonNull PersonRepository personRepository, @NonNull Prefetcher prefetcher) {
        this.mPersonRepository = personRepository;
        this.mPrefetcher = prefetcher;
    }

    @NonNull
    @Override
    public Observable<Person[]> doBusinessLogic(@NonNull final Parameters params) {
        final Observable<Person[]> result;

        // Serves the cached array when something is already loaded and the caller either did not
        // ask for more or there is nothing more to load.
        if (hasResult() && (!params.isLoadNext || mIsAllLoaded)) {
            result = Observable.fromCallable(() -> toArrayNotNull(Person.class));
        } else {
            // With 40 persons held and isLoadNext true, offset is 40 and limit 59; any other
            // fetch, including load-next with nothing cached yet, starts over at offset 0 and
            // limit 19.
            final int offset = (params.isLoadNext && hasResult()) ? mContents.size() : 0;
            final int limit = (params.isLoadNext && hasResult()) ? mContents.size() + 20 - 1 : 19;
            final PersonRepository.Parameters requestParams = new PersonRepository.Parameters(params.extendParams, offset, limit);
            // The error check runs on the raw RequestResult before it is unwrapped, and the
            // completion flag is set before the page is stored; a last page of exactly 20 leaves
            // the flag false, so the next load-next makes one more request.
            result = mPersonRepository.request(requestParams)
                    .doOnNext(this::checkResultIsEmptyAndError)
                    .map(RequestResult::get)
                    .doOnNext(persons -> mIsAllLoaded = persons.length < 20)
                    .doOnNext(this::addResult)
                    .doOnNext(this::prefetch)
                    .map(persons -> toArrayNotNull(Person.class));
        }
        return result;
    }

    private void prefetch(Person[] persons) {
        mPrefetcher.enque(PosterUtils.getPersonUrls(persons), false);
    }

    public static class Parameters {

        @Nullable
        public final Map<String, String> extendParams;
        public final boolean isLoadNext;

        public Parameters(@Nullable Map<String, String> extendParams, boolean isLoadNext) {
            this.extendParams = extendParams;
            this.isLoadNext = isLoadNext;
        }
    }
}
