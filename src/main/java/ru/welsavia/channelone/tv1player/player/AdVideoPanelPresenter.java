/*
 * Drives playback of one video ad on top of the generic panel presenter and reports its lifecycle
 * events to the `Ad` object. The ad-specific `start` picks a source from the ad info and hands it
 * to the superclass. From then on, `AdVideoPlayerListener` (player events) and the panel's
 * `AdvertActions` (user taps) update a shared set of tracking flags. `stop` and `pause` read those
 * flags to decide whether a close or pause event still needs reporting. An instance is single-use:
 * after `stop` it is marked destroyed and cannot be started again.
 */
package ru.welsavia.channelone.tv1player.player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.welsavia.admodule.Ad;
import ru.welsavia.admodule.AdCloseEnum;
import ru.welsavia.admodule.VideoAdInfo;
import ru.welsavia.admodule.parse.AdSource;
import ru.welsavia.channelone.tv1player.R;
import ru.welsavia.channelone.tv1player.entities.DrmInfo;
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties;
import ru.welsavia.channelone.tv1player.player.model.SourceInfo;
import ru.welsavia.channelone.tv1player.util.PlaybackPosition;

public class AdVideoPanelPresenter extends VideoPanelPresenter {

    public AdVideoPanel mAdVideoPanel;
    public VideoAdInfo mVideoInfo;
    /**
     * Each flag records that a terminal or milestone event has already been sent. This keeps
     * `stop` and `pause` from adding a close or pause report after playback already ended another
     * way.
     */
    public boolean mFirstQuartileIsTracked = false;
    public boolean mMidPointIsTracked = false;
    public boolean mThirdQuartileIsTracked = false;
    public boolean mStartIsTracked = false;
    public boolean mCompleteIsTracked = false;
    public boolean mSkipIsTracked = false;
    public boolean mPlayErrorIsTracked = false;
    public boolean mClickThroughIsTracked = false;
    public boolean mStarted = false;
    public boolean mDestroyed = false;

    public Ad mAd;

    public Context context;

    /**
     * The click handlers cast the completion listener to `AdCallbacksListener`, so they depend on
     * the presenter having been started through the ad-specific `start`, which takes that type.
     */
    public AdVideoPanelPresenter(Context context, AdVideoPanel mAdVideoPanel, VideoPlayer videoPlayer) {
        super(mAdVideoPanel, videoPlayer);
        this.context = context;
        this.mAdVideoPanel = mAdVideoPanel;
        mAdVideoPanel.setAdvertActionsListener(new AdVideoPanel.AdvertActions() {

            @Override
            public void onCloseClick() {
                mAd.adClosed();
                // The flag is set before `stop()` because `stop` reports `adClosed` itself unless
                // a skip is recorded. Without it, the close tap would send the close event twice.
                mSkipIsTracked = true;
                stop();
                ((AdCallbacksListener) getCompletionListener()).onSkipClicked();

            }

            @Override
            public void onSkipClick() {
                mAd.adSkipped();
                mSkipIsTracked = true;
                stop();
                ((AdCallbacksListener) getCompletionListener()).onSkipClicked();

            }

            @Override
            public void onClickThrough(boolean userInitiated) {
                mAd.adClickedThrough(userInitiated);
                // Marking click-through keeps a later `stop` from reporting a close for this ad.
                mClickThroughIsTracked = true;
                String videoLink = mVideoInfo.getClickThroughUrl();

                // The URL only needs to contain an http or https scheme somewhere, not start with
                // it. Otherwise the event is still reported to the ad, but the callback is not
                // fired.
                if (videoLink != null
                        && (videoLink.contains("http://") || videoLink.contains("https://"))) {

                    ((AdCallbacksListener) getCompletionListener()).onClickThrough(videoLink, mVideoInfo.getCloseAct());
                }
            }

            @Override
            public void onVolumeClick(boolean mute) {
                if (mute) {
                    mAd.adMuted();
                } else {
                    mAd.adUnmuted();
                }
                getCompletionListener().updateMuteState(mute);
            }
        });
    }

