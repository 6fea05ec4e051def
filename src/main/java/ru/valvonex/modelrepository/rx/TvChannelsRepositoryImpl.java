/*
 * Loads TV data as Rx streams: channel lists, telecast schedules, purchase options, streams,
 * single channel info and categories. All but getTvChannelsCategories(int), which takes the
 * version from its caller, first wait for VersionInfoProvider.Runner.fromVersion(). They use the
 * version's first field for DefaultParams, so no request is sent until a version arrives. The
 * typed methods unwrap successful results through RxRequests.successValues or a SuccessResult
 * filter, while the raw getTvChannels runs its own pipeline of side effect, filter and mapper
 * steps.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

import retrofit2.Call;

import ru.valvonex.appcore.StreamSideEffects;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.LoadType;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.RxRequests;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.requester.BillingRequester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.params.ExtendParams;
import ru.valvonex.mapi.retrofit.service.GeneralApi;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.RequestResultSteps;
import ru.valvonex.models.tv.TvCategory;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.models.tv.TvStreams;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public class TvChannelsRepositoryImpl implements TvChannelsRepository {
    /**
     * Emits the app version, whose first field the requests' DefaultParams need.
     */
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    /**
     * Passed to the channel list, cast, channel info and category requests; the purchase options
     * and stream requests pass null instead.
     */
    public final ICacheManager mCacheManager;

    @Inject
    public TvChannelsRepositoryImpl(VersionInfoProvider.Runner versionProvider, ICacheManager cacheManager) {
        mVersionInfoProvider = versionProvider;
        mCacheManager = cacheManager;
    }

    @Override
    public Observable getTvChannels(HashMap<String,String> tagValuePairs, ArrayList<String> tags, int limit, int offset) {
        // Each version item triggers a request built through RequesterWithExtendParams.mGeneralApi
        // rather than Requester.GENERAL_API, with tagValuePairs wrapped in ExtendParams and
        // TvChannel's fields parameter added.
        return mVersionInfoProvider.fromVersion().flatMap(versionData -> {
            final int appVersion = ((VersionData) versionData).first;
            // loadType is fixed here, so the switch below takes its FROM_CACHE_AND_SERVER branch,
            // IviHttpRequester.getWithRx.
            final LoadType loadType = LoadType.FROM_CACHE_AND_SERVER;
            final RequesterWithExtendParams requester = RequesterWithExtendParams.INSTANCE;
            final ExtendParams extendParams = new ExtendParams(tagValuePairs);
            final String fields = JacksonJsoner.getFieldsParameter(TvChannel.class);
            final DefaultParams defaultParams = new DefaultParams(appVersion);
            final GeneralApi generalApi = RequesterWithExtendParams.mGeneralApi;
            final Call call = generalApi.getTvChannels(extendParams, tags, fields, limit, offset, defaultParams);
            final MapiRetrofitArrayRequest request = new MapiRetrofitArrayRequest<>(call, mCacheManager, false,
                    TvChannel.class);
            final Observable channels;
            switch (loadType) {
                case FROM_CACHE_AND_SERVER:
                    channels = IviHttpRequester.getWithRx(request);
                    break;
                case ONLY_FROM_CACHE:
                    channels = IviHttpRequester.fromCache(request);
                    break;
                case ONLY_FROM_SERVER:
                    channels = IviHttpRequester.fromServer(request);
                    break;
                default:
                    // An enum value the switch does not list ends in Kotlin's
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
            }
            // Each result passes a StreamSideEffects step, a RequestResultSteps(11) filter and a
            // RepositoryResultMappers(19) map before it leaves the flatMap.
            return channels.doOnNext(new StreamSideEffects(18))
                    .filter(new RequestResultSteps(11))
                    .map(new RepositoryResultMappers(19));
        });
    }

    @Override
    public Observable getTvChannelCasts(int[] ids, String startFrom, String endBy) {
        // The two -1 values leave limit and page out of the request.
        return getTvChannelCasts(ids, startFrom, endBy, -1, -1);
    }

    @Override
    public Observable<TvChannelCast[]> getTvChannelCasts(int[] ids, String startFrom, String endBy, int limit, int page) {
        // Non-success results are filtered out after the flatMap, so a failed page yields no item;
        // the cache manager is passed along.
        return mVersionInfoProvider.fromVersion()
                .flatMap(version -> Requester.getTvChannelCastsRx(version.first, ids, startFrom, endBy, limit, page, mCacheManager))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public Observable getTvChannelPurchaseOptions(int tvChannelId) {
        // The billing API's TV channel options are requested with a null cache manager through the
        // no-cache path, and successValues unwraps them to ProductOptions.
        return mVersionInfoProvider.fromVersion()
                .flatMap(versionData -> RxRequests.successValues(IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(
                        BillingRequester.BILLING_API.getTvChannelOptions(1, tvChannelId, new DefaultParams(versionData.first)),
                        null, ProductOptions.class), true)));
    }

    /**
     * streamPriority is passed through as given, null included, together with a null cache
     * manager.
     */
    @Override
    public Observable<TvStreams> getTvStreams(int channelId, Integer streamPriority) {
        // As the channel player's stream request: no cache.
        return mVersionInfoProvider.fromVersion().flatMap(versionInfo -> RxRequests.successValues(IviHttpRequester.getWithRx(
                new MapiRetrofitRequest<>(Requester.GENERAL_API.getTvChannel(channelId, streamPriority,
                        new DefaultParams(versionInfo.first)), null, TvStreams.class))));
    }

    @Override
    public Observable<TvChannel> getTvChannel(int channelId, String hru) {
        // Both the id and hru go to the request, and the answer is cached.
        return mVersionInfoProvider.fromVersion().flatMap(versionInfo -> RxRequests.successValues(IviHttpRequester.getWithRx(
                new MapiRetrofitRequest<>(Requester.GENERAL_API.getTvChannelInfo(channelId, hru,
                        new DefaultParams(versionInfo.first)), mCacheManager, TvChannel.class))));
    }

    /** As the channel screens' list request: -1 is sent as no value, and uhd only as true. */
    @Override
    public Observable<TvChannel[]> getTvChannels(int categoryId, int from, int to, boolean isUhd) {
        // For example, categoryId -1, from 0, to 19 and isUhd false send (null, 0, 19, null),
        // while isUhd true sends Boolean.TRUE.
        return mVersionInfoProvider.fromVersion().flatMap(versionInfo -> RxRequests.successValues(IviHttpRequester.getWithRx(
                new MapiRetrofitArrayRequest<>(Requester.GENERAL_API.getTvChannels(categoryId == -1 ? null : categoryId,
                        from == -1 ? null : from, to == -1 ? null : to, isUhd ? Boolean.TRUE : null,
                        new DefaultParams(versionInfo.first)), mCacheManager, TvChannel.class))));
    }

    @Override
    public Observable<TvCategory[]> getTvChannelsCategories() {
        // Waits for the version, then delegates to the one-argument form.
        return mVersionInfoProvider.fromVersion().flatMap(versionInfo -> getTvChannelsCategories(versionInfo.first));
    }

    @Override
    public Observable<TvCategory[]> getTvChannelsCategories(int appVersion) {
        // Takes the version from its caller without waiting on the provider, and the categories
        // are cached.
        return RxRequests.successValues(IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(
                Requester.GENERAL_API.getTvCategories(new DefaultParams(appVersion)), mCacheManager, TvCategory.class)));
    }
}
