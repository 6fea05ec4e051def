/*
 * Mobile player presenter on top of PlayerViewPresenterImpl. It enables the previous and next
 * controls from the episodes block, decides when to enter picture-in-picture, turns loading and
 * playback failures into error screens, and sends cast attach and detach events. Each error path
 * builds PlayerScreenErrorsInitData, posts navigation to the UI thread, then calls
 * tryRestoreActivityForPIP. Two fields carry state between lifecycle calls. mAwaitPopup, set by
 * showRemoteWarningScreen, makes start and stop only resume or pause the controller instead of
 * running the superclass lifecycle. mLastOrientation, recorded in stop, is compared in
 * onFragmentsPopEvent to put the orientation back.
 */
package ru.valvonex.client.player;

import ru.valvonex.client.R;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.Arrays;

import kotlin.text.StringsKt;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.activity.ActivityOrientationController;
import ru.valvonex.client.appcore.cast.process.CastProcessEventAttachDelegate;
import ru.valvonex.client.appcore.cast.process.CastProcessEventDetachDelegate;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.dialog.BaseErrorHelper;
import ru.valvonex.client.dialog.ErrorHelperImpl;
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl;
import ru.valvonex.client.media.PlayerOrientationHelper;
import ru.valvonex.client.player.di.PlayerAppDependencies;
import ru.valvonex.client.utils.ContinueWatchReminder;
import ru.valvonex.client.utils.NavigationHelper;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.factories.PlayerScreenErrorsInitDataFactory;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Storyboard;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.PreviewFile;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.service.PlaybackData;
import ru.valvonex.player.settings.SettingsHandler;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.tools.CpuBusyMaker;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.ThreadUtils;

public class MobilePlayerViewPresenterImpl extends PlayerViewPresenterImpl {
    /** The continue-watching reminder, injected lazily by MobilePlayerViewPresenterInjector. */
    public dagger.Lazy<ContinueWatchReminder> mContinueWatchReminder;

    /**
     * Recorded in stop and compared in onFragmentsPopEvent. It is cleared to null after every pop
     * handled while the player is ready.
     */
    public PlayerOrientationHelper.Orientation mLastOrientation;

    /**
     * Set only by showRemoteWarningScreen and cleared only by start with isResume true. While it
     * is true, start and stop bypass the superclass lifecycle.
     */
    public boolean mAwaitPopup = false;
    /**
     * Started only in start for the matching device and build, and stopped at the top of every
     * stop call, whether or not it was started.
     */
    public final CpuBusyMaker mCpuBusyMaker = new CpuBusyMaker(1000L, 200L);

    public MobilePlayerViewPresenterImpl(final Bundle data) {
        super(data);
    }

    /**
     * Takes the dependencies directly instead of building them from a Bundle.
     */
    @VisibleForTesting
    public MobilePlayerViewPresenterImpl(final PlayerAppDependencies playerAppDependencies) {
        super(playerAppDependencies);
    }

    @Override
    public void onAttached(final PlaybackData playbackData, final SettingsHandler playerSettingsHandler) {
        super.onAttached(playbackData, playerSettingsHandler);
        // The view learns the cast connection state at attach time rather than waiting for a later
        // onPlaybackStarted callback.
        mPlayerView.applyPlaybackStarted(RemoteDeviceControllerImpl.INSTANCE.hasConnection());

        // The current video is reloaded only when three things hold: the PLAYER_SWITCH_TO_ONLINE
        // screen result returns non-null, the presenter is ready, and a controller exists. The
        // result is fetched first, so it is consumed even when the other two conditions fail.
        if (mPlayerAppDependencies.screenResultProvider.consumeScreenResult(ScreenResultKeys.PLAYER_SWITCH_TO_ONLINE) != null
                && isReady()
                && mPlayerController != null) {
            mPlayerController.reloadCurrentVideo(AppConfiguration.getAppVersion(), true);
        }
    }