    /**
     * Guards run in this order: a destroyed instance fails first, then a second start on a live
     * one.
     */
    public void start(Context context, Ad ad, DrmInfo drmInfo, AdCallbacksListener listener) throws IllegalStateException {
        if (mDestroyed) {
            throw new IllegalStateException("AdVideoPanelPresenter is destroyed ");
        }

        if (mStarted) {
            throw new IllegalStateException("AdVideoPanelPresenter already is started ");
        }
        mVideoInfo = (VideoAdInfo) ad.getInfo();
        mAd = ad;
        long bitrate = 0;
        int position = 0;
        List<AdSource> sourceList = mVideoInfo.getAddSources();
        // pick the highest-bitrate source that does not exceed the player's bitrate
        for (AdSource source : sourceList) {
            if (source.getBitrate() <= mVideoPlayer.getBitrate() && source.getBitrate() > bitrate) {
                bitrate = source.getBitrate();
                position = sourceList.indexOf(source);
            }
        }

        super.start(context,
                SourceInfo.createDifferentVideoSourceData(sourceList.size() > 0 ? sourceList.get(position).getUrl() : ""),
                PlaybackPosition.getEmptyPlaybackPosition(),
                true,
                listener,
                drmInfo,
                false,
                LoadControlsProperties.createNoPropertiesLoadControl());
        // This is set only after `super.start` returns, so a throwing start leaves the presenter
        // startable.
        mStarted = true;
    }

    /**
     * Always throws, which closes off the generic entry point so every start goes through ad
     * source selection.
     */
    @Override
    public void start(Context context, @NonNull SourceInfo sourceInfo, PlaybackPosition playbackPosition, boolean playWhenReady, Callbacks callbackListener, @Nullable DrmInfo drmInfo, boolean isLive, LoadControlsProperties loadControlsProperties) throws IllegalStateException {
        throw new IllegalStateException("AdVideoPanelPresenter");
    }

    @Override
    public void stop() {
        super.stop();
        // The close event is sent at most once: only when playback actually started and no
        // complete, skip, error or click-through was recorded. The instance is then marked
        // destroyed, so repeated stops do nothing more.
        if (!mDestroyed) {
            if (mStartIsTracked
                    && !mCompleteIsTracked
                    && !mSkipIsTracked
                    && !mPlayErrorIsTracked
                    && !mClickThroughIsTracked) {
                mAd.adClosed();
            }
            mDestroyed = true;
        }
    }

    @Override
    public VideoPlayerListener getVideoPlayerListener() {
        // A new listener is created on each call. All instances share state through the
        // presenter's fields.
        return new AdVideoPlayerListener();
    }

    @Override
    public VideoPanel.Actions getVideoActionsListener() {
        return super.getVideoActionsListener();
    }

    public class AdVideoPlayerListener extends VideoPlayerListener {

