package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepositoryFunction;
import ru.valvonex.client.screensimpl.fadedcontent.repository.RecommendationsRequestRepository;
import ru.valvonex.client.screensimpl.screenlogout.LogoutScreenPresenter$$ExternalSyntheticLambda0;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;

/**
 * Builds the card list for a content item. It emits again for each value of the repository's
 * version source, not just once per call.
 */
@BasePresenterScope
public class RecommendationsRequestInteractor extends ContentInteractor<CardlistContent, IContent> {

    public final RecommendationsRequestRepository mRepository;

    @Inject
    public RecommendationsRequestInteractor(RecommendationsRequestRepository repository) {
        mRepository = repository;
    }

    @Override
    public final Observable<CardlistContent> doBusinessLogic(IContent content) {
        // Each emission of fromVersion() is flat-mapped together with the given content, then
        // mapped to the result type.
        Observable map = mRepository.mVersionProvider.fromVersion()
                .flatMap(new CancelPreorderRepositoryFunction(content, 1))
                .map(new AuthImplLambda7(28));
        // Consecutive results that the comparer treats as equal are dropped. The side effect and
        // the filter below therefore only see changed values.
        Observable filter = new ObservableDistinctUntilChanged<>(map, Functions.IDENTITY,
                new LogoutScreenPresenter$$ExternalSyntheticLambda0(10))
                .doOnNext(new CreatorsRequestInteractor$$ExternalSyntheticLambda3(this, 1))
                .filter(new CreatorsRequestInteractor$$ExternalSyntheticLambda4(this, 1));
        // betterErrorStackTrace() is applied as a transformer to the whole chain before it is
        // returned.
        return Observable.wrap(RxUtils.betterErrorStackTrace().apply(filter));
    }
}
