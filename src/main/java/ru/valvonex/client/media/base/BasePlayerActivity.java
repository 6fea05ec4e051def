/*
 * Abstract player screen that turns playback ticks into progress, remaining-time and position
 * callbacks, and shows the confirmation dialog for clicking an ad. Subclasses supply the player,
 * ad controller, views, duration and position; this class only combines them. onVideoTick runs
 * only while isWork is set and goes to onAvdRefresh while an ad block is current, otherwise to
 * onVideoRefresh. onInitialize stores the video and content info from the output data, and
 * initQualities then builds the quality list from that video. Content info comes from the stored
 * field, or else from the intent extras.
 */
package ru.valvonex.client.media.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dalmebex.mast.MASTAdView;

import java.util.List;

import ru.valvonex.client.view.BaseFragmentPlayerActivity;
import ru.valvonex.framework.model.AdClickTask;
import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.model.value.Avd;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.Builder;

public abstract class BasePlayerActivity<T extends BaseContentInfo, B extends VideoOutputData<T>> extends BaseFragmentPlayerActivity
        implements OnControllerListener, IviMediaPleer.OnStateChanged, MediaPlayer.OnBufferingUpdateListener, Handler.Callback, MediaPlayer.OnPreparedListener,
        BaseVideoHandler.OnTickListener {


    /**
     * Stays null until onInitialize runs, and the refresh and quality code skip their video-based
     * work while it is null.
     */
    protected VideoFull videoFull = null;
    protected T shortContentInfoVideo = null;
    /**
     * Gates tick handling; nothing in this class sets it, so subclasses must switch it on and off.
     */
    protected boolean isWork = false;

    protected abstract MASTAdView getMRAIDView();

    protected abstract AvdController getAvdController();

    protected abstract IviMediaPleer getIviMediaPlayer();

    protected abstract IVideoPlayerBack getVideoPlayerBack();

    protected abstract int getTotalDurationInSeconds();

    protected abstract int getCurrentPositionInSeconds();

    protected abstract void remainToPlay(int sec);

    protected abstract View getLoader();

    protected abstract ViewGroup getVideoLayout();

    protected abstract void setQuality(List<QualityCenter.Quality> qualities);

    protected void onChangeMode() {
    }

    @Override
    public void onVideoTick() {
        // Ticks are dropped while not working and also while there is no ad controller, so no
        // progress is reported without one.
        if (isWork) {
            final AvdController avdController = getAvdController();
            if (avdController != null) {
                if (avdController.currentAvdBlock != null) {
                    onAvdRefresh();
                } else {
                    onVideoRefresh();
                }
            }
        }
    }

    protected void onVideoRefresh() {

        // The arithmetic below treats both values as milliseconds: the fallback multiplies
        // videoFull.duration by 1000 and the remaining time is divided by 1000. Example: total
        // 120000 and position 30000 give a progress of 25 and remainToPlay(90).
        int totalDuration = getTotalDurationInSeconds();
        int realPos = getCurrentPositionInSeconds();
        int ruper = 0;
        if (videoFull != null) {
            // fall back to the duration from the video info
            totalDuration = totalDuration == 0 ? videoFull.duration * 1000 : totalDuration;
            // If the total is still 0, the float division yields NaN or Infinity; the int cast
            // turns these into 0 or Integer.MAX_VALUE, and the clamp below limits the result to
            // 100.
            ruper = (int) ((realPos / (float) totalDuration) * 100);
        }

        // keep the progress within 0..100
        if (ruper < 0) {
            ruper = 0;
        }
        if (ruper > 100) {
            ruper = 100;
        }

        onProgress(ruper);

        // Only reached with a zero total when videoFull exists but its duration is 0, so
        // remainToPlay gets 0 and onTime is not called; with no videoFull the else branch runs
        // even when the total is 0.
        if ((totalDuration == 0) && (videoFull != null)) {
            remainToPlay(videoFull.duration);
        } else {
            remainToPlay((totalDuration - realPos) / 1000);

            onTime(realPos);
        }
    }

    protected void onTime(int realPos) {
    }

    protected abstract void onProgress(int ruper);

    protected abstract void onAvdRefresh();


    protected abstract void refreshTitle(T shortContentInfo);


    protected void onQualitiesInfo(final List<QualityCenter.Quality> qualities) {
    }

    protected void onDurationInfo(final int duration) {
    }

    protected void onSelectedQualityInfo(final QualityCenter.Quality qualityCenterQuality) {
    }

    /**
     * Output data replaces both stored fields, so later getContentInfo calls stop reading the
     * intent.
     */
    protected void onInitialize(final B initializeOutputData) {
        L.d();
        videoFull = initializeOutputData.videoFull;
        shortContentInfoVideo = initializeOutputData.info;
        refreshTitle(shortContentInfoVideo);
    }

    /**
     * Does nothing until onInitialize has set videoFull; setQuality runs before the hooks that get
     * the same list and the duration.
     */
    protected void initQualities() {
        if (videoFull != null) {
            final List<QualityCenter.Quality> qualities = QualityCenter.getQualityList(videoFull.files);
            setQuality(qualities);
            onQualitiesInfo(qualities);
            onDurationInfo(videoFull.duration);
        }
    }

    protected void processInfo(final T shortContentInfo) {
    }

    /**
     * The stored info wins once onInitialize has run; before that each call reads the intent again
     * and runs processInfo again.
     */
    protected T getContentInfo() {
        return shortContentInfoVideo == null ? getContentInfoFromIntent() : shortContentInfoVideo;
    }

    protected T getContentInfoFromIntent() {

        final Bundle extrass = getIntent().getExtras();

        // The cast is unchecked, so a parcelable of another type fails only where it is first used
        // as T.
        final T shortContentInfo = extrass == null ? null : (T) extrass.getParcelable("short_content_info_video_key");

        // processInfo runs whenever extras exist, even if the key is absent and it receives null.
        if (extrass != null) {
            processInfo(shortContentInfo);
        }

        return shortContentInfo;
    }

    protected void initMediaPlayer() {

        // Reports state 0 before wiring listeners, so subclasses can reset their UI before the
        // player sends its own states.
        onStateChanged(0);

        final IviMediaPleer mediaPlayer = getIviMediaPlayer();

        mediaPlayer.setSurfaceLayout(getVideoLayout());
        mediaPlayer.setOnStateChanged(this);
        mediaPlayer.setOnBufferingUpdateListenerTwo(this);

        // getContentInfo must be non-null here, otherwise reading videoForPlayer throws.
        final Video video = getContentInfo().videoForPlayer;
    }

    /**
     * Static, so the telephony check runs once per process and all instances share the answer.
     */
    private static Boolean callAvalible = null;

    private boolean callAvalible() {
        if (callAvalible == null) {
            callAvalible = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        }
        return callAvalible;
    }

    protected void showAvdDialog(final String message, final DialogInterface.OnClickListener positiveClickListener, final DialogInterface.OnDismissListener onDismissListener) {
        final Builder builder = new Builder(this, false);
        builder.setMessage(message);
        builder.setPositiveButton(VideoPlayerResources.R.string.yes, positiveClickListener);
        builder.setNegativeButton(VideoPlayerResources.R.string.no, null);

        final Dialog dialog = builder.create();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    /**
     * Shows a dialog only when the current ad has a non-empty link. A link counts as a phone
     * number only if it passes isGlobalPhoneNumber and the device has a phone type, and then a
     * fixed question replaces the ad's link text or seeMore.
     */
    protected void showAvdDialog(final String seeMore, final boolean isDark, final DialogInterface.OnDismissListener onDismissListener) {

        if (getAvdController() != null) {
            final Avd avd = getAvdController().getCurrentAvd();
            if (avd != null && !TextUtils.isEmpty(avd.link)) {
                final String link = avd.link;
                final boolean phone = PhoneNumberUtils.isGlobalPhoneNumber(link) && callAvalible();
                String defaultMessage = TextUtils.isEmpty(avd.linkText)
                        ? seeMore
                        : avd.linkText;
                String message = phone
                        ? getString(VideoPlayerResources.R.string.call_avd_owner_q)
                        : defaultMessage;
                final boolean finalPhone = phone;
                final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // On confirm: report the click, pause the player, record the click on the
                        // controller, then either dial or send the link and click tracking through
                        // AdClickTask. Any exception is logged and the dialog closes as usual.
                        try {
                            onAdvClick(finalPhone);
                            getIviMediaPlayer().pause(false);
                            getAvdController().clickOnCurrent();
                            if (finalPhone) {
                                final String timed = "tel:" + PhoneNumberUtils.formatNumber(link);
                                final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(timed));
                                startActivity(intent);
                            } else {
                                new AdClickTask(getApplicationContext(), link, avd.click_tracking).execute();
                            }
                        } catch (Exception e) {
                            Log.e("===", "===", e);
                        }
                    }
                };

                showAvdDialog(message, listener, onDismissListener);

            }
        }
    }

    protected abstract void onAdvClick(boolean finalPhone);

    protected abstract void showErrorDialog(int messageId);

    /**
     * Returns false so subclasses can fall back to this for codes they do not handle.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }


    protected void onStateInternal(final int state) {

    }

    @Override
    public void onStateChanged(final int state) {
        onStateInternal(state);
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        // MediaPlayer reports the duration in milliseconds; it is passed in seconds, like
        // videoFull.duration from initQualities.
        onDurationInfo(mp.getDuration() / 1000);
    }

    /**
     * The media player itself serves as the player info, so this is null whenever
     * getIviMediaPlayer is.
     */
    public IPlayerInfo getPlayerInfo() {
        return getIviMediaPlayer();
    }
}
