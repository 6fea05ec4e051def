/*
 * Wraps the AuthVerimatrixApi endpoints in RxJava Observables of RequestResult. Each call goes
 * through IviHttpRequester.getWithRxNoCache with false as its second argument. Every request
 * carries the app version and partner id parameters, and merge also adds the user AB bucket.
 * registerVerimatrix chains two calls: it fetches a challenge, solves it on the computation
 * scheduler, then posts the solution together with the challenge fields on the io scheduler.
 */
package ru.valvonex.mapi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Call;

import ru.valvonex.mapi.request.MapiRetrofitPostRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapi.retrofit.service.AuthVerimatrixApi;
import ru.valvonex.mapi.verimatrix.VerimatrixRegistratorPOW;
import ru.valvonex.models.Merge;
import ru.valvonex.models.user.VerimatrixChallenge;
import ru.valvonex.models.user.VerimatrixChallengeResult;
import ru.valvonex.models.user.VerimatrixToken;
import ru.valvonex.models.user.VerimatrixUser;

public class RequesterAuthVerimatrix {

    /**
     * One Retrofit service, created when the class loads and shared by all methods.
     */
    private static final AuthVerimatrixApi AUTH_VERIMATRIX_API = RetrofitServiceGenerator.createRetrofitService(AuthVerimatrixApi.class);

    public static Observable<RequestResult<VerimatrixChallengeResult>> registerVerimatrix(int appVersion, final String userEmail, final String verimatrixToken) {
        final Call<String> request = AUTH_VERIMATRIX_API.getChallengeVerimatrixRegister(userEmail, new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                ParamSetter.PartnerIdSetter.INSTANCE));

        // The first request is parsed as a VerimatrixChallenge, and its RequestResult decides in
        // the flatMap below whether registration continues.
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<VerimatrixChallenge>(request, null, VerimatrixChallenge.class), false)
                .flatMap(new Function<RequestResult<VerimatrixChallenge>, Observable<RequestResult<VerimatrixChallengeResult>>>() {
                    @Override
                    public Observable<RequestResult<VerimatrixChallengeResult>> apply(final RequestResult<VerimatrixChallenge> requestResult) {
                        // Only a non-empty challenge result goes on to solving and posting; an
                        // empty one short-circuits to a single error result.
                        if (requestResult.notEmpty()) {
                            // the proof-of-work is solved off the io threads
                            return Observable.just(requestResult.get())
                                    .observeOn(RxUtils.computation())
                                    .map(new Function<VerimatrixChallenge, String>() {
                                        @Override
                                        public String apply(VerimatrixChallenge verimatrixChallenge) {
                                            // The string returned here becomes the solution
                                            // parameter of the register request in the next step.
                                            return VerimatrixRegistratorPOW.solve(verimatrixChallenge);
                                        }
                                    })
                                    .observeOn(RxUtils.io())
                                    .flatMap(new Function<String, Observable<RequestResult<VerimatrixChallengeResult>>>() {
                                        @Override
                                        public Observable<RequestResult<VerimatrixChallengeResult>> apply(String solution) {
                                            // The fields are read from the outer requestResult
                                            // captured by the closure rather than passed down the
                                            // chain, so they belong to the same challenge that was
                                            // solved.
                                            final VerimatrixChallenge result = requestResult.get();
                                            // The challenge's id, seed, size, count, expiry, xored
                                            // flag (sent as 1 or 0) and sign are sent back along
                                            // with the solution and the caller's token.
                                            final Call<String> request = AUTH_VERIMATRIX_API.registerVerimatrixChallenge(result.verimatrix_id, result.seed, result.size, result.count, result.valid_thru,
                                                    result.xored ? 1 : 0, result.sign, solution, verimatrixToken, new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                                                            ParamSetter.PartnerIdSetter.INSTANCE));
                                            return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(request, VerimatrixChallengeResult.class), false);
                                        }
                                    });
                        } else {
                            // A ServerAnswerError keeps its original error container. Any other
                            // empty result gets a new container with the message "no challenge",
                            // so subscribers still receive one error item rather than an empty
                            // stream.
                            return Observable.just(new ServerAnswerError(requestResult instanceof ServerAnswerError ? ((ServerAnswerError) requestResult).getErrorContainer()
                                    : new RequestRetrier.MapiErrorContainer("no challenge")));
                        }
                    }
                });
    }

    public static Observable<RequestResult<Boolean>> mergeVerimatrix(int appVersion, Merge merge) {
        Call<String> request = AUTH_VERIMATRIX_API.merge(merge.getSession(), merge.getRightSession(), new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                ParamSetter.UserAbBucketSetter.INSTANCE, ParamSetter.PartnerIdSetter.INSTANCE));
        // Sends both session values taken from Merge; the outcome is reported only as a Boolean
        // result.
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request), false);
    }

    public static Observable<RequestResult<VerimatrixUser>> loginVerimatrix(int appVersion, String token, String userEmail) {
        Call<String> request = AUTH_VERIMATRIX_API.loginVerimatrix(token, userEmail, new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                ParamSetter.PartnerIdSetter.INSTANCE));
        // Uses MapiRetrofitRequest with a null second argument, as the challenge fetch does,
        // rather than the POST request type used for registration.
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(request, null, VerimatrixUser.class), false);
    }

    public static Observable<RequestResult<VerimatrixToken>> requestVerimatrixToken(int appVersion) {
        final Call<String> request = AUTH_VERIMATRIX_API.registerVerimatrixToken(new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                ParamSetter.PartnerIdSetter.INSTANCE));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(request, VerimatrixToken.class), false);
    }
}
