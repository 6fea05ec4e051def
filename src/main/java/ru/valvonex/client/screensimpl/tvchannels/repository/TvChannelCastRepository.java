/*
 * Loads TV channel casts for a set of channels. request turns every version from the runner into a
 * load built from this repository and the Parameters, puts an empty-result item ahead of those
 * loads, and filters the whole stream. Parameters carries the channel ids plus optional times and
 * counts for the load.
 */
package ru.valvonex.client.screensimpl.tvchannels.repository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.tools.cache.ICacheManager;

public class TvChannelCastRepository implements Repository<TvChannelCast[], TvChannelCastRepository.Parameters> {
    @SuppressWarnings("FieldCanBeLocal")
    public final VersionInfoProvider.Runner mRunner;
    @SuppressWarnings("FieldCanBeLocal")
    public final ICacheManager mCache;

    @Inject
    public TvChannelCastRepository(VersionInfoProvider.Runner runner, ICacheManager cache) {
        this.mRunner = runner;
        this.mCache = cache;
    }

    /**
     * flatMap merges the loads for all versions, so a new version starts another load without
     * cancelling the previous one. The seed item also goes through the VideoLayerHelper(14)
     * predicate, which decides whether it reaches subscribers.
     */
    public final ObservableFilter request(Parameters parameters) {
        // Starts with an empty cast list, then emits the loaded casts
        return (ObservableFilter) mRunner.fromVersion()
                .flatMap(version -> (Observable<Object>) new BillingManager$$ExternalSyntheticLambda33(this, parameters, 29).apply(version))
                .startWith(Observable.just(new SuccessResult<>(new TvChannelCast[0])))
                .filter(new VideoLayerHelper(14));
    }

    public static class Parameters {

        /**
         * The array is stored as given, not copied, so later changes the caller makes to it show
         * through this final field.
         */
        public final int[] channels;
        public String fromTime;
        public String toTime;
        public int back;
        public int forward;

        public Parameters(int[] channels, String fromTime, String toTime, int back, int forward) {
            this.channels = channels;
            this.fromTime = fromTime;
            this.toTime = toTime;
            this.back = back;
            this.forward = forward;
        }

        /**
         * Only channels is set, so new Parameters(7) gives channels {7}, null fromTime and toTime,
         * and back and forward both 0.
         */
        public Parameters(int channelId) {
            this.channels = new int[]{channelId};
        }
    }
}
