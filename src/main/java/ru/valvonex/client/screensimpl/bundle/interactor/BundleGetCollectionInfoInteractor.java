package ru.valvonex.client.screensimpl.bundle.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph$$ExternalSyntheticLambda1;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.client.screensimpl.bundle.repository.CollectionInfoRepository;
import ru.valvonex.exodownloader.ExoTask$$ExternalSyntheticOutline0;
import ru.valvonex.models.content.CollectionInfo;

/**
 * Interactor that loads the CollectionInfo described by the parameters.
 */
public class BundleGetCollectionInfoInteractor implements Interactor<CollectionInfo, CollectionInfoRepository.Parameters> {

    public final CollectionInfoRepository mCollectionInfoRepository;

    @Inject
    public BundleGetCollectionInfoInteractor(CollectionInfoRepository collectionInfoRepository) {
        mCollectionInfoRepository = collectionInfoRepository;
    }

    @Override
    public Observable<CollectionInfo> doBusinessLogic(CollectionInfoRepository.Parameters parameters) {
        // The repository call waits for fromVersion() to emit, because flatMap starts it only
        // then. Items rejected by the filter are dropped, so the stream can complete without
        // emitting anything.
        return ExoTask$$ExternalSyntheticOutline0.m$1(mCollectionInfoRepository.mVersionProvider.fromVersion()
                        .flatMap(new BillingManager$$ExternalSyntheticLambda33(mCollectionInfoRepository, parameters, 15))
                        .doOnNext(new AppStatesGraph$$ExternalSyntheticLambda1(9)))
                .filter(new VideoLayerHelper(20))
                .map(new AuthImplLambda7(29));
    }
}