    @Override
    public void applyNextPrevControls(boolean enabledPrev, boolean enabledNext) {
        // This can only narrow the previous flag: the caller's value is kept only if the holder
        // has an available previous episode. enabledNext is passed through unchanged, and without
        // a holder both flags pass through as given.
        if (mEpisodesBlockHolder != null) {
            Video prevVideo = mEpisodesBlockHolder.getPrevEpisode();
            enabledPrev = enabledPrev && (prevVideo != null && prevVideo.isAvailable());
        }
        mPlayerView.applyControls(enabledPrev, enabledNext);
    }

    @Override
    public void enableControls(final IPlayerView playerView) {
        // Both controls stay disabled when there is no episodes block holder.
        boolean prevEnabled = false;
        boolean nextEnabled = false;
        if (mEpisodesBlockHolder != null) {
            final Video prevVideo = mEpisodesBlockHolder.getPrevEpisode();
            final VhsNextVideo vhsNextVideo = mEpisodesBlockHolder.getNextVideo();
            prevEnabled = (prevVideo != null && prevVideo.isAvailable());
            if (vhsNextVideo != null) {
                Video nextVideo = mEpisodesBlockHolder.getNextEpisodeWithProductOptions();
                // The type must equal "episode" ignoring case, so "Episode" also matches. The next
                // episode with product options must also be purchased by either flag or include a
                // free paid type. A "trailer" type leaves next disabled whatever the purchase
                // state.
                nextEnabled = StringsKt.equals(vhsNextVideo.type, "episode", true)
                        && (nextVideo != null && (nextVideo.purchased
                        || ContentPaidType.hasFree(nextVideo.content_paid_types)
                        || nextVideo.isPurchased()));
            }
        }
        playerView.enableControls(prevEnabled, nextEnabled);
    }

    /** Converts an overall episode position into a position inside the given block by subtracting the episodes of all previous blocks. */
    @Override
    public int correctEpisodePositionForBlock(final int position, final int blockNumber) {
        // Example: block sizes 10 and 12, overall position 25, blockNumber 2 gives 25 - 22 = 3.
        // With blockNumber 0 the loop never touches the holder and the position is returned
        // unchanged.
        int previousEpisodesCount = 0;
        for (int block = 0; block < blockNumber; block++) {
            previousEpisodesCount += mEpisodesBlockHolder.getTotalEpisodeCount(block);
        }
        return position - previousEpisodesCount;
    }

    @Override
    public void tryEnterPictureInPictureMode() {
        // Conditions are checked in stages, and each later stage runs only while enabled is still
        // true, so its checks are skipped once an earlier one fails.
        boolean enabled = true;
        RemoteDeviceControllerImpl remoteDeviceControllerImpl = RemoteDeviceControllerImpl.INSTANCE;
        // Picture-in-picture is refused while a remote device is connected.
        if (remoteDeviceControllerImpl.hasConnection()) enabled = false;
        if (enabled) {
            final SubscriptionController subscriptionController = mPlayerAppDependencies.subscriptionController;
            // Requires a subscription among the active purchases, or an EST/TVOD purchase of the
            // current video when a controller exists.
            enabled = subscriptionController.hasAnyIviSubscription(subscriptionController.getActivePurchases()) || (mPlayerController != null && mPlayerController.isCurrentVideoEstTvodPurchased());
        }
        if (enabled) {
            boolean showingEndScreen = mPlayerView != null && mPlayerView.isShowingEndScreen();
            // Also needs no visible dialog, a closed remote chooser, the navigator inside the
            // player, and no end screen. It also needs either offline playback or a connected
            // network.
            enabled = !mPlayerAppDependencies.dialogsController.hasShowingDialog() &&
                    !remoteDeviceControllerImpl.isRemoteChooserDialogOpened() &&
                    mPlayerAppDependencies.navigator.isInPlayer() &&
                    !showingEndScreen &&
                    (mIsOffline || NetworkUtils.isNetworkConnected(mPlayerAppDependencies.activity));
        }

        if (enabled && mPlayerView != null) {
            // Panels are hidden before the request. The boolean returned by
            // enterPictureInPictureMode is stored as the view's pending-PiP flag, so a refused
            // request leaves it false.
            mPlayerView.hideVideoPanels();
            boolean isEnterOk = mPlayerAppDependencies.activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
            mPlayerView.setIsPendingPIP(isEnterOk);
        }
    }

