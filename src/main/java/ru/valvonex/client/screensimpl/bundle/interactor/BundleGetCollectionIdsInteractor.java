package ru.valvonex.client.screensimpl.bundle.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph$$ExternalSyntheticLambda1;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionIdsRepository;
import ru.valvonex.exodownloader.ExoTask$$ExternalSyntheticOutline0;
import ru.valvonex.models.content.CardlistContent;

/**
 * Interactor that loads a CardlistContent array for the collection ids given in the parameters.
 */
public class BundleGetCollectionIdsInteractor implements Interactor<CardlistContent[], CollectionIdsRepository.Parameters> {

    public final CollectionIdsRepository mCollectionIdsRepository;

    @Inject
    public BundleGetCollectionIdsInteractor(CollectionIdsRepository collectionIdsRepository) {
        mCollectionIdsRepository = collectionIdsRepository;
    }

    @Override
    public Observable<CardlistContent[]> doBusinessLogic(CollectionIdsRepository.Parameters parameters) {
        // The repository call waits for fromVersion() to emit, because flatMap starts it only
        // then. Items rejected by the filter are dropped, so the stream can complete without
        // emitting anything.
        return ExoTask$$ExternalSyntheticOutline0.m$1(mCollectionIdsRepository.mVersionProvider.fromVersion()
                        .flatMap(new BillingManager$$ExternalSyntheticLambda33(mCollectionIdsRepository, parameters, 14))
                        .doOnNext(new AppStatesGraph$$ExternalSyntheticLambda1(8)))
                .filter(new VideoLayerHelper(19))
                .map(new AuthImplLambda7(28));
    }
}
