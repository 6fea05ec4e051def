/*
 * Exposes a person lookup by id as a stream of Person objects, unwrapping each RequestResult that
 * the repository emits.
 */
package ru.valvonex.client.screensimpl.person.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.person.repository.PersonInfoRequestRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.Person;

public final class PersonInfoRequestInteractor {

    private final PersonInfoRequestRepository mPersonInfoRequestRepository;

    public PersonInfoRequestInteractor(PersonInfoRequestRepository personInfoRequestRepository) {
        mPersonInfoRequestRepository = personInfoRequestRepository;
    }

    public Observable<Person> doBusinessLogic(Integer arg) {
        // The repository already filters out anything that is not a SuccessResult, so get() here
        // only ever runs on successful results.
        return mPersonInfoRequestRepository
                .request(arg)
                .map(RequestResult::get);
    }
}
