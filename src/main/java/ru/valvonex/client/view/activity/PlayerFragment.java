/*
 * Runs the phone player screen. It finds and wires the player views, then carries out the view
 * calls that the presenter makes, treating that presenter as an IviPlayerViewPresenter: splash,
 * loader, seek bar, ad panel, error dialogs, end screen and the see-also drawer. User input goes
 * the other way, with click, seek, drawer and touch listeners forwarding events to the presenter.
 * initializeViews runs when the view is created and again after every configuration change,
 * carrying drawer, view-mode and surface state over to the new views. A mini mode shrinks the
 * player into a draggable window, and finish() sets a flag that stops later orientation and layout
 * work before the fragment is removed.
 */
package ru.valvonex.client.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmebex.mast.MASTAdView;
import com.dalmebex.mast.UrlOpenListener;

import org.json.JSONObject;
import org.lucasr.twowayview.TwoWayView;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.PurchaseStatistics;
import ru.valvonex.client.databinding.SplashLayoutBinding;
import ru.valvonex.client.media.BaseVideoPlayerBack;
import ru.valvonex.client.media.IviVideoPlayerBack;
import ru.valvonex.client.media.SlidingDrawerRecommendation;
import ru.valvonex.client.media.TimePopup;
import ru.valvonex.client.media.endscreen.EndScreenController;
import ru.valvonex.client.utils.ErrorHelper;
import ru.valvonex.client.utils.PlayerPurchaser;
import ru.valvonex.client.view.ConnectionProblemHandler;
import ru.valvonex.client.view.IviMASTAdView;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.client.view.splash.IviSplashController;
import ru.valvonex.client.view.splash.IviSplashControllerImpl;
import ru.valvonex.client.view.widget.AdapterWatchElse;
import ru.valvonex.client.view.widget.PlayerEpisodesAdapter;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.BaseEpisodesAdapter;
import ru.valvonex.framework.model.GrootManager;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.framework.utils.BaseErrorHelper.AppError;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.player.adv.MraidUtils;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.EpisodesProvider;
import ru.valvonex.player.flow.FlowEpisodesProvider;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.settings.SettingsHandler;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.player.view.ViewPresenter;
import ru.valvonex.player.view.WatchElsePresenter;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public class PlayerFragment extends BasePlayerPresentableFragment {

    /**
     * Shared by several error dialogs whose only choice is to leave the player, so pressing OK
     * closes the whole screen through finish().
     */
    private final DialogInterface.OnClickListener mErrorDialogOkButtonClickListener = (dialog, which) -> finish();

    /**
     * Keeps the drawer and the player controls consistent: opening the drawer hides the
     * localization picker, and switching the drawer's tab swaps the gallery adapter.
     */
    private final SlidingDrawerRecommendation.OnDrawerChangedListener mOnDrawerChangedListener = new SlidingDrawerRecommendation.OnDrawerChangedListener() {
        @Override
        public void onDrawerOpened() {
            // mVideoPlayerBack is null until initializeViews has run, so drawer events that arrive
            // earlier are ignored.
            if (mVideoPlayerBack != null) {
                mVideoPlayerBack.setLocalizationSelectVisible(false);
            }
        }

        @Override
        public void onDrawerClosed() {
        }

        @Override
        public void onDrawerChanged(int drawerType) {
            // Drawer type 1 is the type applySeeAlsoType sets for serials, so a change to it puts
            // the episodes adapter on the gallery and any other type puts on the watch-else
            // adapter.
            applySeeAlsoAdapter(drawerType == 1);
        }
    };

    @Override
    protected ViewPresenter getPlayerViewPresenter(VersionInfoProvider versionInfoProvider, Bundle savedInstanceState) {
        return new MobilePlayerViewPresenterImpl(versionInfoProvider, savedInstanceState);
    }

    /**
     * Drags the mini player around the screen and closes it when it is thrown mostly off either
     * side. DOWN records the start, MOVE follows the finger and tilts the window, and UP clamps
     * the window inside its parent or finishes playback.
     */
    private final View.OnTouchListener mMiniModeMoveOnTouch = new View.OnTouchListener() {
        // Raw screen coordinates of the DOWN event. UP sets both to -1, and MOVE ignores events
        // until the next DOWN sets them again.
        private float mX;
        private float mY;
        // Container translation at DOWN, so each move adds to where the window already was instead
        // of jumping back to its layout position.
        private float mTx;
        private float mTy;
        // Set once a real drag has happened. UP returns it, so a drag consumes the gesture and the
        // view's click, which would leave mini mode, is not triggered.
        private boolean mMoved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Activity a = getActivity();
            View playerContainer = a.findViewById(R.id.player_container);
            float x;
            float y;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mX = event.getRawX();
                    mY = event.getRawY();
                    mTx = playerContainer.getTranslationX();
                    mTy = playerContainer.getTranslationY();
                    mMoved = false;
                    break;
                case MotionEvent.ACTION_UP:
                    x = event.getRawX();
                    y = event.getRawY();
                    float dx = x - mX;
                    float dy = y - mY;
                    // Edges the container would have after this drag: layout position plus the
                    // translation at DOWN plus the finger's travel. Example: left 0, mTx 50 and dx
                    // -150 give left = -100.
                    float left = playerContainer.getLeft() + dx + mTx;
                    float right = playerContainer.getRight() + dx + mTx;
                    float top = playerContainer.getTop() + dy + mTy;
                    float bottom = playerContainer.getBottom() + dy + mTy;

                    int playerWidth = playerContainer.getWidth();
                    int parentWidth = ((View) playerContainer.getParent()).getWidth();
                    int parentHeight = ((View) playerContainer.getParent()).getHeight();

                    // Vertical overflow is always pulled back inside the parent. A window dragged
                    // 30 px above the top gets 30 px added to its translation so that top becomes
                    // 0.
                    if (top < 0) {
                        playerContainer.setTranslationY(mTy + dy - top);
                    }
                    if (bottom > parentHeight) {
                        playerContainer.setTranslationY(mTy + dy - bottom + parentHeight);
                    }
                    // cutoff is the share of the width still on screen. With width 400 and left
                    // -150, cutoff = 250/400 = 0.625, which is below 0.7, so the player closes.
                    // With left -100 it is 0.75, and the window snaps back to left 0.
                    if (left < 0) {
                        final float cutoff = (playerWidth + left) / playerWidth;
                        if (cutoff < 0.7) {
                            finish();
                        } else {
                            playerContainer.setTranslationX(mTx + dx - left);
                        }
                    }
                    if (right > parentWidth) {
                        // Mirrors the left-edge rule: the part sticking out past the parent's
                        // right edge is measured against the player's width, and the same 0.7
                        // threshold is used.
                        final float cutoff = (playerWidth - right + parentWidth) / playerWidth;
                        if (cutoff < 0.7) {
                            finish();
                        } else {
                            playerContainer.setTranslationX(mTx + dx - right + parentWidth);
                        }
                    }
                    // Clears the tilt that MOVE applied while the window hung over an edge.
                    playerContainer.setRotation(0f);
                    mX = mY = -1;
                    return mMoved;
                case MotionEvent.ACTION_MOVE:
                    x = event.getRawX();
                    y = event.getRawY();
                    dx = x - mX;
                    dy = y - mY;
                    // Skips moves after an UP (coordinates reset to -1) or before a DOWN. A touch
                    // that starts at raw coordinate 0 is also skipped.
                    if (mX > 0 && mY > 0) {
                        // Both axes must pass the 5 px slop, so a purely horizontal or purely
                        // vertical drag never moves the window.
                        if (Math.abs(dx) > 5 && Math.abs(dy) > 5) {
                            playerContainer.setTranslationX(mTx + dx);
                            playerContainer.setTranslationY(mTy + dy);

                            left = playerContainer.getLeft() + dx + mTx;
                            right = playerContainer.getRight() + dx + mTx;

                            playerWidth = playerContainer.getWidth();
                            parentWidth = ((View) playerContainer.getParent()).getWidth();
                            if (left < 0) {
                                final float cutoff = (playerWidth + left) / playerWidth;
                                // The tilt grows with the part hidden off screen. Cutoff 0.75
                                // gives -90 × 0.25 = -22.5 degrees, turning the window toward the
                                // left edge, and the right edge mirrors this with positive angles.
                                playerContainer.setRotation(-90f * (1f - cutoff));
                            }
                            if (right > parentWidth) {
                                final float cutoff = (playerWidth - right + parentWidth) / playerWidth;
                                playerContainer.setRotation(90f * (1f - cutoff));
                            }
                            mMoved = true;
                        }
                    }
                    break;
            }
            // DOWN and MOVE are not consumed, so the surface's own click handling still sees the
            // touch sequence.
            return false;
        }
    };

    /**
     * Set only by finish(). Once true, configuration changes, orientation messages and
     * resetOrientation leave the views and the requested orientation alone.
     */
    private boolean isFinish = false;

    /**
     * Forwards user seeks to the presenter and marks the player back as tracking for the length of
     * the drag. Progress changes made in code (fromUser false) are not sent back.
     */
    private final SeekBar.OnSeekBarChangeListener mOnSeekChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                ((IviPlayerViewPresenter) mPlayerViewPresenter).onSeekProgress(seekBar.getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Along with the false call in onStopTrackingTouch, this brackets the drag.
            // applySeekProgress reads the player back's tracking flag to skip presenter updates
            // while the user holds the thumb.
            mVideoPlayerBack.setIsTrackingProgress(true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            ((IviPlayerViewPresenter) mPlayerViewPresenter).onSeekTo(seekBar.getProgress());
            // The seek popup shown through showSeekView is hidden only when the drag ends, after
            // the final position has been sent.
            mTimePopup.hide();

            mVideoPlayerBack.setIsTrackingProgress(false);
            // After the drag the panels use their timed auto-hide again.
            mVideoPlayerBack.hidePanelDelayed();
        }
    };
    private AdapterWatchElse mAdapterWatchElse;
    private TextView mTimedText;
    private View mLoaderView;
    private SurfaceView mPlayerSurface;
    /**
     * Package-visible so other code in this package can reach the player back. It is replaced on
     * every initializeViews call.
     */
    IviVideoPlayerBack mVideoPlayerBack;
    protected MASTAdView mMraidView;
    private PlayerAdvDialogsController mAdvDialogsController;
    private TimePopup mTimePopup;
    /**
     * True while the player is shrunk into the draggable window. close() sets it and
     * cancelMiniMode clears it.
     */
    private boolean mIsMiniMode = false;
    private SeekBar mSeekBar;
    private TextView mTitleText;
    View mIviPlusButton;
    private SlidingDrawerRecommendation mSlidingDrawer;
    private TwoWayView mVideoGallery;
    ImageButton mPlayPauseButton;
    private PlayerPurchaser mPurchaser;
    private ErrorHelper mErrorHelper;
    /**
     * Holds only the connection-problem dialog. The other error dialogs live in
     * mErrorHelper.mDialog, and dismissErrorDialogsSilently closes both.
     */
    private Dialog mErrorDialog;
    private PlayerEpisodesAdapter mEpisodesAdapter;

    private TextView mGoToAdvButton;
    private TextView mSkipAdvButton;
    private ImageView mAdvNetworkLogo;

    private View mVideoPlayerOverflowView;
    private LinearLayout mRemoteConnectLayout;

    private TextView mAdvBottomText;
    private TextView mDurationText;
    private TextView mTimeLeftText;

    private View mWatermarkImage;
    private EndScreenController mEndScreenController;
    private IviSplashController mSplashController;

    /**
     * Arguments may carry a "from_push" boolean that onViewCreated reads.
     */
    public static PlayerFragment create(Bundle args) {
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the lines below: it creates mVideoPlayerBack and the splash controller
        // that they use.
        initializeViews();
        mErrorHelper = new ErrorHelper(view.getContext(), true);
        // Marks that the phone UI, not the TV UI, is now in use. It is a global static shared with
        // other screens.
        GeneralConstants.sUsingAndroidTvUiNow = false;

        mVideoPlayerBack.hideVideoPanels();

        mEndScreenController = new EndScreenController(view.findViewById(R.id.endscreen_container));
        // Lets the end screen's play-next action reach the presenter. The presenter is checked for
        // null each time it is invoked because the action can fire after teardown.
        mEndScreenController.mVideoPlayerController = () -> {
            if (mPlayerViewPresenter != null) {
                ((IviPlayerViewPresenter) mPlayerViewPresenter).onPlayNextButton();
            }
        };
        mEndScreenController.hideEndScreen();

        final Bundle args = getArguments();
        // A player opened from a push notification also starts the app-start tracking in
        // GrootManager and CpaManager with the NOTIFICATION source, once version info arrives.
        final boolean fromPush = args != null && args.getBoolean("from_push", false);
        if (fromPush) {
            mVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    GrootManager.getInstance().initAppStart(versionInfo, GrootManager.Source.NOTIFICATION, null);
                    CpaManager.getInstance().initData(versionInfo, CpaManager.Source.NOTIFICATION, null);
                }
            }, false);
        }

        mVideoPlayerOverflowView = view.findViewById(R.id.video_player_overflow);
        initializeRemoteConnectBanner();

        view.findViewById(R.id.share).setOnClickListener(mOnClickListener);

        Activity activity = getActivity();
        // RemoteDeviceController.init runs on each view creation with the hosting activity.
        RemoteDeviceController.init(activity);

        mAdvDialogsController = new PlayerAdvDialogsController(activity);

        // The activity is cast to BaseMainActivity with no check, so this fragment must be hosted
        // by one.
        mPurchaser = new PlayerPurchaser(activity, new PurchaseStatistics(), (BaseMainActivity) activity);

        ((IviPlayerViewPresenter) mPlayerViewPresenter).setPurchaser(mPurchaser);
        ((IviPlayerViewPresenter) mPlayerViewPresenter).setAdvDialogsController(mAdvDialogsController);
    }

    /**
     * Finds the casting banner and sets its font. It runs again after onConfigurationChanged
     * inflates a new banner, so mRemoteConnectLayout always points at the current view.
     */
    private void initializeRemoteConnectBanner() {
        if(!isOnBackground()) {
            mRemoteConnectLayout = (LinearLayout) mLayoutView.findViewById(R.id.remote_connect);

            TextView streamingText = (TextView) mLayoutView.findViewById(R.id.remote_connect_streaming_text);
            // In the layout editor preview the font lookup is skipped.
            if (!streamingText.isInEditMode()) {
                streamingText.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.my_raleway_semi_bold));
            }
        }
    }

    /**
     * Looks up or re-creates every player view from mLayoutView and restores state captured from
     * the previous instances. It is called from onViewCreated and after each configuration change,
     * and does nothing while isOnBackground() is true.
     */
    private void initializeViews() {
        if (!isOnBackground()) {
            mLoaderView = ViewUtils.reinitViewVisibility(mLayoutView, mLoaderView, R.id.loader);
            Assert.assertNotNull("mVersionInfoProvider == null : 4028818A54528A4B0154528F72370013", mVersionInfoProvider);
            // The ad view is created once per fragment and survives layout changes. Later calls
            // only reattach it through addMraidView.
            if (mMraidView == null) {
                mVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                        // Checked again because version info comes back asynchronously, and an
                        // earlier request may already have created the view by then.
                        if (mMraidView == null) {
                            if (MraidUtils.needMraid(versionInfo) && !isOnBackground()) {
                                try {
                                    mMraidView = new IviMASTAdView(getActivity());
                                    mMraidView.setLayoutParams(new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                    mMraidView.setVisibility(View.GONE);
                                    mMraidView.setUrlOpenListener(new UrlOpenListener() {
                                        @Override
                                        public void onUrlOpening(final String url) {
                                            // The URL callback can come from a non-UI thread, so
                                            // the click is posted to the UI thread, which checks
                                            // again whether the fragment is in the background.
                                            BaseUtils.runOnUiThread(() -> {
                                                if (!isOnBackground()) {
                                                    final IviPlayerViewPresenter playerPlayerViewPresenter =
                                                            (IviPlayerViewPresenter) mPlayerViewPresenter;
                                                    if (playerPlayerViewPresenter != null) {
                                                        playerPlayerViewPresenter.onLayoutClick(url);
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    // Must run before the presenter gets the view, so that the
                                    // view already sits inside mVideoPlayerBack.
                                    addMraidView();
                                    final IviPlayerViewPresenter playerPlayerViewPresenter =
                                            (IviPlayerViewPresenter) mPlayerViewPresenter;
                                    if (playerPlayerViewPresenter != null) {
                                        playerPlayerViewPresenter.setMraidView(mMraidView);
                                    }
                                    mMraidView.onResume();
                                } catch (Exception ex) {
                                    // Any failure while building the ad view is logged and
                                    // reported to MraidUtils.setMraidSupported, and mMraidView
                                    // stays assigned to whatever was created.
                                    MraidUtils.setMraidSupported();
                                    L.ee(ex);
                                }
                            }
                        }
                    }
                }, false);
            }

            mTimedText = (TextView) mLayoutView.findViewById(R.id.timed_description);

            // The drawer's double-handle and serial state are read before the drawer is looked up
            // again, so the new instance gets the same configuration.
            boolean oldIsDouble = mSlidingDrawer != null && mSlidingDrawer.mIsDouble;
            boolean oldIsSerial = mSlidingDrawer != null && mSlidingDrawer.getDrawerType() == 1;
            mSlidingDrawer = ViewUtils.reinitViewVisibility(mLayoutView, mSlidingDrawer, R.id.bottom_drawer);
            mSlidingDrawer.setOnDrawerChangedListener(mOnDrawerChangedListener);

            mIviPlusButton = mLayoutView.findViewById(R.id.play_iviplus_btn);
            // The plus button always starts hidden with no listener. Only showIviPlusButton gives
            // it a click action.
            mIviPlusButton.setOnClickListener(null);
            ViewUtils.setViewVisible(mIviPlusButton, false, View.GONE);

            mVideoGallery = ViewUtils.reinitViewVisibility(mLayoutView, mVideoGallery, R.id.video_gallery);
            mVideoGallery.setItemsCanFocus(true);
            mVideoGallery.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            mVideoGallery.setHorizontalScrollBarEnabled(false);

            // The values saved above are reapplied here. oldIsSerial picks both the drawer type
            // and the gallery adapter.
            applySeeAlsoDoubleHandle(oldIsDouble);
            applySeeAlsoType(oldIsSerial);
            applySeeAlsoAdapter(oldIsSerial);

            mTitleText = ViewUtils.reinitTextView(mLayoutView, mTitleText, R.id.content_title);
            mTitleText.setOnClickListener(mOnClickListener);

            // NONE is used on the first run, when there is no previous player back to ask.
            IPlayerView.ViewMode oldViewMode = (mVideoPlayerBack == null) ? IPlayerView.ViewMode.NONE : mVideoPlayerBack.getViewMode();
            mVideoPlayerBack = (IviVideoPlayerBack) mLayoutView.findViewById(R.id.video_player_back);
            mVideoPlayerBack.initialize();
            mVideoPlayerBack.setMiniMode(mIsMiniMode);

            // On the first run, with no surface yet, the surface counts as visible.
            boolean wasSurfaceVisible = mPlayerSurface == null || mPlayerSurface.getVisibility() == View.VISIBLE;
            mPlayerSurface = (SurfaceView) mLayoutView.findViewById(R.id.player_surface_view);
            mVideoPlayerBack.setExternalPlayerLayoutClickListener(mOnClickListener);

            mSeekBar = (SeekBar) mLayoutView.findViewById(R.id.seek_bar);
            mSeekBar.setOnSeekBarChangeListener(mOnSeekChangeListener);

            mPlayPauseButton = (ImageButton) mLayoutView.findViewById(R.id.content_play_pause_layout);
            mPlayPauseButton.setImageResource(R.drawable.evari_player_button_pause_selector);
            mPlayPauseButton.setOnClickListener(mOnClickListener);

            mWatermarkImage = mLayoutView.findViewById(R.id.premiere_image);

            mDurationText = ViewUtils.reinitTextView(mLayoutView, mDurationText, R.id.content_time);
            mTimeLeftText = ViewUtils.reinitTextView(mLayoutView, mTimeLeftText, R.id.content_time_left);

            mAdvBottomText = ViewUtils.reinitTextView(mLayoutView, mAdvBottomText, R.id.bottom_text);

            mSkipAdvButton = ViewUtils.reinitTextView(mLayoutView, mSkipAdvButton, R.id.btn_skip_adv);
            mGoToAdvButton = ViewUtils.reinitTextView(mLayoutView, mGoToAdvButton, R.id.btn_open_hyperlink);
            mSkipAdvButton.setOnClickListener(mOnClickListener);
            mGoToAdvButton.setOnClickListener(mOnClickListener);

            mAdvNetworkLogo = (ImageView) mLayoutView.findViewById(R.id.adv_network_logo);

            // Data binding is bound to the current splash container, so a new splash controller is
            // created for each layout pass.
            final SplashLayoutBinding binding = DataBindingUtil.bind(mLayoutView.findViewById(R.id.splash_container));
            mSplashController = new IviSplashControllerImpl(binding);
            mSplashController.initViews();

            // Detaches the old popup before adding a new one so repeated calls don't stack popups
            // in the layout.
            removeTimePopup();
            mTimePopup = new TimePopup(getActivity());
            ((ViewGroup) mLayoutView).addView(mTimePopup);

            addMraidView();

            ((IviPlayerViewPresenter) mPlayerViewPresenter).restorePlayingState();
            // Reapplies the saved mode to the new views, which also resets orientation and the
            // surface and ad view visibility.
            setViewMode(oldViewMode, wasSurfaceVisible);
        }
    }

    /**
     * Detaches the time popup from whatever parent holds it. A popup that was never created or is
     * already detached is left alone.
     */
    private void removeTimePopup() {
        if (mTimePopup != null) {
            ViewParent parent = mTimePopup.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mTimePopup);
            }
        }
    }

    @Override
    public boolean handleBackPressed() {
        if (mSlidingDrawer.isOpened()) {
            mSlidingDrawer.close();
        } else if (mVideoPlayerBack.isLocalizationSelectVisible()) {
            mVideoPlayerBack.setLocalizationSelectVisible(false);
        } else if (mVideoPlayerBack.isQualitySelectVisible()) {
            mVideoPlayerBack.hideQualitySelect();
        } else {
            return super.handleBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view follows the fragment's resume and pause because it may host web content.
        if (mMraidView != null) {
            mMraidView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMraidView != null) {
            mMraidView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Clears back-references from the helper objects to the activity and billing helper before
        // the fragment goes away.
        removeTimePopup();
        mAdvDialogsController.mActivity = null;
        mAdvDialogsController = null;
        mPurchaser.mBillingHelper = null;
        mPurchaser = null;
        // View teardown needs the views, so it is skipped while the fragment is in the background.
        if (!isOnBackground()) {
            // Blocks further UI hiding before the system UI hider and orientation listener are
            // destroyed and cleared.
            mVideoPlayerBack.setHideUiBlocked(true);
            BaseVideoPlayerBack videoPlayerBack = mVideoPlayerBack;
            if (videoPlayerBack.mOrientationEventListener != null) {
                videoPlayerBack.mOrientationEventListener.disable();
                videoPlayerBack.mOrientationEventListener = null;
            }
            if (videoPlayerBack.mSystemUiHider != null) {
                videoPlayerBack.mSystemUiHider.destroy();
                videoPlayerBack.mSystemUiHider = null;
            }

            mTimePopup.hide();
        }

        // Detaches the event listener and destroys the ad view's web view, then drops the
        // references.
        if (mMraidView != null) {
            MASTAdView mraidView = mMraidView;
            mraidView.mOnMraidViewEventsListener = null;
            if (mraidView.webView != null) {
                mraidView.webView.onDestroy();
                mraidView.webView = null;
            }
            mMraidView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for request code 201 is handled: the presenter resumes the ad.
        if (requestCode == 201 && resultCode == Activity.RESULT_CANCELED) {
            final IviPlayerViewPresenter playerPlayerViewPresenter = (IviPlayerViewPresenter) mPlayerViewPresenter;
            if (playerPlayerViewPresenter != null) {
                playerPlayerViewPresenter.resumeAdv();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A player that is finishing keeps its views as they are. Otherwise the player controls
        // are inflated again for the new configuration.
        if (!isFinish) {
            recreateView(R.id.video_player_back_container, R.layout.ivi_video_player_back);
            // Runs after recreateView so that every lookup finds the new views.
            initializeViews();
            ((IviPlayerViewPresenter) mPlayerViewPresenter).onConfigurationChanged();

            // The end screen's child controllers are refreshed, and their data set again, only
            // when end-screen data is present (mCanBeShown).
            if (mEndScreenController.mCanBeShown) {
                mEndScreenController.mEndScreenRatingController.reinit();
                mEndScreenController.mEndScreenDeepRateController.reinit();
                mEndScreenController.mEndScreenPlayNextController.reinit();
                mEndScreenController.setControllersData();
            }

            // While the end screen is up, the video panels and a drawer whose side handle has
            // focus are closed so they don't cover it.
            if (mEndScreenController.isEndScreenVisible()) {
                if (mVideoPlayerBack.mIsVideoPanelsVisible) {
                    mVideoPlayerBack.hideVideoPanels();
                }
                if (mSlidingDrawer.isOpened() && mVideoPlayerBack.isSideHandleButtonOnFocus()) {
                    mSlidingDrawer.close();
                }
            }
            // Listeners do not carry over to recreated views, so the share button and the
            // mini-mode touch listener are set again here.
            mLayoutView.findViewById(R.id.share).setOnClickListener(mOnClickListener);

            recreateView(R.id.remote_connect, R.layout.remote_connect);
            initializeRemoteConnectBanner();
            applyMiniModeListeners();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Handles several message codes that the presenter sends. Every message, handled or not,
        // is also passed to the base class.
        switch (msg.what) {
            case 1124:
                finish();
                // obj is cast to Boolean. When it is true and the host is a BaseMainActivity, the
                // report-a-problem page opens after the player closes.
                if ((Boolean) msg.obj) {
                    Activity activity = getActivity();
                    if (activity instanceof BaseMainActivity) {
                        BaseMainActivity ba = (BaseMainActivity) activity;
                        ba.showReportAProblemPage();
                    }
                }
                break;
            case 1179:
                Toast.makeText(getActivity(), R.string.cannot_resume_live_stream, Toast.LENGTH_SHORT).show();
                break;
            case 18306:
                // These orientation requests are ignored while the fragment is in the background
                // or finishing. Tablets get the user's orientation, and phones are kept in sensor
                // landscape.
                if (!isOnBackground() && !isFinish) {
                    if (BaseUtils.isTablet()) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    } else {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                }
                break;
            case 18407:
                if (!isOnBackground() && !isFinish) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
                break;
            case 13004:
                finish();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void clearDialogs() {
        dismissErrorDialogsSilently();
    }

    @Override
    public void showConnectionProblemDialog() {
        // Shows at most one connection-problem dialog. While one is showing, further calls do
        // nothing. It cannot be cancelled, so the user must pick one of the two buttons.
        if (!isOnBackground()) {
            cancelMiniMode();
            ConnectionProblemHandler problemHandler = new ConnectionProblemHandler() {
                @Override
                public void handleConnectionProblem(boolean retry) {
                    if (retry) {
                        // Opens the system settings screen with request code 200.
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 200);
                    } else {
                        //выход
                        finish();
                    }
                }
            };

            cancelMiniMode();
            Assert.assertNotNull("problemHandler == null : 4028818A5313DC1B0153140526770002", problemHandler);
            if ((mErrorDialog == null) || !mErrorDialog.isShowing()) {
                mErrorDialog = Dialogs.newDialogBuilder(getActivity())
                        .setTitle(R.string.connection_problem_dialog_title_text)
                        .setMessage(R.string.connection_problem_dialog_message_text)
                        .setCancelable(false)
                        .setPositiveButton(R.string.connection_problem_dialog_button_ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        problemHandler.handleConnectionProblem(false);
                                    }
                                })
                        .setNegativeButton(R.string.exit,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        problemHandler.handleConnectionProblem(true);
                                    }
                                }).create();
                mErrorDialog.show();
            }
        }
    }

    @Override
    public void dismissConnectionProblemDialog() {
        dismissErrorDialogsSilently();
    }

    private void dismissErrorDialogsSilently() {
        // Skipped when the fragment is in the background or the activity is finishing. Both dialog
        // references are cleared so they are not reused.
        if (!isOnBackground() && !getActivity().isFinishing()) {
            if (mErrorHelper.mDialog != null && mErrorHelper.mDialog.isShowing()) {
                mErrorHelper.mDialog.dismiss();
                mErrorHelper.mDialog = null;
            }
            if (mErrorDialog != null && mErrorDialog.isShowing()) {
                try {
                    // Errors thrown while cancelling the dialog are swallowed so that closing it
                    // never crashes the player.
                    mErrorDialog.cancel();
                } catch (Throwable e) {
                    // ignored
                }
                mErrorDialog = null;
            }
        }
    }

    @Override
    public void showVideoLoadingErrorDialog(JSONObject json) {
        if (!isOnBackground()) {
            cancelMiniMode();
            AppError error = AppError.ERROR_VIDEO_DATA_LOADING;
            // The general loading error is replaced by the region error only when the JSON has a
            // "code" that Requester maps to NOT_AVAILABLE_IN_REGION_ERROR.
            if (json != null && json.has("code") && Requester.getMapiError(json.optInt("code")) == RequestRetrier.MapiError.NOT_AVAILABLE_IN_REGION_ERROR) {
                error = AppError.ERROR_VIDEO_NOT_AVAILABLE_IN_REGION;
            }
            mErrorHelper.onError(error, new ErrorHelper.DialogButtonConfig(R.string.connection_problem_dialog_button_ok, mErrorDialogOkButtonClickListener), false);
        }
    }

    @Override
    public void showPlayerErrorDialog(PlayerError playerError, boolean hasNext) {
        cancelMiniMode();
        ErrorHelper.DialogButtonConfig neutralConfig = null;
        // The "next video" button is offered only when the presenter reports that there is a next
        // item. It asks the presenter to play that item.
        if (hasNext) {
            neutralConfig = new ErrorHelper.DialogButtonConfig(R.string.connection_problem_next_video, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final IviPlayerViewPresenter playerPlayerViewPresenter = (IviPlayerViewPresenter) mPlayerViewPresenter;
                    if (playerPlayerViewPresenter != null) {
                        playerPlayerViewPresenter.onPlayNextButton();
                    }
                }
            });
        }

        AppError errorType = AppError.ERROR_UNKNOWN_PROBLEM;
        if (playerError != null) {
            // HTTP-response and timeout errors are shown as a data-loading problem. Every other
            // type, and a null error, gives the unknown-problem dialog.
            if (playerError.Type == PlayerError.TYPE_HTTP_RESPONSE
                    || playerError.Type == PlayerError.TYPE_TIMEOUT) {
                errorType = AppError.ERROR_VIDEO_DATA_LOADING;
            }
        }
        if (errorType == null) {
            errorType = AppError.ERROR_PLAY_VIDEO;
        }

        mErrorHelper.onError(errorType, null,
                new ErrorHelper.DialogButtonConfig(R.string.play_video_next_video_ok, mErrorDialogOkButtonClickListener),
                neutralConfig, false);

        // mErrorHelper.onError has just built the dialog, and its buttons are fetched from it
        // here.
        AlertDialog dialog = (AlertDialog) mErrorHelper.mDialog;
        if (dialog != null) {
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            // Make weight on each button equal to 1
            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            // All the buttons get the same LayoutParams object with weight 1 and wrap width, so
            // they share the row evenly.
            params.weight = 1;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

            positiveButton.setLayoutParams(params);
            if (negativeButton != null) {
                negativeButton.setLayoutParams(params);
            }
            neutralButton.setLayoutParams(params);
        }
    }

    @Override
    public void showOfflineFileBadFormatErrorDialog(final OfflineFile offlineFile, final boolean isSeason) {
        cancelMiniMode();
        // The message depends on whether the offline file is an episode of a season.
        String message = isSeason ? getString(R.string.offline_file_bad_video_format_message_episode) : getString(R.string.offline_file_bad_video_format_message);
        mErrorHelper.onError(AppError.ERROR_VIDEO_OFFLINE_FILE_BAD_FORMAT, message,
                new ErrorHelper.DialogButtonConfig(R.string.connection_problem_dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((IviPlayerViewPresenter) mPlayerViewPresenter).onOfflineDialogOkClick(offlineFile);
                        finish();
                    }
                }), null, false);
    }

    @Override
    public void showSplash(final boolean showDroplistStub) {
        // The splash is never shown over the mini player.
        if (!mIsMiniMode) {
            mSplashController.showSplash(showDroplistStub);
        }
    }

    @Override
    public void hideSplash() {
        mSplashController.hideSplash();
    }

    @Override
    public void applySplash(boolean isPremiere, boolean isVideo, int numSerie, boolean isNewYear) {
        mSplashController.applySplash(isPremiere, isVideo, numSerie, isNewYear);
    }

    @Override
    public void setTimedText(CharSequence text) {
        ViewUtils.applyText(mTimedText, text);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return mPlayerSurface;
    }

    @Override
    public void showLoader() {
        ViewUtils.setViewVisible(mLoaderView, true, View.GONE);
    }

    @Override
    public void hideLoader() {
        ViewUtils.setViewVisible(mLoaderView, false, View.GONE);
    }

    @Override
    public void mraidSubmitClick(boolean needOpen) {
        if (mMraidView != null) {
            mMraidView.submitClick(needOpen);
        }
    }

    @Override
    public void shareContent(final int appVersion, final VersionInfo versionInfo, final IContent content) {
        if (!isOnBackground()) {
            BaseUtils.shareContent(getActivity(), appVersion, versionInfo, content);
        }
    }

    @Override
    public void updateAdvPanel(final String message,
                               final int skipStatus,
                               final boolean needShowAdvControls,
                               final boolean needShowGoToAdvButton,
                               final String linkAdv) {
        //текст
        ViewUtils.setViewVisible(mAdvBottomText, needShowAdvControls && !TextUtils.isEmpty(message), View.GONE);
        ViewUtils.applyText(mAdvBottomText, message);
        //кнопка пропустить
        final int skipTextResId = (skipStatus == Adv.AdvSkipStatus.CLOSE ? R.string.play_adv_close :
                R.string.play_adv_skip);
        mSkipAdvButton.setText(skipTextResId);
        ViewUtils.setViewVisible(mSkipAdvButton, needShowAdvControls && skipStatus != Adv.AdvSkipStatus.NONE, View.GONE);

        //кнопка "перейти"
        if (linkAdv != null) {
            mGoToAdvButton.setText(linkAdv);
        } else {
            mGoToAdvButton.setText(R.string.play_adv_go_to_author);
        }
        ViewUtils.setViewVisible(mGoToAdvButton, needShowAdvControls && needShowGoToAdvButton, View.GONE);
    }

    @Override
    public void applyContentSettings(HolderSettingsProvider contentSettings,
                                     ContentSettingsController settingsController,
                                     SettingsHandler settingsHandler) {
        BaseVideoPlayerBack videoPlayerBack = mVideoPlayerBack;
        // Unregisters the player back from the old settings controller before replacing it, so a
        // controller that has been swapped out stops sending it changes.
        if (videoPlayerBack.mSettingsController != null) {
            videoPlayerBack.mSettingsController.mOnSettingsChangeListeners.remove(videoPlayerBack);
        }
        videoPlayerBack.mSettingsController = settingsController;
        videoPlayerBack.mSettingsProvider = contentSettings;
        videoPlayerBack.mSettingsHandler = settingsHandler;
        if (videoPlayerBack.mSettingsController != null) {
            videoPlayerBack.mSettingsController.mOnSettingsChangeListeners.add(videoPlayerBack);
            // The quality label is refreshed only when settings and a current quality are both
            // present.
            if (contentSettings != null && videoPlayerBack.mSettingsController.mCurrentQuality != null) {
                final TextView qualitySelectButton = videoPlayerBack.mQualitySelectButton;
                final int qualityNameResId = ContentSettingsController.getQualityNameResId(videoPlayerBack.mSettingsController.mCurrentQuality);
                if (qualitySelectButton != null) {
                    // the text can only be set on the UI thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        qualitySelectButton.setText(qualityNameResId);
                    } else {
                        qualitySelectButton.post(() -> qualitySelectButton.setText(qualityNameResId));
                    }
                }
            }
        }
    }

    @Override
    public void hideQualitySelect() {
        mVideoPlayerBack.hideQualitySelect();
    }

    @Override
    public void applyEndScreenContent(final IContent currentContent,
                                      final Video currentVideo,
                                      final PlaybackType playbackType,
                                      final Video nextVideo) {
        // End-screen data is set once version info arrives, which may be after this method has
        // returned.
        mVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                EndScreenController controller = mEndScreenController;
                // The end screen is allowed only for non-trailer playback that has current content
                // and a next video.
                controller.mCanBeShown = playbackType != PlaybackType.TRAILER && currentContent != null
                        && nextVideo != null;
                controller.mAppVersion = appVersion;
                controller.mSubsiteId = versionInfo.subsite_id;
                controller.mCurrentContent = currentContent;
                controller.mVersionInfoEndScreenVariant = versionInfo.endscreen_variant;
                // Resetting this lets showEndScreenOrSystemUi offer the end screen again for the
                // new content.
                controller.mIsEndScreenWasShown = false;
                if (controller.mCanBeShown) {
                    int nextContentId = nextVideo.getContentId();
                    controller.mIsSerial = !currentContent.isVideo();
                    // Last episode means serial content whose next video belongs to another
                    // content id, for example a series with id 10 whose next video has content id
                    // 11.
                    controller.mIsLastEpisode = controller.mIsSerial && currentContent.getId() != nextContentId;
                    controller.mIsForTV = false;
                    controller.mCurrentVideo = currentVideo;
                    controller.mNextVideo = nextVideo;
                    // mIsLastEpisode is only ever true for serials, so in practice films take the
                    // variant from version info and serials take variant 3.
                    controller.mCurrentEndScreenVariant = !controller.mIsSerial && !controller.mIsLastEpisode
                            ? controller.mVersionInfoEndScreenVariant : 3;
                    controller.mEndscreenRatingTimer = versionInfo.endscreen_rating_timer;
                    controller.mEndscreenNextvideoTimer = versionInfo.endscreen_nextvideo_timer;
                    controller.setControllersData();
                }
            }
        }, false);
    }

    @Override
    public void showAdvNetworkLogo(String imageUrl) {
        // The logo becomes visible only once the image has been applied, so nothing empty shows
        // while it loads.
        ImageFetcher.getInstance().loadImage(imageUrl, new ApplyImageToViewCallback(mAdvNetworkLogo) {
            @Override
            protected void onImageApplied(boolean fromMemory, boolean immediate) {
                ViewUtils.setViewVisible(mAdvNetworkLogo, true, View.GONE);
            }
        });
    }

    @Override
    public void hideAdvNetworkLogo() {
        // Safe before initializeViews has run. The drawable is cleared so a later ad does not
        // flash the old logo.
        if (mAdvNetworkLogo != null) {
            ViewUtils.setViewVisible(mAdvNetworkLogo, false, View.GONE);
            mAdvNetworkLogo.setImageDrawable(null);
        }
    }

    @Override
    public void pauseMraid() {
        if (mMraidView != null) {
            mMraidView.onPause();
        }
    }

    @Override
    public void resumeMraid() {
        if (mMraidView != null) {
            mMraidView.onResume();
        }
    }

    private void addMraidView() {
        // Moves the ad view under mVideoPlayerBack at child index 1. It stays put if it is already
        // there and is removed from any other parent first. It does nothing when either view is
        // missing.
        if (mMraidView != null) {
            ViewParent viewParent = mMraidView.getParent();
            if (viewParent != null) {
                if (viewParent == mVideoPlayerBack) {
                    return;
                } else {
                    ((ViewGroup) viewParent).removeView(mMraidView);
                }
            }
            if (mVideoPlayerBack != null) {
                mVideoPlayerBack.addView(mMraidView, 1);
            }
        }
    }

    @Override
    public void applyDurationText(final String text) {
        ViewUtils.applyText(mDurationText, text);
    }

    @Override
    public void applyTimeLeftText(final String text) {
        ViewUtils.applyText(mTimeLeftText, text);
    }

    @Override
    public void applySeekProgress(final int progress) {
        // Presenter updates are skipped while the player back reports that the seek bar is being
        // tracked, so the thumb is not pulled away from the user's finger.
        if (!mVideoPlayerBack.mIsTrackingSeekBar) {
            ViewUtils.applyProgress(mSeekBar, progress);
        }
    }

    @Override
    public void applySecondaryProgress(final int progress) {
        ViewUtils.applySecondaryProgress(mSeekBar, progress);
    }

    @Override
    public void applyTitle(final String title) {
        ViewUtils.applyText(mTitleText, title);
    }

    @Override
    public void applyPlaybackStarted(final boolean isCasting) {
        // The overflow view and the casting banner are shown only while playback goes to a remote
        // device.
        ViewUtils.setViewVisible(mVideoPlayerOverflowView, isCasting, View.GONE);
        ViewUtils.setViewVisible(mRemoteConnectLayout, isCasting, View.GONE);
    }

    @Override
    public void showIviPlusButton(final int appVersion, final VersionInfo versionInfo) {
        // Called from outside the UI thread as well, so the view changes are posted to the UI
        // thread.
        BaseUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setViewVisible(mIviPlusButton, true, View.GONE);
                mIviPlusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((IviPlayerViewPresenter) mPlayerViewPresenter).onIviPlusButton(appVersion, versionInfo, GrootConstants.From.PLAYER);
                    }
                });
            }
        });
    }

    @Override
    public void hideIviPlusButton() {
        // The listener is removed along with the visibility so a hidden button cannot be clicked.
        mIviPlusButton.setOnClickListener(null);
        ViewUtils.setViewVisible(mIviPlusButton, false, View.GONE);
    }

    @Override
    public void setViewMode(IPlayerView.ViewMode viewMode, boolean isVideo) {
        resetOrientation();

        switch (viewMode) {
            case ADV:
                // Ad mode removes a visible end screen, shows the ad text, hides the premiere
                // watermark image and lets the presenter decide on the plus button.
                if (mEndScreenController.isEndScreenVisible()) {
                    mEndScreenController.resetEndScreen();
                }
                ViewUtils.setViewVisible(mAdvBottomText, true, View.GONE);
                ViewUtils.setViewVisible(mWatermarkImage, false, View.GONE);

                ((IviPlayerViewPresenter) mPlayerViewPresenter).showIviPlusButtonIfNeeded();
                break;
            case CONTENT:
            case OFFLINE:
            case OFFLINE_SERIAL:
            case SERIAL:
            case COLLECTION:
            case TRAILER:
                ViewUtils.setViewVisible(mAdvBottomText, false, View.GONE);
                ViewUtils.setViewVisible(mWatermarkImage, true, View.GONE);
                break;
            // NONE, used on the first initializeViews call, changes only the player back, surface
            // and ad view, not the ad text or watermark.
            case NONE:
                break;
        }

        mVideoPlayerBack.setViewMode(viewMode);
        ViewUtils.setViewVisible(mMraidView, !isVideo, View.GONE);
        ViewUtils.setViewVisible(mPlayerSurface, isVideo, View.GONE);
    }

    /**
     * Requests the player orientation: the user's choice on tablets and sensor landscape on
     * phones. It is skipped in mini mode, in the background and while finishing.
     */
    private void resetOrientation() {
        if (!mIsMiniMode && !isOnBackground() && !isFinish) {
            if (BaseUtils.isTablet()) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
    }

    @Override
    public void showWatermark(final Watermark watermark) {
        mVideoPlayerBack.applyWatermark(watermark);
        // The watermark is applied now, but it is shown only after the splash hides, so it never
        // appears on top of the splash.
        mSplashController.addAfterHideSplashTask(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayerBack.mWatermarkImage != null) {
                    mVideoPlayerBack.mWatermarkImage.show();
                }
            }
        });
    }

    @Override
    public void hideWatermark() {
        // Hiding is also queued behind the splash, so it runs in order after any show task already
        // queued.
        mSplashController.addAfterHideSplashTask(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayerBack.mWatermarkImage != null) {
                    mVideoPlayerBack.mWatermarkImage.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One listener shared by several views, dispatching on view id. A tap on the surface leaves
     * mini mode when it is on, and otherwise sends a layout click with no URL to the presenter.
     */
    private final View.OnClickListener mOnClickListener = view -> {
        switch (view.getId()) {
            case R.id.player_surface_view:
                if (mIsMiniMode) {
                    cancelMiniMode();
                } else {
                    ((IviPlayerViewPresenter) mPlayerViewPresenter).onLayoutClick(null);
                }
                break;
            case R.id.btn_skip_adv:
                ((IviPlayerViewPresenter) mPlayerViewPresenter).onSkipAdvButton();
                break;
            case R.id.btn_open_hyperlink:
                ((IviPlayerViewPresenter) mPlayerViewPresenter).onGoToAdvOwnerButton();
                break;
            case R.id.share:
                ((IviPlayerViewPresenter) mPlayerViewPresenter).onShareButton();
                break;
            case R.id.content_title:
                ((IviPlayerViewPresenter) mPlayerViewPresenter).onExitPlayerButton();
                break;
            case R.id.content_play_pause_layout:
                ((IviPlayerViewPresenter) mPlayerViewPresenter).onPlayPauseButton();
                break;
            default:
                break;
        }
    };

    @Override
    public void close() {
        if (mIsMiniMode) {
            finish();
        } else {
            mIsMiniMode = true;
            hideSplash();
            mVideoPlayerBack.hideUi();
            mVideoPlayerBack.setMiniMode(mIsMiniMode);
            final Activity layout = getActivity();
            if (layout instanceof BaseMainActivity) {
                BaseMainActivity mainActivity = (BaseMainActivity) layout;
                mainActivity.applyPlayerMiniMode();
                applyMiniModeListeners();
            }
        }
    }

    /**
     * Sets isFinish first so that orientation and configuration code stops reacting, then tells
     * the presenter that the user closed the player and lets the activity restore its own UI.
     */
    public final void finish() {
        isFinish = true;
        final IviPlayerViewPresenter playerPlayerViewPresenter = (IviPlayerViewPresenter) mPlayerViewPresenter;
        if (playerPlayerViewPresenter != null) {
            playerPlayerViewPresenter.onCloseByUser();
        }

        Activity dynamicRouting = getActivity();
        if (dynamicRouting instanceof BaseMainActivity) {
            ((BaseMainActivity) dynamicRouting).restoreAfterPlayer();
        }

        if (!isOnBackground()) {
            try {
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state. Any failure is only printed.
                getActivity().getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void cancelMiniMode() {
        // The flag is cleared before resetOrientation runs, since resetOrientation does nothing
        // while mini mode is on.
        mIsMiniMode = false;
        // The player back is initialized again and told that mini mode is off, and the activity
        // restores the full-size player.
        mVideoPlayerBack.initialize();
        mVideoPlayerBack.setMiniMode(mIsMiniMode);
        Activity layout = getActivity();
        if (layout instanceof BaseMainActivity) {
            ((BaseMainActivity) layout).cancelPlayerMiniMode();
        }
        resetOrientation();
    }

    private void applyMiniModeListeners() {
        // Only in mini mode: shrinks the container to the mini-player size and puts the drag
        // handler on the current surface view. After a layout change the surface is a new view, so
        // this must be called again.
        if (mIsMiniMode) {
            View playerContainer = getActivity().findViewById(R.id.player_container);
            ViewUtils.applyViewSizes(playerContainer, getResources().getDimensionPixelSize(R.dimen.mini_player_width), getResources().getDimensionPixelSize(R.dimen.mini_player_height));
            mVideoPlayerBack.findViewById(R.id.player_surface_view).setOnTouchListener(mMiniModeMoveOnTouch);
        }
    }

    @Override
    public void showEndScreenOrClose() {
        // Closing the end screen ends the player. If the end screen is already showing, nothing
        // else changes.
        mEndScreenController.mOnCancelListener = this::finish;
        if (!mEndScreenController.isEndScreenVisible()) {
            cancelMiniMode();
            final boolean isShowing = mEndScreenController.showEndScreen(true);
            // When showEndScreen returns false the end screen could not be shown, so the player
            // finishes.
            if (!isShowing) {
                finish();
            }
        }
    }

    @Override
    public void showEndScreenOrSystemUi() {
        // Shows the end screen only if it is allowed, not yet shown for this content, and not
        // already visible. The shown flag is reset by applyEndScreenContent.
        if (!mEndScreenController.mIsEndScreenWasShown && mEndScreenController.mCanBeShown
                && !mEndScreenController.isEndScreenVisible()) {
            cancelMiniMode();
            mEndScreenController.showEndScreen(false);
        }
    }

    @Override
    public void setPlayPauseState(final boolean isPlaying) {
        // Can be called from a background thread, so the icon swap is posted to the UI thread.
        BaseUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPlayPauseButton.setImageResource(isPlaying ?
                        R.drawable.evari_player_button_pause_selector :
                        R.drawable.evari_player_button_play_selector);
            }
        });
    }

    @Override
    public void showSeekView(final String part) {
        mTimePopup.setTimeText(part);
        int popupWidth = mTimePopup.getPopupWidth();
        int popupHeight = mTimePopup.getPopupHeight();

        Rect rect = new Rect();
        mSeekBar.getGlobalVisibleRect(rect);

        //смещение: левая граница + половина seek bar + положение относительно ширины(в процентах) - половина попапа
        int x = rect.left + mSeekBar.getHeight() / 2 + (int) ((mSeekBar.getWidth() - mSeekBar.getHeight()) / 100F * mSeekBar.getProgress()) - popupWidth / 2;
        int y = rect.top - popupHeight;

        mTimePopup.setX(x);
        mTimePopup.setY(y);
        mTimePopup.mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorUnknownDialog(final boolean buyVideo) {
        cancelMiniMode();
        // Paid content gets its own unknown-error dialog, and OK closes the player.
        mErrorHelper.onError(buyVideo ? AppError.ERROR_UNKNOWN_PROBLEM_PAID : AppError.ERROR_UNKNOWN_PROBLEM,
                new ErrorHelper.DialogButtonConfig(R.string.dialog_button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }));
    }

    @Override
    public void showDrmErrorDialog() {
        cancelMiniMode();
        mErrorHelper.onError(AppError.ERROR_DRM_NOT_SUPPORTED_ERROR,
                new ErrorHelper.DialogButtonConfig(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }));
    }

    @Override
    public void showCastAnavailableDialog() {
        cancelMiniMode();
        mErrorHelper.onError(AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE,
                new ErrorHelper.DialogButtonConfig(R.string.connection_problem_dialog_button_ok, null), true);
    }

    @Override
    public void showCheckContentForCastFailedDialog() {
        cancelMiniMode();
        ErrorHelper.DialogButtonConfig okButtonConfig = new ErrorHelper.DialogButtonConfig(R.string.dialog_button_ok,
                mErrorDialogOkButtonClickListener);
        ErrorHelper.DialogButtonConfig neutralButtonConfig = null;
        // The "next video" choice appears only while the video panels are visible.
        if (mVideoPlayerBack.mIsVideoPanelsVisible) {
            neutralButtonConfig = new ErrorHelper.DialogButtonConfig(R.string.connection_problem_next_video, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IviPlayerViewPresenter playerPlayerViewPresenter = (IviPlayerViewPresenter) mPlayerViewPresenter;
                    if (playerPlayerViewPresenter != null) {
                        playerPlayerViewPresenter.onPlayNextButton();
                    }
                }
            });
        }
        mErrorHelper.onError(AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE, okButtonConfig, neutralButtonConfig, true);
    }

    @Override
    public void showErrorLocationDialog() {
        mErrorHelper.onError(AppError.ERROR_LOCATION,
                new ErrorHelper.DialogButtonConfig(R.string.connection_problem_dialog_button_ok, mErrorDialogOkButtonClickListener), false);
    }

    private void applySeeAlso(final PlaybackType playbackType, final boolean haveSerial, final boolean haveWatchElse) {
        // The drawer and gallery are hidden for trailers, and also when there are neither episodes
        // nor watch-else items.
        if (playbackType == PlaybackType.TRAILER || (!haveSerial && !haveWatchElse)) {
            ViewUtils.setViewVisible(mSlidingDrawer, false, View.GONE);
            ViewUtils.setViewVisible(mVideoGallery, false, View.GONE);
        } else {
            boolean isSerial = playbackType.isSerial();
            applySeeAlsoType(isSerial);
            // Two handles appear only when both episodes and watch-else items exist.
            applySeeAlsoDoubleHandle(haveSerial && haveWatchElse);
            applySeeAlsoAdapter(isSerial);
            ViewUtils.setViewVisible(mSlidingDrawer, true, View.GONE);
            ViewUtils.setViewVisible(mVideoGallery, true, View.GONE);
        }
    }

    private void applySeeAlsoType(final boolean isSerial) {
        // The drawer type is 1 for serials and 0 otherwise, the same value that
        // mOnDrawerChangedListener checks.
        int drawerType = isSerial ? 1 : 0;
        mSlidingDrawer.setDrawerType(drawerType);
    }

    private void applySeeAlsoDoubleHandle(final boolean isDouble) {
        mSlidingDrawer.setIsDoubleHandle(isDouble);
    }

    private void applySeeAlsoAdapter(final boolean isSerial) {
        // Episodes also need scroll events, which the episodes adapter receives, while the
        // watch-else adapter only handles item clicks.
        mVideoGallery.setAdapter(isSerial ? mEpisodesAdapter : mAdapterWatchElse);
        mVideoGallery.setOnScrollListener(isSerial ? mEpisodesAdapter : null);
        mVideoGallery.setOnItemClickListener(isSerial ? mEpisodesAdapter : mAdapterWatchElse);
    }

    @Override
    public void applyPlaybackType(final PlaybackType playbackType, final IPlayerView.ViewMode viewMode,
                                  final boolean haveSerial, final boolean haveWatchElse) {
        applySeeAlso(playbackType, haveSerial, haveWatchElse);
        mVideoPlayerBack.setViewMode(viewMode);
    }

    @Override
    public void applyWarningTextVisibility(final boolean isShow) {
        mSplashController.setWarningTextShow(isShow);
    }

    @Override
    public void applyCollectionTitle(final String title) {
        if (!isOnBackground()) {
            final TextView collectionTitle = (TextView) mLayoutView.findViewById(R.id.collection_title);
            ViewUtils.applyText(collectionTitle, title);
        }
    }

    @Override
    public void initAdapters(PlaybackType playbackType, IContent content, Video currentVideo,
                             EpisodesProvider episodesProvider, boolean haveSerial,
                             boolean haveWatchElse, final FlowEpisodesProvider.OnEpisodesLoadListener listener) {
        // The episodes adapter exists only for serial playback and starts loading the next
        // episodes at once. The watch-else adapter is always created and registered with the
        // presenter.
        if (playbackType.isSerial()) {
            mEpisodesAdapter = new PlayerEpisodesAdapter(getActivity(), content, currentVideo,
                    (BaseEpisodesAdapter.OnEpisodeClickListener) mPlayerViewPresenter, episodesProvider);
            mEpisodesAdapter.loadNextEpisodes(listener);
            mEpisodesAdapter.updateData();
        }
        mAdapterWatchElse = new AdapterWatchElse(getActivity(), (WatchElsePresenter) mPlayerViewPresenter);
        ((IviPlayerViewPresenter) mPlayerViewPresenter).setWatchElseListener(mAdapterWatchElse);
        applySeeAlso(playbackType, haveSerial, haveWatchElse);
    }

    /**
     * Swaps a view for a freshly inflated layout at the same index in the same parent. It copies
     * the enabled, focusable and visibility states and moves focus to the new view if the old one
     * had it.
     */
    private void recreateView(int viewId, int layoutId) {
        if(!isOnBackground()) {
            View oldView = mLayoutView.findViewById(viewId);
            Assert.assertNotNull("4028818A51CFBE2E0151CFC6780F0004", oldView);
            ViewGroup parent = (ViewGroup) oldView.getParent();
            Assert.assertNotNull("4028818A51CFBE2E0151CFD421FE0007", parent);
            int index = parent.indexOfChild(oldView);
            Assert.assertTrue("4028818A51CFBE2E0151CFC6E4710006", index >= 0);
            parent.removeViewAt(index);
            // attachToRoot is false so the new view picks up the parent's layout params but can be
            // added at the old index rather than at the end.
            View newView = LayoutInflater.from(getActivity()).inflate(
                    layoutId, parent, false);
            newView.setEnabled(oldView.isEnabled());
            newView.setFocusable(oldView.isFocusable());
            newView.setVisibility(oldView.getVisibility());
            if (oldView.isFocused()) {
                newView.requestFocus();
            }
            parent.addView(newView, index);
        }
    }

    @Override
    public void hideSeeOther() {
        // Closes the see-also drawer with an animation.
        mSlidingDrawer.animateClose();
    }
}
