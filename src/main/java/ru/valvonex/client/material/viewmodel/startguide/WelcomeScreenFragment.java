/*
 * Shows a welcome screen with an auto-advancing pager of description pages and, when the presenter
 * asks for it, a looping background video drawn onto a TextureView. beforeTransition sets up the
 * pager, indicator, continue button and video sizing. The start, stop and configuration-change
 * hooks post or cancel the three-second auto-scroll on mHandler, and start or reset the
 * MediaPlayer. The Surface made from the TextureView and the MediaPlayer are kept in fields and
 * joined in whichever order they become available. The poster image covers the video until the
 * player reports that rendering has started.
 */
package ru.valvonex.client.material.viewmodel.startguide;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentWelcomeScreenBinding;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.WelcomeScreenPresenter;
import ru.valvonex.client.material.presenter.WelcomeScreenPresenterFactory;
import ru.valvonex.client.material.presenterimpl.WelcomeScreenPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BasePresentableFragment;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public final class WelcomeScreenFragment extends BasePresentableFragment implements
        MediaPlayer.OnErrorListener, TextureView.SurfaceTextureListener {
    /**
     * Main-looper handler for every auto-scroll post. Each post is preceded by removeCallbacks, so
     * at most one scroll is pending at a time.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only in beforeTransition when video is shown; playVideo reads it, so playback can only
     * start after that setup.
     */
    @SuppressWarnings("deprecation") private Uri mVideoUri;
    /**
     * Replaced on every playVideo call; only reset, not released, on stop and before a
     * configuration change.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Wraps the TextureView's SurfaceTexture; created when the texture becomes available and
     * released when it is destroyed or before a configuration change.
     */
    private Surface mSurface;
    /**
     * Moves the pager one page forward unless the fragment is in the background or the pager is at
     * the last adapter position. It does not repost itself; the next countdown is started by the
     * page listener when scrolling returns to idle.
     */
    final Runnable mScrollPager = () -> {
        if (!isOnBackground()) {
            final ViewPager pager = ((FragmentWelcomeScreenBinding) mLayoutBinding).pager;
            final int currentItem = pager.getCurrentItem();
            // With the adapter count of Integer.MAX_VALUE, this limit only stops scrolling at
            // position Integer.MAX_VALUE - 1.
            if (pager != null && currentItem < pager.getAdapter().getCount() - 1) {
                pager.setCurrentItem(currentItem + 1);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome_screen;
    }

    @Override
    protected ActivityPresenter getPresenter(Serializable source, Bundle savedInstanceState) {
        // source is the factory passed to init in createFragment; any other Serializable fails
        // this cast.
        return ((WelcomeScreenPresenterFactory) source).getStartGuidePresenter();
    }

    @Override
    protected Toolbar onProvideToolbar(ViewDataBinding binding) {
        return null;
    }

    /**
     * Binds the fragment to a new WelcomeScreenPresenterFactoryImpl, which getPresenter later
     * casts back to obtain the presenter.
     */
    public static WelcomeScreenFragment createFragment() {
        final WelcomeScreenFragment fragment = new WelcomeScreenFragment();
        fragment.init(new WelcomeScreenPresenterFactoryImpl());
        return fragment;
    }

    @Override
    protected void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();
        // Cancelled so no scroll fires between saving the page here and restoring it in
        // onConfigurationChangedInner.
        mHandler.removeCallbacks(mScrollPager);
        final Bundle args = getArguments();
        if (args != null) {
            // onConfigurationChangedInner reads this key back; without an arguments bundle the
            // page is not kept.
            args.putInt("key_pager_position", ((FragmentWelcomeScreenBinding) mLayoutBinding).pager.getCurrentItem());
        }
        if (((WelcomeScreenPresenter) mPresenter).isShowVideo()) {
            // The poster is made visible again so it covers the video view until a new player
            // reports rendering start.
            ViewUtils.setViewVisible(((FragmentWelcomeScreenBinding) mLayoutBinding).poster, true, View.GONE);
            if (mMediaPlayer != null) {
                // The player is only reset here; playVideo releases it and creates a new one.
                mMediaPlayer.reset();
                if (mSurface != null) {
                    mSurface.release();
                }
                // A replacement surface comes from onSurfaceTextureAvailable.
                mSurface = null;
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        mHandler.removeCallbacks(mScrollPager);
        // Restart the three-second auto-scroll countdown for the new layout.
        mHandler.postDelayed(mScrollPager, 3000L);

        final Bundle args = getArguments();
        if (args != null) {
            final int position = args.getInt("key_pager_position", 0);
            final ViewPager viewPager = ((FragmentWelcomeScreenBinding) mLayoutBinding).pager;
            // A missing key gives 0; a saved position the adapter cannot hold is ignored.
            if (viewPager.getAdapter().getCount() > position) {
                viewPager.setCurrentItem(position);
            }
        }

        if (((WelcomeScreenPresenter) mPresenter).isShowVideo()) {
            ViewUtils.setViewVisible(((FragmentWelcomeScreenBinding) mLayoutBinding).poster, true, View.GONE);
            playVideo();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onStartInner(boolean isNew) {
        mHandler.removeCallbacks(mScrollPager);
        mHandler.postDelayed(mScrollPager, 3000L);

        if (((WelcomeScreenPresenter) mPresenter).isShowVideo()) {
            ViewUtils.setViewVisible(((FragmentWelcomeScreenBinding) mLayoutBinding).poster, true, View.GONE);
            playVideo();
        }

        super.onStartInner(isNew);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onStopInner(boolean isBack) {
        super.onStopInner(isBack);
        // On stop the player is reset but kept; the next start calls playVideo, which releases it
        // and builds a fresh one.
        if (((WelcomeScreenPresenter) mPresenter).isShowVideo()) {
            ViewUtils.setViewVisible(((FragmentWelcomeScreenBinding) mLayoutBinding).poster, true, View.GONE);
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
            }
        }
        mHandler.removeCallbacks(mScrollPager);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void beforeTransition(final Context context, ViewDataBinding binding,
            @Nullable final Bundle savedInstanceState) {
        super.beforeTransition(context, binding, savedInstanceState);

        final FragmentWelcomeScreenBinding layoutBinding = (FragmentWelcomeScreenBinding) binding;

        layoutBinding.pager.setAdapter(new WelcomeScreenPagerAdapter());
        layoutBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // True from a drag until the next page selection, so the presenter can tell user
            // swipes from automatic scrolling.
            private boolean mSwitchedByUser;

            @Override
            public void onPageSelected(int position) {
                // Maps the adapter's unbounded position onto the four descriptions, e.g. position
                // 9 becomes 1.
                position = position % 4;
                ((WelcomeScreenPresenter) mPresenter).onPageSelected(position, mSwitchedByUser);
                mSwitchedByUser = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag cancels the auto-scroll. Each return to idle, after a swipe or an
                // automatic scroll, restarts the three-second countdown, and this keeps the pager
                // advancing.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mSwitchedByUser = true;
                    mHandler.removeCallbacks(mScrollPager);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mHandler.removeCallbacks(mScrollPager);
                    mHandler.postDelayed(mScrollPager, 3000L);
                }
            }
        });

        // Four dots, matching the four descriptions the adapter cycles through.
        layoutBinding.circleIndicator.setMaxItemsCount(4);
        layoutBinding.circleIndicator.setViewPager(layoutBinding.pager);

        layoutBinding.circleIndicator.setIndicatorBackground(R.color.white, R.color.white_30alpha);
        layoutBinding.circleIndicator.setIndicatorMargin(R.dimen.divider_small);

        this.runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                // The presenter decides from the version info delivered here whether the
                // description is shown.
                layoutBinding.description.setVisibility(((WelcomeScreenPresenter) mPresenter).isDescriptionVisible(versionInfo) ? View.VISIBLE : View.GONE);
            }
        });

        layoutBinding.buttonContinue.setOnClickListener(v -> ((WelcomeScreenPresenter) mPresenter).onContinueClicked());

        if (((WelcomeScreenPresenter) mPresenter).isShowVideo()) {
            // Video mode is asserted to run only on Lollipop or later.
            Assert.assertTrue(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
            // The URI is built from a string resource formatted with the package name and the raw
            // video resource id.
            mVideoUri = Uri.parse(getString(R.string.welcome_screen_video_uri, getActivity().getPackageName(), R.raw.welcome_screen_video));

            final Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
            final Point point = new Point();
            defaultDisplay.getSize(point);

            final Uri videoUri = mVideoUri;
            final MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            final int width;
            final int height;
            try {
                // The video's own width and height are read here so it can be scaled to the screen
                // below.
                metaRetriever.setDataSource(context, videoUri);
                // The bundled video must carry width and height metadata. If either is missing,
                // parsing throws; the retriever is released either way.
                width = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } finally {
                metaRetriever.release();
            }

            // The video is scaled to cover the whole screen at its own aspect ratio, and one
            // dimension overflows. E.g. a 1280x720 video (ratio 1.78) on a 1080x1920 screen (ratio
            // 0.56) takes the else branch: height 1920, width 1920 * 1.78 = 3413.
            final float videoRatio = (float) width / (float) height;
            final float screenRatio = (float) point.x / (float) point.y;
            final Point videoSize = new Point();
            // If the screen is relatively wider than the video, the width is matched and the
            // height grows past the screen.
            if (screenRatio > videoRatio) {
                videoSize.x = point.x;
                videoSize.y = (int) ((float) point.x / videoRatio);
            } else {
                videoSize.x = (int) ((float) point.y * videoRatio);
                videoSize.y = point.y;
            }

            // The video view's parameters are cast as FrameLayout ones, so the view must sit in a
            // FrameLayout.
            final FrameLayout.LayoutParams videoLp = (FrameLayout.LayoutParams) ((FragmentWelcomeScreenBinding) mLayoutBinding).videoView.getLayoutParams();

            videoLp.width = videoSize.x;
            videoLp.height = videoSize.y;

            ((FragmentWelcomeScreenBinding) mLayoutBinding).poster.setImageResource(R.drawable.welcome_screen_poster);
            ((FragmentWelcomeScreenBinding) mLayoutBinding).videoView.setEnabled(true);
            ((FragmentWelcomeScreenBinding) mLayoutBinding).videoView.setLayoutParams(videoLp);
            ((FragmentWelcomeScreenBinding) mLayoutBinding).videoView.setSurfaceTextureListener(this);
        } else {
            ((FragmentWelcomeScreenBinding) mLayoutBinding).videoView.setEnabled(false);
            ViewUtils.setViewVisible(((FragmentWelcomeScreenBinding) mLayoutBinding).mask, true, View.GONE);
            ((FragmentWelcomeScreenBinding) mLayoutBinding).poster.setImageResource(R.drawable.caps);
        }
    }

    @Override
    public boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        // Every error is logged. If the codes are -38 in what or extra, or -19 in extra, a new
        // player is built through playVideo. Any other error is reported as non-fatal and, in the
        // foreground, leaves the screen the same way a continue click does. Returning true marks
        // the error handled.
        final String errorMessage = "error code: " + what + ", " + extra;
        L.e(errorMessage);
        if ((what != -38) && (extra != -38) && extra != -19) {
            Assert.nonFatal("Can not play welcome screen video! " + errorMessage);
            if (!isOnBackground()) {
                ((WelcomeScreenPresenter) mPresenter).onContinueClicked();
            }
        } else {
            playVideo();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, final int width, final int height) {
        // A previous surface is released before it is replaced. If a player already exists it is
        // pointed at the new surface; otherwise playVideo attaches it later.
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surfaceTexture, final int width, final int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surfaceTexture) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture; the wrapping Surface is
        // already released.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(final SurfaceTexture surfaceTexture) {

    }

    @SuppressWarnings("deprecation")
    private void playVideo() {
        // Each call replaces the player, so the old one is released first.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }

        mMediaPlayer = MediaPlayer.create(getActivity(), mVideoUri);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setOnErrorListener(this);
        // If the texture is not yet available, onSurfaceTextureAvailable attaches the surface
        // later.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            boolean result = false;
            // When the first video frame renders in the foreground, the poster is hidden and the
            // presenter is told; true is returned only in that case.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                //check "isOnBackground" because it runs asynchronously
                if (!isOnBackground()) {
                    ViewUtils.setViewVisible(((FragmentWelcomeScreenBinding) mLayoutBinding).poster, false, View.GONE);
                    ((WelcomeScreenPresenter) mPresenter).onVideoStarted();
                    result = true;
                }
            }
            return result;
        });
        mMediaPlayer.setOnPreparedListener(mp -> {
            // Playback starts only in the foreground and only if the player is not already
            // playing.
            if (!isOnBackground()) {
                if (!mMediaPlayer.isPlaying()) {
                    mp.start();
                }
            }
        });
    }
}
