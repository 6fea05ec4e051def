/*
 * Connects a player screen to a shared playback controller and passes events both ways. start
 * stores the view and context, subscribes to EventBus and registers with the singleton
 * PlayerController. The controller then calls onControllerConnected, which builds InitData from
 * the launch bundle and attaches the view's surface and MRAID player. Controller callbacks are
 * posted to the main thread through runOnUiThread and are dropped once stop has cleared the view.
 * User actions reach the controller only while both the controller and the view are present. It
 * also builds the advertiser-contact dialog, the paid-episode purchase dialog and the watch-else
 * list data.
 */
package ru.valvonex.client.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.dalmebex.mast.MASTAdView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.utils.PlayerPurchaser;
import ru.valvonex.client.utils.UrlSchemeHelper;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.media.adv.IviMraidPlayer;
import ru.valvonex.framework.model.AdvClickTask;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.logging.L;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.Property;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.groot.GrootPlayerData;
import ru.valvonex.models.user.User;
import ru.valvonex.player.client.PlayerController;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.EpisodesProvider;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.model.InitData;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.model.VideoOutputData;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.settings.SettingsHandler;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.player.view.WatchElsePresenter;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.IntentUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Acts as the view presenter, as the listener for connect and disconnect events from
 * PlayerController, and as the delegate the controller reports playback, advertising and purchase
 * events to.
 */
