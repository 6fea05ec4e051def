/*
 * Turns a TvChannelCastRepository request into a stream of TvChannelCast arrays. The repository is
 * asked with the caller's parameters, results failing the VideoLayerHelper(9) filter are dropped,
 * and the rest are mapped to arrays. No state besides the repository is kept, so calls with
 * different parameters are independent.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.models.tv.TvChannelCast;

public class TvChannelInteractor implements Interactor<TvChannelCast[], TvChannelCastRepository.Parameters> {

    public final TvChannelCastRepository mTvChannelCastRepository;

    @Inject
    public TvChannelInteractor(TvChannelCastRepository tvChannelCastRepository) {
        mTvChannelCastRepository = tvChannelCastRepository;
    }

    /**
     * A result that fails the filter emits nothing. If every result is dropped, subscribers may
     * see no array at all rather than an error.
     */
    @Override
    public Observable<TvChannelCast[]> doBusinessLogic(TvChannelCastRepository.Parameters params) {
        return mTvChannelCastRepository.request(params)
                .filter(new VideoLayerHelper(9))
                .map(new TvChannelPlayerScreenExternalSyntheticLambda26(29));
    }
}
