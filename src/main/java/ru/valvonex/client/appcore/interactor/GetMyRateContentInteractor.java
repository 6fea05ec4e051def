package ru.valvonex.client.appcore.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import javax.inject.Inject;

import ru.valvonex.client.anr.AnrHandlerLambda1;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.appcore.repository.GetMyRateContentRepository;
import ru.valvonex.exodownloader.ExoTask$$ExternalSyntheticOutline0;
import ru.valvonex.modelrepository.rx.BillingRepositoryImpl$$ExternalSyntheticLambda0;

/**
 * Builds a rate stream for a content id. The season flag travels with the id into the repository
 * request.
 */
public class GetMyRateContentInteractor  {

    public final GetMyRateContentRepository mRepository;

    @Inject
    public GetMyRateContentInteractor(GetMyRateContentRepository repository) {
        mRepository = repository;
    }


    /**
     * The rate stream is further filtered and mapped before callers see it. The result is a raw
     * ObservableMap, so callers get no element type.
     */
    public final ObservableMap doBusinessLogic(int contentId, boolean is_season) {

        final Observable rate =
               getMyRate(contentId, is_season);
        return (ObservableMap) ExoTask$$ExternalSyntheticOutline0.m(rate, rate).
                filter(new AnrHandlerLambda1(18)).
                map(new AuthImplLambda7(9));
    }

    /**
     * Starts from the repository's version provider. Each version emission leads to one request
     * that carries contentId and is_season.
     */
    private Observable getMyRate(int contentId, boolean is_season) {
        return  mRepository.mVersionProvider.fromVersion().
                map(new AuthImplLambda7(13)).
                flatMap(new BillingRepositoryImpl$$ExternalSyntheticLambda0(contentId, is_season, 1));
    }
}
