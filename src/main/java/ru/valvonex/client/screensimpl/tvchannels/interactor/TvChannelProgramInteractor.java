/*
 * Loads a channel's program guide over a fixed multi-day window. It overwrites the time range in
 * the caller's parameters using the current TV time and requests casts from the repository. It
 * then keeps only the last filtered result and maps it to TvChannelCast[].
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.mapi.requester.RequesterResultMapper;
import ru.valvonex.models.tv.TvChannelCast;

public class TvChannelProgramInteractor implements Interactor<TvChannelCast[],
        TvChannelCastRepository.Parameters> {
    public final TvChannelCastRepository mRepository;
    /**
     * Source for TvChannelsUtils.getCurrentTVTime, which is read twice per request: once for each
     * end of the window.
     */
    public final TimeProvider mTimeProvider;

    @Inject
    public TvChannelProgramInteractor(TvChannelCastRepository repository, TimeProvider timeProvider) {
        mRepository = repository;
        mTimeProvider = timeProvider;
    }

    /**
     * The params object is mutated in place. Any fromTime or toTime the caller had set is
     * overwritten, and the caller sees the new values afterwards.
     */
    @Override
    public Observable<TvChannelCast[]> doBusinessLogic(TvChannelCastRepository.Parameters params) {
        // Joda Period is immutable, and withHours and withDays return copies. That lets this zero
        // period serve as the base for both offsets without one affecting the other.
        final Period period = new Period();
        final long time = TvChannelsUtils.getCurrentTVTime(mTimeProvider);
        // The start is midnight of the current day plus five hours. For example, a time on day D
        // gives D at 05:00:00, printed with a literal Z suffix whatever the DateTime's zone is.
        params.fromTime = new DateTime(time)
                .withTime(0, 0, 0, 0)
                .plus(period.withHours(5)).toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
        // The end is 23:59 of the current day plus four days and five hours, so day D gives D+5 at
        // 04:59:00. The clock is read a second time, so a call made across midnight can base the
        // two ends on different days.
        params.toTime = new DateTime(TvChannelsUtils.getCurrentTVTime(mTimeProvider))
                .withTime(23, 59, 0, 0)
                .plus(period.withDays(4).withHours(5))
                .toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
        // takeLast(1) waits for the repository stream to complete and emits only its final result
        // that passed the filter. If no result passes, nothing is emitted.
        return mRepository.request(params)
                .filter(new VideoLayerHelper(11))
                .takeLast(1)
                .map(new RequesterResultMapper(2));
    }
}
