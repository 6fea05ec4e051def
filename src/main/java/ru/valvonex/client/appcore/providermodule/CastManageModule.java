/*
 * Runs casting for one activity by driving the shared RemoteDeviceControllerImpl and the Cast
 * object from app-state events. On activity create, once version info arrives, it initializes the
 * remote device controller unless chromecast_disabled is set; on destroy it tears everything down.
 * The constructor subscribes to AppStatesGraph streams: a connection after the first resume opens
 * the cast player, attach events start casting, detach and logout events end it softly, content
 * switches reload the remote player, and device disconnects end the DIAL session or end the cast
 * hard. Session state lives on Cast (mIsEnabled, mArguments, mPlaybackData, mCache) and in
 * PlayerController's listener set, and every subscription shares the AliveRunner's disposable.
 */
package ru.valvonex.client.appcore.providermodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.auth.UserLogoutEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.cast.EventSwitchContent;
import ru.valvonex.client.appcore.cast.device.CastDeviceEventConnected;
import ru.valvonex.client.appcore.cast.device.CastDeviceEventDeInit;
import ru.valvonex.client.appcore.cast.device.CastDeviceEventDisconnected;
import ru.valvonex.client.appcore.cast.device.CastDeviceEventInit;
import ru.valvonex.client.appcore.cast.process.CastProcessEventAttachDelegate;
import ru.valvonex.client.appcore.cast.process.CastProcessEventDetachDelegate;
import ru.valvonex.client.appcore.entity.DialRemoteController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.cast.CastDeviceListener;
import ru.valvonex.client.dial.DialSmartTVApi;
import ru.valvonex.client.gcm.DialRemoteDevice;
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl;
import ru.valvonex.client.material.presenterimpl.CastControllerDelegate;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.client.PlayerController;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.InitData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.UserProvider;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.Tracer;

@Singleton
public class CastManageModule extends BaseUseCase {

    /**
     * Subscribed to the EventBus only on the non-DIAL branch of beginCast, and unsubscribed in
     * endCast and onDestroy. The playback data is read before the detach event is posted, because
     * that event leads to endCast, which may clear mPlaybackData.
     */
    private final Handler.Callback mEventBusListener = msg -> {
        // user logout
        if (msg.what == 1010) {
            final InitializedContentData playbackData = this.mCast.mPlaybackData != null ? this.mCast.mPlaybackData.mInitializedContentData : null;
            this.mAppStatesGraph.notifyEvent(new CastProcessEventDetachDelegate());
            if (playbackData != null) {
                // The logout dialog appears only when content was playing, and its title comes
                // from that content's type.
                final int contentTypeTitleId = ContentUtils.getContentTypeResource(playbackData.getVideoForPlayer());
                this.mDialogsController.showLogoutDialogInCast(contentTypeTitleId);
            }
            // The remote session is ended even when there was no playback data.
            RemoteDeviceControllerImpl.INSTANCE.endSession();
        }
        return false;
    };

    /**
     * Created once in the constructor. It is added in onCreate and removed in onDestroy, and
     * removal needs this same instance.
     */
    private final CastDeviceListener mCastDeviceListener;
    private AppStatesGraph mAppStatesGraph;
    private DialogsController mDialogsController;
    private final Activity mActivity;
    private final ActivityCallbacksProvider mActivityCallbacksProvider;
    /**
     * Registered in the constructor, and it unregisters itself as the last step of onDestroy.
     */
    private final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onCreate(final Intent intent, final Bundle savedInstanceState) {
            super.onCreate(intent, savedInstanceState);
            // Controller setup waits for version info and then runs through
            // mAliveRunner.runOnUiWhileAlive, not directly in onCreate.
            mVersionProvider.withVersion((stableVersion, versionInfo) -> {
                mAliveRunner.runOnUiWhileAlive(() -> {
                    L.d("ividial versioninfo, cast disabled: "+ versionInfo.parameters.chromecast_disabled+" dial enabled: "+versionInfo.parameters.enable_dial);
                    // When chromecast_disabled is true, no listener, init or CastDeviceEventInit
                    // happens. onDestroy still calls removeOnDeviceEventsListener and done
                    // unconditionally.
                    if (!versionInfo.parameters.chromecast_disabled) {
                        final RemoteDeviceControllerImpl remoteDeviceController = RemoteDeviceControllerImpl.INSTANCE;
                        remoteDeviceController.addOnDeviceEventsListener(mCastDeviceListener);
                        // The provider asks mUserController for the session and uid on every call,
                        // so values that change after init are still returned current.
                        remoteDeviceController.init(mActivity, versionInfo.parameters.enable_dial, new UserProvider() {
                            @NotNull
                            @Override
                            public String provideSession() {
                                return mUserController.getCurrentUserSession();
                            }

                            @Override
                            public long provideUid() {
                                return mUserController.getCurrentUserId();
                            }
                        });
                        mAppStatesGraph.notifyEvent(new CastDeviceEventInit());
                    }
                });
            });
        }

