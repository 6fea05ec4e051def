/*
 * Fetches recommendation cards for a content id. It reads a version value and builds repository
 * parameters from it, the id and the video flag. It then requests the recommendations repository
 * and applies the API result check. Only SuccessResult values are kept and unwrapped into a card
 * array. When the delayed flag is set, each result is held back five seconds on the IO scheduler
 * before it is emitted.
 */
package ru.valvonex.client.screensimpl.testexample.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.testexample.repository.RecommendationsRepository;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CardlistContent;

@BasePresenterScope
public class GetRecommendsInteractor implements Interactor<CardlistContent[], GetRecommendsInteractor.Parameters> {

    private final VersionInfoProvider.Runner mVersionProvider;
    private final RecommendationsRepository mRecommendationsRepository;

    /**
     * The fields are private but still readable by the enclosing interactor, since this is a
     * nested class.
     */
    public static class Parameters {
        private final int mId;
        private final boolean mIsVideo;
        private final boolean mDelayed;

        public Parameters(int id, boolean isVideo, boolean delayed) {
            mId = id;
            mIsVideo = isVideo;
            mDelayed = delayed;
        }
    }

    @Inject
    public GetRecommendsInteractor(VersionInfoProvider.Runner versionProvider,
                                   RecommendationsRepository recommendationsRepository)
    {
        mVersionProvider = versionProvider;
        mRecommendationsRepository = recommendationsRepository;
    }

    @Override
    public Observable<CardlistContent[]> doBusinessLogic(Parameters parameters) {
        return mVersionProvider
                .fromVersion()
                .map(p -> new RecommendationsRepository.Parameters(p.first, parameters.mId, parameters.mIsVideo))
                .flatMap(mRecommendationsRepository::request)
                .compose(RxUtils.throwApiExceptionIfNoResult())
                .filter(o -> o instanceof SuccessResult)
                .map(RequestResult::get)
                .flatMap(r -> {
                    // With delayed set, the result is emitted after a five-second sleep on the IO
                    // scheduler, so downstream receives it on that thread. Otherwise it passes
                    // through at once on the current thread.
                    if(parameters.mDelayed) {
                        return Observable
                                .fromCallable(() -> {
                                    // If the sleep is interrupted, fromCallable delivers the
                                    // InterruptedException as an error instead of the result.
                                    TimeUnit.SECONDS.sleep(5);
                                    return r;
                                })
                                .subscribeOn(RxUtils.IO_SCHEDULER);
                    }
                    return Observable.just(r);
                });
    }
}
