/*
 * Plays a TV channel stream with its current and next broadcast, a category tab strip and a
 * horizontal channel list, and switches between a portrait program layout and a landscape
 * fullscreen layout. An injected presenter loads data and calls back through the listener methods,
 * which fill the views looked up in afterTransition. The mode lives in mIsFullScreen and panel
 * visibility in mIsVideoPanelsVisible. In fullscreen, taps, list scrolls and returning system bars
 * show the overlay panels, and a runnable posted on the main-thread handler fades them out again.
 * On stop the channel id, selected tab and list scroll position are written into the arguments
 * bundle, from which the channel id and scroll position are read back later.
 */
package ru.valvonex.client.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.TvChannelPlayerLayoutBinding;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.listeners.TvChannelPlayerListener;
import ru.valvonex.client.material.listeners.TvChannelsCategoryListener;
import ru.valvonex.client.material.listeners.TvPlayerCastListener;
import ru.valvonex.client.material.presenterimpl.tvchannels.TvChannelsRepositoryFactory;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.tvchannels.adapters.TvPlayerChannelAdapter;
import ru.valvonex.client.utils.BaseUtils;
import ru.valvonex.tools.VisibleItemHorizontalScrollListener;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.view.EmptyTabSelectedListener;
import ru.valvonex.tools.view.systemui.ISystemUiHider;
import ru.valvonex.tools.view.systemui.SystemUiHiderFactory;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.UIKitButtonOld;
import ru.valvonex.uikit.recycler.SpeedyLinearLayoutManager;
import ru.valvonex.uikit.toolbar.UiKitToolbar;
import ru.valvonex.utils.ScreenUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public class TvChannelPlayerFragment extends BaseFragmentWithActionBar implements TvChannelPlayerListener, TvChannelsCategoryListener, TvPlayerCastListener {
    /**
     * Argument key for the channel to load; onReadyToRequestData reads it and onStopInner
     * overwrites it with the presenter's current channel.
     */
    private static final String KEY_CHANNEL_ID = "key_channel_id";
    /**
     * Milliseconds for the alpha fade that runs on all three overlay panels at once, both when
     * hiding and when showing them.
     */
    protected static final int HIDE_ALPHA_ANIM_DURATION = 500;
    /**
     * Milliseconds the overlay panels stay up after showVideoPanels before mUiHider fades them;
     * each call restarts the wait because the pending runnable is removed first.
     */
    private static final long HIDE_DELAY = 3500;
    @SuppressWarnings("WeakerAccess")
    public TvChannelPlayerPresenter mPresenter;
    /**
     * Created in afterTransition before the closing mode switch there, and destroyed in
     * onDestroyView.
     */
    private ISystemUiHider mSystemUiHider;

    private ImageView mSetProgramMode;
    private ImageView mSetFullscreen;
    private ImageView mTvCastImage;

    private RecyclerView mChannelsList;
    private VisibleItemHorizontalScrollListener mVisibleItemScrollListener;
    private RecyclerView.OnScrollListener mPanelsScrollListener;
    private SpeedyLinearLayoutManager mLayoutManager;

    private TabLayout mCategoryTabs;

    private TabLayout.OnTabSelectedListener mCategorySelectedListener;
    private CustomFontTextView mNextCastName;
    private CustomFontTextView mNextCastTime;
    private CustomFontTextView mNextCastGenre;
    private CustomFontTextView mCurrentChannelName;
    private CustomFontTextView mCurrentCastName;
    private CustomFontTextView mCurrentCastTime;
    private CustomFontTextView mCurrentCastGenre;
    private ProgressBar mCurrentCastProgress;

    private ConstraintLayout mPlayerTopPanel;
    private ConstraintLayout mPlayerBottomPanel;
    private ConstraintLayout mPlayerChannelCastInfo;

    private ImageView mBrandLogo;
    private UIKitButtonOld mProgramButton;
    private CustomFontTextView mCurrentCastDescription;
    private ConstraintLayout mCurrentCastDetailInfo;
    private ConstraintLayout mNextCastInfo;

    private View mLandingLayout;
    private PlayerView mPlayerView;

    private UiKitToolbar mToolbar;

    /**
     * Set by the click listeners and onStopInner only after the mode methods return, so inside
     * setFullScreenMode or setProgramMode it still holds the previous mode.
     */
    boolean mIsFullScreen = false;
    /**
     * One shared instance, so removeCallbacks in cancelUiHiding cancels exactly the hide that
     * showVideoPanels posted.
     */
    private final Runnable mUiHider = this::hidePanelsWithAnimation;
    private final Handler mHandler = ThreadUtils.MAIN_THREAD_HANDLER;

    /**
     * Written only by setVideoPanelsVisible; the tap toggle and showPanelsWithAnimation branch on
     * it.
     */
    boolean mIsVideoPanelsVisible = false;

    /**
     * Stores a new repository factory in the caller's bundle under the key initPresenter reads
     * back, then makes that same bundle the fragment's arguments, so the bundle must not be null.
     */
    public static TvChannelPlayerFragment create(Bundle bundle) {
        final TvChannelPlayerFragment fragment = new TvChannelPlayerFragment();
        bundle.putSerializable("KEY_REPOSITORY_FACTORY", new TvChannelsRepositoryFactory());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final void afterTransition(Context context, ViewDataBinding layoutBinding) {
        // The cast relies on getLayoutId's layout producing this binding class.
        final TvChannelPlayerLayoutBinding binding = (TvChannelPlayerLayoutBinding) layoutBinding;
        super.afterTransition(context, binding);

        // All player views are found inside tvChannelsPlayer; the top, bottom and cast info panels
        // are the three that animatePanelsAlpha fades together.
        mPlayerTopPanel = binding.tvChannelsPlayer.findViewById(R.id.top_panel);
        mPlayerBottomPanel = binding.tvChannelsPlayer.findViewById(R.id.bottom_panel);
        mPlayerChannelCastInfo = binding.tvChannelsPlayer.findViewById(R.id.channel_cast_info);
        mCurrentCastDetailInfo = binding.tvChannelsPlayer.findViewById(R.id.current_cast_detail_info);

        mCategoryTabs = binding.tvChannelsPlayer.findViewById(R.id.tab_layout);

        mNextCastName = binding.tvChannelsPlayer.findViewById(R.id.next_cast_name);
        mNextCastTime = binding.tvChannelsPlayer.findViewById(R.id.next_cast_time);
        mNextCastGenre = binding.tvChannelsPlayer.findViewById(R.id.next_cast_genre);

        mCurrentChannelName = binding.tvChannelsPlayer.findViewById(R.id.channel_name);
        mCurrentCastName = binding.tvChannelsPlayer.findViewById(R.id.channel_cast_name);
        mCurrentCastTime = binding.tvChannelsPlayer.findViewById(R.id.channel_cast_time);
        mCurrentCastGenre = binding.tvChannelsPlayer.findViewById(R.id.channel_cast_genre);
        mCurrentCastProgress = binding.tvChannelsPlayer.findViewById(R.id.progress_bar);
        mCurrentCastDescription = binding.tvChannelsPlayer.findViewById(R.id.current_cast_detail_description);

        mChannelsList = binding.tvChannelsPlayer.findViewById(R.id.tv_channels_list);

        mPlayerView = binding.tvChannelsPlayer.findViewById(R.id.player_view);

        mProgramButton = binding.tvChannelsPlayer.findViewById(R.id.show_program_layout);
        mTvCastImage = binding.tvChannelsPlayer.findViewById(R.id.tv_cast_thumb);
        mLandingLayout = binding.tvChannelsPlayer.findViewById(R.id.landing_layout);
        mBrandLogo = binding.tvChannelsPlayer.findViewById(R.id.brand_logo);

        mSetProgramMode = binding.tvChannelsPlayer.findViewById(R.id.set_program_mode);
        mSetFullscreen = binding.tvChannelsPlayer.findViewById(R.id.set_fullscreen);
        mNextCastInfo = binding.tvChannelsPlayer.findViewById(R.id.next_cast_info);

        mToolbar = binding.toolBar;

        mProgramButton.setOnClickListener(v -> {
            mPresenter.loadTvChannelWeekCast();
        });
        // Leaving fullscreen restores the system bars and the orientation rule before rebuilding
        // the program layout; the flag is cleared last.
        mSetProgramMode.setOnClickListener(v -> {
            showSystemUi();
            blockOrientation();
            setProgramMode();
            mIsFullScreen = false;
        });
        // The flag is set after setFullScreenMode, so during that call it is still false.
        mSetFullscreen.setOnClickListener(v -> {
            setFullScreenMode();
            mIsFullScreen = true;
        });

        // A single tap toggles the overlay panels only in fullscreen; in program mode the tap is
        // still reported as handled.
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mIsFullScreen) {
                    if (mIsVideoPanelsVisible) {
                        hidePanelsWithAnimation();
                    } else {
                        showPanelsWithAnimation();
                    }
                }
                return true;
            }
        });
        // The touch listener returns whatever the gesture detector reports, so the surface's own
        // touch handling also runs whenever the detector does not handle an event.
        mPlayerView.getVideoSurfaceView().setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        // The empty listener makes the surface clickable; because the gesture listener does not
        // claim ACTION_DOWN, a non-clickable view would decline the touch and the up event that
        // fires onSingleTapUp would never arrive.
        mPlayerView.getVideoSurfaceView().setOnClickListener(v -> {
            //do nothing, to handle click
        });

        // Both landing buttons call the same presenter method and differ only in the boolean
        // passed.
        mLandingLayout.findViewById(R.id.button_go_to_subscription).setOnClickListener(v -> {
            mPresenter.buySubscription(false);
        });
        mLandingLayout.findViewById(R.id.button_about_subscription).setOnClickListener(v -> {
            mPresenter.buySubscription(true);
        });
        // onStartInner passes the view again after showing it, since onStopInner may hide it.
        mPresenter.setPlayerView(mPlayerView);

        // When the fullscreen flag is cleared from the system UI visibility, for example after the
        // user swipes the bars in, fullscreen mode brings the panels back with the auto-hide
        // timer; onDestroyView removes this listener.
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                if (mIsFullScreen) {
                    showPanelsWithAnimation();
                }
            }
        });

        final int transparentColor = ContextCompat.getColor(getActivity(), android.R.color.transparent);
        final int blackColor = ContextCompat.getColor(getActivity(), android.R.color.black);
        mSystemUiHider = SystemUiHiderFactory.getInstance(getActivity(), transparentColor, blackColor);

        // The tab tag is the category id set in onTabLoaded and is unboxed here; the list
        // smooth-scrolls to that category's channel position. Selections made by setTab and the
        // visible-item listener detach this listener first, so only user taps reach it.
        mCategorySelectedListener = new EmptyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && mPresenter != null) {
                    mPresenter.onCategoryClick(tab.getPosition());
                    setListPosition(mPresenter.getChannelPosition((Integer) tab.getTag()), true);
                    if (mIsFullScreen) {
                        showVideoPanels();
                    }
                    mPresenter.onCategoryShow(tab.getPosition());
                }
            }
        };

        // The toolbar's left button is routed to the presenter.
        mToolbar.setOnLeftBtnClickListener(v -> mPresenter.onToolbarBackClick());

        // afterTransition runs on every view creation while mIsFullScreen survives in the
        // fragment, so the last mode is re-applied; on first creation the flag is false and
        // program mode is built.
        if (mIsFullScreen) {
            setFullScreenMode();
        } else {
            setProgramMode();
        }
    }

    @Override
    public final void initPresenter() {
        // Injects the presenter, hands it to the base class, builds the repository from the
        // factory that create stored, and registers this fragment for categories, casts and
        // channel info before the base initialisation runs.
        final MainComponent appComponent = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent;
        DaggerPresenterComponent.builder()
                .mainComponent(appComponent)
                .build()
                .inject(this);
        setPresenterInner(mPresenter);

        // The fragment must have been built through create so that this key holds the factory.
        final TvChannelsRepositoryFactory factory = (TvChannelsRepositoryFactory) mArguments.get("KEY_REPOSITORY_FACTORY");
        mPresenter.initialize((factory).create(appComponent.cacheManager()));
        mPresenter.setCategoriesLoadedListener(this);
        mPresenter.setChannelCastLoadedListener(this);
        mPresenter.setChannelInfoLoadedListener(this);
        super.initPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tv_channel_player_layout;
    }

    @Override
    public final void onStopInner(boolean loseFocus) {
        super.onStopInner(loseFocus);
        // The current channel id and scroll position saved here are read back by
        // onReadyToRequestData and onTvChannelsLoaded.
        mArguments.putInt(KEY_CHANNEL_ID, mPresenter.getCurrentChannelId());
        mArguments.putInt("key_tab_position", mCategoryTabs.getSelectedTabPosition());
        ViewUtils.saveScrollPosition(mChannelsList, mArguments);

        // On losing focus fullscreen is fully left, the player is hidden and playback is reset.
        if (loseFocus) {
            ViewUtils.hideView(mPlayerView);
            showSystemUi();
            blockOrientation();
            setProgramMode();
            mIsFullScreen = false;
            mPresenter.resetPlayback();
        }
        mPresenter.onStop();
        // In the background the orientation rule and system bars are restored and the player is
        // hidden; onStartInner shows it again.
        if (isOnBackground()) {
            blockOrientation();
            showSystemUi();
            ViewUtils.hideView(mPlayerView);
        }
    }

    @Override
    public final void onStartInner(boolean isInitial) {
        // Re-registers the channel info listener and re-attaches the shown player view before the
        // base start logic runs.
        mPresenter.setChannelInfoLoadedListener(this);
        ViewUtils.showView(mPlayerView);
        mPresenter.setPlayerView(mPlayerView);
        super.onStartInner(isInitial);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Panels are made visible, KitKat padding is cleared, orientation and bars are restored,
        // and the visibility listener is removed so the window no longer calls into this
        // fragment's views.
        setVideoPanelsVisible(true);
        resetPanels();
        blockOrientation();
        showSystemUi();
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        mSystemUiHider.destroy();
        mPresenter.onDestroy();
    }

    @Override
    public final int getMenuResId() {
        return -1;
    }

    @Override
    public final void onTabLoaded(String title, int tabId) {
        // Each category becomes a tab tagged with its integer id; nothing is added if the tab
        // layout is not bound yet.
        final TabLayout mainTab = mCategoryTabs;
        if (mainTab != null) {
            final TabLayout.Tab tab = mainTab.newTab().setText(title);
            tab.setTag(tabId);
            mainTab.addTab(tab);
        }
    }

    @Override
    public final void onCurrentCastLoaded(String name, String time, String genre, String description,
                                    int progress, String imageSrc) {
        mCurrentCastName.setText(name);
        mCurrentCastTime.setText(time);
        mCurrentCastGenre.setText(genre);

        mCurrentCastProgress.setProgress(progress);

        // With an empty description neither the text nor the thumbnail is updated, so earlier
        // values remain, but the detail block is hidden below.
        if (!TextUtils.isEmpty(description)) {
            mCurrentCastDescription.setText(description);
            if (mTvCastImage != null) {
                final ApplyImageToViewCallback processor = new ApplyImageToViewCallback(mTvCastImage);
                ImageFetcher.getInstance().loadImage(imageSrc, processor);
            }
        }
        // Visible only in program mode with a description; in fullscreen it stays hidden whatever
        // the description.
        ViewUtils.setViewVisible(mCurrentCastDetailInfo, !mIsFullScreen && !TextUtils.isEmpty(description));
    }

    @Override
    public final void onNextCastLoaded(String name, String time, String genre) {
        mNextCastName.setText(name);
        mNextCastTime.setText(time);
        mNextCastGenre.setText(genre);
    }

    @Override
    public final void onReadyToRequestData() {
        super.onReadyToRequestData();
        // getInt yields 0 when no channel id was stored.
        mPresenter.loadChannelInfo(mArguments.getInt(KEY_CHANNEL_ID));
        // Categories are requested only while there are no tabs, so a repeated request does not
        // add duplicate tabs; channels are requested every time.
        if (mCategoryTabs.getTabCount() == 0) {
            mPresenter.loadCategories();
        }
        mPresenter.loadChannels();
    }

    @Override
    public final void onChannelInfoLoaded(String name, String brandLogoSrc) {
        mCurrentChannelName.setText(name);
        mToolbar.setTitle(name);

        // The logo shows only in program mode and only when a source is given.
        ViewUtils.setViewVisible(mBrandLogo, !TextUtils.isEmpty(brandLogoSrc) && !mIsFullScreen);
        if (!TextUtils.isEmpty(brandLogoSrc)) {
            final ApplyImageToViewCallback processor = new ApplyImageToViewCallback(mBrandLogo) {
                @Override
                public final void onLoadFailed() {
                    super.onLoadFailed();
                    // A logo that failed to load is hidden.
                    ViewUtils.hideView(mBrandLogo);
                }
            };
            ImageFetcher.getInstance().loadImage(brandLogoSrc, processor);
        }
    }

    @Override
    public final void onTabsLoaded() {
        final TabLayout tabs = mCategoryTabs;
        if (tabs != null) {
            tabs.addOnTabSelectedListener(mCategorySelectedListener);
        }
    }

    @Override
    public final void onTvChannelsLoaded() {
        // Each load builds a new adapter and layout manager; the previous scroll listeners are
        // removed first so repeated loads do not stack them.
        final TvPlayerChannelAdapter adapter = new TvPlayerChannelAdapter(mPresenter);
        mLayoutManager = new SpeedyLinearLayoutManager();
        mLayoutManager.setSpeed(50f);
        mChannelsList.setLayoutManager(mLayoutManager);
        mChannelsList.setHasFixedSize(true);
        if (mPanelsScrollListener != null) {
            mChannelsList.removeOnScrollListener(mPanelsScrollListener);
        }
        // In fullscreen any scroll of the channel list shows the panels and restarts the hide
        // timer.
        mPanelsScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mIsFullScreen) {
                    showVideoPanels();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        mChannelsList.addOnScrollListener(mPanelsScrollListener);

        if (mVisibleItemScrollListener != null) {
            mChannelsList.removeOnScrollListener(mVisibleItemScrollListener);
        }

        // As the user scrolls, the tab follows the category of the reported item; position 0 is
        // skipped, and the selection listener is detached so the list is not scrolled back.
        final VisibleItemHorizontalScrollListener.VisibleItemListener visibleListener = position -> {
            if (mChannelsList != null && position > 0) {
                mCategoryTabs.removeOnTabSelectedListener(mCategorySelectedListener);
                setTab(mPresenter.getCategoryPosition(position));
                mCategoryTabs.addOnTabSelectedListener(mCategorySelectedListener);
            }
        };

        // setListPosition turns this listener off for a second during programmatic scrolls so they
        // do not move the tabs.
        mVisibleItemScrollListener = new VisibleItemHorizontalScrollListener(mLayoutManager, visibleListener);
        mChannelsList.addOnScrollListener(mVisibleItemScrollListener);
        ViewUtils.applyAdapter(mChannelsList, adapter);
        // The saved scroll position is restored first; then the list and tabs are moved to the
        // presenter's current channel without animation.
        ViewUtils.restoreScrollPosition(mChannelsList, mArguments);

        final int position = mPresenter.getCurrentChannelPosition();
        setTab(mPresenter.getCategoryPosition(position));
        setListPosition(position, false);
    }


    private void unlockOrientation() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * Tablets may rotate freely; phones are held in portrait, following the sensor.
     */
    private void blockOrientation() {
        if (mPresenter.isTablet()) {
            unlockOrientation();
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }


    /**
     * Picks the scroll target so the requested item lands near the left edge. If the target is
     * left of the first fully visible item, the target itself is returned; otherwise the visible
     * span is added. Example: first 0, last 4, position 10 gives 14, and scrolling until item 14
     * becomes visible brings item 10 near the start. With no layout manager it returns 0.
     */
    private int getVisiblePositionsCount(int position) {
        if (mLayoutManager != null) {
            if (mLayoutManager.findFirstCompletelyVisibleItemPosition() > position) {
                return position;
            }
            return (position + mLayoutManager.findLastCompletelyVisibleItemPosition() - mLayoutManager.findFirstCompletelyVisibleItemPosition());
        }
        return 0;
    }

    /**
     * Has no effect until onTvChannelsLoaded has created the list's listener; the visible-item
     * listener is re-enabled 1000 ms after the scroll starts.
     */
    final void setListPosition(int position, boolean isSmooth) {
        if (mChannelsList != null && mVisibleItemScrollListener != null) {
            mVisibleItemScrollListener.mIsEnable = false;
            if (isSmooth) {
                mChannelsList.smoothScrollToPosition(getVisiblePositionsCount(position));
            } else {
                mChannelsList.scrollToPosition(getVisiblePositionsCount(position));
            }
            mChannelsList.postDelayed(() -> {
                if (mVisibleItemScrollListener != null) {
                    mVisibleItemScrollListener.mIsEnable = true;
                }
            }, 1000);
        }
    }

    /**
     * An out-of-range position gives a null tab and leaves the selection unchanged.
     */
    private void setTab(int position) {
        if (mCategoryTabs != null) {
            final TabLayout.Tab tab = mCategoryTabs.getTabAt(position);
            if (tab != null) {
                mCategoryTabs.removeOnTabSelectedListener(mCategorySelectedListener);
                tab.select();
                mCategoryTabs.addOnTabSelectedListener(mCategorySelectedListener);
            }
        }
    }

    private void setFullScreenMode() {
        // The order matters: landscape first, then overlay panels hidden, and the system bars
        // hidden last.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setVideoPanelsVisible(false);
        ViewUtils.hideView(mToolbar);
        ViewUtils.hideView(mCurrentCastDetailInfo);
        ViewUtils.hideView(mProgramButton);

        // The player fills the whole parent and fits the video inside it.
        mPlayerView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        ViewUtils.applyBackgroundColor(mCategoryTabs, R.color.transparent);

        // The bottom panel is detached from the player and pinned to the parent's bottom, so it
        // overlays the video.
        final ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) ((TvChannelPlayerLayoutBinding) mLayoutBinding).tvChannelsPlayer);
        set.clear(mPlayerBottomPanel.getId(), ConstraintSet.TOP);
        set.connect(mPlayerBottomPanel.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        mPlayerBottomPanel.setBackgroundResource(R.drawable.gradient_transparent_to_black);
        mPlayerTopPanel.setBackgroundResource(R.drawable.gradient_black_to_transparent_50);

        set.applyTo((ConstraintLayout) ((TvChannelPlayerLayoutBinding) mLayoutBinding).tvChannelsPlayer);

        // Inside the next-cast container the progress bar moves from the top edge to the bottom
        // edge.
        final ConstraintSet channelSet = new ConstraintSet();
        channelSet.clone(mNextCastInfo);
        channelSet.clear(mCurrentCastProgress.getId(), ConstraintSet.TOP);
        channelSet.connect(mCurrentCastProgress.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        channelSet.applyTo(mNextCastInfo);

        mSetProgramMode.setImageResource(R.drawable.ic_fullscreen_collapse_white);

        ViewUtils.hideView(mBrandLogo);
        ViewUtils.hideView(mSetFullscreen);
        ViewUtils.showView(mSetProgramMode);
        ViewUtils.showView(mCurrentChannelName);

        // On KitKat and older the panels fit system windows so they avoid the bars; resetPanels
        // clears this.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            mPlayerBottomPanel.setFitsSystemWindows(true);
            mPlayerTopPanel.setFitsSystemWindows(true);
            mPlayerChannelCastInfo.setFitsSystemWindows(true);
        }
        hideSystemUi();
    }

    /**
     * Cancels any pending hide and restores full alpha before making the panels visible, so a fade
     * in progress cannot leave them transparent.
     */
    private void setProgramMode() {
        final Resources res = getResources();
        cancelUiHiding();
        setVideoPanelsVisible(true);
        ViewUtils.showView(mToolbar);
        ViewUtils.showView(mCurrentCastDetailInfo);
        ViewUtils.showView(mProgramButton);

        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) res.getDimension(R.dimen.tv_player_height));
        mPlayerView.setLayoutParams(layoutParams);

        // Portrait tablets keep the video's width fixed; all other cases keep its height fixed.
        if (!BaseUtils.isLand() && ScreenUtils.isTabletScreen(getContext())) {
            mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        } else {
            mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        }

        mCategoryTabs.setBackground(res.getDrawable(R.drawable.tv_tab_layout_background));

        final ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) ((TvChannelPlayerLayoutBinding) mLayoutBinding).tvChannelsPlayer);
        // The bottom panel goes back under the player, and the player under the top panel.
        set.clear(mPlayerBottomPanel.getId(), ConstraintSet.BOTTOM);
        set.connect(mPlayerBottomPanel.getId(), ConstraintSet.TOP, mPlayerView.getId(), ConstraintSet.BOTTOM);
        set.connect(mPlayerView.getId(), ConstraintSet.TOP, mPlayerTopPanel.getId(), ConstraintSet.BOTTOM);

        mPlayerBottomPanel.setBackgroundResource(R.color.ibiza);
        mPlayerTopPanel.setBackgroundResource(R.color.ibiza);

        set.applyTo((ConstraintLayout) ((TvChannelPlayerLayoutBinding) mLayoutBinding).tvChannelsPlayer);

        // The progress bar returns to the top of the next-cast container.
        final ConstraintSet channelSet = new ConstraintSet();
        channelSet.clone(mNextCastInfo);
        channelSet.clear(mCurrentCastProgress.getId(), ConstraintSet.BOTTOM);
        channelSet.connect(mCurrentCastProgress.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        channelSet.applyTo(mNextCastInfo);

        mSetProgramMode.setImageResource(R.drawable.ic_fullscreen_expand_white);

        ViewUtils.showView(mBrandLogo);
        ViewUtils.showView(mSetFullscreen);

        ViewUtils.hideView(mSetProgramMode);
        ViewUtils.hideView(mCurrentChannelName);

        // Clears the KitKat padding and fitsSystemWindows flags set by fullscreen.
        resetPanels();
        showSystemUi();
    }

    /**
     * Both system UI helpers do nothing once the fragment has no activity.
     */
    private void hideSystemUi() {
        if (getActivity() != null) {
            mSystemUiHider.hide();
        }
    }

    private void showSystemUi() {
        if (getActivity() != null) {
            mSystemUiHider.showInitial();
        }
    }

    /**
     * Alpha is reset to 1 in case a fade left the panels transparent, and the pending hide is
     * removed.
     */
    private void cancelUiHiding() {
        setVideoPanelsNonTransparent();
        mHandler.removeCallbacks(mUiHider);
    }

    /**
     * Runs through ThreadUtils.runOnUiThread, as it is also posted from the handler. After the
     * fade, fullscreen sets the panels gone; if program mode was entered meanwhile, the finished
     * fade leaves alpha at 0, so alpha is set back to 1.
     */
    public void hidePanelsWithAnimation() {
        ThreadUtils.runOnUiThread(() -> {
            if (mIsVideoPanelsVisible) {
                animatePanelsAlpha(1f, 0f, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mIsFullScreen) {
                            setVideoPanelsVisible(false);
                        } else {
                            setVideoPanelsNonTransparent();
                        }
                    }
                });
            }

            // In fullscreen the bars are hidden even when the panels were already hidden, for
            // example after the bars came back.
            if (mIsFullScreen) {
                hideSystemUi();
            }
        });
    }

    /**
     * The three panels are faded together over the same duration; the listener may be null.
     */
    private void animatePanelsAlpha(float alphaFrom, float alphaTo, Animator.AnimatorListener animatorListener) {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(HIDE_ALPHA_ANIM_DURATION);
        if (animatorListener != null) {
            animatorSet.addListener(animatorListener);
        }

        animatorSet.playTogether(ObjectAnimator.ofFloat(mPlayerTopPanel, View.ALPHA, alphaFrom, alphaTo),
                ObjectAnimator.ofFloat(mPlayerBottomPanel, View.ALPHA, alphaFrom, alphaTo),
                ObjectAnimator.ofFloat(mPlayerChannelCastInfo, View.ALPHA, alphaFrom, alphaTo));
        animatorSet.start();
    }

    /**
     * Only KitKat and older need this, matching the flags set in setFullScreenMode.
     */
    private void resetPanels() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            mPlayerTopPanel.setPadding(0, 0, 0, 0);
            mPlayerBottomPanel.setPadding(0, 0, 0, 0);
            mPlayerChannelCastInfo.setPadding(0, 0, 0, 0);

            mPlayerBottomPanel.setFitsSystemWindows(false);
            mPlayerTopPanel.setFitsSystemWindows(false);
            mPlayerChannelCastInfo.setFitsSystemWindows(false);
        }
    }

    /**
     * The only writer of mIsVideoPanelsVisible, which keeps it equal to the three panels'
     * visibility.
     */
    protected final void setVideoPanelsVisible(boolean isVisible) {
        ViewUtils.setViewVisible(mPlayerTopPanel, isVisible);
        ViewUtils.setViewVisible(mPlayerBottomPanel, isVisible);
        ViewUtils.setViewVisible(mPlayerChannelCastInfo, isVisible);
        mIsVideoPanelsVisible = isVisible;
    }

    /**
     * The pending hide is removed before reposting, so the panels hide HIDE_DELAY after the latest
     * call.
     */
    final void showVideoPanels() {
        setVideoPanelsVisible(true);
        cancelUiHiding();
        mHandler.postDelayed(mUiHider, HIDE_DELAY);
    }

    /**
     * Does nothing while the panels are visible, so repeated calls then neither restart the timer
     * nor replay the fade.
     */
    final void showPanelsWithAnimation() {
        if (!mIsVideoPanelsVisible) {
            showVideoPanels();
            animatePanelsAlpha(0f, 1f, null);
        }
    }

    /**
     * Undoes any leftover fade on all three panels.
     */
    final void setVideoPanelsNonTransparent() {
        mPlayerTopPanel.setAlpha(1.0f);
        mPlayerBottomPanel.setAlpha(1.0f);
        mPlayerChannelCastInfo.setAlpha(1.0f);
    }
}