        @Override
        public void onDestroy() {
            // Repeats endCast's soft teardown inline, without closing the player, and then
            // releases the device controller for this activity.
            mCast.mIsEnabled = false;
            final CopyOnWriteArraySet listeners = PlayerController.getInstance().listeners;
            // onControllerDisconnected runs only when the cast was actually in the listener set
            // and this call removed it, so a second teardown does not notify it again.
            if (listeners.contains(mCast) && listeners.remove(mCast)) {
                Assert.safelyRunTask(mCast::onControllerDisconnected);
            }
            mCast.mArguments = null;
            mCast.mPlaybackData = null;
            EventBus.sInstance.unsubscribe(mEventBusListener);

            final RemoteDeviceControllerImpl remoteDeviceController = RemoteDeviceControllerImpl.INSTANCE;
            remoteDeviceController.removeOnDeviceEventsListener(mCastDeviceListener);

            remoteDeviceController.done(mActivity);

            // DeInit is posted only after the listener is removed and the controller has been
            // released.
            mAppStatesGraph.notifyEvent(new CastDeviceEventDeInit());
            mActivityCallbacksProvider.unregister(mLifecycleListener);
        }
    };

    private final VersionInfoProvider.Runner mVersionProvider;
    private final AliveRunner mAliveRunner;
    private final UserController mUserController;
    private Cast mCast;

    @Inject
    public CastManageModule(final AliveRunner aliveRunner,
                            final ActivityCallbacksProvider activityCallbacksProvider,
                            final AppStatesGraph appStatesGraph,
                            final Activity activity,
                            final Cast cast,
                            final Navigator navigator,
                            final VersionInfoProvider.Runner versionInfoProvider,
                            final DialogsController dialogsController,
                            final UserController userController,
                            final DialRemoteController dialRemoteController) {
        mVersionProvider = versionInfoProvider;
        mAliveRunner = aliveRunner;
        mActivityCallbacksProvider = activityCallbacksProvider;
        mUserController = userController;
        mActivityCallbacksProvider.register((SimpleActivityLifecycleListener) mLifecycleListener);
        mAppStatesGraph = appStatesGraph;
        mActivity = activity;
        mCast = cast;
        // Any DialogsController passed here is shared with the device listener.
        mCastDeviceListener = new CastDeviceListener(mAppStatesGraph, dialogsController);
        mDialogsController = dialogsController;

        // Every subscription below goes into this CompositeDisposable, so all of them share the
        // alive runner's lifetime.
        final CompositeDisposable d = aliveRunner.mAliveDisposable;
        // Only the first resume counts (take(1)). After it, every CastDeviceEventConnected that
        // still has a live connection is mapped to the cached session arguments. For example, a
        // resume followed by two connected events yields two bundles.
        Observable<Bundle> onValidResume = mAppStatesGraph
                .eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventResume.class)
                .take(1).doOnNext(l("resume"))
                .flatMap(event -> mAppStatesGraph.eventsOfType(AppStatesGraph.Type.CAST_DEVICE, CastDeviceEventConnected.class)
                        .doOnNext(l("connected"))
                )
                .filter(castDeviceEventConnected -> RemoteDeviceControllerImpl.INSTANCE.hasConnection())

                .flatMap((o) -> {
                    // arguments of the last cast session saved in the cache
                    final Bundle cachedObject = (Bundle) mCast.mCache.getCachedObject(Bundle.class, "key_cast_data_");
                    // Reads the same "args" entry that the switch-content handler saves, so a
                    // resumed session starts from the last content. A missing cache or entry
                    // becomes an empty bundle.
                    Bundle bundle = cachedObject != null ? cachedObject.getBundle("args") : null;
                    if (bundle == null) bundle = new Bundle();
                    return Observable.just(bundle);
                }).doOnNext(l("use case!"));

        // The bundle itself is not used; only the device type matters. A DIAL device opens the
        // cast player only when the app is not already in the player, while any other device
        // always opens it.
        d.add(onValidResume.subscribe(bundle -> {
            if (RemoteDeviceControllerImpl.INSTANCE.getConnectedDevice() instanceof DialRemoteDevice) {
                if (!navigator.isInPlayer())
                    navigator.openCastPlayer();
            } else {
                navigator.openCastPlayer();
            }
        }, RxUtils.assertOnError(), Functions.EMPTY_ACTION));

        // apply hooks
        {
            // Each attach event starts a cast through beginCast.
            final Consumer<CastProcessEventAttachDelegate> beginCastConsumer = (event) -> beginCast(mCast, navigator, event);
            final Observable<CastProcessEventAttachDelegate> onDelegateAttach = mAppStatesGraph
                    .eventsOfType(AppStatesGraph.Type.CAST_PROCESS, CastProcessEventAttachDelegate.class)
                    .doOnNext(l("attach "));
            d.add(onDelegateAttach.subscribe(beginCastConsumer, RxUtils.assertOnError(), Functions.EMPTY_ACTION));
        }
        {
            // Detach and logout both end the cast softly (isHard false), which leaves the cast
            // player screen open.
            final Consumer<CastProcessEventDetachDelegate> endCastConsumer = (event) -> endCast(mCast, navigator, false);
            final Observable<CastProcessEventDetachDelegate> onDetachDelegate = mAppStatesGraph
                    .eventsOfType(AppStatesGraph.Type.CAST_PROCESS, CastProcessEventDetachDelegate.class)
                    .doOnNext(l("detach "));
            d.add(onDetachDelegate.subscribe(endCastConsumer, RxUtils.assertOnError(), Functions.EMPTY_ACTION));
        }
        {
            final Consumer<UserLogoutEvent> endCastConsumer = (event) -> endCast(mCast, navigator, false);
            final Observable<UserLogoutEvent> onLogout = mAppStatesGraph
                    .eventsOfType(AppStatesGraph.Type.USER_AUTH, UserLogoutEvent.class)
                    .doOnNext(l("user logout "));
            d.add(onLogout.subscribe(endCastConsumer, RxUtils.assertOnError(), Functions.EMPTY_ACTION));
        }

        // While casting, the new arguments reinitialize the existing remote player and resume
        // playback. They are then stored on Cast and cached under "key_cast_data_" for a later
        // resume. When casting is not enabled, the switch becomes an attach event that carries the
        // arguments and goes through beginCast.
        d.add(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.SWITCH_CONTENT, EventSwitchContent.class).doOnNext(l("switch ")).subscribe((arguments) -> {
            if (mCast.mIsEnabled) {
                Assert.assertNotNull(arguments);
                final IPlayerController playerController = mCast.mPlayerController;
                // Without a player controller, only the arguments and the cache are updated.
                if (playerController != null) {
                    final InitData initData = Cast.createInitDataFromBundle(arguments);
                    playerController.initContent(initData);
                    playerController.continuePlayContent();
                }
                for (CastControllerDelegate cd : mCast.mDelegates) {
                }
                mCast.mArguments = arguments;
                Bundle cache = new Bundle();
                cache.putBundle("args", arguments);
                mCast.mCache.saveObject(cache, Bundle.class, "key_cast_data_");
            } else {
                mAppStatesGraph.notifyEvent(new CastProcessEventAttachDelegate(arguments, false, -1, -1));
            }
        }, RxUtils.assertOnError(), Functions.EMPTY_ACTION));

        // Listens to every CAST_DEVICE event, so the log step fires for all of them, and only
        // disconnect events get through the filter.
        final Observable<AppStatesGraph.StateEvent<?>> mOnDeviceDisconnected = appStatesGraph
                .eventsOfType(AppStatesGraph.Type.CAST_DEVICE)
                .doOnNext(l("device disconnected"))
                .filter(eventState -> eventState instanceof CastDeviceEventDisconnected);

        d.add(mOnDeviceDisconnected.subscribe(event -> onDeviceDisconnected(dialRemoteController, mCast, navigator, event),
                RxUtils.assertOnError(), Functions.EMPTY_ACTION));
    }

    /**
     * The device carried by the disconnect event picks the path. A DIAL device ends the DIAL
     * session; any other device, or null, ends the cast hard.
     */
    void onDeviceDisconnected(DialRemoteController dialRemoteController, Cast cast, Navigator navigator,
                              AppStatesGraph.StateEvent event) {
        final RemoteDevice device = getDisconnectedDevice(event);
        if (device instanceof DialRemoteDevice) {
            endCastForDial(dialRemoteController);
        } else {
            // т.к. устройство пришло о отключении устройства от приложения,
            // вызываем логику обработки как при завершении сессии для юзкейса
            endCast(cast, navigator, true);
        }
    }

    @Nullable
    public static RemoteDevice getDisconnectedDevice(AppStatesGraph.StateEvent eventState) {
        RemoteDevice device = null;
        if (eventState instanceof CastDeviceEventDisconnected) {
            device = ((CastDeviceEventDisconnected) eventState).connectedDevice;
        }
        return device;
    }

    /**
     * On a DIAL device, playback starts on the TV. The position comes from the event in
     * milliseconds, or from the bundle's InitData in seconds converted to milliseconds (90 s gives
     * 90000 ms). Otherwise the Cast is enabled with the event data, or with an empty bundle when
     * the event comes from the player, and it is attached to PlayerController. Both paths open the
     * cast player.
     */
    private void beginCast(Cast cast, Navigator navigator, CastProcessEventAttachDelegate event) {
        L.d("ividial begin cast, event="+event);
        final RemoteDevice d = RemoteDeviceControllerImpl.INSTANCE.getConnectedDevice();

        if (d instanceof DialRemoteDevice) {
            if (event.fromPlayer) {
                startCastForDial(event.contentId, event.seekToMs, (DialRemoteDevice) d);
            } else {
                final InitData initData = Cast.createInitDataFromBundle(event.mData);
                startCastForDial(initData.mVideoForPlay.id, initData.mStartTimeSec * 1000, (DialRemoteDevice) d);
            }
        } else {
            Bundle arguments;
            if (event.fromPlayer) {
                arguments = new Bundle();
            } else {
                arguments = event.mData;
            }
            cast.mIsEnabled = true;
            cast.mArguments = arguments;
            final PlayerController playerController = PlayerController.getInstance();
            // The cast hears of a connected controller only when it was newly added, so repeated
            // beginCast calls do not repeat it.
            playerController.attachController(cast);
            // Subscribing here makes the logout callback active only for non-DIAL sessions.
            EventBus.sInstance.subscribe(mEventBusListener);
        }
        navigator.openCastPlayer();
    }

    /**
     * Only a hard end closes the cast player. Calling this when no cast is running just resets
     * flags, because the notification is guarded by the listener removal.
     */
    private void endCast(Cast cast, Navigator navigator, boolean isHard) {
        L.d("ividial end cast");
        cast.mIsEnabled = false;
        final CopyOnWriteArraySet listeners = PlayerController.getInstance().listeners;
        if (listeners.contains(cast) && listeners.remove(cast)) {
            Assert.safelyRunTask(cast::onControllerDisconnected);
        }
        cast.mArguments = null;
        cast.mPlaybackData = null;
        if (isHard) {
            navigator.closeCastPlayer();
        }
        EventBus.sInstance.unsubscribe(mEventBusListener);
    }

    /**
     * compareAndSet makes close run at most once per showing. A second disconnect while it is
     * already closed only logs the call stack.
     */
    private static void endCastForDial(final DialRemoteController controller) {
        ThreadUtils.runOnUiThread(() -> {
            L.d("ividial end cast for dial");
            RemoteDeviceControllerImpl.INSTANCE.endSession();
            if (controller.getMIsShowed().compareAndSet(true, false)) {
                ThreadUtils.runOnUiThread(controller::close);
            } else {
                Tracer.logCallStack("calling close after already closed");
            }
        });
    }

    /**
     * seekToMs is turned into whole seconds by integer division, so 1500 ms becomes 1 s. The
     * content id is stored on the device even when the device has no DIAL API, and in that case
     * play is skipped.
     */
    private static void startCastForDial(int contentId, int seekToMs, DialRemoteDevice d) {

        L.d("ividial start cast for dial, contentId="+contentId+" seekToMs="+seekToMs+" device:"+d);
        d.setContentId(contentId);
        final DialSmartTVApi api = d.getMDevice().getDialSmartTvApi();
        if (api != null) api.play(contentId, seekToMs/1000);
    }
}
