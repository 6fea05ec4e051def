/*
 * Turns a content item into a stream of IviPurchase values for cancelling a preorder. The stream
 * starts from the repository's version provider. Each version goes through
 * CancelPreorderRepositoryFunction with the given content, then through two VideoLayerHelper
 * filters, and survivors are mapped to the purchase type.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepository;
import ru.valvonex.client.screensimpl.fadedcontent.repository.CancelPreorderRepositoryFunction;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.content.IContent;

public class CancelPreorderInteractor implements Interactor<IviPurchase, IContent> {

    /**
     * Only its mVersionProvider field is used; the interactor calls no method on the repository
     * itself.
     */
    public final CancelPreorderRepository mRepository;

    @Inject
    public CancelPreorderInteractor(CancelPreorderRepository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<IviPurchase> doBusinessLogic(IContent content) {
        // Every version emission re-runs the flatMap with the same content. The filters apply in
        // the order written, VideoLayerHelper(11) before VideoLayerHelper(8), and anything either
        // one drops never reaches the map.
        return mRepository.mVersionProvider.fromVersion()
                .flatMap(new CancelPreorderRepositoryFunction(content, 0))
                .filter(new VideoLayerHelper(11))
                .filter(new VideoLayerHelper(8))
                .map(new TvChannelPlayerScreenExternalSyntheticLambda26(12));
    }
}
