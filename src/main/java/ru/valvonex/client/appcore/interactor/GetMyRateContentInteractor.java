package ru.valvonex.client.appcore.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.anr.AnrHandlerLambda1;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.appcore.repository.GetMyRateContentRepository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.ContentRatingData;

/**
 * Builds the user's rate stream for a content id. The flag (whether the content is a video)
 * travels with the id into the request.
 */
public class GetMyRateContentInteractor  {

    public final GetMyRateContentRepository mRepository;

    @Inject
    public GetMyRateContentInteractor(GetMyRateContentRepository repository) {
        mRepository = repository;
    }


    /**
     * The user's rating of the content: only success results pass, each unwrapped to its
     * ContentRatingData.
     */
    @SuppressWarnings("unchecked")
    public final Observable<ContentRatingData> doBusinessLogic(int contentId, boolean is_season) {

        final Observable rate =
               getMyRate(contentId, is_season);
        return (Observable<ContentRatingData>) rate.
                filter(new AnrHandlerLambda1(18)).
                map(new AuthImplLambda7(9));
    }

    /**
     * Starts from the repository's version provider. Each version emission leads to one request
     * that carries contentId and the flag (the callers pass whether the content is a video), with
     * no cache.
     */
    private Observable getMyRate(int contentId, boolean is_season) {
        return  mRepository.mVersionProvider.fromVersion().
                map(new AuthImplLambda7(13)).
                flatMap(appVersion -> Requester.getRating((Integer) appVersion, contentId, null, is_season));
    }
}