        @Override
        public void updateTimeInfo(int position, int duration) {
            super.updateTimeInfo(position, duration);
            // Because of the else-if chain, each time update can fire at most one milestone.
            // Milestones fire in order, first through third.
            if (!mFirstQuartileIsTracked) {
                if (((float) duration / (float) position) >= 0.25f) {
                    mFirstQuartileIsTracked = true;
                    mAd.adFirstQuartilePlayed();
                }
            } else if (!mMidPointIsTracked) {
                if (((float) duration / (float) position) >= 0.5f) {
                    mMidPointIsTracked = true;
                    mAd.adMidpointPlayed();
                }
            } else if (!mThirdQuartileIsTracked) {
                if (((float) duration / (float) position) >= 0.75f) {
                    mThirdQuartileIsTracked = true;
                    mAd.adThirdQuartilePlayed();
                }
            }

            // The link button needs a non-empty click-through URL and both position and duration
            // past the ad's start time. Its label falls back to a string resource when the ad
            // gives no link text.
            if (mVideoInfo.isClickable()
                    && mVideoInfo.getClickThroughUrl() != null
                    && !mVideoInfo.getClickThroughUrl().isEmpty()
                    && position > mVideoInfo.getStartTime()
                    && duration > mVideoInfo.getStartTime()) {
                String buttonText = mVideoInfo.getLinkText().isEmpty() ?
                        context.getString(R.string.video_click_through_button) :
                        mVideoInfo.getLinkText();
                mAdVideoPanel.showAdvertLinkButton(buttonText, mVideoInfo.isClickable());
            } else {
                mAdVideoPanel.hideAdvertLinkButton();
            }

            // The link frame is toggled on every tick purely by `isClickable`.
            if (mVideoInfo.isClickable()) {
                mAdVideoPanel.showAdvertLinkFrame();
            } else {
                mAdVideoPanel.hideAdvertLinkFrame();
            }

            if (mVideoInfo.getSkipTime() > 0
                    && position > mVideoInfo.getSkipTime()
                    && mVideoInfo.isAdControlsAllowed()) {
                mAdVideoPanel.showSkipText();
                mAdVideoPanel.setSkipTimeInfo(mVideoInfo.getSkipTime(), duration);
            }

            if (mVideoInfo.getSkipTime() >= 0
                    && duration > mVideoInfo.getSkipTime()
                    && mVideoInfo.isAdControlsAllowed()) {
                mAdVideoPanel.showSkipButton();
                mAdVideoPanel.hideSkipText();
            }

            if (mVideoInfo.getCloseTime() >= 0
                    && duration > mVideoInfo.getCloseTime()
                    && mVideoInfo.isAdControlsAllowed()) {
                mAdVideoPanel.showCloseButton();
            }
        }

        @Override
        public void onStarted() {
            super.onStarted();

            mAd.adStarted();
            if (mVideoInfo.isAdControlsAllowed()) {
                mAdVideoPanel.showVolumeButton();
            }

            // A zero skip or close time shows the control as soon as playback starts, without
            // waiting for a time update.
            if (mVideoInfo.getSkipTime() == 0) {
                mAdVideoPanel.showSkipButton();
            }

            if (mVideoInfo.getCloseTime() == 0) {
                mAdVideoPanel.showCloseButton();
            }

            // This is set last. Only from here on can `stop` and `pause` report close or pause
            // events.
            mStartIsTracked = true;
        }

        @Override
        public void onResume() {
            super.onResume();
            mAd.adResumed();
        }

        @Override
        public void onPlaybackComplete() {
            // The event and flag come before the superclass handling. If that handling leads to
            // `stop()`, the completed ad is not also reported as closed.
            mAd.adCompleted();
            mCompleteIsTracked = true;
            super.onPlaybackComplete();
        }

        @Override
        public void onError(Exception e) {
            // As with completion, the error is recorded first so a later `stop()` does not add a
            // close event.
            mAd.adPlayError();
            mPlayErrorIsTracked = true;
            super.onError(e);
        }

        @Override
        public void onMute(boolean mute) {
            super.onMute(mute);
            if (mute) {
                mAd.adMuted();
            } else {
                mAd.adUnmuted();
            }
        }
    }


    @Override
    public void pause() {
        super.pause();
        // Pause is reported only mid-playback. Unlike `stop`, a recorded click-through does not
        // suppress it.
        if (mStartIsTracked
                && !mCompleteIsTracked
                && !mSkipIsTracked
                && !mPlayErrorIsTracked) {
            mAd.adPaused();
        }
    }

    /**
     * Completion listener type expected by the ad presenter, adding the click-through and skip
     * notifications.
     */
    public interface AdCallbacksListener extends VideoPanelPresenter.Callbacks {
        void onClickThrough(String clickThroughUrl, AdCloseEnum act);

        void onSkipClicked();
    }
}
