/*
 * Sends survey parameters through SetSurveyResultRepository and turns each RequestResult it emits
 * into a Boolean.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.repository.SetSurveyResultRepository;
import ru.valvonex.mapi.result.RequestResult;

public class SetSurveyResultInteractor implements Interactor<Boolean, SetSurveyResultRepository.Parameters> {

    @Inject
    public SetSurveyResultInteractor(SetSurveyResultRepository repository) {
        mRepository = repository;
    }

    private final SetSurveyResultRepository mRepository;

    @Override
    public Observable<Boolean> doBusinessLogic(SetSurveyResultRepository.Parameters params) {
        // RequestResult.get is applied to every emitted result, so how a failed result behaves is
        // decided inside RequestResult.
        return mRepository.request(params).map(RequestResult::get);
    }
}
