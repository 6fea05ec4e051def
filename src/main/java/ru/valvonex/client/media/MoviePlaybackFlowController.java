/*
 * Drives playback of a movie or trailer on top of BasePlaybackFlowController, providing the RPC
 * context, the ad context and database factories, the statistics variant and the choice of the
 * next video. initializeData stores the recommendation list from a MovieVideoOutputData, and
 * getNextContent later reads it when the content is neither a collection nor offline. Ads are
 * shown only for online content the user has not bought or does not get through an active
 * subscription. Whether a remote device is connected changes how the next video is picked and
 * whether quality recommendations are requested.
 */
package ru.valvonex.client.media;

import android.content.Context;

import ru.valvonex.client.utils.AppStarter;
import ru.valvonex.db.Database;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.light.RpcContextFactory;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.rpc.RpcAdvContext;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.models.vigo.VigoQuality;
import ru.valvonex.player.adv.RpcAdvContextFactory;
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.model.VideoOutputData;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.statistics.DelayedFilterStatistics;
import ru.valvonex.player.statistics.VideoStatisticsImpl;
import ru.valvonex.player.vigo.VigoManager;
import ru.valvonex.statistics.VideoStatistics;
import ru.valvonex.tools.AdvertisingIdService;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class MoviePlaybackFlowController extends BasePlaybackFlowController<MovieVideoOutputData> {
    /**
     * Set in initializeData and reset to null for any other data type, so a later video never
     * reuses an earlier movie's recommendations.
     */
    private BaseRecommendationInfo mRecommendationInfo;

    public MoviePlaybackFlowController(Context context) {
        super(context);
    }

    @Override
    protected final RpcAdvContextFactory getRpcAdvContextFactory() {
        return new MovieRpcAdvContextFactory();
    }

    @Override
    protected final IAdvDatabase.Factory getDatabaseFactory() {
        return new MovieDatabaseFactory();
    }

    @Override
    protected final VideoStatistics createStatistics(boolean disableAllFilters, boolean withEmpty) {
        L.l5(disableAllFilters, withEmpty);
        IAdvDatabase.Factory advDatabaseFactory = new MovieDatabaseFactory();
        // The checks run in order: trailer first, then disableAllFilters, then withEmpty. For
        // example, a non-trailer with disableAllFilters false and withEmpty true gets
        // VideoStatisticsImpl, and with both flags false it gets DelayedFilterStatistics.
        return isTrailer() ?
                new TrailerVideoStatistics(advDatabaseFactory) :
                disableAllFilters ?
                        new OfflineIviVideoStatistics(advDatabaseFactory) :
                        withEmpty ?
                                new VideoStatisticsImpl(advDatabaseFactory) :
                                new DelayedFilterStatistics(advDatabaseFactory);
    }

    @Override
    protected final boolean isNeedToShowAdvs() {
        Assert.assertNotNull("mContent == null : 4028818A52E554850152E595F4680001", mContent);
        // Ads are skipped when the content is offline, bought, or SVOD while the user has an
        // active subscription; for example, online content with no product options and no SVOD
        // returns true.
        return !isOffline() && !(mContent.getProductOptions() != null && isPurchased(mContent.getProductOptions())) && !(mContent.hasSvod() && UserController.getInstance().hasActiveSubscription());
    }

    private static boolean isPurchased(ProductOptions productOptions) {
        // Only the first entry of purchases is checked for expiry.
        return productOptions.isPurchased() && !productOptions.purchases[0].isExpired();
    }

    @Override
    protected final void initializeData(VideoOutputData data, int idx) {
        if (data instanceof MovieVideoOutputData) {
            // Stored before super.initializeData so the field is already current for the new data
            // when the base initialization runs.
            mRecommendationInfo = ((MovieVideoOutputData) data).RecommendationInfo;
        } else {
            mRecommendationInfo = null;
        }
        super.initializeData(data, idx);
    }

    @Override
    protected final RpcContext createRpcContext(boolean local) {
        // The content id sent is the content's own id for trailers or when no player video is set,
        // and mVideoForPlayer.id otherwise.
        final RpcContext rpcContext
                = RpcContextFactory.create(mBaseAppVersion,
                mCastAppVersion,
                mCastSubsiteId,
                UserController.getInstance().getCurrentUserId(),
                UserController.getInstance().getCurrentUserSession(),
                isTrailer() || mVideoForPlayer == null ? mContent.getId() : mVideoForPlayer.id);
        // For a local context, the last stored app version and version info are attached in
        // addition to the values passed to the factory.
        if (local) {
            rpcContext.actualAppVersion = AppStarter.getLastStoredAppVersion();
            rpcContext.versionInfo = VersionInfoProviderFactory.getLastStoredVersionInfo();
        }
        return rpcContext;
    }

    @Override
    protected final void updateUser(RpcContext rpcContext) {
        // Refreshes the session and user id on an existing context; the id is sent as text, so 42
        // becomes "42".
        rpcContext.session = UserController.getInstance().getCurrentUserSession();
        rpcContext.iviuid = String.valueOf(UserController.getInstance().getCurrentUserId());
    }

    @Override
    public final void onConfigurationChanged() {
        super.onConfigurationChanged();
        // Quality recommendations are requested only while no remote device is connected and the
        // full video data has been loaded.
        if (!RemoteDeviceControllerImpl.INSTANCE.hasConnectedDevice() && mVideoFull != null) {
            final ContentQuality[] qualities = mContentSettingsController.getQualities(mVersionInfo.PlayerSettings,
                    mVideoFull.files,
                    mVideoFull.localizations,
                    mExcludedMediaTypes);
            VigoManager.requestRecommendedQuality(mVersionInfo, new VigoManager.OnRecommendedQualityListener() {
                @Override
                public final void onRecommendedQuality(boolean isRecommended, VigoQuality quality) {
                    final ContentSettingsController controller = mContentSettingsController;
                    // The recommended quality is found by the VigoQuality's ordinal in
                    // VIGO_QUALITY_TO_QUALITY_MAP; the callback writes only the settings
                    // controller's recommendation flag and quality.
                    final ContentQuality recommendedQuality = VigoQuality.VIGO_QUALITY_TO_QUALITY_MAP.get(quality.ordinal());
                    controller.mIsQualityRecommended = isRecommended;
                    controller.mRecommendedQuality = recommendedQuality;
                }
            }, qualities);
        }
    }

    @Override
    public final void restartPlayback() {
        super.restartPlayback();
        if (isTrailer()) {
            // For trailers, qualities are computed again from the files without localizations,
            // which needs mVideoFull to be set; if the list is empty, the current quality is left
            // unchanged.
            final ContentQuality[] qualities = mContentSettingsController.getQualities(mVersionInfo.PlayerSettings,
                    mVideoFull.files,
                    null,
                    mExcludedMediaTypes);
            if (!ArrayUtils.isEmpty(qualities)) {
                mContentSettingsController.setCurrentQuality(mContentSettingsController.findAppropriateQuality(qualities), false);
            }
        }
    }

    @Override
    protected final boolean hasNext() {
        if (!mIsCollection && !isSerial()) {
            // For a single movie, the connected-device flag is passed as onlyFree, so while
            // casting only a free recommendation counts as a next video.
            final Video nextContent = getNextContent(RemoteDeviceControllerImpl.INSTANCE.hasConnectedDevice());
            return nextContent != null;
        } else {
            return super.hasNext();
        }
    }

    @Override
    protected final Video getNextContent(boolean onlyFree) {
        Video result = null;
        // Collections and offline content use the base logic; otherwise a serial first tries the
        // base's next episode, and if there is none it falls through to the recommendations.
        if (!mIsCollection && !isOffline()) {
            if (isSerial()) {
                final IContent nextContent = super.getNextContent(onlyFree);
                if (nextContent != null) {
                    return new Video(nextContent);
                }
            }
            if (mRecommendationInfo != null && !ArrayUtils.isEmpty(mRecommendationInfo.getContent())) {
                // Three rules: with no device connected, take the first recommendation; while
                // casting, take the first one whose id is not set in mPlayedContentIds; with
                // onlyFree, take the first free one. For example, recommendations [A (played), B]
                // while casting give B.
                if (!onlyFree) {
                    if (!RemoteDeviceControllerImpl.INSTANCE.hasConnectedDevice()) {
                        return new Video(mRecommendationInfo.getContent()[0]);
                    } else {
                        for (IContent video : mRecommendationInfo.getContent()) {
                            if (!mPlayedContentIds.get(video.getId())) {
                                result = new Video(video);
                                break;
                            }
                        }
                    }
                } else {
                    for (CardlistContent recommendationInfo : mRecommendationInfo.getContent()) {
                        if (recommendationInfo.isFree()) {
                            result = new Video(recommendationInfo);
                            break;
                        }
                    }
                }
            }
        } else {
            result = super.getNextContent(onlyFree);
        }
        // Null when there are no recommendations or none fits the rule in force.
        return result;
    }

    public static final class MovieDatabaseFactory implements IAdvDatabase.Factory {
        @Override
        public final IAdvDatabase create() {
            // Ads use whatever database Database.getInstance() returns, the same call
            // MovieRpcAdvContextFactory uses.
            return Database.getInstance();
        }
    }

    public static final class MovieRpcAdvContextFactory implements RpcAdvContextFactory {
        @Override
        public final RpcAdvContext create(RpcContext rpcContext, int pause) {
            // The ad context is built from the playback context and the pause value, together with
            // the database and the current advertising id.
            return RpcContextFactory.create(rpcContext, pause,
                    Database.getInstance(), AdvertisingIdService.getAdvertisingId());
        }
    }
}