    @Override
    public void onFragmentsPopEvent(Pair<Class<?>, Class<?>> pair) {
        // Nothing runs unless the presenter is ready; in that case mLastOrientation also survives
        // to the next pop.
        if (isReady()) {
            // When the popped fragment may open as a dialog over the remaining one, playback
            // resumes from auto pause and no orientation check is done.
            if (NavigationHelper.allowOpenAsDialog(pair.second, pair.first)) {
                resumeFromAutoPause();
            } else if (NavigationHelper.notExcluded(pair.first, NavigationHelper.EXCLUDED_TO_RETAIN_ORIENTATION)
                    && mPlayerAppDependencies != null) {
                // The orientation is toggled only if one was recorded in stop and the activity now
                // differs from it. For example, portrait recorded and landscape now triggers a
                // single changeOrientation.
                if (mLastOrientation != null
                        && mLastOrientation != PlayerOrientationHelper.getOrientation(mPlayerAppDependencies.playerOrientationHelper.mActivity)) {
                    mPlayerAppDependencies.playerOrientationHelper.changeOrientation();
                }
            }
            mLastOrientation = null;
            // Clearing the overlap flag is limited to the case where PlayerFragment is the class
            // in pair.second.
            if (pair.second == PlayerFragment.class) {
                mPlayerView.setOverlappedByDialog(false);
            }
        }
    }

    @Override
    public void onError(final String pathForLoadFile,
            final boolean needPaid,
            final boolean needAttention) {
        // needAttention takes precedence over needPaid. needPaid only chooses the paid variant of
        // the unknown-problem message, and the title is always null.
        openPlayerErrorScreen(
                null,
                needAttention ? mContext.getString(R.string.player_attention_error_message) : ErrorHelperImpl.getErrorMessage(needPaid ? BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM_PAID : BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM, mContext),
                pathForLoadFile
        );
    }

    @Override
    public void onFilesForCastUnavailable(final String pathForLoadFile) {
        openPlayerErrorScreen(
                null,
                ErrorHelperImpl.getErrorMessage(BaseErrorHelper.AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE, mContext),
                pathForLoadFile
        );
    }

    @Override
    public void onConnectionProblem() {
        // Unlike openPlayerErrorScreen, this uses the current video, a null load path and the
        // CONNECTION_PROBLEM screen type. mPlayerController must be non-null.
        final String title = mContext.getString(R.string.load_video_error_title);
        final String message = mContext.getString(R.string.load_video_error_subtitle_cc);
        final PlayerScreenErrorsInitData data = PlayerScreenErrorsInitDataFactory.create(
                title,
                message,
                null,
                mPlayerController.getCurrentVideo(),
                PlayerScreenErrorsInitData.ScreenType.CONNECTION_PROBLEM);
        // MRAID is paused and the view is marked as overlapped before the screen is shown. All
        // three steps run together on the UI thread.
        runOnUiThread(() -> {
            mPlayerView.pauseMraid();
            mPlayerView.setOverlappedByDialog(true);
            mPlayerAppDependencies.navigator.showPlayerErrorScreen(data);

        });
        tryRestoreActivityForPIP();
    }

    @Override
    public void onOfflineFileBadFormatError(final OfflineFile offlineFile, boolean exoDatasourceError) {
        final String title = mContext.getString(R.string.mobile_player_view_title);
        // An ExoPlayer data source error selects the storage-unavailable text; any other case
        // reports a bad file format.
        final String message = mContext.getString(exoDatasourceError ? R.string.content_storage_is_not_available : R.string.downloaded_file_has_bad_format_sub);
        final PlayerScreenErrorsInitData data = PlayerScreenErrorsInitDataFactory.create(
                title,
                message,
                null,
                mPlayerController.getCurrentVideo(),
                PlayerScreenErrorsInitData.ScreenType.OFFLINE_ERROR);
        // Unlike onConnectionProblem, this does not pause MRAID or mark the view as overlapped.
        runOnUiThread(() -> {
            mPlayerAppDependencies.navigator.showPlayerErrorScreen(data);
        });
        tryRestoreActivityForPIP();
    }

