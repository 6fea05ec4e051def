/*
 * Sends one unsubscribe-survey answer through Requester and returns the outcome as an RxJava
 * Observable of RequestResult<Boolean>. The caller fills a Parameters holder with the question,
 * the chosen answers and the context ids, then calls request. The repository adds the current user
 * id itself, taken from the injected UserController.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;

public class SetSurveyResultRepository implements Repository<Boolean, SetSurveyResultRepository.Parameters> {

    private final UserController mUserController;

    /**
     * A plain mutable holder: every field is public, and the constructor stores each argument as
     * given. answerIds therefore keeps the caller's array reference, so later edits to that array
     * are visible here.
     */
    public static class Parameters {
        public int questionId;
        public int[] answerIds;
        public String otherAnswerText;
        public int campaignId;
        public int orderId;
        public String type;
        public int slide;

        public Parameters(int questionId, int[] answerIds, String otherAnswerText, int campaignId, int orderId,
                          String type, int slide) {
            this.questionId = questionId;
            this.answerIds = answerIds;
            this.otherAnswerText = otherAnswerText;
            this.campaignId = campaignId;
            this.orderId = orderId;
            this.type = type;
            this.slide = slide;
        }
    }

    @Inject
    public SetSurveyResultRepository(UserController userController) {
        mUserController = userController;
    }

    @Override
    public Observable<RequestResult<Boolean>> request(final Parameters params) {
        // getCurrentUserId is evaluated when request is called, not when the Observable is
        // subscribed. It goes between orderId and type in the argument list, and the stream then
        // passes through RxUtils.throwApiExceptionIfNoResult.
        return Requester.sendUnsubscribeSurveyResult(params.questionId, params.answerIds,
                params.otherAnswerText, params.campaignId, params.orderId, mUserController.getCurrentUserId(),
                params.type, params.slide)
                .compose(RxUtils.throwApiExceptionIfNoResult());
    }
}
