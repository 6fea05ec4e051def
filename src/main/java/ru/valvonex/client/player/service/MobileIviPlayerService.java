/*
 * Adds mobile behavior to the base player service: a continue-watching notification, AppsFlyer
 * start events, volume routed to a connected cast device, offline position syncing and a rate-app
 * popup flag. onCreate sets the preferences and the shared remote device controller, which later
 * calls rely on. Volume keys first try changeCastVolume and fall back to local volume.
 * start_content is sent once per playback, guarded by a flag that finishPlayback clears.
 */
package ru.valvonex.client.player.service;

import androidx.work.WorkManager;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;

import ru.valvonex.auth.UserController;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl;
import ru.valvonex.client.gcm.adapter.RemotePlayerAdapterProviderImpl;
import ru.valvonex.client.player.BaseIviPlayerService;
import ru.valvonex.client.utils.ContinueWatchReminder;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.adapter.RemotePlayerAdapterProvider;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.InitData;
import ru.valvonex.player.service.PlaybackData;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ThreadUtils;

public class MobileIviPlayerService extends BaseIviPlayerService {
  /** The continue-watching reminder, injected lazily by the service's injector. */
  public dagger.Lazy<ContinueWatchReminder> mContinueWatchReminder;

  /**
   * True once start_content has been logged for the current playback; volatile so its writes are
   * visible across threads.
   */
  public volatile boolean mIsSendStartPlayVideo = false;
  /**
   * Assigned in onCreate. showReportProblemDialogIfNeeded and finishPlayback read it, so they rely
   * on onCreate having run.
   */
  public volatile PreferencesManager mPreferencesManager;

  @Override
  public void setReminderForCurrentContent() {
    final InitializedContentData initializedContentData = mPlaybackData.mInitializedContentData;
    // Remote, offline and trailer playback never gets a reminder, and neither does a position of
    // zero or less.
    if (initializedContentData == null
            || initializedContentData.mIsRemote
            || initializedContentData.mOffline
            || initializedContentData.isTrailer()) {
      return;
    }

    final Video video = initializedContentData.getVideoForPlayer();
    if (video == null || mCurrentContentPosSec <= 0) {
      return;
    }
    // The current position is stored on the video object passed to the notification, and the same
    // seconds are formatted as its message.
    video.watch_time = mCurrentContentPosSec;
    final String message = DateUtils.formatTime(mCurrentContentPosSec);
    final long userId = UserControllerImpl.getInstance().getCurrentUserId();
    final ContinueWatchReminder continueWatchReminder = mContinueWatchReminder.get();
    // not shown yet, or last shown more than a day ago
    if (!ContinueWatchReminder.sContinueWatchNotificationWasShown
            || System.currentTimeMillis()
            - PreferencesManager.sInstance.get(0L, "PREF_CONTINUE_WATCH_NOTIFICATION_LAST_SHOW_TIME") > 86400000L) {
      // A missing last-show time reads as 0, which passes the 86,400,000 ms (24 h) check. Pending
      // WorkManager jobs tagged with the reminder's simple class name are cancelled before the
      // notification is built off the UI thread.
      WorkManager.getInstance(this).cancelAllWorkByTag(continueWatchReminder.getClass().getSimpleName());
      ThreadUtils.runOnNonUi(() -> continueWatchReminder.showNotification(MobileIviPlayerService.this,
              video, message, userId));
    }
  }

  @Override
  public RemoteDeviceController obtainRemoteDeviceController() {
    return RemoteDeviceControllerImpl.INSTANCE;
  }

  @Override
  public void showReportProblemDialogIfNeeded(boolean showRateApp) {
    if (showRateApp) {
      // The rate-app flag is stored before the base dialog logic runs.
      mPreferencesManager.put("PREF_SHOW_RATE_APP_POPUP_AFTER_PLAYER", true);
    }
    super.showReportProblemDialogIfNeeded(showRateApp);
  }

  @Override
  public RemotePlayerAdapterProvider obtainRemotePlayerAdapterProvider() {
    return new RemotePlayerAdapterProviderImpl();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mPreferencesManager = PreferencesManager.sInstance;
    // Points the base remote controller field at the shared instance after the base onCreate has
    // run.
    mRemoteDeviceController = RemoteDeviceControllerImpl.INSTANCE;
  }