    @Override
    public void stop(boolean remove) {
        mCpuBusyMaker.stop();

        PlayerAppDependencies playerAppDependencies = mPlayerAppDependencies;
        // The explicit null check below guards the teardown whatever the assertion does.
        Assert.assertNotNull("playerAppDependencies is null", playerAppDependencies);
        if (playerAppDependencies != null) {
            // Recorded before the listener is torn down so onFragmentsPopEvent can restore this
            // orientation later.
            mLastOrientation = PlayerOrientationHelper.getOrientation(mPlayerAppDependencies.playerOrientationHelper.mActivity);
            PlayerOrientationHelper playerOrientationHelper = playerAppDependencies.playerOrientationHelper;
            // This undoes what start sets up: the callback is cleared, the event listener disabled
            // and any pending job cancelled. start and stop must therefore stay paired.
            playerOrientationHelper.mDeviceOrientationChangedListener = null;
            playerOrientationHelper.mOrientationEventListener.disable();
            if (playerOrientationHelper.mJob != null) {
                playerOrientationHelper.mJob.cancel(null);
            }
        }
        // Three cases: awaiting a popup and removing only pauses the controller; awaiting and not
        // removing does nothing more; not awaiting runs super.stop. mAwaitPopup is never cleared
        // here.
        if (mAwaitPopup && remove) {
            mPlayerController.pause();
        } else if (!mAwaitPopup) {
            super.stop(remove);
        }
    }

    @Override
    public void onVideoFinish(final boolean isUserAction) {
        super.onVideoFinish(isUserAction);
        // Runs after the superclass handles the finish, so a player in picture-in-picture brings
        // the main activity back.
        tryRestoreActivityForPIP();
    }

    @Override
    public void onVideoInitializingFailed(final ErrorObject error,
            final String pathForLoadFile) {
        // A null error shows nothing.
        if (error == null) return;
        // Both calls run in one UI runnable: the restriction screen is requested first, then
        // onConnectionProblem requests its own error screen.
        if (error.code == RequestRetrier.MapiError.SIMULTANEOUS_VIEWS_RESTRICTION.ErrorCode) {
            runOnUiThread(() -> {
                mPlayerAppDependencies.navigator.showSimultaneousViewsRestriction(error, true);
                onConnectionProblem();
            });
        } else if (error.status_code == 0 || error.status_code == 200) {
            openPlayerErrorScreen(error.title, error.user_message, pathForLoadFile);
        } else {
            openPlayerErrorScreen(
                    null,
                    ErrorHelperImpl.getErrorMessage(BaseErrorHelper.PlayerErrorProvider.from(error.code), mContext),
                    pathForLoadFile
            );
        }
    }

    /**
     * Shared error path: data built from the last initialized content data, navigation posted to
     * the UI thread, then the picture-in-picture restore. mPlayerController must be non-null.
     */
    public void openPlayerErrorScreen(final String title, final String message, final String pathForLoadFile){
        PlayerScreenErrorsInitData data = PlayerScreenErrorsInitDataFactory.create(
                title,
                message,
                pathForLoadFile,
                mPlayerController.getLastInitializedContentData());

        runOnUiThread(() -> {
            mPlayerAppDependencies.navigator.showPlayerErrorScreen(data);
        });
        tryRestoreActivityForPIP();
    }

    /**
     * The main activity is brought to the front only while in picture-in-picture and when an
     * intent starter is present; otherwise nothing happens.
     */
    public void tryRestoreActivityForPIP() {
        if (isInPictureInPictureMode()) {
            final IntentStarter intentStarter = mPlayerAppDependencies.intentStarter;
            if (intentStarter != null) {
                intentStarter.restoreMainActivityToFront();
            }
        }
    }

