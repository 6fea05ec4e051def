/*
 * A Leanback playback fragment that acts as the TV player view. It builds a row list holding a
 * transport-controls row, a "watch else" poster row and, for series, an episodes row, and it
 * forwards clicks and selections to a TvPlayerViewPresenterImpl that it creates in onCreate. The
 * presenter drives the screen back through the IPlayerView callbacks: duration, seek position,
 * play state, title, errors, end screen and content settings. Most of these callbacks end in
 * updatePlayerControls, which rebinds the controls row. onCreate must run first because it injects
 * the fields and creates the presenter, and onActivityCreated must run before the row and error
 * callbacks because it builds the adapters and the error helper. onStart/onStop and
 * onHiddenChanged start and stop the presenter, and the controls hide themselves 5 seconds after
 * they fade in or after a selection.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import androidx.leanback.app.PlaybackSupportFragment;
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ControlButtonPresenterSelector;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnActionClickedListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.PlaybackControlsRow;
import androidx.leanback.widget.PlaybackControlsRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.global.component.DaggerPresenterComponent;
import ru.valvonex.client.tv.presentation.guide.step.SelectLocalizationStepFragment;
import ru.valvonex.client.dialog.BaseErrorHelper;
import ru.valvonex.client.dialog.Dialogs;
import ru.valvonex.client.dialog.ErrorHelper;
import ru.valvonex.client.dialog.ErrorHelperImpl;
import ru.valvonex.client.player.IviPlayerViewPresenter;
import ru.valvonex.client.player.endscreen.EndScreenController;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.WatchElseItem;
import ru.valvonex.client.tv.redesign.ui.components.presenter.player.EpisodeViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.EpisodesListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.DefaultListRow;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.row.EpisodesListRow;
import ru.valvonex.client.tv.redesign.ui.utils.RecyclerViewPositionHelper;
import ru.valvonex.client.uikit.WatermarkImageView;
import ru.valvonex.client.tv.presentation.presenter.player.TvPlayerViewPresenterImpl;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.DescriptorSkipType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.models.files.Localization;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.EpisodesBlockHolder;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.model.BottomPanelType;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.model.VideoSurfaceView;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.settings.SettingsHandler;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.player.view.ISplashController;
import ru.valvonex.player.view.SplashController;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.ImageCache;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.client.view.ConnectionProblemHandler;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

import kotlin.Unit;

/**
 * Implements IPlayerView so the presenter can drive this screen and BackPressHandler so the back
 * key reaches handleBackPressed. Each action click goes through onActionClicked, which looks up a
 * handler registered by initAction.
 */
