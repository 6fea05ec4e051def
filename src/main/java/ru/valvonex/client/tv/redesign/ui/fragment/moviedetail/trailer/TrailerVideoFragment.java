/*
 * Plays a trailer inside a Leanback video fragment with its playback controls hidden, building a
 * TrailerExoPlayerAdapter and TrailerExoPlayerGlue pair on demand in showTrailer. The glue host
 * and media source are remembered, so onViewCreated and onStartInner can repeat a request made
 * while no activity was available. onStopInner tears the pair down. Availability and errors go out
 * through two public listeners, and fitVideoToView resizes the surface view from the reported
 * video size and the fullscreen flag.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.trailer;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.leanback.app.VideoSupportFragment;
import androidx.leanback.media.PlaybackGlue;
import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.widget.ArrayObjectAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.exoplayer2.source.MediaSource;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.ViewUtils;

/**
 * Trailer playing fragment
 */
@SuppressWarnings({"FieldCanBeLocal", "JavaDoc"})
public final class TrailerVideoFragment extends VideoSupportFragment {
    private TrailerExoPlayerAdapter mPlayerAdapter;
    // Told true when a player is built and false in onStopInner.
    public OnTrailerAvailabilityListener mOnTrailerAvailabilityListener;
    @Nullable
    public TrailerExoPlayerGlue mPlayerGlue;
    // Switches the fitting rule in fitVideoToView: false fills the view and may crop, true fits
    // the whole frame inside it.
    public boolean mIsFullscreen = false;
    private PlaybackGlueHost mGlueHost;
    // Pending source, set by showTrailer and cleared once handed to an adapter, so only a request
    // that did not start yet is repeated.
    private MediaSource mMediaSource;

    // Mirrors the last value passed to setTrailerAvailability.
    public boolean mIsTrailerAvailable = false;

    /** Interface allowing manage trailer view according to change of availability */
    public interface OnTrailerAvailabilityListener {
        /**
         * @param trailerAvailable True if trailer is available now
         */
        void onTrailerAvailabilityChanged(boolean trailerAvailable);
    }

    public OnErrorListener mOnErrorListener;
    public interface OnErrorListener {
        void onTrailerError();
    }