    @Override
    public void onPlayFailed(final PlayerError error, final String pathForLoadFile) {
        // Stays null unless the error is an HTTP response or timeout, which map to the
        // data-loading message. A null error or any other type falls back to ERROR_PLAY_VIDEO
        // below.
        BaseErrorHelper.AppError appError = null;
        // A corrupted offline download closes the player and shows the broken-files dialog instead
        // of the error screen, and returns early.
        if (mIsOffline && mOfflineFile != null && isDownloadCorrupted()) {
            mPlayerAppDependencies.navigator.closePlayerFragment();
            final DialogsController dialogsController = mPlayerAppDependencies.dialogsController;
            // The dialog controller is read before posting, and the dialog is shown on the UI
            // thread after the player fragment is closed.
            ThreadUtils.postOnUiThread(() -> dialogsController.showLoseFilesErrorDialog(mOfflineFile));
            return;
        } else if (error != null) {
            if(error.type == PlayerError.TYPE_HTTP_RESPONSE || error.type == PlayerError.TYPE_TIMEOUT){
                appError = BaseErrorHelper.AppError.ERROR_VIDEO_DATA_LOADING;
            }
        }
        if(appError == null){
            appError =  BaseErrorHelper.AppError.ERROR_PLAY_VIDEO;
        }
        openPlayerErrorScreen(
                null,
                ErrorHelperImpl.getErrorMessage(appError, mContext),
                pathForLoadFile
        );
    }

    /**
     * Compares the size of the downloaded cache folder of the selected localization with the expected size.
     * Returns true (and logs the folder contents) when the folder is empty or its size differs.
     */
    private boolean isDownloadCorrupted() {
        final DownloadStorageHandler storageHandler = mPlayerAppDependencies.storageHandler;
        final MediaFile selectedLocalizationFile = mOfflineFile.getSelectedLocalizationFile();
        // With no selected localization file the download is treated as intact, so playback errors
        // go to the generic screen.
        if (selectedLocalizationFile == null) {
            return false;
        }
        final long expectedSize = mOfflineFile.totalExoCacheSize;
        final String downloadsPath = StorageUtils.getDownloadsPath(storageHandler.mContext,
                selectedLocalizationFile.cachePath, mOfflineFile.isOnSdCard);
        final long folderSize = StorageUtils.getFileFolderSize(new File(downloadsPath));
        // A mismatch counts only when both sizes are positive. Example: expected 500 and folder
        // 480 returns true, while expected 0 and folder 480 falls through.
        if (folderSize != expectedSize && folderSize > 0L && expectedSize > 0L) {
            L.l1("downloads: cache size is different\npath: " + downloadsPath + "\nsize: " + folderSize
                    + "\nexpected: " + expectedSize
                    + "\nlistFiles:\n" + Arrays.toString(new File(downloadsPath).listFiles()));
            return true;
        }
        // A non-empty folder whose size matches, or whose expected size is unknown, passes.
        if (folderSize > 0L) {
            return false;
        }
        // An empty or missing folder counts as corrupted whatever size was expected.
        L.l1("downloads: cache size empty\npath: " + downloadsPath
                + "\nlistFiles:\n" + Arrays.toString(new File(downloadsPath).listFiles()));
        return true;
    }

    @Override
    public void showControlsOnStart() {
        if (mPlayerView != null) {
            // The panels are shown through a listener, so they appear only after the splash screen
            // is hidden.
            mPlayerView.addAfterSplashHiddenListener(() -> mPlayerView.showVideoPanels(false, false));
        }
    }

    @Override
    public void setForcedHorizontalOrientation(final boolean isForced) {
        if (mPlayerAppDependencies != null) {
            // Persisted under the key that isForcedHorizontalPlayerOrientation reads back with
            // default false.
            mPlayerAppDependencies.preferencesManager
                    .put("pref_player_force_horizontal_orientation", isForced);
            // Forced gives sensor landscape and unforced gives user orientation. mPlayerView and
            // mPlayerController are used without a null check, so both must exist here.
            ActivityOrientationController.setRequestedOrientation(
                    mPlayerAppDependencies.activity,
                    isForced ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_USER
            );
            mPlayerView.setFullScreenButtonVisibility(!isForced);
            mPlayerController.onForceHorizontalClicked();
        }
    }

