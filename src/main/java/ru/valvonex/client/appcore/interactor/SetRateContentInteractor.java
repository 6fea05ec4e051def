/*
 * Sends content rates through SetRateContentRepository and exposes only the Boolean outcome of
 * each accepted request result as an RxJava stream.
 */
package ru.valvonex.client.appcore.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.anr.AnrHandlerLambda1;
import ru.valvonex.client.appcore.repository.SetRateContentRepository;
import ru.valvonex.mapi.result.RequestResult;

public class SetRateContentInteractor implements Interactor<Boolean, SetRateContentRepository.Parameters[]> {

    public final SetRateContentRepository mRepository;

    @Inject
    public SetRateContentInteractor(SetRateContentRepository repository) {
        mRepository = repository;
    }

    /**
     * The repository stream passes through AnrHandlerLambda1 before mapping, and rejected results
     * are dropped; a kept result that is not a RequestResult holding a Boolean makes a cast throw,
     * ending the stream with an error.
     */
    @Override
    public final Observable<Boolean> doBusinessLogic(SetRateContentRepository.Parameters[] parameters) {
        // Waits for the version info, then sends the rates through the repository
        return mRepository.request(parameters)
                .filter(new AnrHandlerLambda1(19))
                .map(result -> (Boolean) ((RequestResult) result).get());
    }
}
