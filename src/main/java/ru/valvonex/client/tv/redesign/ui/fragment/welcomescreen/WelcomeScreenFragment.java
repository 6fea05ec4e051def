/*
 * Runs the welcome screen: a ViewPager with a circle indicator that advances itself every STEP ms,
 * arrow-key paging on the continue button, and behind it either a looping background video or a
 * static poster. WelcomeScreenPresenter is injected in onCreate, gets this fragment as its view,
 * and decides in onStart whether video is used; showVideo and showPoster are the view callbacks
 * that switch between the two. Video needs both a MediaPlayer and a Surface from the TextureView,
 * and whichever arrives second attaches them; playback failures fall back to the poster.
 * Auto-scroll stops for good once the fourth page is reached.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.welcomescreen;

import android.annotation.TargetApi;
import androidx.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentWelcomeScreenBinding;
import ru.valvonex.client.tv.di.welcomescreen.DaggerWelcomeScreenComponent;
import ru.valvonex.client.tv.di.welcomescreen.WelcomeScreenModule;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.presenter.welcomescreen.WelcomeScreenPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.WelcomeScreenView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.logging.L;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public final class WelcomeScreenFragment extends Fragment
        implements MediaPlayer.OnErrorListener, TextureView.SurfaceTextureListener, WelcomeScreenView {

    // Delay between automatic page switches, ms
    private static final long STEP = 3000L;

    public static Fragment newInstance() {
        return new WelcomeScreenFragment();
    }

    @Inject
    public WelcomeScreenPresenter mPresenter;
    FragmentWelcomeScreenBinding mLayoutBinding;
    volatile MediaPlayer mMediaPlayer;
    private Uri mVideoUri;
    private Surface mSurface;
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Advances one page and does not repost itself; the next step is posted by
     * onPageScrollStateChanged when the scroll returns to idle. Example: on page 0 it fires after
     * 3000 ms and moves to page 1, and when that scroll settles another 3000 ms is scheduled. On
     * the last page it does nothing.
     */
    final Runnable mScrollPager = new Runnable() {
        @Override
        public void run() {
            final ViewPager pager = mLayoutBinding.pager;
            int curItem = pager.getCurrentItem();
            final int last = pager.getAdapter().getCount() - 1;
            if (curItem < last) {
                curItem++;
                pager.setCurrentItem(curItem);
            }
        }
    };
    /**
     * Only ACTION_DOWN of DPAD left or right is consumed, even at an edge where the page cannot
     * move (left on page 0 returns true with no change). Every other key, and ACTION_UP, returns
     * false so normal handling continues. Pages move with smooth scrolling, clamped to 0..count-1.
     */
    private final View.OnKeyListener mOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean result = true;
            final ViewPager pager = mLayoutBinding.pager;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                int curItem = pager.getCurrentItem();
                if (curItem > 0) {
                    curItem--;
                    pager.setCurrentItem(curItem, true);
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                int curItem = pager.getCurrentItem();
                final int last = pager.getAdapter().getCount() - 1;
                if (curItem < last) {
                    curItem++;
                    pager.setCurrentItem(curItem, true);
                }
            } else {
                result = false;
            }
            return result;
        }
    };
    /**
     * Cleared on reaching the fourth page and never set back in this class, so from then on
     * neither onStart nor idle scrolls schedule mScrollPager.
     */
    boolean mIsAutoScrollEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPresenter is set before any later lifecycle
        // callback uses it.
        initializeDaggerComponent();
        super.onCreate(savedInstanceState);
    }

    protected void initializeDaggerComponent() {
        DaggerWelcomeScreenComponent
                .builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .welcomeScreenModule(new WelcomeScreenModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The presenter gets its view before mLayoutBinding is inflated on the next line, so a
        // view callback at this point would find the binding null.
        mPresenter.mView = this;
        mLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome_screen,
                container, false);
        return mLayoutBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Counterpart of the view assignment in onCreateView.
        mPresenter.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Focus starts on the continue button, the only view given mOnKeyListener, so arrow keys
        // page the pager from the start.
        mLayoutBinding.buttonContinue.requestFocus();

        mLayoutBinding.pager.setAdapter(new WelcomeScreenPagerAdapter());
        mLayoutBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private boolean mSwitchedByUser;
            private final int maxItemsPageCount = 4;

            @Override
            public void onPageSelected(int position) {
                // Positions are reduced modulo 4 before reaching the presenter, e.g. 5 becomes 1;
                // reaching position 3, the fourth page, turns auto-scroll off.
                position = position % maxItemsPageCount;
                mPresenter.onPageSelected(position, mSwitchedByUser);
                // mSwitchedByUser is true only when a drag started the change, and it is reset
                // after each selection, so pages moved by mScrollPager or arrow keys are reported
                // as not user-switched.
                mSwitchedByUser = false;
                if (position == maxItemsPageCount - 1) {
                    mIsAutoScrollEnabled = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mSwitchedByUser = true;
                    // A drag cancels any pending auto step; once the scroll settles to idle, a
                    // fresh full STEP delay starts if auto-scroll is still on.
                    mHandler.removeCallbacks(mScrollPager);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mIsAutoScrollEnabled) {
                    mHandler.removeCallbacks(mScrollPager);
                    mHandler.postDelayed(mScrollPager, STEP);
                }
            }
        });

        // The indicator count matches maxItemsPageCount of 4.
        mLayoutBinding.circleIndicator.setMaxItemsCount(4);
        mLayoutBinding.circleIndicator.setViewPager(mLayoutBinding.pager);
        mLayoutBinding.circleIndicator.setIndicatorBackground(R.color.tbilisi_opacity_50, R.color.tbilisi);
        mLayoutBinding.circleIndicator.setIndicatorMargin(R.dimen.welcome_screen_indicator_margin);
        mLayoutBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onContinueClicked();
            }
        });
        mLayoutBinding.buttonContinue.setOnKeyListener(mOnKeyListener);
    }

    @Override
    public void setDescriptionVisibility() {
        ViewUtils.setViewVisible(mLayoutBinding.description, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The presenter is initialized on every start and disposed in onStop.
        mPresenter.initialize(null);

        // The poster background is set first so something is shown while the first-frame image and
        // the video load.
        mLayoutBinding.poster.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.welcome_screen_first_cadr));
        if (mPresenter.isShowVideo()) {
            // The surface listener is registered before the presenter loads video, so a surface
            // that becomes available later still reaches the player.
            mLayoutBinding.videoView.setSurfaceTextureListener(this);

            mPresenter.loadFirstFrame(new ApplyImageToViewCallback(mLayoutBinding.poster));
            mPresenter.loadVideo();
        } else {
            showPoster();
        }

        if (mIsAutoScrollEnabled) {
            // Removing before posting keeps at most one step pending, so a step still queued from
            // earlier is not doubled.
            mHandler.removeCallbacks(mScrollPager);
            mHandler.postDelayed(mScrollPager, STEP);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mPresenter.isShowVideo()) {
            // Video is stopped but the player object is kept until onDestroy; the next onStart
            // loads video again.
            stopVideo();
        }

        mHandler.removeCallbacks(mScrollPager);

        mPresenter.dispose();
        // The poster bitmap is freed on stop, and onStart loads it again.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.poster);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @Override
    public void hideLoading() {
        //nothing
    }

    @Override
    public void showLoading() {
        //nothing
    }

    @Override
    public void showError(ErrorBundle errorBundle, RetryInterface retryInterface) {

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void showVideo(final String path, Point size) {
        Assert.assertTrue(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

        try {
            // The URI is kept in mVideoUri so every playVideo retry, including those from onError,
            // rebuilds the player with the same source.
            mVideoUri = Uri.parse(path);
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLayoutBinding.videoView.getLayoutParams();
            // The video view is sized to exactly the Point passed in, in pixels. Its layout params
            // are cast to FrameLayout's, and any Throwable here, a failed cast included, falls
            // back to the poster.
            layoutParams.width = size.x;
            layoutParams.height = size.y;
            mLayoutBinding.videoView.setEnabled(true);
            mLayoutBinding.videoView.setLayoutParams(layoutParams);
            playVideo();

        } catch (Throwable ex) {
            showPoster();
        }
    }

    @Override
    public void showPoster() {
        // Disables the video view, resets the player and loads the first frame into the poster.
        mLayoutBinding.videoView.setEnabled(false);
        stopVideo();
        mPresenter.loadFirstFrame(new ApplyImageToViewCallback(mLayoutBinding.poster));
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        L.e("error code: " + what + ", " + extra);
        // These three codes are retried by building a new player through playVideo, and any other
        // error shows the poster. Returning true marks the error as handled, so MediaPlayer does
        // not go on to call its completion listener.
        if (what == -38 || extra == -38 || extra == -19) {
            playVideo();
        } else {
            showPoster();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface wraps the texture. If the player already exists it is attached now;
        // otherwise initializeMediaPlayer attaches it, so either order of surface and player
        // works.
        mSurface = new Surface(surface);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The Surface made from this texture is released here. Returning true lets TextureView
        // release the SurfaceTexture.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void stopVideo() {
        if (mMediaPlayer != null) {
            // The player is reset to its idle state and its listeners are cleared, so no late
            // prepared, info or error callback restarts playback or touches the views; the object
            // stays allocated until onDestroy or the next initializeMediaPlayer releases it.
            mMediaPlayer.pause();
            mMediaPlayer.reset();
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.setOnInfoListener(null);
            mMediaPlayer.setOnPreparedListener(null);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void playVideo() {
        try {
            // Any failure building or preparing the player, including the IOException from
            // setDataSource, falls back to the poster.
            initializeMediaPlayer();
        } catch (Throwable ex) {
            showPoster();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void initializeMediaPlayer() throws IOException {
        // The old player is released, then replaced by a new one on every call.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setDataSource(getActivity(), mVideoUri);
        // Looping keeps the background video repeating without completing.
        mMediaPlayer.setLooping(true);

        mMediaPlayer.setOnErrorListener(this);
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }

        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                boolean result = false;
                // The poster fades out only once the first video frame is actually rendered, so it
                // stays visible through buffering, and the presenter is told that playback
                // started. Other info codes return false.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    ViewUtils.fadeOut(mLayoutBinding.poster);
                    mPresenter.onVideoStarted();
                    result = true;
                }
                return result;
            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts playback once asynchronous preparation finishes, unless it is already
                // playing.
                if (!mMediaPlayer.isPlaying()) {
                    mp.start();
                }
            }
        });
        // prepareAsync returns at once; onPrepared above starts playback later, and errors arrive
        // through onError.
        mMediaPlayer.prepareAsync();
    }
}
