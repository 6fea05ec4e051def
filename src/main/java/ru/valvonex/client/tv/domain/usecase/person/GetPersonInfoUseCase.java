/*
 * Fetches information about one person through the person repository. Callers wrap the app version
 * and person id in a Params object and hand it to the use case; buildUseCaseObservable casts it
 * back and forwards both values to getPersonInfo.
 */
package ru.valvonex.client.tv.domain.usecase.person;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.PersonRepository;

public final class GetPersonInfoUseCase extends UseCase {

    private final PersonRepository mPersonRepository;

    /**
     * Immutable holder for the two ints; its fields are package-private and are read only by
     * buildUseCaseObservable.
     */
    public static final class Params {

        final int mAppVersion;
        final int mPersonId;

        public Params(int appVersion, int personId) {
            this.mAppVersion = appVersion;
            this.mPersonId = personId;
        }
    }

    @Inject
    public GetPersonInfoUseCase(PostExecutionThread postExecutionThread,
                                PersonRepository personRepository) {
        super(postExecutionThread);
        mPersonRepository = personRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object objectParams) {
        // The argument must be a Params; any other type throws ClassCastException, and null fails
        // on the next line when its fields are read.
        Params params = (Params) objectParams;
        return mPersonRepository.getPersonInfo(params.mAppVersion, params.mPersonId);
    }
}
