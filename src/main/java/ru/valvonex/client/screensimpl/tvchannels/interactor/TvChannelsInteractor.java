/*
 * Loads the channel list. The channels repository is queried with the caller's parameters, and
 * each result passes a side effect and two filters, then is mapped twice. Finally it is
 * flat-mapped through PlayPurchaserDispatchFunction, which receives this interactor and so has
 * access to both public repository fields.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.StreamSideEffects;
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelsRepository;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.mapi.requester.RequesterResultMapper;
import ru.valvonex.models.tv.TvChannel;

public class TvChannelsInteractor implements Interactor<TvChannel[], TvChannelsRepository.Parameters> {

    public final TvChannelsRepository mTvChannelsRepository;

    /**
     * This field is public, and the interactor itself is handed to the flatMap step below, so that
     * step can reach this repository.
     */
    public final TvChannelCastRepository mTvChannelCastRepository;

    @Inject
    public TvChannelsInteractor(TvChannelsRepository tvChannelsRepository,
                                TvChannelCastRepository tvChannelCastRepository) {
        mTvChannelsRepository = tvChannelsRepository;
        mTvChannelCastRepository = tvChannelCastRepository;
    }

    /**
     * Step order matters: the side effect runs on every raw result before either filter. The two
     * maps then run in sequence before the flatMap, whose inner streams may each emit any number
     * of arrays.
     */
    @Override
    public Observable<TvChannel[]> doBusinessLogic(TvChannelsRepository.Parameters params) {
        return mTvChannelsRepository.request(params)
                .doOnNext(new StreamSideEffects(12))
                .filter(new VideoLayerHelper(15))
                .filter(new VideoLayerHelper(12))
                .map(new RequesterResultMapper(3))
                .map(new RequesterResultMapper(4))
                .flatMap(new PlayPurchaserDispatchFunction(this, 22));
    }
}