    @Override
    public boolean isForcedHorizontalPlayerOrientation() {
        if (mPlayerAppDependencies != null) {
            // Returns false when the key was never written.
            return mPlayerAppDependencies.preferencesManager.get("pref_player_force_horizontal_orientation", false);
        }
        return false;
    }

    @Override
    public void changeOrientation(final boolean isFullScreenClicked) {
        if (mPlayerAppDependencies != null) {
            // Each step has its own null check, so the controller can be notified even without
            // dependencies.
            mPlayerAppDependencies.playerOrientationHelper.changeOrientation();
        }
        if (mPlayerController != null) {
            mPlayerController.onFullscreenButtonClicked(isFullScreenClicked);
        }
    }

    @Override
    public void onPlayerOrientationChanged(final boolean autoOrientationPlayer) {
        if (mPlayerController != null) {
            // start installs an orientation callback that calls this method with true.
            mPlayerController.onPlayerOrientationChanged(autoOrientationPlayer);
        }
    }

    @Override
    public void onPlaybackStarted(final int castContentId, final int castPosition, final boolean isRemoteConnected) {
        // Connected playback sends an attach event with the cast content id and position,
        // otherwise a detach event is sent. The view is updated afterwards in the same UI
        // runnable.
        runOnUiThread(() -> {
            if (isRemoteConnected) {
                mPlayerAppDependencies.appStatesGraph
                        .notifyEvent(new CastProcessEventAttachDelegate(null, true, castContentId, castPosition));
            } else {
                mPlayerAppDependencies.appStatesGraph
                        .notifyEvent(new CastProcessEventDetachDelegate());
            }
            mPlayerView.applyPlaybackStarted(isRemoteConnected);
        });
    }

    @Override
    public void onPlayRemoteStatusChanged() {
        if (mPlayerView != null) {
            mPlayerView.refreshMenuSettings();
        }
    }

    @Override
    public void onSettingsOpen() {
        // Pairs with onSettingsClose, which resumes from auto pause and clears the overlap flag.
        if (isReady()) {
            autoPause();
            mPlayerView.setOverlappedByDialog(true);
        }
    }

    @Override
    public void onSettingsClose(final int settingsType) {
        if (isReady()) {
            resumeFromAutoPause();
            mPlayerView.setOverlappedByDialog(false);
        }
        // Runs even when the presenter is not ready, unlike the resume step above.
        super.onSettingsClose(settingsType);
    }

    @Override
    public void onCloseByUser(final boolean remove) {
        // The intent starter and picture-in-picture state are read before the superclass close, so
        // the restore decision uses the state at the moment of closing.
        final IntentStarter intentStarter = mPlayerAppDependencies.intentStarter;
        if (mContext != null) {
            // The continue-watching reminder is cancelled only when a context exists.
            mContinueWatchReminder.get().cancelReminder(mContext);
        }
        final boolean isInPIPMode = isInPictureInPictureMode();
        super.onCloseByUser(remove);
        if (isInPIPMode) {
            intentStarter.restoreMainActivityToFront();
        }
    }

    @Override
    public void showReportProblemDialogIfNeeded(final boolean isSendIntent) {
        // Only the non-intent path pauses playback and marks the view as overlapped; the
        // superclass decides whether the dialog appears.
        if (!isSendIntent) {
            autoPause();
            mPlayerView.setOverlappedByDialog(true);
        }
        super.showReportProblemDialogIfNeeded(isSendIntent);
    }

    @Override
    public void attachToController() {
        super.attachToController();
        if (!RemoteDeviceControllerImpl.INSTANCE.hasConnection()) {
            //при привязке к контроллеру плеера проверяем состояние cast'а
            //сброс DelegateCast при привязке
            mPlayerAppDependencies.appStatesGraph.notifyEvent(new CastProcessEventDetachDelegate());
        }
    }