    public TrailerVideoFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setControlsOverlayAutoHideEnabled(true);
        //disable controls
        ViewUtils.hideView(view.findViewById(R.id.playback_controls_dock));
        // The root stays unfocusable until onFullscreenEnter.
        setRootFocusable(false);
        // Kept so setRootFocusable can change focus later; calls made before this point do
        // nothing.
        mRootView = (ViewGroup) view;
        if (mGlueHost != null && mMediaSource != null) {
            showTrailer(mGlueHost, mMediaSource);
        }
        getProgressBarManager().disableProgressBar();
    }

    public void onStartInner() {
        ViewUtils.showView(getSurfaceView());
        if (mGlueHost != null && mMediaSource != null) {
            showTrailer(mGlueHost, mMediaSource);
        }
    }

    // The glue is paused, and clearing its host detaches the adapter, which stops it. Both
    // references are then dropped, so the next showTrailer builds a fresh pair.
    public void onStopInner() {
        setTrailerAvailability(false);
        clearKeepScreenOn();
        ViewUtils.hideView(getSurfaceView());
        if (mPlayerGlue != null) {
            mPlayerGlue.pause();
            mPlayerGlue.setHost(null);
            mPlayerAdapter.release();
            mPlayerAdapter = null;
            mPlayerGlue = null;
        }
        unmutePlayer();
    }

    public void setTrailerAvailability(boolean isTrailerAvailable) {
        if (mOnTrailerAvailabilityListener != null) {
            mOnTrailerAvailabilityListener.onTrailerAvailabilityChanged(isTrailerAvailable);
        }
        mIsTrailerAvailable = isTrailerAvailable;
    }

    // A null trailer goes straight to the error listener. A player is built only when an activity
    // exists and no glue is active; otherwise the arguments wait for onViewCreated or
    // onStartInner.
    public void showTrailer(PlaybackGlueHost glueHost, MediaSource trailer) {
        mGlueHost = glueHost;
        mMediaSource = trailer;
        if (trailer == null) {
            onError(0, null);
            return;
        }
        if (getActivity() != null && mPlayerGlue == null) {
            mPlayerAdapter = new TrailerExoPlayerAdapter(getActivity());
            mPlayerGlue = new TrailerExoPlayerGlue(getActivity(), mPlayerAdapter);
            mPlayerGlue.setHost(glueHost);
            mPlayerGlue.addPlayerCallback(new PlaybackGlue.PlayerCallback() {
                @Override
                public void onPreparedStateChanged(PlaybackGlue glue) {
                    super.onPreparedStateChanged(glue);
                    // Once the adapter reports prepared, playback starts. If the fragment's view
                    // lacks focus, the overlay is hidden and sound muted first, so an unfocused
                    // trailer plays silently.
                    if (glue.isPrepared()) {
                        if (getView() != null && !getView().hasFocus()) {
                            // Hide playback controls and mute if trailer has no focus
                            hideControlsOverlay(true);
                            mutePlayer();
                        }
                        mPlayerGlue.play();
                    }
                }
            });
            mPlayerAdapter.setMediaSource(trailer);
            // Cleared so a later onViewCreated or onStartInner does not build another player from
            // this source; after onStopInner, showTrailer must be called again.
            mMediaSource = null;
            ((ArrayObjectAdapter) getAdapter()).clear();
            setTrailerAvailability(true);
        }
    }

    /** Mute the player */
    public void mutePlayer() {
        if (mPlayerGlue != null) {
            mPlayerGlue.mutePlayer();
        }
    }

    /** Unmute the player */
    public void unmutePlayer() {
        if (mPlayerGlue != null) {
            mPlayerGlue.unmutePlayer();
        }
    }

    public void clearKeepScreenOn() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private int mVideoWidth;
    private int mVideoHeight;
    public ViewGroup mRootView;

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        fitVideoToView();
    }

    public void fitVideoToView() {
        // Skipped until the player reports a non-zero size, which also keeps both fit methods from
        // dividing by zero.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            int screenWidth = getView().getWidth();
            int screenHeight = getView().getHeight();
            // Cross-multiplying compares aspect ratios without division; true means the view is
            // wider than the video. Example: a 1920x1080 view and 1440x1080 video give 2,073,600 >
            // 1,555,200. Outside fullscreen the width is fitted and the height becomes
            // 1920*1080/1440 = 1440, overflowing the view. In fullscreen the XOR picks the height
            // instead, and the width becomes 1440, leaving side bars.
            if ((screenWidth * mVideoHeight > mVideoWidth * screenHeight) ^ mIsFullscreen) {
                fitScreenWidth(screenWidth, mVideoWidth, mVideoHeight);
            } else {
                fitScreenHeight(screenHeight, mVideoWidth, mVideoHeight);
            }
        }
    }

    @Override
    public void onError(int errorCode, CharSequence errorMessage) {
        if (mOnErrorListener != null) {
            mOnErrorListener.onTrailerError();
        }
    }

    /**
     * In fullscreen the whole frame is fitted into the view (see fitVideoToView), and the root takes
     * the focus the content screen hands to it.
     */
    public void onFullscreenEnter() {
        mIsFullscreen = true;
        setRootFocusable(true);
        fitVideoToView();
    }

    public void onFullscreenLeave() {
        mIsFullscreen = false;
        setRootFocusable(false);
        fitVideoToView();
    }

    public void setRootFocusable(boolean focusable) {
        if (mRootView != null) {
            mRootView.setFocusable(focusable);
        }
    }

    private void fitScreenWidth(int currentWidth, int videoWidth, int videoHeight) {
        ViewGroup.LayoutParams lp = getSurfaceView().getLayoutParams();
        lp.width = currentWidth;
        // Integer division truncates; for example, a 1000 width with 1920x1080 video gives 562.
        lp.height = currentWidth * videoHeight / videoWidth;
        getSurfaceView().setLayoutParams(lp);
    }

    private void fitScreenHeight(int currentHeight, int videoWidth, int videoHeight) {
        ViewGroup.LayoutParams lp = getSurfaceView().getLayoutParams();
        lp.height = currentHeight;
        lp.width = currentHeight * videoWidth / videoHeight;
        getSurfaceView().setLayoutParams(lp);
    }
}
