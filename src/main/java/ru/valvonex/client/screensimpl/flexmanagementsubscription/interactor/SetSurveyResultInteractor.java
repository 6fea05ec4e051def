/*
 * Sends the answers to an unsubscribe survey to the server and exposes the outcome as an
 * Observable of Boolean.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screensimpl.flexmanagementsubscription.repository.SetSurveyResultRepository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;

public class SetSurveyResultInteractor {

    private final SetSurveyResultRepository mRepository;

    public SetSurveyResultInteractor(SetSurveyResultRepository repository) {
        mRepository = repository;
    }

    /**
     * Forwards every survey field plus the active profile id, read through the repository's user
     * controller at the moment of the call; responses pass through
     * RxUtils.throwApiExceptionIfNoResult() before each RequestResult is unwrapped with get().
     */
    public final Observable<Boolean> doBusinessLogic(SetSurveyResultRepository.Parameters parameters) {
        return Requester.sendUnsubscribeSurveyResult(parameters.questionId, parameters.answerIds,
                parameters.otherAnswerText, parameters.campaignId, parameters.orderId,
                mRepository.mUserController.getCurrentUser().getActiveProfileId(), parameters.type, parameters.slide)
                .compose(RxUtils.throwApiExceptionIfNoResult()).map(RequestResult::get);
    }
}
