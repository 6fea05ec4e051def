/*
 * Loads TV channels, sorts them by priority, attaches to each channel its current cast entry, and
 * records the array through the base class's addResult. doBusinessLogic chains two repository
 * requests: first the channel list, then one cast lookup keyed by the ids from that list.
 * getByPosition reads back what the base class holds through getAll and picks a channel within one
 * category by its pager index, so it only finds channels after a successful doBusinessLogic has
 * added them.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Arrays;

import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.main.repository.TvChannelCastRepository;
import ru.valvonex.client.screensimpl.main.repository.TvChannelsRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.utils.ArrayUtils;

public final class TvChannelsInteractor extends ContentInteractor<TvChannel, TvChannelsRepository.Parameters> {

	private final TvChannelsRepository mTvChannelsRepository;
	private final TvChannelCastRepository mTvChannelCastRepository;

    public TvChannelsInteractor(TvChannelsRepository TvChannelsRepository, TvChannelCastRepository tvchannelCastRepository) {
        mTvChannelsRepository = TvChannelsRepository;
        mTvChannelCastRepository = tvchannelCastRepository;
    }

    @Override
    public Observable<TvChannel[]> doBusinessLogic(TvChannelsRepository.Parameters params) {
        // Results that are not SuccessResult are dropped here, so a failed channel request emits
        // nothing further. distinct uses the array itself as the key in a fresh hash set, and
        // arrays hash by identity, so only a repeat of the same array instance is suppressed.
        return mTvChannelsRepository.request(params)
                .filter(mTvChannelRequestResult -> mTvChannelRequestResult instanceof SuccessResult)
                .map(RequestResult::get)
                .distinct(Functions.identity(), Functions.createHashSet())
                .map(tvChannels -> {
                    // Sorts the emitted array in place, highest priority first: for priorities 5
                    // and 2, the comparator gives 2 - 5 = -3, so 5 is placed first.
                    Arrays.sort(tvChannels, (o1, o2) -> o2.priority - o1.priority);
                    return tvChannels;
                })
                .flatMap(tvChannels -> {
                    // Gathers the ids of all channels into one int array, so the casts for every
                    // channel are fetched in a single request.
                    int [] ids = ArrayUtils.toPrimitiveNullZeros(ArrayUtils.flatMap(tvChannels, tvChannel -> tvChannel.id));
                    return mTvChannelCastRepository.request(new TvChannelCastRepository.Parameters(ids))
                            .map(RequestResult::get)
                            .flatMap(tvChannelCasts -> {
                                for (int i = 0; i < tvChannels.length; i++) {
                                    int finalI = i;
                                    // Links each channel to the cast entry whose tvchannel_id
                                    // equals the channel's id. finalI copies the loop index
                                    // because the lambda can capture only effectively final
                                    // locals.
                                    tvChannels[i].currentCast = ArrayUtils.find(tvChannelCasts, tvChannelCast -> tvChannelCast.tvchannel_id == tvChannels[finalI].id);
                                }
                                return Observable.just(tvChannels);
                            });
                })
                .doOnNext(this::addResult);
    }

    public TvChannel getByPosition(int tvCategoryId, int pagerPosition) {
        // The one-element array lets the lambda below pass a value out. It stays null when getAll
        // has nothing present.
        final TvChannel[] tvChannels = {null};
        getAll().doIfPresent(allChannels -> {
            final TvChannel[] filteredChannels = ArrayUtils.filter(allChannels, tvChannel -> tvChannel.category_id == tvCategoryId);
            // pagerPosition indexes the channels of one category, not the full list. A position
            // equal to or above that category's channel count throws
            // ArrayIndexOutOfBoundsException.
            tvChannels[0] = filteredChannels[pagerPosition];
        });
        return tvChannels[0];
    }
}
