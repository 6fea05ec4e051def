package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import javax.inject.Inject;

import retrofit2.Call;

import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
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
        // The current user id is read when this method is called, not when the returned stream is
        // subscribed.
        ObservableFromCallable pollResult = Requester.sendPollResult(message_id, answers, text, promocode, content_id, mUserController.getCurrentUserId(), ver, version);
        // A response without a result becomes an error first. The filter then drops empty results
        // before MAPPER_API maps what is left.
        return (ObservableMap) Observable.wrap(RxUtils.throwApiExceptionIfNoResult$default().apply(pollResult))
                .filter(RepositoryFilters.FILTER_NO_EMPTY_RESULT)
                .map(RepositoryMappers.MAPPER_API);
    }

    @Override
    public final ObservableMap getPoll(int ver, int pollId, boolean webp) {
        // A new Retrofit Call is built on every invocation, because a Call can run only once.
        Call pollsCall = Requester.GENERAL_API.getPolls(pollId, webp, new DefaultParams(ver));
        Observable pollsRequest = IviHttpRequester.getWithRxNoCache(
                new MapiRetrofitRequest<>(pollsCall, null, Polls.class, true), true);
        // Question ids are added only after MAPPER_API, so that last mapper works on the already
        // mapped polls.
        return (ObservableMap) Observable.wrap(RxUtils.throwApiExceptionIfNoResult$default().apply(pollsRequest))
                .filter(RepositoryFilters.FILTER_NO_EMPTY_RESULT)
                .map(RepositoryMappers.MAPPER_API)
                .map(RepositoryMappers.MAPPER_POLLS_ADD_IDS_FOR_EACH_QUESTION);
    }
}
