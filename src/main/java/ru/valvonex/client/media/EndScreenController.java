/*
 * Shows an end screen after playback that offers the next item and moves the player on to it. The
 * constructor takes the layout, hides it and registers this object for clicks and for countdown
 * progress. initialize() sets up each new playback and clears the "already shown" flag. The next
 * item and the player are supplied through setters. showEndScreen() needs a next item to be set.
 * After that, a tap on play, the countdown finishing, or a tap on close all hide the screen. The
 * first two then hand playback to the player, and close notifies the cancel listener instead.
 */
package ru.valvonex.client.media;

import android.view.View;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.CircularProgressBar;
import ru.valvonex.client.view.widget.SeeAlsoView;
import ru.valvonex.framework.media.base.VideoPlayerController;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.OnCancelListener;

public class EndScreenController implements View.OnClickListener, CircularProgressBar.OnProgressListener {

    /**
     * Countdown lengths handed to the progress bar as its turnover time: the default one and a
     * shorter one for quick turnover.
     */
    private static final int SHOW_TIME_DEFAULT = 15000;
    private static final int SHOW_TIME_QUICK_TURNOVER = 10000;

    private final View mEndScreenLayout;
    private final SeeAlsoView mEndScreenView;

    private final int mCastSubsiteId;
    private final int mCastAppVersion;
    private final int mBaseAppVersion;

    private ShortContentInfo mCurrentContentInfo;
    private ShortContentInfo mNextContentInfo;

    private boolean mIsTrailer;

    private SeeAlsoView.EndScreenType mEndScreenType = SeeAlsoView.EndScreenType.FILM;

    private VideoPlayerController mVideoPlayerController;
    private OnCancelListener mOnCancelListener;

    /**
     * Set by hideEndScreen() and cleared only by initialize(), so the end screen is offered at
     * most once per playback.
     */
    private boolean mIsEndScreenWasShown = false;

    public EndScreenController(int baseAppVersion, int appVersion, int castSubsiteId, View endScreenLayout) {
        Assert.assertNotNull("endScreenLayout == null : 40281A81547CE53E01547CE53EDD0000", endScreenLayout);

        mBaseAppVersion = baseAppVersion;
        mCastAppVersion = appVersion;
        mCastSubsiteId = castSubsiteId;
        mEndScreenLayout = endScreenLayout;

        // A clickable layout takes every tap on its area. Taps on the background arrive in
        // onClick() with the layout's own id, which no case matches, so nothing happens.
        mEndScreenLayout.setClickable(true);
        mEndScreenLayout.setOnClickListener(this);
        mEndScreenLayout.setVisibility(View.GONE);

        mEndScreenView = (SeeAlsoView) mEndScreenLayout.findViewById(R.id.end_screen_view);
        mEndScreenView.setOnClickListener(this);
        mEndScreenView.setOnProgressListener(this);
    }

    /**
     * Call before each playback. Resetting the flag lets isNeedShowEndScreen() return true again
     * for the new item unless it is a trailer.
     */
    public void initialize(ShortContentInfo currentContentInfo, boolean isTrailer, SeeAlsoView.EndScreenType endScreenType) {
        mCurrentContentInfo = currentContentInfo;
        mIsTrailer = isTrailer;
        mEndScreenType = endScreenType;
        mIsEndScreenWasShown = false;
    }

    public void setNextContent(ShortContentInfo nextContentInfo) {
        mNextContentInfo = nextContentInfo;
    }

    public void setVideoPlayerController(VideoPlayerController videoPlayerController) {
        mVideoPlayerController = videoPlayerController;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    @Override
    public void onClick(View v) {
        // Only the play and close ids act. Clicks from the layout or the view with any other id
        // are ignored.
        switch (v.getId()) {
            case R.id.play:
                playNext();
                break;
            case R.id.close:
                cancel();
                break;
        }
    }

    @Override
    public void onComplete() {
        if (isEndScreenVisible()) {
            playNext();
        }
    }

    public boolean isEndScreenVisible() {
        return null != mEndScreenLayout && mEndScreenLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns false and changes nothing when no next item has been set. Otherwise it returns true
     * at once, and the view is updated later on the UI thread.
     */
    public boolean showEndScreen(final boolean isQuickTurnover) {
        if (null != mNextContentInfo) {
            BaseUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mEndScreenLayout.setVisibility(View.VISIBLE);

                    Video video;
                    // The next item's plain video is used when the current item is a video or the
                    // next item is a different title. When the ids match and the current item is
                    // not a video, videoForPlayer is shown instead.
                    if (mCurrentContentInfo.isVideo || mCurrentContentInfo.id != mNextContentInfo.id) {
                        video = mNextContentInfo.video;
                    } else {
                        video = mNextContentInfo.videoForPlayer;
                    }

                    // Quick turnover gives a 10000 countdown and the default gives 15000.
                    mEndScreenView.setProgressBarTurnoverTime(isQuickTurnover ? SHOW_TIME_QUICK_TURNOVER : SHOW_TIME_DEFAULT);
                    mEndScreenView.setContent(video, mEndScreenType);

                }
            }, mEndScreenLayout);
            return true;
        } else {
            return false;
        }
    }

    public void hideEndScreen() {
        // Marks the screen as shown, unlike resetEndScreen(), which hides it without affecting
        // isNeedShowEndScreen().
        mIsEndScreenWasShown = true;
        mEndScreenLayout.setVisibility(View.GONE);
        mEndScreenView.clear();
    }

    public void resetEndScreen() {
        mEndScreenLayout.setVisibility(View.GONE);
        mEndScreenView.clear();
    }

    public boolean isNeedShowEndScreen() {
        return !mIsEndScreenWasShown && !mIsTrailer;
    }

    private void playNext() {
        hideEndScreen();
        if (null != mVideoPlayerController) {
            // A collection advances through its own playNext(). Otherwise the stored version and
            // subsite values go to playContent() together with the next item. Nothing plays if
            // neither a controller nor a next item is available.
            if (mVideoPlayerController.isCollection()) {
                //Для телесериалов переключит на следующую серию
                mVideoPlayerController.playNext();
            } else if (null != mNextContentInfo) {
                // Для кинофильмов, здесь определеятся, что плееру нужно переключить на другой фильм
                mVideoPlayerController.playContent(mBaseAppVersion, mCastAppVersion, mCastSubsiteId, mNextContentInfo);
            }
        }
    }

    private void cancel() {
        hideEndScreen();
        if (null != mOnCancelListener) {
            mOnCancelListener.onCancel();
        }
    }
}