    @Override
    public boolean isRemoteConnected() {
        // Queries the shared singleton on every call instead of caching the state.
        return RemoteDeviceControllerImpl.INSTANCE.hasConnection();
    }

    @Override
    public String getCastDeviceFriendlyName() {
        return mPlayerController.getCastDeviceFriendlyName();
    }

    @Override
    public void showRemoteWarningScreen() {
        // mAwaitPopup is set only when a current video exists and the warning is shown, so start
        // and stop then keep the controller alive.
        if (mPlayerController != null) {
            final Video video = mPlayerController.getCurrentVideo();
            if (video != null) {
                mAwaitPopup = true;
                mPlayerAppDependencies.navigator.showRemoteWarningScreen(video, true);
            }
        }
    }

    @Override
    public boolean shouldShowRemoteWarningScreen() {
        if (mPlayerController != null) {
            final Video video = mPlayerController.getCurrentVideo();
            if (video != null) {
                final SubscriptionController subscriptionController = mPlayerAppDependencies.subscriptionController;
                if (subscriptionController != null) {
                    // Restriction is decided by the video from the two subscription flags. A
                    // missing controller, video or subscription controller gives false.
                    return video.isCastRestricted(subscriptionController.hasOnlyIziIviActiveSubscription(), subscriptionController.hasAnyActiveSubscription());
                }
            }
        }
        return false;
    }

    @Override
    public void showPurchase(final Video video) {
        // Without a network the connection-problem screen replaces the purchase screen.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            onConnectionProblem();
            return;
        }
        ThreadUtils.runOnUiThread(() -> mPlayerAppDependencies.navigator.showBuyContentFragment(video));
    }

    @Override
    public void start(Fragment view, FragmentActivity context, boolean isResume) {
        // the CPU load workaround is only needed on OnePlus A3010 with Android 9
        if ("oneplus".equalsIgnoreCase(BrandModelProvider.getManufacturer())
                && "oneplus a3010".equalsIgnoreCase(BrandModelProvider.getModel())
                && Build.VERSION.SDK_INT == 28) {
            mCpuBusyMaker.start();
        }

        PlayerAppDependencies playerAppDependencies = mPlayerAppDependencies;
        if (playerAppDependencies != null) {
            final PlayerOrientationHelper playerOrientationHelper = playerAppDependencies.playerOrientationHelper;
            // Re-enables what stop disabled and forwards device orientation changes to
            // onPlayerOrientationChanged with true.
            playerOrientationHelper.mOrientationEventListener.enable();
            playerOrientationHelper.mDeviceOrientationChangedListener = () -> onPlayerOrientationChanged(true);
        }
        // Three cases: awaiting with isResume clears the flag and resumes the controller; awaiting
        // without isResume does nothing and keeps the flag; not awaiting runs super.start and
        // cancels the reminder.
        if (mAwaitPopup && isResume) {
            mAwaitPopup = false;
            mPlayerController.resume();
        } else if (!mAwaitPopup) {
            super.start(view, context, isResume);
            if (mContext != null) {
                mContinueWatchReminder.get().cancelReminder(mContext);
            }
        }
    }

    @Override
    public SpritePreviewTrickPlayController createPreviewTrickPlayController(FragmentActivity activity,
                                                                            Storyboard storyboard,
                                                                            PreviewFile[] previewLinks) {
        // Returns null without dependencies, so callers must accept having no preview controller.
        if(mPlayerAppDependencies == null){
            return null;
        }
        // Links are built for X74 previews, and bitmaps are loaded through the persistent cache
        // over the video cache provider.
        final PreviewLinksCreator linksCreator = new PreviewLinksCreator(storyboard, PreviewTrickPlayController.PreviewSize.SIZE_X74);
        final PersistentCacheBitmapLoader contentBitmapLoader = new PersistentCacheBitmapLoader(mPlayerAppDependencies.videoCacheProvider);
        return new SpritePreviewTrickPlayController(activity, mPlayerAppDependencies.imageFetcher, mPlayerAppDependencies.prefetcher, linksCreator, contentBitmapLoader, previewLinks);
    }
}
