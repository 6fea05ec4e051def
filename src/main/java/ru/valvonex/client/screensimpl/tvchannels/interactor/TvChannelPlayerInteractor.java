/*
 * Fetches the stream description for a TV channel player. The repository request built from the
 * caller's parameters is mapped with RequesterResultMapper(1) into TvStreams and then filtered.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelPlayerStreamRepository;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.mapi.requester.RequesterResultMapper;
import ru.valvonex.models.tv.TvStreams;

public class TvChannelPlayerInteractor implements Interactor<TvStreams,
        TvChannelPlayerStreamRepository.Parameters> {
    public final TvChannelPlayerStreamRepository mRepository;

    @Inject
    public TvChannelPlayerInteractor(TvChannelPlayerStreamRepository repository) {
        mRepository = repository;
    }

    /**
     * Mapping happens before filtering here, which is the reverse of TvChannelInteractor. As a
     * result, the VideoLayerHelper(10) filter sees TvStreams values, not raw repository results.
     */
    @Override
    public Observable<TvStreams> doBusinessLogic(TvChannelPlayerStreamRepository.Parameters params) {
        return mRepository.request(params)
                .map(new RequesterResultMapper(1))
                .filter(new VideoLayerHelper(10));
    }
}