  @Override
  public void initContent(InitData initData) {
    super.initContent(initData);

    // start_video is logged only when the init data carries content, keyed by the current user id
    // and the content id.
    final Content contentToPlay = initData.mVideoForPlay;
    if (contentToPlay != null) {
      final long iviId = UserControllerImpl.getInstance().getCurrentUserId();
      final int contentId = contentToPlay.getContentId();

      final HashMap<String, Object> eventValues = new HashMap<>();
      eventValues.put("ivi_id", iviId);
      eventValues.put("content_id", contentId);
      AppsFlyerLib.getInstance().logEvent(this, "start_video", eventValues);
    }
  }

  @Override
  public void increaseVolume(boolean controlVolumeRingtone) {
    // Steps of 2 on the 0–100 cast scale. When no device is connected, or it is already at the
    // bound in that direction, the local volume changes instead.
    if (!changeCastVolume(2)) {
      super.increaseVolume(controlVolumeRingtone);
    }
  }

  @Override
  public void decreaseVolume(boolean controlVolumeRingtone) {
    if (!changeCastVolume(-2)) {
      super.decreaseVolume(controlVolumeRingtone);
    }
  }

  @Override
  public int getCurrentVolumeLevel() {
    final RemoteDeviceController remoteDeviceController = RemoteDeviceControllerImpl.INSTANCE;
    if (remoteDeviceController != null && remoteDeviceController.getConnectedDevice() != null) {
      // Device volume is scaled by 100 and truncated, e.g. 0.456 becomes 45.
      return (int) (remoteDeviceController.getConnectedDevice().getVolume() * 100);
    }
    return super.getCurrentVolumeLevel();
  }

  @Override
  public void finishPlayback(boolean userInitiated) {
    super.finishPlayback(userInitiated);
    // After the base finishes, the rate-app flag is set and the start guard is cleared, so the
    // next playback logs start_content again.
    mPreferencesManager.put("PREF_SHOW_RATE_APP_POPUP_AFTER_PLAYER", true);
    mIsSendStartPlayVideo = false;
  }

  @Override
  public void onPlay(int fromPos, int toPos) {
    super.onPlay(fromPos, toPos);
    // Only the first onPlay of a playback logs start_content. The flag stays false while no
    // content is initialized, so a later call can still log.
    if (!mIsSendStartPlayVideo) {
      final InitializedContentData initializedContentData = mPlaybackData.mInitializedContentData;
      if (initializedContentData != null) {
        final long iviId = UserControllerImpl.getInstance().getCurrentUserId();
        final int videoId = initializedContentData.getVideoForPlayer().getContentId();

        final HashMap<String, Object> eventValues = new HashMap<>();
        eventValues.put("ivi_id", iviId);
        eventValues.put("content_id", videoId);
        AppsFlyerLib.getInstance().logEvent(this, "start_content", eventValues);

        mIsSendStartPlayVideo = true;
      }
    }
  }

  public boolean changeCastVolume(int volumeDelta) {

    final RemoteDeviceController remoteDeviceController = RemoteDeviceControllerImpl.INSTANCE;
    if (remoteDeviceController != null) {
      final RemoteDevice connectedDevice = remoteDeviceController.getConnectedDevice();
      if (connectedDevice != null) {
        final int currentVolume = getCurrentVolumeLevel();
        if ((volumeDelta < 0 && currentVolume > 0) || (volumeDelta > 0 && currentVolume < 100)) {
          connectedDevice.setVolume(currentVolume + volumeDelta);
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void onNewPositionSec(int positionSec) {
    // Both the playback data and its content may be null; only offline content is synced.
    final PlaybackData playbackData = mPlaybackData;
    final InitializedContentData initializedContentData = playbackData == null
            ? null
            : playbackData.mInitializedContentData;

    //offline positions synchronization
    if (initializedContentData != null && initializedContentData.mOffline) {
      // Nothing is reported when AppComponentHolder.getInstance() returns null. Otherwise the
      // position is recorded under the video's offline key for the current user.
      final AppComponentHolder componentHolder = AppComponentHolder.getInstance();
      if (componentHolder != null) {
        final OfflineCatalogManager offlineCatalogManager = componentHolder.mMainComponent.offlineCatalog();
        final UserController userController = componentHolder.mMainComponent.userController();
        offlineCatalogManager.notifyOfflineFilePlayed(
                 OfflineFile.getKey(initializedContentData.getVideoForPlayer()), positionSec, userController.getCurrentUser());
      }
    }
  }

  @Override
  public void onPlayStateChangedListener(boolean isPlaying) {
    onPlayStateChanged(isPlaying);
  }
}