public class PlayerViewPresenterImpl implements Handler.Callback, IviPlayerViewPresenter, PlayerController.ControllerConnectedListener,
        PlayerControllerDelegate {

    /**
     * Set through setAdvDialogsController. When it is null, an advertising click from
     * handleMessage or goToCurrentAdvOwner opens no dialog and is reported to the controller as a
     * cancelled dialog instead.
     */
    PlayerAdvDialogsController mAdvDialogsController;

    /**
     * A single shared empty array, so after onInitialize the watch-else array is never null even
     * when the controller sent none.
     */
    private static final Video[] EMPTY_VIDEOS = new Video[0];

    /**
     * Null whenever the presenter is stopped, and isVisible tests exactly that. It is volatile
     * because controller callbacks read it before deciding whether to post work to the main
     * thread.
     */
    volatile IPlayerView mPlayerView;
    /**
     * Assigned in onControllerConnected and cleared on disconnect and in destroy. isReady requires
     * it, so user actions are ignored until a controller is connected.
     */
    protected volatile IPlayerController mPlayerController;
    PlayerPurchaser mPurchaser;
    /**
     * Created in setMraidView and handed to the controller both there and in attachToController,
     * so it reaches the controller whichever of the two happens first.
     */
    private volatile IviMraidPlayer mMraidPlayer;

    protected Context mContext;
    /**
     * Bound to the main looper rather than to the thread that builds the presenter, so runnables
     * posted from controller threads always run on the UI thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Watch-else items from the last onInitialize. Adapter positions from the view index straight
     * into this array.
     */
    private Video[] mWatchElseVideos;

    /**
     * The launch arguments read on every new controller connection. The start position and
     * continue flag are removed after first use, so a later connection falls back to the defaults
     * of -1 and false.
     */
    private final Bundle mArguments;

    VersionInfoProvider mVersionInfoProvider;
    /**
     * Makes attach and detach happen once per pairing, even though attachToController is called
     * from both start and onControllerConnected.
     */
    private final AtomicBoolean mIsAttachedToController = new AtomicBoolean(false);

    /**
     * The advertisement now playing. It is set in the adv stage and cleared in the content and
     * none stages. resumeAdv and the decision about the subscription button both depend on it.
     */
    Adv mCurrentAdv;

    /**
     * Latest play state from onPlayStateChanged. restorePlayingState re-applies it, and it is
     * passed to the purchase offer dialog.
     */
    boolean mIsPlaying = false;
    /**
     * Latest progress value reported by onVideoRefresh$2bbe4feb.
     */
    int mCurrentContentProgress = 0;
    /**
     * Latest buffering value reported by onBufferingUpdate.
     */
    int mCurrentBufferingProgress = 0;

    public PlayerViewPresenterImpl(VersionInfoProvider versionInfoProvider, Bundle arguments) {
        mVersionInfoProvider = versionInfoProvider;
        mArguments = arguments;
    }

    /**
     * The splash is shown only for a non-trailer that is available as AVOD or SVOD but not both,
     * is not both SVOD and EST, and is watched with a subscription or offline. For example, SVOD
     * only, no EST and subscribed gives true with hasSvod true. AVOD plus SVOD gives false. A
     * paywall flag in the version info counts as having no subscription.
     */
    static void applySplash(IPlayerView playerView, IContent content, IContent availabilityContent, boolean isTrailer,
                            VersionInfo versionInfo, boolean isOffline) {
        Assert.assertNotNull(content);
        Assert.assertNotNull(availabilityContent);
        // A null versionInfo counts as no paywall, so the subscription state alone decides.
        final boolean hasSubscription = !(versionInfo != null && versionInfo.paywall)
                && UserController.getInstance().hasActiveSubscription();
        final boolean hasEst = content.getProductOptions() != null && content.getProductOptions().hasEstPurchase();
        final boolean hasAvod = availabilityContent.hasAvod();
        final boolean hasSvod = availabilityContent.hasSvod();
        final boolean showSplash = (!hasSvod || !hasEst) && (!hasAvod || !hasSvod) && !isTrailer
                && (hasSubscription || isOffline) && (hasAvod || hasSvod);
        final boolean newYearDecoration = versionInfo != null && versionInfo.show_new_year_decoration;
        playerView.applySplash(showSplash, hasSvod, Utils.getContentTypeResource(content), newYearDecoration);
    }

    /**
     * Does nothing if the view is gone. On the main thread it runs at once; from another thread it
     * posts and checks visibility again when the post runs, because stop may have cleared the view
     * in between.
     */
    protected final void runOnUiThread(Runnable runnable) {
        if (isVisible()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                mUiHandler.post(() -> {
                    if (isVisible()) {
                        runnable.run();
                    }
                });
            }
        }
    }

    /**
     * Runs synchronously on the calling thread and passes the current view. Callers that need the
     * UI thread wrap their work in runOnUiThread themselves.
     */
    private void runWithView(OnPlayerViewNotNullListener onViewNotNullListener) {
        if (isVisible()) {
            onViewNotNullListener.onPlayerViewNotNull(mPlayerView);
        }
    }

    @Override
    public final void onControllerConnected(IPlayerController playerController) {
        // Acts only after start has supplied a context, and only for a different controller. A
        // repeat notification for the same controller does nothing.
        if ((mContext != null) && mPlayerController != playerController) {
            mPlayerController = playerController;
            final Bundle args = mArguments;
            Class<?> contentClass;
            // A missing name makes Class.forName throw on null and an unknown name throws
            // ClassNotFoundException. Both fall back to Content, so the stored content is always
            // read with some class.
            try {
                contentClass = Class.forName(args.getString("content_class"));
            } catch (Exception e) {
                contentClass = Content.class;
            }
            // Absent keys give 0 for versions and ids, -1 for start_time and trailer_id, and null
            // for the stored objects and the collection title.
            final InitData initData = new InitData(
                    args.getInt("baseAppVersion"),
                    args.getInt("castAppVersion"),
                    args.getInt("castSubsiteId"),
                    args.getInt("actualAppVersion"),
                    args.getInt("actualSubsite"),
                    (IContent) PersistCache.readFromArgs(args, "content_info", contentClass),
                    PersistCache.readFromArgs(args, "content_video", Video.class),
                    args.getInt("start_time", -1),
                    args.getBoolean("continue_watch"),
                    PersistCache.readFromArgs(args, "key_groot_content_context", GrootContentContext.class),
                    args.getInt("trailer_id", -1),
                    PersistCache.readArrFromArgs(args, "collection_videos", Video.class),
                    args.getString("collection_title"),
                    PersistCache.readFromArgs(args, "key_offline_file", OfflineFile.class));
            // Content is initialised before attachToController, so the controller has its data
            // before it receives the view's surface.
            mPlayerController.initContent$669d38bf(initData);
            // Consumed once, so a reconnection does not seek again or resume from the launch
            // request.
            args.remove("start_time");
            args.remove("continue_watch");
            attachToController();
        }
    }

    @Override
    public final void onControllerDisconnected() {
        // Detaching has to come first because detachFromController reads mPlayerController and
        // does nothing once it is null.
        detachFromController();
        mPlayerController = null;
    }

    @Override
    public final void start(Object activity, Context context) {
        // The activity object must implement IPlayerView, or this cast throws ClassCastException.
        // A null passes the cast and skips the view setup below.
        final IPlayerView playerView = (IPlayerView) activity;
        EventBus.getInst().subscribe(this);
        mContext = context;
        mPlayerView = playerView;

        if (playerView != null) {
            playerView.hideIviPlusButton();
            // With no controller yet, the view starts in NONE mode with a loader until content
            // arrives.
            if (mPlayerController == null) {
                playerView.setViewMode(IPlayerView.ViewMode.NONE, true);
            }
            playerView.showLoader();
        }

        final PlayerController controller = PlayerController.InstanceHolder.INSTANCE;
        // Map.put returns the previous value, which is null for a new registration. That is never
        // this presenter, so connectPresenter runs then and is skipped when this presenter was
        // already registered.
        if (this != controller.mPresenters.put(this, this)) {
            controller.connectPresenter(this);
        }
        // Covers a controller that is already connected, such as after stop and a later start. A
        // first connection attaches later from onControllerConnected.
        attachToController();

        // Called again on user close through onCloseByUser; the base implementation does nothing.
        cancelPendingReminder();
    }

    @Override
    public final void setPurchaser(PlayerPurchaser purchaser) {
        mPurchaser = purchaser;
        // The purchaser reports back through this listener, which forwards purchase events to the
        // controller. A null purchaser throws here.
        mPurchaser.mListener = mPlayerPurchaserListener;
    }

    @Override
    public final void stop() {
        // The view is cleared first, so runnables already posted from controller threads find
        // isVisible false and do nothing.
        mPlayerView = null;
        detachFromController();
        EventBus.getInst().unsubscribe(this);
        // Sends EventBus view message 1099 after unsubscribing.
        EventBus.getInst().sendViewMessage(1099);
    }

    /**
     * Reads both fields once into locals so a concurrent change cannot split the check from the
     * use. Attaches only when both exist.
     */
    private void attachToController() {
        IPlayerController playerController = this.mPlayerController;
        IPlayerView playerView = this.mPlayerView;
        if (playerController != null && playerView != null) {
            // compareAndSet lets exactly one caller attach, even when start and
            // onControllerConnected race.
            if (mIsAttachedToController.compareAndSet(false, true)) {
                playerController.attach(this);
                playerController.setSurfaceView(playerView.getSurfaceView());
                playerController.setMraidPlayer(mMraidPlayer);
            }
        }
    }

    private void detachFromController() {
        final IPlayerController playerController = mPlayerController;
        // Only a presenter that is attached gets detached. The surface and MRAID player are
        // cleared alongside the detach so the controller keeps no reference to this view.
        if (playerController != null && mIsAttachedToController.compareAndSet(true, false)) {
            playerController.setSurfaceView(null);
            playerController.detach(this);
            playerController.setMraidPlayer(null);
        }
    }

    final boolean isVisible() {
        return mPlayerView != null;
    }

    /**
     * Required for forwarding user actions, because those need both a controller to act on and a
     * view to show the result.
     */
    private boolean isReady() {
        return (mPlayerController != null) && isVisible();
    }

    @Override
    public final void destroy() {
        PlayerController playerController = PlayerController.InstanceHolder.INSTANCE;
        // remove returns non-null only if this presenter was registered, so disconnectPresenter
        // runs at most once per registration.
        if (playerController.mPresenters.remove(this) != null) {
            playerController.disconnectPresenter(this);
        }

        destroyMraidPlayer();

        if (mPlayerController != null) {
            // Playback ends before the reference is dropped. Every field this presenter owns is
            // then released.
            mPlayerController.finishPlayback();
        }

        mPlayerController = null;
        mPurchaser = null;
        mAdvDialogsController = null;
        mContext = null;
        mVersionInfoProvider = null;
        mCurrentAdv = null;
        // destroyMraidPlayer only closed the player; here it is also destroyed and forgotten.
        if (mMraidPlayer != null) {
            mMraidPlayer.destroy();
            mMraidPlayer = null;
        }
    }

    @Override
    public final void onExitPlayerButton() {
        // Ignored when the view has already been stopped.
        runWithView(IPlayerView::close);
    }

    @Override
    public final void onShareButton() {
        // Version info may arrive asynchronously. isReady is checked again inside the callback
        // because the presenter may have stopped or lost its controller by then.
        mVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                if (isReady()) {
                    mPlayerController.shareCurrentContent(appVersion, versionInfo);
                }
            }
        }, false);
    }

    /**
     * Closes the current MRAID player and unhooks it from the controller but keeps the object;
     * callers destroy it separately.
     */
    private void destroyMraidPlayer() {
        if (mMraidPlayer != null) {
            mMraidPlayer.close();
        }
        if (mPlayerController != null) {
            mPlayerController.setMraidPlayer(null);
        }
    }

    @Override
    public final void onPlayNextButton() {
        if (isReady()) {
            mPlayerController.playNext();
        }
    }

    @Override
    public final void onPlayPauseButton() {
        if (isReady()) {
            mPlayerController.playOrPause();
        }
    }

    @Override
    public final void onSeekTo(int position) {
        if (isReady()) {
            mPlayerController.seekTo(position);
        }
    }

    @Override
    public final void onSeekProgress(int progress) {
        if (isReady()) {
            mPlayerController.onSeekProgress(progress);
        }
    }

    @Override
    public final void onSkipAdvButton() {
        if (isReady()) {
            mPlayerController.skipAdv();
        }
    }

    /**
     * Reports the click to the controller and pauses the MRAID creative. onAdvCancelled resumes it
     * if the user backs out of the follow-up dialog.
     */
    @Override
    public final void onLayoutClick(String url) {
        if (isReady()) {
            mPlayerController.onCurrentAdvClicked(url);
            if (mMraidPlayer != null && mMraidPlayer.mMraidListener != null) {
                mMraidPlayer.mMraidListener.onPause();
            }
        }
    }

    @Override
    public final void onGoToAdvOwnerButton() {
        if (isReady()) {
            goToAdvOwner(null);
        }
    }

    @Override
    public final void onCloseByUser() {
        cancelPendingReminder();
    }

    /**
     * Subclass hook, called on start and when the user closes the player; empty here.
     */
    protected void cancelPendingReminder() {
        //empty
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        final IPlayerController playerController = mPlayerController;
        if (playerController != null) {
            // The controller saves its state synchronously; the reminder is set later once version
            // info is available.
            playerController.onSaveInstanceState(outState);
            final VersionInfoProvider versionInfoProvider = mVersionInfoProvider;
            if (versionInfoProvider != null) {
                // Captures the controller in a local so the reminder is still set even if
                // mPlayerController is cleared before the callback arrives.
                versionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                        playerController.setReminderForCurrentContent(appVersion, versionInfo);
                    }
                }, false);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        if (mPlayerController != null) {
            mPlayerController.restoreInstanceState(savedInstanceState);
        }
    }


    @Override
    public final void onConfigurationChanged() {
        if (mPlayerController != null) {
            mPlayerController.onConfigurationChanged();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Handles only message 142608, whose obj carries the advertising link. With a dialogs
        // controller it starts AdvClickTask on that controller's activity and logs any failure.
        // Without one it reports a cancelled dialog.
        switch (msg.what) {
            case 142608: {
                final String link = (String) msg.obj;
                if (mAdvDialogsController != null) {
                    final Activity activity = mAdvDialogsController.mActivity;
                    try {
                        new AdvClickTask(activity, link).execute();
                    } catch (Exception e) {
                        L.ee(e);
                    }
                } else if (mPlayerController != null) {
                    mPlayerController.onAdvDialogCancel();
                }
                break;
            }
            default:
                break;
        }
        // Returning false marks the message as unhandled, so Android's Handler still calls its own
        // handleMessage afterwards.
        return false;
    }

    /**
     * Installed on each dialogs controller passed to setAdvDialogsController and removed from the
     * one it replaces.
     */
    private final PlayerAdvDialogsController.PlayerAdvListener mPlayerAdvDialogsListener
            = new PlayerAdvDialogsController.PlayerAdvListener() {
        @Override
        public void onAdvAccepted(final String link) {
            // Accepting moves to the advertiser on the UI thread through goToAdvOwner.
            runOnUiThread(() -> goToAdvOwner(link));
        }

        @Override
        public void onAdvCancelled() {
            // Cancelling tells the controller, restarts the paused advertisement and resumes the
            // MRAID creative paused in onLayoutClick.
            if (mPlayerController != null) {
                mPlayerController.onAdvDialogCancel();
            }
            // resumeAdv toggles through playOrPause, so it relies on the advertisement having been
            // paused when the dialog opened.
            runOnUiThread(PlayerViewPresenterImpl.this::resumeAdv);

            if (mMraidPlayer != null && mMraidPlayer.mMraidListener != null) {
                mMraidPlayer.mMraidListener.onResume();
            }
        }
    };

    @Override
    public final void setMraidView(MASTAdView mastAdView) {
        // The old player is closed and detached, then destroyed, before a new one wraps the given
        // view. Without a connected controller, attachToController passes the new player later.
        destroyMraidPlayer();
        if (mMraidPlayer != null) {
            mMraidPlayer.destroy();
        }
        mMraidPlayer = new IviMraidPlayer(mastAdView);
        if (mPlayerController != null) {
            mPlayerController.setMraidPlayer(mMraidPlayer);
        }
    }

    @Override
    public final void onIviPlusButton(final int appVersion, final VersionInfo versionInfo, final GrootConstants.From from) {
        if (mPlayerController != null) {
            mPlayerController.buyIviPlus(appVersion, versionInfo, from);
        }
    }

    @Override
    public final void setAdvDialogsController(PlayerAdvDialogsController advDialogsController) {
        // The old controller's listener is cleared so its dialogs no longer call back into this
        // presenter.
        if (mAdvDialogsController != null) {
            mAdvDialogsController.mPlayerAdvListener = null;
        }
        mAdvDialogsController = advDialogsController;
        if (mAdvDialogsController != null) {
            mAdvDialogsController.mPlayerAdvListener = mPlayerAdvDialogsListener;
        }
    }

    @Override
    public final void resumeAdv() {
        if (isReady() && mCurrentAdv != null) {
            mPlayerController.playOrPause();
        }
    }

    //--------------- ErrorsDialogs click handler-----------
    @Override
    public final void onOfflineDialogOkClick(final OfflineFile offlineFile) {
        Assert.assertNotNull(offlineFile);
        // Removes the downloaded item with that file's key from the downloader. A null file fails
        // the assertion first.
        ContentDownloader.getInstance().remove(offlineFile.getKey());
    }

    //--------------LOAD------------------------
    @Override
    public final <O extends VideoOutputData> void onLoad(final PlaybackSessionController.SessionStage stage,
                                                         final InitializedContentData initializedContentData) {
        // Only the CONTENT and NONE stages are handled here. The content flags come from whether
        // the episode provider and the watch-else array are non-empty.
        runOnUiThread(() -> {
            switch (stage) {
                case CONTENT:
                    handleContentStage$6b4ce81a(initializedContentData.mPlaybackType, !initializedContentData.mEpisodesProvider.isEmpty(), !ArrayUtils.isEmpty(initializedContentData.mWatchElseVideos));
                    break;
                case NONE:
                    handleNoneStage();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public final void onPlaybackStarted(boolean isRemote) {
        runOnUiThread(() -> {
            // mContext is null after destroy, so a late start event does not touch the splash.
            if (mContext != null) {
                hideSplash();
            }
        });
    }

    @Override
    public final void showSplash(IContent content, Video video, boolean isTrailer, boolean sameCompilation, boolean isOffline) {
        runOnUiThread(() -> {
            final VersionInfoProvider versionInfoProvider = mVersionInfoProvider;
            // The same content is passed both as the content and as the availability source.
            // Stored version info is used instead of a fetch so the splash applies at once; a
            // missing provider passes null, which counts as no paywall.
            applySplash(mPlayerView, content, content, isTrailer,
                    versionInfoProvider != null ? versionInfoProvider.getStoredVersionInfo() : null, isOffline);
        });
    }

    @Override
    public final void hideSplash() {
        // The view is read when the runnable runs, after runOnUiThread has checked it is not null.
        runOnUiThread(() -> mPlayerView.hideSplash());
    }

    @Override
    public final void onSplashHid(Watermark watermark) {
        runOnUiThread(() -> mPlayerView.onSplashHid(watermark));
    }

    @Override
    public final void handleContentStage$6b4ce81a(final PlaybackType playbackType, final boolean hasEpisodes, final boolean hasWatchElse) {
        runOnUiThread(() -> {
            // Leaving the advertisement clears mCurrentAdv, so the check below hides the
            // subscription button during content.
            mCurrentAdv = null;
            mPlayerView.handleContentStage(playbackType,
                    hasEpisodes,
                    hasWatchElse);
            // Runs after the view changes stage, so the button state matches the new stage.
            showIviPlusButtonIfNeeded();
        });
    }

    @Override
    public final void handleAdvStage(final Adv adv) {
        runOnUiThread(() -> {
            // Stored before the button check, which needs the current advertisement.
            mCurrentAdv = adv;
            mPlayerView.handleAdvStage(adv.getType$185c7294());
            showIviPlusButtonIfNeeded();
        });
    }

    @Override
    public final void showIviPlusButtonIfNeeded() {
        // Does nothing after destroy, which clears the provider. The view is checked again in the
        // callback because the answer may arrive after stop.
        if (mVersionInfoProvider != null) {
            mVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    final IPlayerView playerView = mPlayerView;
                    if (playerView != null) {
                        final User currentUser = UserController.getInstance().getCurrentUser();
                        if (checkAndShowIviPlusButton(versionInfo, currentUser)) {
                            playerView.showIviPlusButton(appVersion, versionInfo);
                        } else {
                            playerView.hideIviPlusButton();
                        }
                    }
                }
            }, false);
        }
    }

    /**
     * All conditions must hold. For example, the server flag is on, the advertisement shows
     * controls and is not MRAID, its link is not an ivi scheme, and a user is signed in without a
     * subscription: the button is shown. A null user or no current advertisement hides it.
     */
    private boolean checkAndShowIviPlusButton(VersionInfo versionInfo, User currentUser) {
        final Adv currentAdv = mCurrentAdv;
        return versionInfo.show_adv_refusing_button && currentAdv != null && currentAdv.needShowControls && currentUser != null && !currentUser.hasActiveSubscription() && currentAdv.getType$185c7294() != Adv.AdvType.MRAID$6e33f28d && !UrlSchemeHelper.isIviScheme(currentAdv.link);
    }

    @Override
    public final void handleNoneStage() {
        runOnUiThread(() -> {
            mCurrentAdv = null;
            mPlayerView.handleNoneStage();
        });
    }

    @Override
    public final void onVideoInitializingFailed(JSONObject error, String errorText) {
        runOnUiThread(() -> mPlayerView.showVideoInitializingFailed(error, errorText));
    }

    @Override
    public final void onConnectionProblem() {
        runOnUiThread(() -> mPlayerView.onConnectionProblem());
    }

    @Override
    public final void onNetworkConnected() {
        runOnUiThread(() -> mPlayerView.onNetworkConnected());
    }

    @Override
    public final void onPlayFailed(PlayerError playerError, boolean hasNext) {
        runOnUiThread(() -> mPlayerView.onPlayFailed(hasNext, playerError));
    }

    @Override
    public final void onTimedText$4bd7ee6d(CharSequence text) {
        // Visibility is checked here to skip posting and checked again when the post runs.
        if (isVisible()) {
            runOnUiThread(() -> mPlayerView.applyTimedText(text));
        }
    }

    @Override
    public final void onAdvRefresh$5d2f64b1(final boolean isPaused,
                                   final String advTextMessage,
                                   final int advSkipStatus,
                                   final boolean needShowAdvControls,
                                   final boolean needShowGoToAdvButton,
                                   final String advLinkText) {
        // isPaused is accepted but not passed to the view.
        if (isVisible()) {
            runOnUiThread(() -> mPlayerView.onAdvRefresh(advTextMessage,
                    advSkipStatus,
                    needShowAdvControls,
                    needShowGoToAdvButton,
                    advLinkText));
        }
    }

    @Override
    public final void onAdvStart(final String advLogoUrl) {
        // The view is captured at call time and used in the post, once runOnUiThread has confirmed
        // a view is still present.
        runWithView(view -> runOnUiThread(() -> view.showAdvNetworkLogo(advLogoUrl)));
    }

    @Override
    public final void onAdvEnded() {
        runOnUiThread(() -> mPlayerView.onAdvEnded());
    }

    @Override
    public final void onVideoFinish(boolean quickTurnover) {
        if (isVisible()) {
            runOnUiThread(() -> mPlayerView.applyVideoFinishState(quickTurnover));
        }
    }

    @Override
    public final void showEndScreen(boolean quickTurnover) {
        runOnUiThread(() -> mPlayerView.showEndScreen(quickTurnover));
    }

    @Override
    public final void onPlayStateChanged(final boolean isPlaying) {
        // Recorded before the visibility check so restorePlayingState and the purchase offer see
        // the latest state even while the view is gone.
        mIsPlaying = isPlaying;
        runOnUiThread(() -> mPlayerView.applyPlayPauseState(isPlaying));
    }

    @Override
    public final void onBufferingUpdate(final boolean isPlaying, final int bufferingProgress) {
        // Stored even when no view is visible; the UI update is skipped then.
        mCurrentBufferingProgress = bufferingProgress;
        if (isVisible()) {
            runOnUiThread(() -> mPlayerView.applySecondaryProgress(bufferingProgress));
        }
    }

    @Override
    public final void showSeekView(final String text) {
        if (isVisible()) {
            runOnUiThread(() -> mPlayerView.showSeekView(text));
        }
    }

    @Override
    public final void onError(final boolean isPaid, final boolean isDrm) {
        runOnUiThread(() -> mPlayerView.showPlaybackError(isDrm, isPaid));
    }

    @Override
    public final void onFilesForCastUnavailable() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPlayerView.showCastAnavailableDialog();
            }
        });
    }

    @Override
    public final void onOfflineFileBadFormatError(OfflineFile offlineFile, boolean isSerial) {
        runOnUiThread(() -> mPlayerView.showOfflineFileBadFormatError(offlineFile, isSerial));
    }

    @Override
    public final void onCheckContentForCastFailed() {
        // A failed cast check closes the player.
        runOnUiThread(() -> mPlayerView.close());
    }

    @Override
    public final void onErrorLocation() {
        runOnUiThread(() -> mPlayerView.close());
    }

    @Override
    public final void onNothingToPlay() {
        runOnUiThread(() -> mPlayerView.close());
    }

    @Override
    public final void onContentSettings(final HolderSettingsProvider providers, final ContentSettingsController controller, final SettingsHandler handler) {
        runOnUiThread(() -> mPlayerView.showContentSettings(providers, controller, handler));
    }

    @Override
    public final void purchaseSubscription$7abee40(final int appVersion,
                                           final VersionInfo newInfo,
                                           final GrootConstants.From from,
                                           final ContentData contentData,
                                           final GrootContentContext grootContentContext) {
        runOnUiThread(() -> {
            if (mPurchaser != null) {
                // A null purchaser means the offer is dropped without any UI.
                mPurchaser.showPurchaseOfferDialog(appVersion, newInfo, from, contentData, mIsPlaying, grootContentContext);
            }
        });
    }

    @Override
    public final void goToCurrentAdvOwner(final String url, final Adv currentAdv) {
        runOnUiThread(() -> {
            // The adv's own link wins over the given url, and an empty url becomes null. An
            // ivi-scheme result is accepted straight away with no dialog. Any other link needs an
            // activity to build a dialog.
            String link = url;
            boolean dialogShown = true;
            if (mAdvDialogsController != null) {
                final PlayerAdvDialogsController advDialogsController = mAdvDialogsController;
                // A dialog that is already visible blocks a second one. mAdvDialogVisible is set
                // below and reset by the dismiss handler.
                if (!advDialogsController.mAdvDialogVisible && currentAdv != null) {
                    final String advLink;
                    if (TextUtils.isEmpty(currentAdv.link)) {
                        advLink = TextUtils.isEmpty(link) ? null : link;
                    } else {
                        advLink = currentAdv.link;
                    }
                    if (UrlSchemeHelper.isIviScheme(advLink)) {
                        advDialogsController.onAdvAccepted(advLink, null);
                    } else {
                        // Fallback message for a link-only dialog when the adv has no linkText;
                        // null without an activity.
                        final String defaultMessage = advDialogsController.mActivity != null
                                ? advDialogsController.mActivity.getString(2131821302) : null;
                        // reports the closed dialog as a cancelled adv click
                        final Runnable onDismiss = () -> {
                            advDialogsController.mAdvDialogVisible = false;
                            if (advDialogsController.mPlayerAdvListener != null) {
                                advDialogsController.mPlayerAdvListener.onAdvCancelled();
                            }
                        };
                        if (advDialogsController.mActivity != null) {
                            String smsBody;
                            boolean isWebLink;
                            boolean isSms;
                            String phone;
                            // The url's scheme decides the dialog. tel keeps the number, sms
                            // splits off a body, any other non-empty url counts as a web link, and
                            // an empty url sets none of these.
                            if (!TextUtils.isEmpty(link)) {
                                final Uri uri = Uri.parse(link);
                                final String scheme = uri.getScheme();
                                phone = uri.getSchemeSpecificPart();
                                if ("tel".equalsIgnoreCase(scheme)) {
                                    smsBody = null;
                                    isWebLink = false;
                                    isSms = false;
                                } else if ("sms".equalsIgnoreCase(scheme)) {
                                    // For example, sms:555&body=hello has the scheme-specific part
                                    // 555&body=hello, which splits into phone 555 and body hello.
                                    // Without &body= neither is kept and the url is not treated as
                                    // SMS.
                                    final String[] parts = phone.split("&body=");
                                    if (parts != null && parts.length > 1) {
                                        phone = parts[0];
                                        smsBody = parts[1];
                                        isSms = true;
                                    } else {
                                        smsBody = null;
                                        phone = null;
                                        isSms = false;
                                    }
                                    isWebLink = false;
                                } else {
                                    smsBody = null;
                                    phone = null;
                                    isWebLink = true;
                                    isSms = false;
                                }
                            } else {
                                smsBody = null;
                                phone = null;
                                isWebLink = false;
                                isSms = false;
                            }
                            // Any earlier dialog is dismissed and dropped before a new one is
                            // built, so at most one is referenced.
                            if (advDialogsController.mAdvDialog != null) {
                                if (advDialogsController.mAdvDialog.isShowing()) {
                                    advDialogsController.mAdvDialog.dismiss();
                                }
                                advDialogsController.mAdvDialog = null;
                            }
                            // An SMS dialog is built only when both the body and the phone are
                            // present. Otherwise mAdvDialog stays null and dialogShown becomes
                            // false below.
                            if (isSms) {
                                if (!TextUtils.isEmpty(smsBody) && !TextUtils.isEmpty(phone)) {
                                    Assert.assertFalse(TextUtils.isEmpty(smsBody));
                                    Assert.assertFalse(TextUtils.isEmpty(phone));
                                    final Intent intent = new Intent("android.intent.action.VIEW",
                                            Uri.parse("smsto:" + phone));
                                    intent.putExtra("sms_body", smsBody);
                                    final Dialog dialog;
                                    // With no app able to handle the smsto intent, the dialog
                                    // built with true replaces the confirmation.
                                    if (!IntentUtils.isTargetAvailable(advDialogsController.mActivity, intent)) {
                                        dialog = advDialogsController.buildAdvCannotCallOrSendSmsDialog(true);
                                    } else {
                                        final AlertDialog.Builder builder = Dialogs.newDialogBuilder$6c0db116(advDialogsController.mActivity);
                                        builder.setMessage(advDialogsController.mActivity.getString(2131821711, smsBody, phone));
                                        builder.setNeutralButton(2131821710,
                                                (dialogInterface, which) -> advDialogsController.onAdvAccepted(null, intent));
                                        builder.setNegativeButton(2131821507, null);
                                        dialog = builder.create();
                                    }
                                    advDialogsController.mAdvDialog = dialog;
                                }
                            } else {
                                // Outside SMS, the adv's phone fills in when the url gave none.
                                // For tel or empty urls the link comes from the adv, so a tel url
                                // can still produce a link button.
                                if (TextUtils.isEmpty(phone)) {
                                    phone = currentAdv.phone;
                                }
                                if (!isWebLink) {
                                    link = currentAdv.link;
                                }
                                final String ownerLink = link;
                                // With neither a phone nor a link no dialog is built, and the
                                // click counts as not shown.
                                if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(ownerLink)) {
                                    Assert.assertFalse(TextUtils.isEmpty(phone) && TextUtils.isEmpty(ownerLink));
                                    final AlertDialog.Builder builder = Dialogs.newDialogBuilder$6c0db116(advDialogsController.mActivity);
                                    Dialog dialog;
                                    // The labeled block lets the cannot-call case leave early with
                                    // its own dialog instead of the button dialog.
                                    build:
                                    {
                                        if (!TextUtils.isEmpty(phone)) {
                                            final Intent intent = new Intent("android.intent.action.DIAL",
                                                    Uri.parse("tel:" + PhoneNumberUtils.formatNumber(phone)));
                                            // Without a dialer, a link-only adv gets the
                                            // cannot-call dialog. If a link exists, the phone is
                                            // dropped and the dialog continues as link-only.
                                            if (!IntentUtils.isTargetAvailable(advDialogsController.mActivity, intent)) {
                                                if (TextUtils.isEmpty(ownerLink)) {
                                                    dialog = advDialogsController.buildAdvCannotCallOrSendSmsDialog(false);
                                                    break build;
                                                }
                                                phone = null;
                                            } else {
                                                builder.setNeutralButton(2131820742,
                                                        (dialogInterface, which) -> advDialogsController.onAdvAccepted(ownerLink, intent));
                                            }
                                        }
                                        if (!TextUtils.isEmpty(ownerLink)) {
                                            // The positive button's label depends on whether a
                                            // phone button is also present.
                                            builder.setPositiveButton(TextUtils.isEmpty(phone) ? 2131821941 : 2131821301,
                                                    (dialogInterface, which) -> advDialogsController.onAdvAccepted(ownerLink, null));
                                        }
                                        // Both a phone and a link give a fixed message. A phone
                                        // alone formats the number into the message. A link alone
                                        // uses the adv's linkText, or the default message when
                                        // that is empty.
                                        final boolean hasPhoneAndLink = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(ownerLink);
                                        builder.setNegativeButton(hasPhoneAndLink ? 2131820744 : 2131821507, null);
                                        builder.setMessage(hasPhoneAndLink
                                                ? advDialogsController.mActivity.getString(2131821003)
                                                : !TextUtils.isEmpty(phone)
                                                ? advDialogsController.mActivity.getString(2131820743, phone)
                                                : TextUtils.isEmpty(currentAdv.linkText) ? defaultMessage : currentAdv.linkText);
                                        dialog = builder.create();
                                    }
                                    advDialogsController.mAdvDialog = dialog;
                                }
                            }
                            if (advDialogsController.mAdvDialog != null) {
                                // Dismissing by any route, including a button press, runs
                                // onDismiss, which clears the visible flag and reports a cancel.
                                advDialogsController.mAdvDialog.setOnDismissListener(dialogInterface -> onDismiss.run());
                                advDialogsController.mAdvDialog.show();
                            } else {
                                dialogShown = false;
                            }
                        } else {
                            dialogShown = false;
                        }
                        // Records whether a dialog is actually up; this is false when there was no
                        // activity or no dialog could be built.
                        advDialogsController.mAdvDialogVisible = dialogShown;
                    }
                }
            } else if (mPlayerController != null) {
                // With no dialogs controller, the click is reported to the controller as a
                // cancelled dialog.
                mPlayerController.onAdvDialogCancel();
            }
        });
    }

    //Purchase Events
    private final PlayerPurchaser.PlayerPurchaserListener mPlayerPurchaserListener = new PlayerPurchaser.PlayerPurchaserListener() {
        @Override
        public void processPurchased$25decb5(final boolean isIviPlus) {
            // A purchase may change the subscription state, so the button is re-evaluated before
            // the controller is told.
            runOnUiThread(PlayerViewPresenterImpl.this::showIviPlusButtonIfNeeded);
            if (mPlayerController != null) {
                mPlayerController.processPurchased$25decb5(isIviPlus);
            }
        }

        @Override
        public void processPurchasedFailed(final boolean hideQualitySelector) {
            runOnUiThread(() -> {
                if (hideQualitySelector) {
                    // The quality error appears only when the failure asks for the quality
                    // selector to be hidden; the controller hears of every failure.
                    mPlayerView.showSelectSupportedQualityError();
                }
            });
            if (mPlayerController != null) {
                mPlayerController.processPurchaseFailed();
            }
        }

        @Override
        public void onPurchaseBegin() {
            if (mPlayerController != null) {
                mPlayerController.processPurchaseBegin();
            }
        }

        @Override
        public void onPurchaseEnd() {
            if (mPlayerController != null) {
                mPlayerController.processPurchaseEnd();
            }
        }

        @Override
        public void onSkipPurchase() {
            if (mPlayerController != null) {
                // Skipping a purchase moves playback to the next item.
                mPlayerController.playNext();
            }
        }

        @Override
        public void close() {
            runOnUiThread(() -> mPlayerView.close());
        }
    };

    @Override
    public final void showLoader() {
        if (isVisible()) {
            runOnUiThread(() -> mPlayerView.showLoader());
        }
    }

    @Override
    public final void hideLoader() {
        if (isVisible()) {
            runOnUiThread(() -> mPlayerView.hideLoader());
        }
    }

    @Override
    public final void shareContent(final int appVersion, VersionInfo versionInfo, final IContent content) {
        runOnUiThread(() -> mPlayerView.showShareDialog(appVersion, versionInfo, content));
    }

    @Override
    public final void restorePlayingState() {
        runOnUiThread(() -> mPlayerView.applyPlayPauseState(mIsPlaying));
    }

    @Override
    public final <O extends VideoOutputData> void onInitialize(final InitializedContentData initializedContentData, final boolean showPurchaseDialog) {
        runOnUiThread(() -> {
            // All view updates for a freshly initialised content run in one UI-thread pass, in the
            // order below.
            IContent content = initializedContentData.getContent();
            Video videoForPlay = initializedContentData.getVideoForPlayer();
            PlaybackType playbackType = initializedContentData.mPlaybackType;

            //applyTitle
            mPlayerView.applyTitle(getTitleText(content, videoForPlay, playbackType));

            final VideoOutputData outputData = initializedContentData.mOutputData;
            final Property[] properties = outputData.Properties;
            boolean needShowWarning = false;
            if (!ArrayUtils.isEmpty(properties)) {
                for (Property prop : properties) {
                    // The warning shows if any property has id 27 together with value 928; a null
                    // or empty array leaves it hidden.
                    if (prop.property_id == 27 && prop.value_id == 928) {
                        needShowWarning = true;
                        break;
                    }
                }
            }
            mPlayerView.applyWarningTextVisibility(needShowWarning);

            final String collectionTitle = initializedContentData.mCollectionTitle;
            // The collection title is applied only for collection playback of video content with a
            // non-empty title.
            if (playbackType == PlaybackType.COLLECTION && !TextUtils.isEmpty(collectionTitle) && content.isVideo()) {
                mPlayerView.applyCollectionTitle(collectionTitle);
            }

            final Video[] watchElseVideos = initializedContentData.mWatchElseVideos;
            final EpisodesProvider episodesProvider = initializedContentData.mEpisodesProvider;

            final boolean hasEpisodes = !episodesProvider.isEmpty();
            final boolean hasWatchElse = !ArrayUtils.isEmpty(watchElseVideos);

            //init adapter before endscreen
            mPlayerView.initAdapters(playbackType,
                    content,
                    videoForPlay,
                    episodesProvider,
                    hasEpisodes,
                    hasWatchElse, (finished) -> {
                        // Once the adapters report they are finished, the provider's next episode,
                        // if any, replaces the end screen's next item. The watch-else listener is
                        // notified either way.
                        if (finished) {
                            Video next = episodesProvider.getNextEpisode$2af9096f();
                            if (next != null) {
                                applyEndScreenContent(content, videoForPlay, playbackType, next);
                            }
                        }
                        fireWatchElseChanged();
                    });

            // Stored before notifying the listener so getWatchElseCount reports the new size.
            mWatchElseVideos = ArrayUtils.isEmpty(watchElseVideos) ? EMPTY_VIDEOS : watchElseVideos;

            fireWatchElseChanged();
            //init end screen
            applyEndScreenContent(content, videoForPlay, playbackType, initializedContentData.mNextVideo);

            //check Subscription
            if (showPurchaseDialog) {
                // A purchase prompt needs a purchaser and online content. Otherwise the player
                // closes instead.
                if (mPurchaser != null && !initializedContentData.mOffline) {
                    final PlayerPurchaser purchaser = mPurchaser;
                    final ContentData data = new ContentData(content, videoForPlay);
                    final boolean serial = playbackType.isSerial();
                    final String title = content.getTitle();
                    final int appVersion = outputData.RpcContext.getAppVersion();
                    final VersionInfo info = outputData.VersionInfo;
                    final boolean hasNext = initializedContentData.mHasNext;
                    final GrootContentContext grootContentContext = initializedContentData.mGrootContentContext;
                    final GrootConstants.From grootPlayerFrom = initializedContentData.mGrootPlayerFrom;
                    // The dialog is skipped while the activity is finishing or while the payment
                    // chooser, landing screen or certificate screen is already showing.
                    final boolean canShowDialog = !purchaser.isFinishing()
                            && !(purchaser.mChoosePaymentController != null && purchaser.mChoosePaymentController.isShowing())
                            && !(purchaser.mIviPlusLandingController != null && purchaser.mIviPlusLandingController.mIsShowing.get())
                            && !(purchaser.mActivateCertificateController != null && purchaser.mActivateCertificateController.isShowing());
                    // Serial episodes are tracked with the NEXT_SERIES_PAID source; everything
                    // else uses the player's own source.
                    final Map<String, Object> trackParams = GrootHelper.initGrootTrackParamsMap(appVersion, info.subsite_id,
                            serial ? GrootConstants.From.NEXT_SERIES_PAID : grootPlayerFrom);
                    if (canShowDialog) {
                        // Serials price the episode when one is set. Otherwise the content's own
                        // options are used.
                        final ProductOptions productOptions;
                        if (serial && data.VideoForPlay != null) {
                            productOptions = data.VideoForPlay.productOptions;
                        } else {
                            productOptions = data.Content.getProductOptions();
                        }
                        Assert.assertNotNull(data.Content.getTitle(), productOptions);
                        if (serial) {
                            // A serial with purchase options gets the custom episode dialog.
                            // Without options it gets the buying-not-supported dialog, whose
                            // callback closes the player through the purchaser listener.
                            if (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options)) {
                                final View dialogView = LayoutInflater.from(purchaser.mActivity).inflate(2131558493, null);
                                ((TextView) dialogView.findViewById(R.id.title)).setText(title);
                                final TextView messageView = (TextView) dialogView.findViewById(2131362844);
                                final TextView hintView = (TextView) dialogView.findViewById(2131362134);
                                final Resources resources = purchaser.mActivity.getResources();
                                final boolean hasMultiplePaidTypes = productOptions.hasMultiplePaidTypes();
                                // Multiple paid types turn both flags on. For example, options
                                // with only EST give hasEst true and hasSvod false: EST texts, a
                                // hidden subscription button and a recoloured buy button.
                                final boolean hasEst = hasMultiplePaidTypes
                                        || !ArrayUtils.isEmpty(productOptions.findPurchaseOptions(ContentPaidType.EST));
                                final boolean hasSvod = hasMultiplePaidTypes
                                        || !ArrayUtils.isEmpty(productOptions.findPurchaseOptions(ContentPaidType.SVOD));
                                final Spannable message;
                                final String hint;
                                // The paywall flag selects between text variants in both styled
                                // branches.
                                if (hasMultiplePaidTypes) {
                                    message = Utils.getIviStylingText$6b6aed4(purchaser.mActivity,
                                            resources.getString(info.paywall ? 2131821017 : 2131821016),
                                            ContextCompat.getColor(purchaser.mActivity, 2131099776),
                                            resources.getDimensionPixelSize(2131166052),
                                            resources.getDimensionPixelSize(2131165588),
                                            resources.getDimensionPixelSize(2131165582));
                                    hint = resources.getString(2131821013);
                                } else if (hasEst) {
                                    message = new SpannableString(resources.getString(2131821014));
                                    hint = resources.getString(2131821011);
                                } else {
                                    message = Utils.getIviStylingText$6b6aed4(purchaser.mActivity,
                                            purchaser.mActivity.getString(info.paywall ? 2131821018 : 2131821015),
                                            ContextCompat.getColor(purchaser.mActivity, 2131099776),
                                            purchaser.mActivity.getResources().getDimensionPixelSize(2131166052),
                                            purchaser.mActivity.getResources().getDimensionPixelSize(2131165588),
                                            purchaser.mActivity.getResources().getDimensionPixelSize(2131165582));
                                    hint = resources.getString(2131821012);
                                }
                                messageView.setText(message);
                                hintView.setText(hint);
                                // Not cancelable, so it closes only through one of its buttons.
                                final Dialog dialog = Dialogs.newDialogBuilder$6c0db116(purchaser.mActivity).setView(dialogView)
                                        .setCancelable(false).create();
                                // Skipping dismisses and reports the skip with the same tracking
                                // data, which plays the next item through the listener.
                                dialogView.findViewById(2131361984).setOnClickListener(v -> {
                                    dialog.dismiss();
                                    purchaser.onSkipPurchase(trackParams, grootContentContext, productOptions);
                                });
                                final TextView subscriptionButton = (TextView) dialogView.findViewById(2131362830);
                                subscriptionButton.setText(purchaser.mActivity.getString(info.paywall ? 2131821010 : 2131821009));
                                if (hasSvod) {
                                    subscriptionButton.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        purchaser.purchaseSubscription(appVersion, info, data, title, productOptions,
                                                grootContentContext, trackParams);
                                    });
                                } else {
                                    // 8 is View.GONE, so the button takes no space when there is
                                    // no subscription option.
                                    ViewUtils.setViewVisible(subscriptionButton, false, 8);
                                }
                                final TextView buyButton = (TextView) dialogView.findViewById(2131361961);
                                if (hasEst) {
                                    buyButton.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        purchaser.showPurchaseDialog(appVersion, info, data, title, productOptions, hasNext,
                                                grootContentContext, trackParams, false);
                                    });
                                    if (!hasSvod) {
                                        // The buy button is recoloured when it is the only
                                        // purchase action shown.
                                        buyButton.setTextColor(resources.getColor(2131099776));
                                    }
                                } else {
                                    ViewUtils.setViewVisible(buyButton, false, 8);
                                }
                                // Tracking fires when the dialog actually appears, not when it is
                                // built.
                                dialog.setOnShowListener(dialogInterface ->
                                        PlayerPurchaser.trackPurchaseDialogShown(trackParams, grootContentContext, productOptions));
                                dialog.show();
                            } else {
                                BillingUtils.showDialogBuyingNotSupported(purchaser.mActivity, info,
                                        data.Content.hasBlockbuster(), () -> purchaser.mListener.close());
                            }
                        } else {
                            // Non-serial content goes straight to the standard purchase dialog.
                            purchaser.showPurchaseDialog(appVersion, info, data, title, productOptions, hasNext,
                                    grootContentContext, trackParams, false);
                        }
                    }
                } else {
                    mPlayerView.close();
                }
            }
        });
    }


    private void applyEndScreenContent(IContent content, Video currentEpisode, PlaybackType playbackType, Video nextVideo) {
        mPlayerView.applyEndScreenContent(content, currentEpisode, playbackType, nextVideo);
    }

    private String getTitleText(IContent content, Video video, PlaybackType playbackType) {
        // Serial playback types use the season and episode format below.
        return getTitleText(mContext, content, video, playbackType.isSerial());
    }

    @Override
    public final void onVideoRefresh$2bbe4feb(final PlaybackInfoProvider.PlaybackState state,
                               final int duration,
                               final int progress,
                               final int currentPosition,
                               final boolean isPaused) {

        // Stored before the visibility check so it stays current while the view is gone.
        mCurrentContentProgress = progress;

        runWithView(view -> runOnUiThread(() -> {
            // Times arrive in milliseconds and are shown in whole seconds; 95500 ms becomes 95 s
            // before formatting.
            view.applyDurationText$505cff1c(DateUtils.formatTime(duration / 1000));
            view.applyTimeLeftText(DateUtils.formatTime(currentPosition / 1000));
            view.applySeekProgress$255f295(progress);
        }));
    }

    @Override
    public final void onTitleRefresh(final IContent content, final Video video, final PlaybackType playbackType) {
        if (isVisible()) {
            runOnUiThread(() -> mPlayerView.applyTitle(getTitleText(content, video, playbackType)));
        }
    }

    //WatchElse
    @Override
    public final void onWatchElseItemClick(Activity context, int position) {
        // Watch-else clicks are tracked as recommendations.
        onEpisodeClick(context, mWatchElseVideos[position], true);
    }

    @Override
    public final void setWatchElseListener(WatchElsePresenter.WatchElseListener watchElseListener) {
        mWatchElseListener = watchElseListener;
    }

    /**
     * Notified through fireWatchElseChanged whenever the list or the adapters change.
     */
    WatchElsePresenter.WatchElseListener mWatchElseListener;

    @Override
    public final int getWatchElseCount() {
        // Null before the first onInitialize, which counts as zero items.
        return mWatchElseVideos == null ? 0 : mWatchElseVideos.length;
    }

    @Override
    public final void loadWatchElsePoster$df019a4(int position, ApplyImageToViewCallback callback) {
        // Positions outside the array load nothing and leave the callback uncalled.
        final Video watchElseVideo = getWatchElseVideo(position);
        if (watchElseVideo != null) {
            final String posterUrl = watchElseVideo.getPosterUrl("/210x323/");
            ImageFetcher.getInstance().loadImage(posterUrl, callback);
        }
    }

    private Video getWatchElseVideo(int position) {
        // Bounds-checked lookup; negative, too-large or pre-init positions give null.
        return mWatchElseVideos != null && position >= 0 && position < mWatchElseVideos.length ? mWatchElseVideos[position] : null;
    }

    @Override
    public final Drawable getItemBadgeDrawable(Resources resources, int position) {
        Video watchElseVideo = getWatchElseVideo(position);
        // Stored info only, so no fetch happens while the list binds; missing info means no
        // paywall.
        VersionInfo versionInfo = mVersionInfoProvider.getStoredVersionInfo();
        boolean payWall = versionInfo != null && versionInfo.paywall;
        return watchElseVideo != null ? Utils.getContentPaidTypeDrawable(resources, watchElseVideo, payWall) : null;
    }

    /**
     * Nothing happens without access. With access the chosen video plays using the base app
     * version, and the collection and block id are recorded even if the presenter is not ready.
     */
    final void handleGrootAccessResult(final Video video, final String blockId, final boolean hasAccess) {
        if (hasAccess) {
            if (isReady()) {
                // The loader is shown before playContent$4cfd8bc0 starts loading the new video.
                mPlayerView.hideSeeOther();
                runOnUiThread(() -> mPlayerView.showLoader());
                mPlayerController.playContent$4cfd8bc0(AppConfiguration.getBaseAppVersion(), video);
            }
            GrootHelper.setCollectionId$552c4e01();
            GrootHelper.setCurrentBlockId(blockId);
        }
    }

    final void goToAdvOwner(final String link) {
        if (isReady()) {
            // ivi-scheme links containing "subscription" open the subscription purchase once
            // version info arrives. Every other link goes to the controller's advertiser handling.
            if (UrlSchemeHelper.isIviScheme(link) && link.contains("subscription")) {
                mVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                        mPlayerController.handleAdvClick();
                        mPlayerController.buyIviPlus(appVersion, versionInfo, GrootConstants.From.PLAYER);
                    }
                }, false);
            } else {
                mPlayerController.goToCurrentAdvOwner(link);
            }
        }
    }

    @Override
    public final void onEpisodeClick(final Context context, final Video episode, boolean fromWatchElse) {
        final String blockId;
        final String eventName;
        // The source decides both the tracking block id and the event name sent below.
        if (fromWatchElse) {
            blockId = "player_recommendation";
            eventName = "player_recommendations_click";
        } else {
            blockId = "player_next_series";
            eventName = "player_another_series_click";
        }
        final int contentId = episode.id;
        // A copy, so adding rec_content_id leaves the shared parameter map unchanged.
        final Map<String, Object> trackMap = new HashMap<>(PlaybackSessionController.GROOT_PLAYER_EVENT_PARAMS);
        trackMap.put("rec_content_id", contentId);
        GrootHelper.trackGroot(new GrootPlayerData(eventName, trackMap));
        // Access is checked on the UI thread. The result decides in handleGrootAccessResult
        // whether the episode plays.
        runOnUiThread(() -> Utils.checkContentAccess(context, episode,
                hasAccess -> handleGrootAccessResult(episode, blockId, hasAccess)));
    }

    @Override
    public final void onEpisodesLoadFinished(final boolean end) {
        fireWatchElseChanged();
    }

    /**
     * Posted, so the listener runs on the UI thread and not at all once the view is gone.
     */
    private void fireWatchElseChanged() {
        runOnUiThread(() -> {
            if (mWatchElseListener != null) {
                mWatchElseListener.onWatchElseChanged();
            }
        });
    }

    /**
     * Serials with a video format the title with the season and episode, or the episode only when
     * season is -1. For example, season 2 episode 5 formats with the title, 2 and 5. Without a
     * video, or for non-serials, the plain title is returned.
     */
    public static String getTitleText(Context context, IContent currentContent, Video video, boolean isSerial) {
        String title;
        if (isSerial) {
            final String contentName = currentContent.getTitle();
            title = contentName;
            if (video != null) {
                title = video.season == -1 ?
                        context.getString(2131821632, contentName, video.episode) :
                        context.getString(2131821631, contentName, video.season, video.episode);
            }
        } else {
            title = currentContent.getTitle();
        }
        return title;
    }

    /**
     * Callback type used by runWithView to receive the view.
     */
    private interface OnPlayerViewNotNullListener {
        void onPlayerViewNotNull(IPlayerView playerView);
    }

}
