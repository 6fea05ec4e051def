/*
 * Loads recommendation card lists for a content item and emits them as arrays. The repository
 * response is unwrapped and null becomes an empty array. Consecutive equal arrays are then
 * dropped, empty arrays are filtered out, and errors pass through RxUtils.betterErrorStackTrace.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.content.repository.RecommendationsRequestRepository;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;

@BasePresenterScope
public class RecommendationsRequestInteractor extends ContentInteractor<CardlistContent, IContent> {

    public final RecommendationsRequestRepository mRepository;

    @Inject
    public RecommendationsRequestInteractor(RecommendationsRequestRepository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<CardlistContent[]> doBusinessLogic(IContent params) {
        return mRepository.request(params)
                .map(response -> {
                    CardlistContent[] cardlists = response.get();
                    // Replacing null with an empty array means every later step works on a
                    // non-null array.
                    return cardlists != null ? cardlists : new CardlistContent[0];
                })
                .distinctUntilChanged((previous, current) -> Arrays.equals(previous, current))
                // A null or empty result is filtered out. Subscribers see only non-empty arrays.
                .filter(cardlists -> cardlists != null && cardlists.length > 0)
                .compose(RxUtils.betterErrorStackTrace());
    }
}
