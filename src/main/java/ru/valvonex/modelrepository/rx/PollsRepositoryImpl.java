/*
 * Loads polls and sends poll answers through Requester, and returns observables of the unwrapped
 * response values. Both methods run the same error and success pipeline and then unwrap each value
 * with RequestResult.get. getPoll also writes parent ids into its questions and answers before
 * emitting the Polls.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import javax.inject.Inject;

import retrofit2.Call;

import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.polls.Poll;
import ru.valvonex.models.polls.PollAnswer;
import ru.valvonex.models.polls.PollQuestion;
import ru.valvonex.models.polls.Polls;

public class PollsRepositoryImpl implements PollsRepository {

    public final UserController mUserController;

    @Inject
    public PollsRepositoryImpl(UserController userController) {
        mUserController = userController;
    }

    @Override
    public final ObservableMap sendDisableSubscriptionAutoRenewalPollResult(int message_id, int[] answers, String text, int promocode,
                                                                            int content_id, String ver, int version) {
        // The current user id is read once, when this method is called and not when the observable
        // is subscribed, so a user change in between is not reflected.
        Observable pollResult = Requester.sendPollResult(message_id, answers, text, promocode, content_id, mUserController.getCurrentUserId(), ver, version);
        // A response without a result becomes an error first. The filter then drops unsuccessful
        // results before their values are taken.
        return (ObservableMap) pollResult.compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(result -> ((RequestResult) result).get());
    }

    @Override
    public final ObservableMap getPoll(int ver, int pollId, boolean webp) {
        // Only ver goes into DefaultParams; pollId and webp are passed to the polls call
        // unchanged.
        Call pollsCall = Requester.GENERAL_API.getPolls(pollId, webp, new DefaultParams(ver));
        Observable pollsRequest = IviHttpRequester.getWithRxNoCache(
                new MapiRetrofitRequest<>(pollsCall, null, Polls.class, true), true);
        return (ObservableMap) pollsRequest.compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(result -> result instanceof SuccessResult)
                .map(result -> ((RequestResult) result).get())
                .map(result -> {
                    // Each question gets its poll's id, and each answer its question's id.
                    for (Poll poll : ((Polls) result).items) {
                        // For example, poll 7 holding question 3 leaves that question with pollId
                        // 7 and every answer in it with questionId 3. A null questions or answers
                        // list throws inside map, and the observable emits that as an error.
                        for (PollQuestion question : poll.getQuestions()) {
                            question.setPollId(poll.getPollId());
                            for (PollAnswer answer : question.getAnswers()) {
                                answer.setQuestionId(question.getId());
                            }
                        }
                    }
                    // Returns the same Polls object, changed in place.
                    return result;
                });
    }
}
