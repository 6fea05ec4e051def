/*
 * Drives movie playback on top of the shared flow: it builds the RPC context from the current user
 * and the video being played, and picks the statistics sender, database factory, ad controller and
 * advertising context for each case. The two nested factories are handed out fresh on each request
 * and read shared singletons: the SQLite storage and the stored advertising id. checkConnection
 * keeps at most one country request in flight in mConnectionCheck. createRpcContext needs
 * mVideoForPlayer to be set first, because it reads the video id.
 */
package ru.valvonex.client.player;

import android.content.Context;
import android.os.Parcel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ru.valvonex.adv.RpcAdvContextFactory;
import ru.valvonex.appcore.configuration.AppCoreComponentHolder;
import ru.valvonex.appcore.data.CoreDataDao;
import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.di.ExtractableComponentKt;
import ru.valvonex.client.player.ima.ImaControllerImpl;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.light.RpcContextFactory;
import ru.valvonex.mapi.retrofit.params.PartnerParams;
import ru.valvonex.models.CountryResult;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.rpc.RpcAdvContext;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.adapter.RemotePlayerAdapterProvider;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.player.statistics.DelayedFilterStatistics;
import ru.valvonex.player.statistics.VideoStatisticsBase;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.WatchHistoryUpdater;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public class MoviePlaybackFlowController extends BasePlaybackFlowController<MovieVideoOutputData> {
    /**
     * Holds the running country request, so that the next checkConnection can dispose it before it
     * starts another one.
     */
    public LambdaObserver mConnectionCheck;

    public MoviePlaybackFlowController(Context context, VideoCacheProvider videoCacheProvider, OkHttpHolder.OkHttpProvider okHttpProvider, DeviceIdProvider deviceIdProvider,
                                       ServerTimeProvider serverTimeProvider, AbTestsManager abTestsManager, WatchHistoryUpdater watchHistoryUpdater,
                                       RemotePlayerAdapterProvider remotePlayerAdapterProvider, RemoteDeviceController remoteDeviceController,
                                       PreferencesManager preferencesManager, SubscriptionController subscriptionController) {
        // The user controller comes from the UserControllerImpl singleton, not from a constructor
        // argument. createRpcContext and updateUser read from the same singleton.
        super(context, remotePlayerAdapterProvider, remoteDeviceController, UserControllerImpl.getInstance(), subscriptionController, videoCacheProvider, okHttpProvider,
                deviceIdProvider, serverTimeProvider, abTestsManager, watchHistoryUpdater, preferencesManager);
    }

    @Override
    public final RpcContext createRpcContext(boolean isOffline) {
        // The context takes the current session, the base and cast app versions, the cast subsite
        // and the user id, with the id of mVideoForPlayer as the last argument. A null
        // mVideoForPlayer throws a NullPointerException here.
        final RpcContext rpcContext = RpcContextFactory.create(UserControllerImpl.getInstance().getCurrentUserSession(), mBaseAppVersion, mCastAppVersion,
                mCastSubsiteId, UserControllerImpl.getInstance().getCurrentUserId(), mVideoForPlayer.id);
        if (isOffline) {
            // For offline playback an extra step is run on the context through the deadline
            // runner: with a known WhoAmI it takes the actual app version (when positive) and the
            // version info stored for it. The context is returned in both cases.
            ThreadUtils.tryRunWithDeadline(() -> {
                final CoreDataDao coreDataDao = ExtractableComponentKt.blockingGet(AppCoreComponentHolder.INSTANCE).coreDataDao();
                final WhoAmI whoAmI = coreDataDao.getWhoAmIState().getValue();
                if (whoAmI != null) {
                    if (whoAmI.actual_app_version > 0) {
                        rpcContext.actualAppVersion = whoAmI.actual_app_version;
                    }
                    // The version info is read for whatever actual_app_version holds, even zero or
                    // below. In that case actualAppVersion keeps the value the factory gave it.
                    rpcContext.versionInfo = coreDataDao.readStoredVersionInfoBlocking(whoAmI.actual_app_version);
                }
                return null;
            }, error -> null, 5_000);
        }
        return rpcContext;
    }

    @Override
    public final VideoStatisticsBase createStatistics(boolean isOffline, boolean isPlainStatistics) {
        L.l5(isOffline, isPlainStatistics);
        // The same database factory goes to whichever statistics class is chosen below.
        IAdvDatabase.Factory databaseFactory = getDatabaseFactory();
        // The order of checks decides the class: introduction first, then trailer, then offline.
        // An offline trailer, for example, gets AdditionalDataVideoStatistics, because the trailer
        // check comes before the offline one.
        if (mIsIntroduction) {
            return new IntroductionVideoStatistics(mWatchHistoryUpdater, databaseFactory);
        } else if (isTrailer()) {
            return new AdditionalDataVideoStatistics(mWatchHistoryUpdater, databaseFactory);
        } else if (isOffline) {
            return new OfflineIviVideoStatistics(mWatchHistoryUpdater, databaseFactory);
        } else {
            // Only online, non-introduction, non-trailer playback reaches this choice. The
            // non-plain variant also gets the remote device controller.
            return isPlainStatistics
                    ? new VideoStatisticsBase(mWatchHistoryUpdater, databaseFactory)
                    : new DelayedFilterStatistics(mWatchHistoryUpdater, databaseFactory, mRemoteDeviceController);
        }
    }

    @Override
    public final MovieDatabaseFactory getDatabaseFactory() {
        // Each call returns a new factory, but every factory delegates to the same getInstance()
        // call.
        return new MovieDatabaseFactory();
    }

    @Override
    public final void checkConnection(PlaybackFlowController.ConnectionCheckListener connectionCheckListener) {
        // Disposing first keeps overlapping checks from reporting to a stale listener.
        RxUtils.disposeSubscription(mConnectionCheck);
        // the country request serves as the connectivity probe
        mConnectionCheck = (LambdaObserver) MapiRequestShapes.requestObject(Requester.GENERAL_API.getCountry(new PartnerParams()), null,
                        CountryResult.class, true)
                .subscribeOn(Schedulers.io())
                .subscribe(new PopOrConnectionCheckConsumer(connectionCheckListener, 1),
                        new PopOrConnectionCheckConsumer(connectionCheckListener, 2),
                        Functions.EMPTY_ACTION);
    }

    @Override
    public final ImaControllerImpl createImaController(Context context) {
        // Returns null when playback is remote, offline or has ads turned off, so callers must
        // handle a missing ad controller.
        return isRemote() || isOffline() || !mShowAdv ? null : new ImaControllerImpl(context);
    }

    /**
     * Parcelable so it can travel with playback data. With nothing written to the parcel, a
     * restored instance behaves the same as a new one.
     */
    public static class MovieDatabaseFactory implements IAdvDatabase.Factory {
        @Override
        public final DatabaseStorageSqliteImpl create() {
            return DatabaseStorageSqliteImpl.getInstance();
        }

        @Override
        public final int describeContents() {
            // There are no file descriptors in the parcel, so this is 0.
            return 0;
        }

        /**
         * The factory holds no state: create() always hands out the database singleton.
         */
        @Override
        public final void writeToParcel(Parcel dest, int flags) {
        }
    }

    public static class MovieRpcAdvContextFactory implements RpcAdvContextFactory {
        @Override
        public final RpcAdvContext create(RpcContext rpcContext) {
            // The advertising id is read before the null check. It is null when the preference was
            // never stored, because null is the default passed in.
            final String advDeviceId = PreferencesManager.sInstance.get("PREF_GOOGLE_ADVERTISING_ID", (String) null);
            Assert.assertNotNull("rpcContext == null : 40281A81542A640701542A6407170000", rpcContext);
            // Only the nine fields below are copied from the RPC context, and the advertising id
            // is added on top.
            final RpcAdvContext context = new RpcAdvContext();
            context.device = rpcContext.device;
            context.baseAppVersion = rpcContext.baseAppVersion;
            context.castAppVersion = rpcContext.castAppVersion;
            context.actualAppVersion = rpcContext.actualAppVersion;
            context.castSubsiteId = rpcContext.castSubsiteId;
            context.actualSubsiteId = rpcContext.actualSubsiteId;
            context.uid = rpcContext.uid;
            context.session = rpcContext.session;
            context.watchid = rpcContext.watchid;
            context.advDeviceId = advDeviceId;
            return context;
        }
    }

    @Override
    public final MovieRpcAdvContextFactory getRpcAdvContextFactory() {
        // A new factory per call; it holds no state, so instances are interchangeable.
        return new MovieRpcAdvContextFactory();
    }

    @Override
    public final void updateUser(RpcContext rpcContext) {
        // Refreshes an existing context after the user changes: the session and iviuid are
        // rewritten, with iviuid as the decimal string of the user id, for example 42 becomes
        // "42".
        rpcContext.session = UserControllerImpl.getInstance().getCurrentUserSession();
        rpcContext.iviuid = String.valueOf(UserControllerImpl.getInstance().getCurrentUserId());
    }
}
