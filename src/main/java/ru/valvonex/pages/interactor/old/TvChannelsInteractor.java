/*
 * Loads TV channels. The channels repository request is narrowed to successful, non-empty arrays,
 * which are sorted by priority. Each array is then enriched with the channels' current casts,
 * fetched in one batch request by channel id. The enriched array is stored through addResult.
 * getByPosition later reads the stored results through getAll, so it yields only null until
 * doBusinessLogic has delivered data.
 */
package ru.valvonex.pages.interactor.old;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import javax.inject.Inject;

import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.pages.repository.old.TvChannelCastRepository;
import ru.valvonex.pages.repository.old.TvChannelsRepository;
import ru.valvonex.utils.ArrayUtils;

public class TvChannelsInteractor extends ContentInteractor<TvChannel, TvChannelsRepository.Parameters> {

    private final TvChannelsRepository mTvChannelsRepository;
    private final TvChannelCastRepository mTvChannelCastRepository;

    @Inject
    public TvChannelsInteractor(TvChannelsRepository tvChannelsRepository,
                                TvChannelCastRepository tvChannelCastRepository) {
        mTvChannelsRepository = tvChannelsRepository;
        mTvChannelCastRepository = tvChannelCastRepository;
    }

    @Override
    public Observable<TvChannel[]> doBusinessLogic(TvChannelsRepository.Parameters parameters) {
        return mTvChannelsRepository.request(parameters)
                .filter(r -> r instanceof SuccessResult)
                .doOnNext(this::checkResultIsEmptyAndError)
                .map(RequestResult::get)
                .distinct()
                .filter(ArrayUtils::notEmpty)
                .map(tvChannels -> {
                    // Sorts in place by descending priority, so priorities 3, 10, 5 become 10, 5,
                    // 3.
                    Arrays.sort(tvChannels, (o1, o2) -> o2.priority - o1.priority);
                    return tvChannels;
                })
                .flatMap(tvChannels -> {
                    final Integer[] channelIds = ArrayUtils.flatMap(tvChannels, tc -> tc.id);
                    return mTvChannelCastRepository.request(new TvChannelCastRepository.Parameters(ArrayUtils.toPrimitive(channelIds), null, null, -1, -1))
                            .map(RequestResult::get)
                            .flatMap(casts -> {
                                // Mutates the channel objects inside the emitted array, setting
                                // currentCast to whatever ArrayUtils.find returns for a cast whose
                                // tvchannel_id equals that channel's id.
                                for (int i = 0; i < tvChannels.length; i++) {
                                    final int channelIndex = i;
                                    tvChannels[i].currentCast = ArrayUtils.find(casts,
                                            tvChannelCast -> tvChannelCast.tvchannel_id == tvChannels[channelIndex].id);
                                }
                                return Observable.just(tvChannels);
                            });
                })
                .doOnNext(this::addResult);
    }

    public TvChannel getByPosition(int category, int position) {
        // The one-element array lets the lambda assign a value, and it stays null when getAll has
        // nothing present. position indexes only the channels of that category, so it must be
        // below their count or the array access throws.
        final TvChannel[] result = {null};
        //ищет по категории и возвращает записное значение позиции
        getAll().doIfPresent(
                channels -> result[0] = ArrayUtils.filter(channels, c -> c.category_id == category)[position]);
        return result[0];
    }
}