public class PlayerControlsFragment extends PlaybackSupportFragment implements
        OnActionClickedListener, View.OnClickListener, IPlayerView, BackPressHandler {

    /**
     * The injected fields are filled by the Dagger component in onCreate, so they are null if
     * touched before super.onCreate returns.
     */
    @Inject
    public Navigator mNavigator;
    @Inject
    public AppStatesGraph mAppStatesGraph;
    @Inject
    public StringResourceWrapper mStrings;

    @Inject
    public DialogsController mDialogsController;

    @Inject
    public UserController mUserController;
    @Inject
    public SettingsHandler mSettingsHandler;
    /**
     * Runs a callback with the app version and version info; the quality, localization and
     * subtitle actions open their choice screens through it.
     */
    @Inject
    public VersionInfoProvider.Runner mRunner;

    /**
     * Created in onCreateView. Its cancel listener closes the player, and showEndScreenOrClose,
     * setViewMode and handleBackPressed read its visibility.
     */
    private EndScreenController mEndScreenController;
    /**
     * Holds the controls row first, then the watch-else row (id 1), then the episodes row (id 2)
     * when the content has episodes. It stays null until onActivityCreated, and
     * updatePlayerControls returns early while it is null.
     */
    ArrayObjectAdapter mRowsAdapter;

    /**
     * Primary actions hold rewind, play/pause and fast forward.
     */
    private ArrayObjectAdapter mPrimaryActionsAdapter;
    /**
     * Secondary actions hold the quality, localization and subtitle buttons built by
     * applyContentSettings.
     */
    private ArrayObjectAdapter mSecondaryActionsAdapter;

    /**
     * The watch-else listener set in onActivityCreated clears this adapter and refills it from the
     * presenter's mWatchElseVideos.
     */
    ArrayObjectAdapter mWatchElseAdapter;
    /**
     * One flat list of the episodes of every season, in ascending season order. mSeasons records
     * how many items each season takes in it.
     */
    private ArrayObjectAdapter mEpisodesAdapter;

    /**
     * The qualities of the localization playing now (applyContentSettings), which the quality step
     * chooses from.
     */
    public Quality[] mQualities;

    /**
     * Maps an action id, cast to int, to the Runnable that onActionClicked runs. The ids come from
     * the Leanback built-in actions and from the mActionIdBase counter.
     */
    private final SparseArray<Runnable> mActionHandlers = new SparseArray<>();

    /**
     * Playback controls row to be added to adapter.
     */
    PlaybackControlsRow mPlaybackControlsRow;

    /**
     * Created in onCreate and set to null in onDestroy. isOnBackground treats null as "in
     * background", so late callbacks such as close() do nothing after destroy.
     */
    TvPlayerViewPresenterImpl mPlayerViewPresenter;

    View mControlsView;
    VideoSurfaceView mPlayerSurface;
    WatermarkImageView mWatermarkImage;
    private ProgressBar mProgressBar;
    private TextView mTimedTextView;

    /**
     * setPlayPauseState switches its index between PLAY and PAUSE.
     */
    PlaybackControlsRow.PlayPauseAction mPlayPauseAction;

    ErrorHelper mErrorHelper;
    /**
     * Only the connection-problem dialog is kept here, so clearDialogs can dismiss it and
     * showConnectionProblemDialog can avoid stacking a second one.
     */
    Dialog mErrorDialog;
    private ISplashController mSplashController;
    /**
     * Set by the fade callbacks. The key interceptor, the item click listener and
     * mHideControlsRunnable read it to choose between showing and acting.
     */
    boolean mControlsVisible;

    /**
     * True while setViewMode is in ADV; item clicks are ignored while it is set.
     */
    boolean mIsAdvShowing;

    /**
     * The title and subtitle are read by DescriptionPresenter each time the controls row is bound,
     * so a change only shows after updatePlayerControls.
     */
    private String mTitleText;
    private String mSubtitleText;

    /**
     * Set by applyPlaybackType. The selection listener reports nothing until this and mIContent
     * are set.
     */
    PlaybackType mPlaybackType;
    /**
     * True while a settings step opened from a secondary action is shown through the navigator.
     * close() then closes only that step instead of the player.
     */
    boolean mPlayerSettingsVisible;
    /**
     * Set when selection enters a ListRow, which includes the episodes row since EpisodesListRow
     * is stored as a ListRow. When selection later lands on any other row, it is cleared and the
     * presenter is told the see-also panel was closed.
     */
    private boolean mIsSimilarBlockVisible;

    //items of the "watch else" row that were visible after the last scroll
    List<Object> mLastVisibleItems;
    /**
     * The pending delayed report of visible watch-else items. Each selection replaces it so only
     * the latest one runs, and onStopInner removes it.
     */
    private Runnable mRocketRunnable;
    /**
     * Set by onHiddenChanged. While true, onStart/onStop leave the presenter alone and
     * requestFocus does nothing.
     */
    private boolean mIsHidden;
    IContent mIContent;

    /**
     * Each secondary action created takes the next id from here, starting at 1000. The counter is
     * not reset, so actions built by repeated applyContentSettings calls get fresh ids.
     */
    private int mActionIdBase = 1000;


    /**
     * Source of seasons (blocks) and their episode videos. While it is null, applyEpisodesRow and
     * getCurrentVideoPosition do nothing.
     */
    private EpisodesBlockHolder mEpisodesBlockHolder;
    /**
     * Kept as a field because scrollEpisodesToPosition sets its mPosition and posts its
     * mScrollRunnable.
     */
    private final EpisodesListRowPresenter mEpisodesRowPresenter = new EpisodesListRowPresenter();
    /**
     * Kept in ascending season order because applyEpisodeRow inserts each new season at the index
     * after all lower seasons.
     */
    private final List<SeasonData> mSeasons = new ArrayList<>();
    private ListRow mEpisodesRow;
    /**
     * Stays -1 until the user selects an item in the episodes row. While it is -1,
     * applyEpisodesRow scrolls the row to the playing episode. initAdapters resets it to -1.
     */
    private int mSelectedEpisodePosition = -1;

    UiKitButton mIntroductionButton;
    private UiKitTextView mIntroductionTitle;
    /**
     * Set by setIntroductionMode. It makes the back key with visible controls go to
     * handleBackPressed, moves the title on fades and opens the buy screen at the end of content.
     */
    boolean mIsIntroductionMode;
    /**
     * Tracks the introduction button's focus. While it is set, handleBackPressed only hides the
     * controls.
     */
    boolean mIsIntroductionButtonFocused;

    /**
     * Injection comes right after super.onCreate so that the injected fields exist before anything
     * else uses them. The presenter is built here from the fragment arguments, which must happen
     * before onCreateView passes it to the end screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerPresenterComponent.builder().mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent).build().inject(this);

        // Sets the process-wide flag that the TV UI is in use and empties the image memory cache
        // before playback starts.
        GeneralConstants.sUsingAndroidTvUiNow = true;
        ImageCache.getInstance().clearMemCache();
        setBackgroundType(BG_DARK);
        setUserVisibleHint(false);
        // With the controls visible in introduction mode, back goes to handleBackPressed; every
        // other key calls tickle, which shows the controls. The listener returns false in both
        // cases, so Leanback still processes the key.
        setOnKeyInterceptListener((view, keyCode, keyEvent) -> {
            if (mControlsVisible && keyCode == KeyEvent.KEYCODE_BACK && mIsIntroductionMode) {
                handleBackPressed();
            } else {
                tickle();
            }
            return false;
        });
        mPlayerViewPresenter = new TvPlayerViewPresenterImpl(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent.subscriptionController(), getArguments());
    }

    /**
     * Points the volume keys at the music stream, starts the presenter with this fragment as its
     * view and moves focus to the controls dock. onStart and onHiddenChanged call it.
     */
    private void onStartInner() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
        mPlayerViewPresenter.start((IPlayerView) this, activity, false);
        requestFocus();
    }

    /**
     * Removes the pending hide and visible-items callbacks so they cannot run on a stopped screen,
     * then stops the presenter. Integer.MIN_VALUE is AudioManager.USE_DEFAULT_STREAM_TYPE, which
     * hands the volume keys back to the default stream, and the keep-screen-on flag is cleared.
     */
    private void onStopInner() {
        ThreadUtils.removeUiCallback(mHideControlsRunnable);
        ThreadUtils.removeUiCallback(mRocketRunnable);

        mPlayerViewPresenter.stop(false);

        Activity activity = getActivity();
        if (activity != null) {
            activity.setVolumeControlStream(Integer.MIN_VALUE);
            setKeepScreenOn(false);
        }
    }

    /**
     * Skipped while hidden because onHiddenChanged has already stopped the presenter, and starting
     * it here would play behind another screen.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (!mIsHidden) {
            onStartInner();
        }
    }

    /**
     * Paired with onStart so a hidden fragment is not stopped a second time.
     */
    @Override
    public final void onStop() {
        if (!mIsHidden) {
            onStopInner();
        }
        super.onStop();
    }

    /**
     * Hiding and showing act like stop and start, so the presenter runs only while the fragment is
     * both started and shown.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) { //ухожу
            mIsHidden = true;
            onStopInner();
        } else { //вернулся
            mIsHidden = false;
            onStartInner();
        }
    }

    /**
     * Cancels the pending hide first, then destroys the presenter and nulls it so that
     * isOnBackground turns any late callback into a no-op. Finally it reports that the player
     * fragment closed.
     */
    @Override
    public final void onDestroy() {
        removeHideControlsDelay();

        mPlayerViewPresenter.destroy();
        mPlayerViewPresenter = null;
        mAppStatesGraph.notifyEvent(AppStatesGraph.Type.CLOSE_PLAYER_FRAGMENT);

        super.onDestroy();
    }

    /**
     * Playback state is saved and restored by the presenter; the fragment adds nothing of its own.
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPlayerViewPresenter.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mPlayerViewPresenter.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Builds the rows. The controls row uses DescriptionPresenter for its title and subtitle,
     * plain ListRows get DefaultListRowPresenter, and the episodes row gets the shared
     * mEpisodesRowPresenter. The watch-else row is added empty and filled when the presenter's
     * listener fires. Each transport action is registered with its handler, and the error helper
     * used by showError is created at the end, so error callbacks need this method to have run.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Activity activity = getActivity();

        // The row's item is only a placeholder, because the description presenter takes its text
        // from mTitleText and mSubtitleText.
        mPlaybackControlsRow = new PlaybackControlsRow(new Object());

        final ControlButtonPresenterSelector presenterSelector = new ControlButtonPresenterSelector();

        mPrimaryActionsAdapter = new ArrayObjectAdapter(presenterSelector);
        mSecondaryActionsAdapter = new ArrayObjectAdapter(presenterSelector);

        mPlaybackControlsRow.setPrimaryActionsAdapter(mPrimaryActionsAdapter);
        mPlaybackControlsRow.setSecondaryActionsAdapter(mSecondaryActionsAdapter);

        final ClassPresenterSelector rowPresenterSelector = new ClassPresenterSelector();
        final PlaybackControlsRowPresenter playbackControlsRowPresenter =
                new PlaybackControlsRowPresenter(new DescriptionPresenter());
        final Resources res = getActivity().getResources();
        playbackControlsRowPresenter.setProgressColor(res.getColor(R.color.tv_player_progress));
        playbackControlsRowPresenter.setBackgroundColor(res.getColor(R.color.tv_player_controls_background));
        playbackControlsRowPresenter.setSecondaryActionsHidden(false);
        playbackControlsRowPresenter.setOnActionClickedListener(this);
        rowPresenterSelector.addClassPresenter(PlaybackControlsRow.class, playbackControlsRowPresenter);
        rowPresenterSelector.addClassPresenter(ListRow.class, new DefaultListRowPresenter());
        rowPresenterSelector.addClassPresenter(EpisodesListRow.class, mEpisodesRowPresenter);

        mRowsAdapter = new ArrayObjectAdapter(rowPresenterSelector);

        mRowsAdapter.add(mPlaybackControlsRow);

        final PosterViewPresenter posterViewPresenter = new PosterViewPresenter(getActivity(), mStrings);
        // The poster presenter reads the subscription state once, when the row is built.
        posterViewPresenter.mHasSubscription = mUserController.hasActiveSubscription();
        mWatchElseAdapter = new ArrayObjectAdapter(posterViewPresenter);
        ListRow similarRow = new DefaultListRow(null, mWatchElseAdapter);
        similarRow.setId(1);
        mRowsAdapter.add(similarRow);
        mPlayerViewPresenter.setWatchElseListener(() -> {
            mWatchElseAdapter.clear();
            final Video[] items = mPlayerViewPresenter.mWatchElseVideos;
            if (items != null) {
                mWatchElseAdapter.addAll(0, Arrays.asList(items));
            }
        });

        setAdapter(mRowsAdapter);

        /**
         * Add media transport controls.
         */
        mPrimaryActionsAdapter.clear();
        // Each action passes through initAction so that its click reaches the matching presenter
        // method through onActionClicked.
        mPrimaryActionsAdapter.add(
                initAction(new PlaybackControlsRow.RewindAction(activity),
                        () -> mPlayerViewPresenter.onRewindButton()));

        mPrimaryActionsAdapter.add(mPlayPauseAction = (PlaybackControlsRow.PlayPauseAction)
                        initAction(new PlaybackControlsRow.PlayPauseAction(activity),
                                () -> mPlayerViewPresenter.onPlayPauseButton()
                        ));
        mPrimaryActionsAdapter.add(initAction(new PlaybackControlsRow.FastForwardAction(activity),
                () -> mPlayerViewPresenter.onFastForwardButton()));

        setOnItemViewSelectedListener(mOnItemViewSelectedListener);
        setOnItemViewClickedListener(mOnItemViewClickedListener);

        setFadeCompleteListener(mOnFadeCompleteListener);
        mErrorHelper = new ErrorHelperImpl(activity, mDialogsController);
    }

    /**
     * Layers the player views into the Leanback root. The video layer goes in at index 0, below
     * the controls, and the end screen, splash and introduction views follow on top in that order.
     * The dock is hidden at the end and only shown again by setViewMode with a non-advertising
     * mode.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        final FrameLayout fragmentRootView = ViewUtils.findView(root, R.id.playback_fragment_root);

        final View playerView = inflater.inflate(R.layout.tv_player_inner, fragmentRootView, false);
        fragmentRootView.addView(playerView, 0);

        final View endScreenView = inflater.inflate(R.layout.endscreen_layout, fragmentRootView, false);
        fragmentRootView.addView(endScreenView);

        final View splashView = inflater.inflate(R.layout.tv_player_splash, fragmentRootView, false);
        fragmentRootView.addView(splashView);

        final View introductionView = inflater.inflate(R.layout.player_introduction_view, fragmentRootView, false);
        mIntroductionTitle = ViewUtils.findView(introductionView, R.id.title);
        mIntroductionButton = ViewUtils.findView(introductionView, R.id.button);
        // When the introduction button gains focus, the pending hide is cancelled and the controls
        // hide at once. When it loses focus, the 5 second hide starts again.
        mIntroductionButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mIsIntroductionButtonFocused = true;
                removeHideControlsDelay();
                mHideControlsRunnable.run();
            } else {
                mIsIntroductionButtonFocused = false;
                hideControlsWithDelay();
            }
        });
        // The button passes its own label to the presenter, the label that setIntroductionMode
        // set.
        mIntroductionButton.setOnClickListener(v -> {
            mPlayerViewPresenter.onIntroductionButtonClicked(mIntroductionButton.getTitle().toString());
        });
        fragmentRootView.addView(introductionView);

        mTimedTextView = ViewUtils.findView(playerView, R.id.player_timed_text);
        mControlsView = ViewUtils.findView(root, R.id.playback_controls_dock);

        mPlayerSurface = playerView.findViewById(R.id.player_layout);
        mWatermarkImage = playerView.findViewById(R.id.watermark_image);
        mProgressBar = playerView.findViewById(R.id.progress);

        mSplashController = new SplashController(splashView.findViewById(R.id.first_screen));

        // The end screen's close button is hidden and the screen starts hidden. Its cancel closes
        // the player whether or not the content had ended.
        mEndScreenController = new EndScreenController(endScreenView.findViewById(R.id.endscreen_layout), mPlayerViewPresenter, null, null);
        ViewUtils.hideView(endScreenView.findViewById(R.id.close));
        mEndScreenController.hideEndScreen(false, false);
        mEndScreenController.setMOnCancelListener(isEndOfContent -> {
            close();
            return Unit.INSTANCE;
        });
        disableControls();

        return root;
    }

    /**
     * Clicks on the root and on the video surface go to the empty onClick, so they are consumed
     * without effect.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        mPlayerSurface.setOnClickListener(this);
    }

    /**
     * Registers the handler under the action's id and returns the same action so it can be added
     * inline. A second action with the same id replaces the first handler.
     */
    private Action initAction(Action action, Runnable handler) {
        mActionHandlers.put((int) action.getId(), handler);
        return action;
    }

    /**
     * Hides the controls after a fixed timeout.
     */
    final void hideControlsWithDelay() {
        // Removing before posting keeps only one hide pending. For example, calls at 0 s and 3 s
        // hide the controls at 8 s, not at 5 s.
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mHideControlsRunnable);
        ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mHideControlsRunnable, 5000L);
    }

    /**
     * Removes the control hide delay.
     */
    final void removeHideControlsDelay() {
        ThreadUtils.MAIN_THREAD_HANDLER.removeCallbacks(mHideControlsRunnable);
    }

    /**
     * An action whose id has no registered handler is ignored.
     */
    @Override
    public final void onActionClicked(Action action) {
        Runnable handler = mActionHandlers.get((int) action.getId());
        if (handler != null) {
            handler.run();
        }
    }

    @Override
    public void onClick(final View v) {
    }

    @Override
    public final VideoSurfaceView getSurfaceView() {
        return mPlayerSurface;
    }

    @Override
    public final void showLoader() {
        ViewUtils.showView(mProgressBar);
    }

    @Override
    public final void hideLoader() {
        ViewUtils.hideView(mProgressBar);
    }

    /**
     * NONE leaves the screen as it is. ADV resets a visible end screen, clears the dark background
     * and hides the controls. Any other mode restores the background and shows the dock again.
     */
    @Override
    public final void setViewMode(final ViewMode mode, final boolean isVertical) {
        if (mode == IPlayerView.ViewMode.NONE) return;

        if (mode == ViewMode.ADV) {
            if (mEndScreenController.getMIsVisible()) {
                mEndScreenController.resetEndScreen();
            }
            mIsAdvShowing = true;
            setBackgroundType(BG_NONE);
            disableControls();
        } else {
            mIsAdvShowing = false;
            setBackgroundType(BG_DARK);
            ViewUtils.showView(mControlsView);
        }
    }

    /**
     * The dismiss runs on the UI thread, as Android requires for dialogs, and clearing the field
     * lets the next connection problem show a new dialog.
     */
    @Override
    public final void clearDialogs() {
        ThreadUtils.runOnUiThread(() -> {
            if (mErrorDialog != null) {
                mErrorDialog.dismiss();
                mErrorDialog = null;
            }
        });
    }

    @Override
    public final void showWatermark(final Watermark watermark) {
        ThreadUtils.runOnUiThread(() -> mWatermarkImage.setWatermark(watermark));
    }

    /**
     * The watermark is cleared only after the splash has hidden, not at once.
     */
    @Override
    public final void hideWatermark() {
        mSplashController.addAfterHideSplashTask(() -> {
            mWatermarkImage.setWatermark(null);
        });
    }

    /**
     * Does nothing when the fragment is in background or a connection dialog is already showing.
     * The dialog is kept in mErrorDialog so that clearDialogs can remove it.
     */
    public final void showConnectionProblemDialog() {
        if (isOnBackground()) return;
        // The settings button opens the system settings; OK closes the player.
        final ConnectionProblemHandler problemHandlerListener = openSettings -> {
            if (openSettings) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            } else {
                close();
            }
        };
        if (mErrorDialog != null && mErrorDialog.isShowing()) {
            return;
        }
        mErrorDialog = Dialogs.newDialogBuilder(getActivity())
                .setTitle(R.string.error_title)
                .setMessage(R.string.error_network_text)
                .setCancelable(true)
                .setPositiveButton(R.string.error_ok, (dialog, which) -> {
                    dialog.dismiss();
                    problemHandlerListener.handleConnectionProblem(false);
                })
                .setNegativeButton(R.string.button_settings, (dialog, which) -> {
                    dialog.dismiss();
                    problemHandlerListener.handleConnectionProblem(true);
                }).create();

        mErrorDialog.show();
    }

    /**
     * True once the activity is gone or onDestroy has nulled the presenter. close() and the
     * connection dialog check it before touching the UI or the navigator.
     */
    final boolean isOnBackground() {
        return getActivity() == null || mPlayerViewPresenter == null;
    }

    @Override
    public final void showLoadingFailed(ErrorObject error) {
        // Only a code that maps to the region error gives the region message. A null error or any
        // other code gives the generic loading error.
        showError(error != null &&
                IviHttpRequester.getMapiError(error.code) == RequestRetrier.MapiError.NOT_ALLOWED_FOR_LOCATION_ERROR
                ? BaseErrorHelper.AppError.ERROR_VIDEO_NOT_AVAILABLE_IN_REGION
                : BaseErrorHelper.AppError.ERROR_VIDEO_DATA_LOADING);
    }

    @Override
    public final void dismissConnectionProblemDialog() {
        clearDialogs();
    }

    /**
     * An HTTP-response or timeout error gives the loading error. A null error or any other type
     * gives the unknown-problem error.
     */
    @Override
    public final void showPlayFailed(final PlayerError playerError) {
        showError(playerError != null && (playerError.type == PlayerError.TYPE_HTTP_RESPONSE || playerError.type == PlayerError.TYPE_TIMEOUT) ?
                BaseErrorHelper.AppError.ERROR_VIDEO_DATA_LOADING : BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM);
    }

    /**
     * Posts to the UI thread and shows the mapped error. Every dialog shown this way closes the
     * player through mErrorDialogOkButtonClickListener when OK is pressed.
     */
    private void showError(final BaseErrorHelper.AppError error) {
        ThreadUtils.runOnUiThread(() -> mErrorHelper.onError(error,
                new ErrorHelper.DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener), null));
    }

    final DialogInterface.OnClickListener mErrorDialogOkButtonClickListener = (dialogInterface, id) -> PlayerControlsFragment.this.close();

    @Override
    public final void setTimedText(final CharSequence text) {
        ViewUtils.applyText(mTimedTextView, text);
    }

    /**
     * The runnable is queued before the splash is shown, so it runs after the show.
     */
    @Override
    public final void showSplash(final Runnable runnable) {
        if (runnable != null) {
            mSplashController.addAfterShowSplashTask(runnable);
        }
        mSplashController.showSplash();
    }

    /**
     * The runnable is queued before the hide is started, and focus goes back to the controls dock
     * afterwards.
     */
    @Override
    public final void hideSplash(final Runnable runnable) {
        if (runnable != null) {
            mSplashController.addAfterHideSplashTask(runnable);
        }
        mSplashController.hideSplash(0);
        requestFocus();
    }

    /**
     * The row is checked for null because it is only built in onActivityCreated, while the
     * presenter can report timing earlier.
     */
    @Override
    public final void applyDurationText(final int duration) {
        ThreadUtils.runOnUiThread(() -> {
            if (mPlaybackControlsRow != null) {
                mPlaybackControlsRow.setDuration(duration);
            }
            updatePlayerControls();
        });
    }

    @Override
    public final void applySeekbarPos(final int currentTime) {
        ThreadUtils.runOnUiThread(() -> {
            if (mPlaybackControlsRow != null) {
                mPlaybackControlsRow.setCurrentTime(currentTime);
            }
            updatePlayerControls();
        });
    }

    /**
     * The title is stored here and shown on the next bind of the controls row, which
     * updatePlayerControls requests.
     */
    @Override
    public final void applyVideoTitle(final CharSequence titleText) {
        mTitleText = titleText == null ? null : titleText.toString();
        updatePlayerControls();
    }

    /**
     * Whatever the flag, this does the same as close().
     */
    @Override
    public final void close(final boolean needSaveWatchPosition) {
        close();
    }

    /**
     * Closes one level at a time. With a settings step open, only the step closes and the player
     * stays; otherwise the navigator closes the player. In background it does nothing.
     */
    public final void close() {
        if (isOnBackground()) {
            return;
        }
        if (mPlayerSettingsVisible) {
            closePlayerSettingsFragment();
        } else {
            mNavigator.closePlayerFragment();
        }
    }

    /**
     * If the end screen can be shown and is not yet visible, it hides the controls and shows it,
     * and if it still is not visible after that, the player closes. An end screen that is already
     * visible is left alone. If the end screen cannot be shown, any settings step and the player
     * are closed, and in introduction mode the buy screen for mIContent opens.
     */
    @Override
    public final void showEndScreenOrClose() {
        if (mEndScreenController.getMCanBeShown()) {
            if (!mEndScreenController.getMIsVisible()) {
                disableControls();
                mEndScreenController.showEndScreen(true);
                if (!mEndScreenController.getMIsVisible()) {
                    close();
                }
            }
        } else {
            closePlayerSettingsFragment();
            close();

            if (mIsIntroductionMode) {
                mNavigator.showBuyContentFragment(mIContent);
            }
        }
    }

    /**
     * Same as the first branch of showEndScreenOrClose, but it never closes the player.
     */
    @Override
    public final void showEndScreenOrSystemUi() {
        if (mEndScreenController.getMCanBeShown() && !mEndScreenController.getMIsVisible()) {
            disableControls();
            mEndScreenController.showEndScreen(false);
        }
    }

    /**
     * The screen is kept on exactly while playing. needShow does not change anything here.
     */
    @Override
    public final void setPlayPauseState(final boolean playing, final boolean needShow) {
        ThreadUtils.runOnUiThread(() -> {
            mPlayPauseAction.setIndex(playing ? PlaybackControlsRow.PlayPauseAction.PAUSE : PlaybackControlsRow.PlayPauseAction.PLAY);
            updatePlayerControls();
        });
        setKeepScreenOn(playing);
    }

    /**
     * Does nothing unless a settings step is open. Afterwards focus returns to the controls dock.
     */
    public final void closePlayerSettingsFragment() {
        if (mPlayerSettingsVisible) {
            mPlayerSettingsVisible = false;
            mNavigator.closePlayerSettingsFragment();
            requestFocus();
        }
    }

    /**
     * Prevent device to sleep
     *
     * @param value use FLAG_KEEP_SCREEN_ON(true) or clear(false)
     */
    private void setKeepScreenOn(final boolean value) {
        final Activity activity = getActivity();
        if (activity != null) {
            if (value) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Reporting the controls row's range as changed makes Leanback rebind it, which reruns
     * DescriptionPresenter and redraws the title, subtitle and times. The null check keeps
     * callbacks that arrive before onActivityCreated from failing.
     */
    final void updatePlayerControls() {
        if (mRowsAdapter == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            mRowsAdapter.notifyArrayItemRangeChanged(mRowsAdapter.indexOf(mPlaybackControlsRow), 1);
        });
    }

    /**
     * For example, a duration of 120000 ms with 25 percent buffered gives a buffered position of
     * 30000 ms.
     */
    @Override
    public final void applyBufferPercent(final int percent) {
        // The row takes the buffered part in milliseconds, so the percent is taken of the duration.
        ThreadUtils.runOnUiThread(() -> mPlaybackControlsRow.setBufferedPosition(mPlaybackControlsRow.getDuration() * percent / 100));
    }

    /**
     * A paid problem shows the paid variant of the unknown-problem error.
     */
    public final void showErrorUnknownDialog(final boolean paidProblem) {
        showError(paidProblem ? BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM_PAID : BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM);
    }

    @Override
    public final void showErrorFilesForCastUnavailable() {
        showError(BaseErrorHelper.AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE);
    }

    /**
     * The message depends on whether the video is a series episode, and both buttons close the
     * player. This dialog is not kept in mErrorDialog, so clearDialogs leaves it alone.
     */
    public final void showOfflineFileBadFormatErrorDialog(OfflineFile file, final boolean isItSerialVideo) {
        ThreadUtils.runOnUiThread(() -> {
            final int titleId = isItSerialVideo ? R.string.select_another_episode_error_text : R.string.remove_offline_media_error_text;
            Dialog dialog = Dialogs.newDialogBuilder(getActivity())
                    .setMessage(titleId)
                    .setPositiveButton(R.string.select_another_episode_remove_button,
                            (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                close();
                            })
                    .setNegativeButton(R.string.error_close_player_button, (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        close();
                    })
                    .setCancelable(true)
                    .create();
            dialog.show();
        });
    }

    @Override
    public final void showCheckContentForCastFailedDialog() {
        showError(BaseErrorHelper.AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE);
    }

    public final void showErrorLocationDialog() {
        showError(BaseErrorHelper.AppError.ERROR_LOCATION);
    }

    /**
     * Also records the playback type, which the selection listener needs before it reports
     * anything.
     */
    @Override
    public final void applyPlaybackType(final PlaybackType playbackType, final ViewMode viewMode,
                                        final boolean hasEpisodes, final boolean isShowEpisodesTitle) {
        mPlaybackType = playbackType;
        // The rows are laid out for the content the controller plays now, with the episodes row
        // only when it has episodes.
        final IPlayerController controller = mPlayerViewPresenter.mPlayerController;
        initAdapters(controller == null ? null : controller.getCurrentVideo(),
                mPlayerViewPresenter.mEpisodesBlockHolder, hasEpisodes);
    }

    /**
     * The TV rows are laid out by applyPlaybackType; this form has nothing more to lay out.
     */
    @Override
    public final void initAdapters(final PlaybackType playbackType, final boolean isMarathonEnabled, final boolean isOffline) {
    }

    /**
     * Rebuilds the episodes row from the holder once the presenter has loaded the episodes.
     */
    @Override
    public final void episodesLoaded() {
        applyEpisodesRow();
    }

    /**
     * Hides the dock and the overlay without animation; Leanback's argument is runAnimation.
     */
    private void disableControls() {
        ViewUtils.hideView(mControlsView);
        hideControlsOverlay(false);
    }

    //устанавливаем лэйаут на сериальный или обычный. То есть сразу размещаем в нем контент для отображения
    final void initAdapters(final IContent content, final EpisodesBlockHolder episodesHolder, final boolean isEpisodes) {
        mIContent = content;
        mEpisodesBlockHolder = episodesHolder;
        if (isEpisodes) {
            mRowsAdapter.remove(mEpisodesRow);
            mEpisodesAdapter = null;
            mEpisodesRow = null;
            mSeasons.clear();

            final EpisodeViewPresenter presenter = new EpisodeViewPresenter(getActivity(), mStrings);
            mEpisodesAdapter = new ArrayObjectAdapter(presenter);
            mEpisodesRow = new EpisodesListRow(new HeaderItem(" "), mEpisodesAdapter);
            mEpisodesRow.setId(2);

            // The row is rebuilt from the holder, which has the blocks the listener is handed.
            mPlayerViewPresenter.setOtherEpisodesListener((blocks, currentBlock) -> applyEpisodesRow());
            mRowsAdapter.add(mEpisodesRow);

            mSelectedEpisodePosition = -1;
            applyEpisodesRow();
        } else {
            mRowsAdapter.remove(mEpisodesRow);
        }
    }

    /**
     * Counts the items before the current episode in the flat episodes list: all episodes of lower
     * seasons plus the position in the current season. For example, with seasons 0 to 2 holding
     * 10, 8 and 12 episodes, season 2 at position 3 gives 10 + 8 + 3 = 21. Higher seasons add
     * nothing, and without a holder the result is -1.
     */
    private int getCurrentVideoPosition(final int currentSeasonNumber, final int currentPositionInSeason) {
        if (mEpisodesBlockHolder == null) {
            return -1;
        }

        int result = 0;
        for (SeasonData seasonData : mSeasons) {
            if (seasonData.mSeasonNumber < currentSeasonNumber) {
                result += seasonData.mEpisodesCount;
            } else if (seasonData.mSeasonNumber == currentSeasonNumber) {
                result += currentPositionInSeason;
            }
        }
        return result;

    }

    /**
     * When the presenter already has its grid, the scroll is posted after 500 ms so the new items
     * can be laid out first; otherwise only the target position is stored in the presenter.
     */
    private void scrollEpisodesToPosition(final int position) {
        if (mEpisodesRowPresenter.mGridView != null) {
            mEpisodesRowPresenter.mPosition = position;
            mEpisodesRowPresenter.mHandler.postDelayed(mEpisodesRowPresenter.mScrollRunnable, 500L);
        } else {
            mEpisodesRowPresenter.mPosition = position;
        }
    }

    /**
     * Fills or refreshes every season, then scrolls to the playing episode, but only while the
     * user has not selected an episode, so a user's place in the row is not moved.
     */
    final void applyEpisodesRow() {
        if (mEpisodesBlockHolder == null) {
            return;
        }

        final int blockCount = mEpisodesBlockHolder.getBlocksCount();
        for (int i = 0; i < blockCount; i++) {
            applyEpisodeRow(i);
        }
        if (mSelectedEpisodePosition == -1) {
            final int currentSeasonNumber = mEpisodesBlockHolder.getCurrentBlockPosition();
            final int currentPositionInSeason = mEpisodesBlockHolder.getCurrentPositionInBlock();
            final int seek = getCurrentVideoPosition(currentSeasonNumber, currentPositionInSeason);
            scrollEpisodesToPosition(seek);
        }
    }

    /**
     * seek counts the items of lower seasons and position counts the lower seasons themselves. A
     * season already known has its items replaced in place, or appended where the adapter is
     * shorter. A new season is inserted into mSeasons at position and its items at seek. For
     * example, with mSeasons holding seasons 0 (10 items) and 2 (12 items), adding season 1 with 8
     * items gives seek 10 and position 1, and season 2 moves to items 18 to 29. Seasons with no
     * videos are skipped and not recorded.
     */
    private void applyEpisodeRow(final int seasonNumber) {
        final int videosCount = mEpisodesBlockHolder.getBlockSize(seasonNumber);
        if (videosCount <= 0) {
            return;
        }
        final ArrayObjectAdapter adapter = mEpisodesAdapter;
        int seek = 0;//смещение, по которому пихать елементы
        int position = 0;
        boolean exists = false;
        for (SeasonData seasonData : mSeasons) {
            if (seasonData.mSeasonNumber < seasonNumber) {
                seek += seasonData.mEpisodesCount;
                position++;
            } else if (seasonData.mSeasonNumber == seasonNumber) {
                exists = true;
            }
        }

        if (exists) {
            final int newCount = adapter.size();
            for (int i = 0; i < videosCount; i++) {
                int currentPosition = i + seek;
                if (currentPosition < newCount) {
                    adapter.replace(currentPosition, mEpisodesBlockHolder.getEpisodeVideo(seasonNumber, i));
                } else {
                    adapter.add(currentPosition, mEpisodesBlockHolder.getEpisodeVideo(seasonNumber, i));
                }
            }
        } else {
            mSeasons.add(position, new SeasonData(seasonNumber, videosCount));
            final List<Video> objects = new ArrayList<>();
            for (int i = 0; i < videosCount; i++) {
                objects.add(mEpisodesBlockHolder.getEpisodeVideo(seasonNumber, i));
            }
            if (mSelectedEpisodePosition != -1 && mSelectedEpisodePosition < 3) { //after click on second or third _visible_ episode
                mEpisodesRowPresenter.disableFocusSearchForSecond();
            }
            adapter.addAll(seek, objects);
        }
    }

    /**
     * A quality button is added only when the current localization has more than one quality, a
     * localization button when there are any localizations, and a subtitles button when the
     * current localization has subtitles. Clicking one reads the holder's current ids and keys at
     * click time, but the quality, localization and subtitle arrays as they were when this call
     * ran.
     */
    @Override
    public final void applyContentSettings(HolderSettingsProvider settingsProvider, ContentSettingsController contentSettingsHolder, BasePlayerService playerService) {
        // The player service is the settings handler; without one the handler set before stays.
        if (playerService != null) {
            mSettingsHandler = playerService;
        }
        // The qualities, and the subtitles, are those of the localization playing now.
        final DescriptorLocalization currentLocalization = settingsProvider.getLocalizationById(contentSettingsHolder.mCurrentLocalizationId);
        mQualities = currentLocalization == null ? null : currentLocalization.qualities;
        final Quality[] qualities = mQualities;
        final Context context = getActivity();
        if (qualities != null && qualities.length > 1) {
            mSecondaryActionsAdapter.clear();
            // The quality handler sorts qualities with a known content quality into available and
            // paid, marks the one whose key matches the current key, and opens nothing when none
            // are available. When no key matches, current stays null.
            mSecondaryActionsAdapter.add(
                    initAction(new Action(
                                    mActionIdBase++) {
                                {
                                    setIcon(context.getResources().getDrawable(R.drawable.ic_tv_player_quality_selector));
                                    setLabel1(context.getString(R.string.tv_select_quality));
                                }
                            },
                            () -> {
                                // Available qualities can be chosen; the others are offered as paid.
                                final List<ContentQuality> available = new ArrayList<>();
                                final List<ContentQuality> paid = new ArrayList<>();
                                ContentQuality current = null;
                                for (final Quality quality : qualities) {
                                    final ContentQuality contentQuality = quality.getContentQuality();
                                    if (contentQuality == null) continue;
                                    (quality.available ? available : paid).add(contentQuality);
                                    if (TextUtils.equals(quality.qualityKey, contentSettingsHolder.mCurrentQualityKey)) {
                                        current = contentQuality;
                                    }
                                }
                                if (!available.isEmpty()) {
                                    mRunner.withVersion(new QualitySelectionListener(this,
                                            available.toArray(new ContentQuality[0]), paid.toArray(new ContentQuality[0]), current));
                                }
                            }
                    ));
        }
        DescriptorLocalization[] localization = settingsProvider.mLocalizations;
        if (!ArrayUtils.isEmpty(localization)) {
            // The localization handler opens the choice step through the navigator. It marks the
            // step as visible so that close() and the back key close the step first, and it keeps
            // the controls from hiding while the step is open.
            mSecondaryActionsAdapter.add(
                    initAction(new Action(
                                    mActionIdBase++) {
                                {
                                    setIcon(context.getResources().getDrawable(R.drawable.ic_tv_player_localization_selector));
                                    setLabel1(context.getString(R.string.tv_select_localization));
                                }
                            },
                            () -> mRunner.withVersion((appVersion, versionInfo) -> {
                                if (isOnBackground()) return;
                                removeHideControlsDelay();
                                final SelectLocalizationStepFragment step = SelectLocalizationStepFragment.create(appVersion, versionInfo,
                                        localization, contentSettingsHolder.mCurrentLocalizationId, PlayerControlsFragment.class);
                                step.setPlayerFragment(this);
                                mPlayerSettingsVisible = true;
                                mNavigator.showPlayerSettingsFragment(step);
                            })
                    ));
        }
        final Subtitle[] subtitles = currentLocalization == null ? null : currentLocalization.subtitles;
        if (!ArrayUtils.isEmpty(subtitles)) {
            mSecondaryActionsAdapter.add(
                    initAction(
                            new Action(
                                    mActionIdBase++) {
                                {
                                    setIcon(context.getResources().getDrawable(R.drawable.ic_tv_player_subtitles_selector));
                                    setLabel1(context.getString(R.string.tv_select_subtitles));
                                }
                            },
                            () -> mRunner.withVersion(new PlayerControlsFragmentSubtitlesListener(this,
                                    subtitles, contentSettingsHolder.mCurrentSubtitlesId))
                    ));
        }
    }

    /**
     * The quality of mQualities that stands for the given one; null when there is none.
     */
    public final Quality findQuality(final ContentQuality contentQuality) {
        if (mQualities != null) {
            for (final Quality quality : mQualities) {
                if (quality.getContentQuality() == contentQuality) {
                    return quality;
                }
            }
        }
        return null;
    }

    /**
     * Every such error shows the generic unknown-problem dialog, whose OK closes the player,
     * whatever the text and flag.
     */
    @Override
    public final void showError(final String error, final boolean terminate) {
        showError(BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM);
    }

    /**
     * Calls tickle, which shows the controls overlay; the panel flags do not apply to the TV
     * controls.
     */
    @Override
    public final void showVideoPanels(final boolean showCurrentPanel, final boolean showBottomPanel) {
        tickle();
    }

    @Override
    public final void hideVideoPanels() {
        hideControlsOverlay(true);
    }

    /**
     * Cancels the pending delayed hide, then hides the overlay, with animation unless immediately
     * is set.
     */
    @Override
    public final void hideVisibilityDelayedItems(final boolean immediately) {
        removeHideControlsDelay();
        hideControlsOverlay(!immediately);
    }

    @Override
    public final void addAfterSplashHiddenListener(final Runnable afterSplashHiddenListener) {
        mSplashController.addAfterHideSplashTask(afterSplashHiddenListener);
    }

    @Override
    public final boolean isShowingEndScreen() {
        return mEndScreenController.getMIsVisible();
    }

    /**
     * The TV screen is treated as landscape in every case.
     */
    @Override
    public final boolean isCurrentOrientationHorizontal() {
        return true;
    }

    /**
     * Returning false leaves the volume keys to the system, which uses the music stream set in
     * onStartInner.
     */
    @Override
    public final boolean onVolumeKeyDown() {
        return false;
    }

    @Override
    public final boolean onVolumeKeyUp() {
        return false;
    }

    // The TV controls have no ad panel, poster, pause screen, skip, marathon, cast, subscription
    // or picture-in-picture views: the calls for those views change nothing here.

    @Override
    public final void updateAdvPanel(String skipText, Adv.AdvSkipStatus skipStatus, boolean showBuyPanel, String advTitle,
                                     String advShortText, String advUrl, int pos, int posCount) {
    }

    @Override
    public final void onAdvEnded() {
    }

    @Override
    public final void onNewAdvStarted(boolean isActive, float pauseOnFrame, String clickUrl, int linkLabel) {
    }

    @Override
    public final void mraidSubmitClick(boolean ignoreMraidOutput) {
    }

    @Override
    public final void resumeMraid() {
    }

    @Override
    public final void pauseMraid() {
    }

    @Override
    public final void showSubscriptionButton() {
    }

    @Override
    public final void hideSubscriptionButton() {
    }

    @Override
    public final void applyImage(String imageURL) {
    }

    @Override
    public final void applyPauseScreenTime(int showTime, int screenOff) {
    }

    @Override
    public final void refreshMenuSettings() {
    }

    @Override
    public final void onRootViewClick() {
    }

    @Override
    public final void setCastButtonVisibility(boolean isVisible) {
    }

    @Override
    public final void setFullScreenButtonVisibility(boolean isVisible) {
    }

    @Override
    public final void showPlayPauseButton() {
    }

    @Override
    public final void onVideoSizeAvailable(int videoWidth, int videoHeight) {
    }

    @Override
    public final void applySplashBackgroundAndLogoVisibility(boolean isVisible) {
    }

    @Override
    public final void applyControls(boolean controlsEnabled, boolean isInMaintenance) {
    }

    @Override
    public final void enableControls(boolean isControlsEnabled, boolean isInMaintenance) {
    }

    @Override
    public final void showPlayer() {
    }

    @Override
    public final void hidePlayer() {
    }

    @Override
    public final void fadeOutPlayer(boolean isVisible, boolean clearTextTrack) {
    }

    @Override
    public final void fadeInPlayer() {
    }

    @Override
    public final void applySkipButton(DescriptorSkipType skipType, boolean showDescriptor) {
    }

    @Override
    public final void hideSkipButton() {
    }

    @Override
    public final void applyPausedVideoScreenshot(Bitmap videoScreenshot) {
    }

    @Override
    public final void showSettingsLoader() {
    }

    @Override
    public final void hideSettingsLoader() {
    }

    @Override
    public final void applyPlaybackStarted(boolean startPlayback) {
    }

    @Override
    public final void applyAdPoints(int[] advStarts, int[] advEnds) {
    }

    @Override
    public final void initMarathonMode(boolean hasVideoPane, boolean hasSerialPane) {
    }

    @Override
    public final void setMarathonActive(boolean isVisible, boolean isVertical) {
    }

    @Override
    public final void applyWarningTextVisibility(boolean isAvailablePreview) {
    }

    @Override
    public final void applyCollectionTitle(String collectionTitle, String collectionNumberOfSeasons) {
    }

    @Override
    public final void applySplash(int contentId, boolean startPlayIfAfterShow) {
    }

    @Override
    public final void setOverlappedByDialog(boolean isForegroundDialogShown) {
    }

    @Override
    public final void applyPictureInPictureMode(boolean isEnabled) {
    }

    @Override
    public final void setIsPendingPIP(boolean isPendingPIP) {
    }

    @Override
    public final void updateSeeAlsoVisibility() {
    }

    @Override
    public final void onVolumeChanged(int volume) {
    }

    @Override
    public final void resetViews() {
    }

    @Override
    public final void setSeekGuardActive(boolean isActive) {
    }

    /**
     * One entry per season (block index), giving how many items the season takes in
     * mEpisodesAdapter so that offsets into the flat list can be summed.
     */
    final static class SeasonData {
        final int mSeasonNumber;
        final int mEpisodesCount;

        private SeasonData(final int seasonNumber, final int episodesCount) {
            mSeasonNumber = seasonNumber;
            mEpisodesCount = episodesCount;
        }
    }

    @Override
    public final void applyEndScreenContent(final Video currentVideo, final VhsNextVideo nextVideo,
                                            final PlaybackType playbackType, final boolean isOffline) {
        // The end screen needs a next video, and it is never shown for trailers.
        mEndScreenController.initData(currentVideo, nextVideo, playbackType == PlaybackType.TRAILER, isOffline);
    }

    //если субтитры null, то не сбрасываем сабтайтл
    public final void applySubtitle(final CharSequence subtitle) {
        if (subtitle != null) {
            mSubtitleText = String.valueOf(subtitle);
        }
        updatePlayerControls();
    }

    /**
     * The label set here is the text passed to the presenter when the button is clicked. The mode
     * also changes how the back key, the fades and the end of content behave.
     */
    @Override
    public final void setIntroductionMode(CharSequence text) {
        mIsIntroductionMode = true;
        ViewUtils.setViewVisible(mIntroductionTitle, true);
        mIntroductionButton.setTitle(text);
    }

    /**
     * Hides a visible end screen first. If the introduction button has focus, back clears that
     * state and hides the controls on the next UI pass. Otherwise it closes one level through
     * close(). It returns true in every case, so the back press is always consumed here.
     */
    @Override
    public final boolean handleBackPressed() {
        if (mEndScreenController.getMIsVisible()) {
            mEndScreenController.hideEndScreen(true, false);
        } else if (mIsIntroductionButtonFocused) {
            mIsIntroductionButtonFocused = false;
            ThreadUtils.postOnUiThread(mHideControlsRunnable);
        } else {
            close();
        }
        return true;
    }

    /**
     * Binds the stored title and subtitle and leaves the body empty. It runs again on every bind
     * that updatePlayerControls requests.
     */
    final class DescriptionPresenter extends AbstractDetailsDescriptionPresenter {

        @Override
        public final void onBindDescription(ViewHolder vh, Object item) {
            vh.getTitle().setText(mTitleText);
            vh.getSubtitle().setText(mSubtitleText);
            vh.getBody().setText(null);
        }
    }

    /**
     * Posted so the focus request runs after pending layout. It does nothing while the fragment is
     * hidden.
     */
    public final void requestFocus() {
        if (mIsHidden) return;
        mControlsView.post(() -> {
            mControlsView.requestFocus();
        });
    }

    /**
     * Collects the items visible in the "watch else" row and reports the visible range.
     */
    private void updateWatchElseVisibleItems(final HorizontalGridView gridView, final ListRow row) {
        if (gridView == null) {
            return;
        }
        int firstVisiblePosition = RecyclerViewPositionHelper.findFirstVisibleItemPosition(gridView);
        final int lastVisiblePosition = RecyclerViewPositionHelper.findLastVisibleItemPosition(gridView);
        if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
            mPlayerViewPresenter.onWatchElseScrolled(firstVisiblePosition, lastVisiblePosition);
            final ArrayObjectAdapter adapter = (ArrayObjectAdapter) row.getAdapter();
            final List<Object> visibleItems = new ArrayList<>();
            for (; firstVisiblePosition < lastVisiblePosition + 1; firstVisiblePosition++) {
                visibleItems.add(adapter.get(firstVisiblePosition));
            }
            mLastVisibleItems = visibleItems;
        }
    }

    /**
     * Fading out marks the controls hidden, centres the introduction title and hides its button,
     * selects row 0 (the controls row) and refocuses the dock. Fading in marks them visible, moves
     * the title to the left, shows the button and starts the 5 second hide.
     */
    private final PlaybackSupportFragment.OnFadeCompleteListener mOnFadeCompleteListener = new PlaybackSupportFragment.OnFadeCompleteListener() {

        public final void onFadeOutComplete() {
            mControlsVisible = false;
            if (mIsIntroductionMode) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIntroductionTitle.getLayoutParams();
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                mIntroductionTitle.setLayoutParams(lp);

                ViewUtils.hideView(mIntroductionButton);
            }
            setSelectedPosition(0, true);
            requestFocus();
        }

        public final void onFadeInComplete() {
            mControlsVisible = true;
            if (mIsIntroductionMode) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIntroductionTitle.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                mIntroductionTitle.setLayoutParams(lp);

                ViewUtils.showView(mIntroductionButton);
            }
            hideControlsWithDelay();
        }
    };

    /**
     * While an ad plays, clicks are ignored. When the controls are hidden, the first click only
     * shows them. Otherwise a Video goes to onContentClick, and a WatchElseItem goes to
     * onWatchElseItemClick with its position.
     */
    private final BaseOnItemViewClickedListener mOnItemViewClickedListener = new OnItemViewClickedListener() {
        @Override
        public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            if (mIsAdvShowing) return;

            if (!mControlsVisible) {
                tickle();
            } else {
                if (item instanceof Video) {
                    mPlayerViewPresenter.onContentClick(getActivity().getResources(), (Video) item, false);
                } else if (item instanceof WatchElseItem) {
                    WatchElseItem watchElseItem = (WatchElseItem) item;
                    mPlayerViewPresenter.onWatchElseItemClick(getActivity().getResources(), watchElseItem.mPosition);
                }
            }
        }
    };

    /**
     * Selecting an episode records its index in the episodes adapter, which stops the automatic
     * scroll. Selecting inside any ListRow schedules a report of the visible items 500 ms later,
     * replacing the pending one, so fast scrolling reports only where it stops. Moving to a row
     * that is not a ListRow after that reports the see-also panel closed. Every selection restarts
     * the 5 second hide.
     */
    private final BaseOnItemViewSelectedListener mOnItemViewSelectedListener = new OnItemViewSelectedListener() {
        @Override
        public final void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                         RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof Video && row instanceof EpisodesListRow && mEpisodesBlockHolder != null) {
                mSelectedEpisodePosition = mEpisodesAdapter.indexOf(item);
            }
            if (mIContent != null && mPlaybackType != null && mPlayerViewPresenter != null) {
                if (row instanceof ListRow) {
                    mIsSimilarBlockVisible = true;
                    ThreadUtils.removeUiCallback(mRocketRunnable);
                    mRocketRunnable = () -> {
                        if (rowViewHolder instanceof ListRowPresenter.ViewHolder) {
                            updateWatchElseVisibleItems(((ListRowPresenter.ViewHolder) rowViewHolder).getGridView(), (ListRow) row);
                        }
                    };
                    ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(mRocketRunnable, 500);
                } else if (mIsSimilarBlockVisible) {
                    mIsSimilarBlockVisible = false;
                    mPlayerViewPresenter.onBottomPanelClosedByUser(BottomPanelType.SEE_ALSO, getString(R.string.watch_else));
                }
            }
            hideControlsWithDelay();
        }
    };

    /**
     * Hides with animation, and only when the controls are visible, so a late post after they have
     * faded out does nothing.
     */
    private final Runnable mHideControlsRunnable = () -> {
        if (mControlsVisible) {
            hideControlsOverlay(true);
        }
    };

}
