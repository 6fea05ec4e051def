/*
 * Shows a Leanback playback overlay for a TV player. It builds one PlaybackControlsRow with
 * rewind, play/pause and fast-forward buttons, plus localization, subtitle and quality buttons
 * that appear only when the content offers a choice. The hosting activity must implement
 * PlayerControlsHandler. In onActivityCreated the fragment registers its listener with that
 * activity, pulls the starting state, and builds the row and adapters. From then on the activity
 * pushes changes through the listener, which caches values in volatile fields and posts UI updates
 * with runOnUiThread. Button clicks are routed by action id through a SparseArray of Runnables
 * that call back into the handler.
 */
package ru.valvonex.client.tv.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.leanback.app.PlaybackOverlayFragment;
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ControlButtonPresenterSelector;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnActionClickedListener;
import androidx.leanback.widget.PlaybackControlsRow;
import androidx.leanback.widget.PlaybackControlsRowPresenter;
import android.util.SparseArray;
import android.view.View;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.media.base.BasePlaybackFlowController;
import ru.valvonex.framework.media.base.ContentSettingsController;
import ru.valvonex.framework.media.base.PlaybackSessionController;
import ru.valvonex.framework.model.value.AdditionalDataInfo;
import ru.valvonex.framework.model.value.ContentQuality;
import ru.valvonex.framework.model.value.Localization;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.ArrayUtils;

public class PlayerControlsFragment extends PlaybackOverlayFragment implements OnActionClickedListener, View.OnClickListener {


    /**
     * Callbacks the handler invokes on playback changes; every implementation here hops to the UI
     * thread itself, so callers may use any thread.
     */
    public interface PlayerControlsListener {
        public void onInitialized(BasePlaybackFlowController playbackFlowController);

        public void onLoad(PlaybackSessionController.SessionStage stage);

        public void onPlayOrPause(boolean isPaused);

        public void onDuration(int duration);

        public void onCurrentPosition(int currentPosition);

        public void onBufferingProgress(int bufferingProgress);
    }

    /**
     * Contract the hosting activity must fulfil; onActivityCreated asserts the activity implements
     * it and the action Runnables call its commands.
     */
    public interface PlayerControlsHandler {
        public boolean isPaused();

        public int getDuration();

        public int getCurrentPosition();

        public BasePlaybackFlowController getPlaybackFlowController();

        public void setListener(final PlayerControlsListener listener);

        public void playOrPause();

        public void rewind();

        public void fastForward();

        public void selectLocalization();

        public void selectSubtitles();

        public void selectQuality();
    }


    /**
     * Single row of the overlay; it carries the content info shown by DescriptionPresenter, the
     * total, current and buffered times, and both action adapters.
     */
    private PlaybackControlsRow mPlaybackControlsRow;

    private ArrayObjectAdapter mRowsAdapter;
    private ArrayObjectAdapter mPrimaryActionsAdapter;
    private ArrayObjectAdapter mSecondaryActionsAdapter;

    private PlaybackControlsRow.PlayPauseAction mPlayPauseAction;


    /**
     * Id counter for the custom secondary actions, starting at 1000 and growing by one per action
     * created; the ids become keys in mActionHandlers.
     */
    private int mActionIdBase = 1000;

    /**
     * Written by listener callbacks on any thread and read later inside Runnables on the UI
     * thread, hence volatile; each starts at 0 so an unchanged 0 from the handler is ignored.
     */
    private volatile int mDuration = 0;
    private volatile int mCurrentPosition = 0;
    private volatile int mBufferingProgress = 0;


//<editor-fold desc="Общие методы жизненного цикла">
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackgroundType(0); // отключаем Scrim
        setFadingEnabled(true);

        // setUserVisibleHint is called only when the device API level is at least
        // ICE_CREAM_SANDWICH_MR1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            setUserVisibleHint(false);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Activity activity = getActivity();
        // The cast below is only valid for activities implementing PlayerControlsHandler, so it is
        // asserted first.
        Assert.assertTrue("!(activity instanceof PlayerControlsHandler) : 4028818A5288AC35015288CAEEEB0001", activity instanceof PlayerControlsHandler);
        mControlsHandler = (PlayerControlsHandler) activity;
        mControlsHandler.setListener(mPlayerControlsListener);
        // Pushes the starting state through the listener to fill the cached fields.
        // onActivityCreated runs on the UI thread, so runOnUiThread executes these updates at
        // once, before the row exists, and the null checks in the update methods make them no-ops;
        // a 0 duration, position or buffering progress matches the cached 0 and posts nothing.
        mPlayerControlsListener.onPlayOrPause(mControlsHandler.isPaused());
        mPlayerControlsListener.onDuration(mControlsHandler.getDuration());
        mPlayerControlsListener.onCurrentPosition(mControlsHandler.getCurrentPosition());
        mPlayerControlsListener.onBufferingProgress(0);


        final BasePlaybackFlowController playbackFlowController = mControlsHandler.getPlaybackFlowController();
        Assert.assertNotNull("playbackFlowController == null : 4028818A5336A99B015336A99B610000", playbackFlowController);


        // Order matters: the row and its two action adapters must exist before setupRowsAdapter
        // adds the row and before the init methods clear and fill those adapters.
        setupPlaybackControlsRow(playbackFlowController.getContentInfo());
        setupRowsAdapter();
        initPrimaryActions(activity);
        initSecondaryActions(activity, playbackFlowController);
        setAdapter(mRowsAdapter);

        // Applies the cached state again now that the row and play/pause action exist, because the
        // listener calls above ran before they were built.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updatePlayOrPause(mControlsHandler.isPaused());
                updateDuration();
                updateCurrentPosition();
                updateBufferingProgress();
            }
        });
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The overlay starts hidden and becomes visible on onLoad, on tickle, or when the view is
        // clicked, since the click listener calls tickle.
        ViewUtils.hideView(view);

        view.setOnClickListener(this);
    }

    /**
     * Besides the base behaviour, tickle makes the root view visible again, undoing the hideView
     * from onViewCreated.
     */
    @Override
    public void tickle() {
        super.tickle();
        View view = getView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
//</editor-fold>


//<editor-fold desc="Управление плеером">
    private void setupPlaybackControlsRow(final ShortContentInfo contentInfo) {
        // The content info becomes the row item, and it is this object that DescriptionPresenter
        // receives and casts in onBindDescription.
        mPlaybackControlsRow = new PlaybackControlsRow(contentInfo);

        final ControlButtonPresenterSelector actionPresenter = new ControlButtonPresenterSelector();
        mPrimaryActionsAdapter = new ArrayObjectAdapter(actionPresenter);
        mSecondaryActionsAdapter = new ArrayObjectAdapter(actionPresenter);

        mPlaybackControlsRow.setPrimaryActionsAdapter(mPrimaryActionsAdapter);
        mPlaybackControlsRow.setSecondaryActionsAdapter(mSecondaryActionsAdapter);
    }

    private void setupRowsAdapter() {
        final ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        // Colours come from app resources; secondary actions stay visible, and clicks on any
        // action in the row go to onActionClicked.
        final PlaybackControlsRowPresenter playbackControlsRowPresenter = new PlaybackControlsRowPresenter(new DescriptionPresenter());

        final Resources resources = getActivity().getResources();
        playbackControlsRowPresenter.setProgressColor(resources.getColor(R.color.tv_player_progress));
        playbackControlsRowPresenter.setBackgroundColor(resources.getColor(R.color.tv_player_controls_background));
        playbackControlsRowPresenter.setSecondaryActionsHidden(false);
        playbackControlsRowPresenter.setOnActionClickedListener(this);
        presenterSelector.addClassPresenter(PlaybackControlsRow.class, playbackControlsRowPresenter);

        // ListRow gets a presenter too, though the adapter below holds only the controls row.
        presenterSelector.addClassPresenter(ListRow.class, new ListRowPresenter());

        mRowsAdapter = new ArrayObjectAdapter(presenterSelector);
        mRowsAdapter.add(mPlaybackControlsRow);
    }

    /**
     * Fills the row's title area. The title is prefixed with the trailer string and the subtitle
     * cleared only when a handler is attached, its controller reports a trailer, and the content
     * has trailer data; the body is always emptied.
     */
    private class DescriptionPresenter extends AbstractDetailsDescriptionPresenter {

        @Override
        protected void onBindDescription(final ViewHolder vh, final Object item) {
            final ShortContentInfo contentInfo = (ShortContentInfo) item;

            BasePlaybackFlowController playbackFlowController = null;
            if (mControlsHandler != null) {
                playbackFlowController = mControlsHandler.getPlaybackFlowController();
            }
            final AdditionalDataInfo trailer = contentInfo.getTrailer();
            String title = contentInfo.title;
            String sideInfo = contentInfo.titleString;

            if ((playbackFlowController != null) && playbackFlowController.isTrailer() && (trailer != null)) {
                title = vh.view.getContext().getString(R.string.tv_trailer) + contentInfo.title;
                sideInfo = null;
            }

            vh.getTitle().setText(title);
            vh.getSubtitle().setText(sideInfo);
            vh.getBody().setText(null);
        }
    }

    /**
     * Null until onActivityCreated; DescriptionPresenter checks for null because binding may run
     * without it.
     */
    private PlayerControlsHandler mControlsHandler = null;
    /**
     * Maps an action id, narrowed to int, to the Runnable that onActionClicked runs for it.
     */
    private final SparseArray<Runnable> mActionHandlers = new SparseArray<Runnable>();
    private final PlayerControlsListener mPlayerControlsListener = new PlayerControlsListener() {
        @Override
        public void onInitialized(final BasePlaybackFlowController playbackFlowController) {
            // Rebuilds the secondary actions once the controller is initialized, since at activity
            // creation it may not yet have video data to decide which choices exist.
            final Activity activity = getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initSecondaryActions(activity, playbackFlowController);
                }
            });
        }

        @Override
        public void onLoad(final PlaybackSessionController.SessionStage stage) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final View view = getView();
                    if (view != null) {
                        ViewUtils.showView(view);
                    }
                }
            });
        }

        @Override
        public void onPlayOrPause(final boolean isPaused) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updatePlayOrPause(isPaused);
                }
            });
        }

        @Override
        public void onDuration(final int duration) {
            // Posts only on change: repeated reports of the same duration, say 90000 twice, cause
            // a single UI update.
            if (mDuration != duration) {
                mDuration = duration;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDuration();
                    }
                });
            }
        }

        @Override
        public void onCurrentPosition(final int currentPosition) {
            if (mCurrentPosition != currentPosition) {
                mCurrentPosition = currentPosition;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCurrentPosition();
                    }
                });
            }
        }

        @Override
        public void onBufferingProgress(final int bufferingProgress) {
            if (mBufferingProgress != bufferingProgress) {
                mBufferingProgress = bufferingProgress;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateBufferingProgress();
                    }
                });
            }
        }
    };

    /**
     * Registers the click handler under the action's id and returns the same action so it can be
     * added inline; a repeated id replaces the earlier handler.
     */
    private Action initAction(final Action action, final Runnable handler) {
        Assert.assertNotNull("action == null : 4028818A533300F501533300F5B00000", action);
        Assert.assertNotNull("handler == null : 4028818A533300F501533301205C0001", handler);
        mActionHandlers.put((int) action.getId(), handler);
        return action;
    }

    private void initPrimaryActions(final Context context) {
        // Cleared first so a repeated call does not add duplicate buttons.
        mPrimaryActionsAdapter.clear();

        // Rewind
        final Action rewindAction = new PlaybackControlsRow.RewindAction(context);
        mPrimaryActionsAdapter.add(initAction(rewindAction, new Runnable() {
            @Override
            public void run() {
                mControlsHandler.rewind();
            }
        }));

        // Play/Pause
        mPlayPauseAction = new PlaybackControlsRow.PlayPauseAction(context);
        mPrimaryActionsAdapter.add(initAction(mPlayPauseAction, new Runnable() {
            @Override
            public void run() {
                // Flips the icon before asking the handler to toggle: if isPaused() is true, false
                // is passed and the PAUSE icon shows right away.
                updatePlayOrPause(!mControlsHandler.isPaused());
                mControlsHandler.playOrPause();
            }
        }));

        // FastForward
        final Action fastForwardAction = new PlaybackControlsRow.FastForwardAction(context);
        mPrimaryActionsAdapter.add(initAction(fastForwardAction, new Runnable() {
            @Override
            public void run() {
                mControlsHandler.fastForward();
            }
        }));
    }

    /**
     * Clears and rebuilds the secondary buttons; with no controller or no VideoFull the bar is
     * left empty. Each button is added only when there is something to choose: localizations left
     * after excluding media types, any subtitles, or more than one quality.
     */
    private void initSecondaryActions(final Context context, final BasePlaybackFlowController playbackFlowController) {
        mSecondaryActionsAdapter.clear();

        if (playbackFlowController != null) {
            final VideoFull videoFull = playbackFlowController.getVideoFull();
            if (videoFull != null) {
                Action action;
                final ContentSettingsController contentSettingsController = playbackFlowController.getContentSettingsController();

                final Localization[] localizations = contentSettingsController.getLocalizations(videoFull.localizations, playbackFlowController.getExcludedMediaTypes());
                if (!ArrayUtils.isEmpty(localizations)) {
                    // Anonymous Action whose initializer block sets icon and label; the id comes
                    // from the counter, so every rebuild uses fresh ids.
                    action = new Action(mActionIdBase++) {
                        {
                            setIcon(context.getResources().getDrawable(R.drawable.ic_tv_player_localization_selector));
                            setLabel1(context.getString(R.string.tv_select_localization));
                        }
                    };
                    mSecondaryActionsAdapter.add(initAction(action, new Runnable() {
                        @Override
                        public void run() {
                            mControlsHandler.selectLocalization();
                        }
                    }));
                }

                // Ищем субтитры
                if (!ArrayUtils.isEmpty(videoFull.subtitles)) {
                    action = new Action(mActionIdBase++) {
                        {
                            setIcon(context.getResources().getDrawable(R.drawable.ic_tv_player_subtitles_selector));
                            setLabel1(context.getString(R.string.tv_select_subtitles));
                        }
                    };
                    mSecondaryActionsAdapter.add(initAction(action, new Runnable() {
                        @Override
                        public void run() {
                            mControlsHandler.selectSubtitles();
                        }
                    }));
                }

                // Ищем качество потока
                final ContentQuality[] qualities = contentSettingsController.getQualities(videoFull.files, videoFull.localizations, playbackFlowController.getExcludedMediaTypes());
                // A single quality offers no choice, so at least two are needed for the button.
                if ((qualities != null) && (qualities.length > 1)) {
                    action = new Action(mActionIdBase++) {
                        {
                            setIcon(context.getResources().getDrawable(R.drawable.ic_tv_player_quality_selector));
                            setLabel1(context.getString(R.string.tv_select_quality));
                        }
                    };
                    mSecondaryActionsAdapter.add(initAction(action, new Runnable() {
                        @Override
                        public void run() {
                            mControlsHandler.selectQuality();
                        }
                    }));
                }
            }
        }
    }

    /**
     * Rebinds item 0, the controls row, so the presenter redraws action icons and total time;
     * before setupRowsAdapter it does nothing.
     */
    private void updatePlayerControls() {
        if (mRowsAdapter != null) {
            mRowsAdapter.notifyArrayItemRangeChanged(0, 1);
        }
    }

    private void updatePlayOrPause(final boolean isPaused) {
        if (mPlayPauseAction != null) {
            // When paused the button shows PLAY (the action it offers), otherwise PAUSE.
            mPlayPauseAction.setIndex(isPaused ? PlaybackControlsRow.PlayPauseAction.PLAY : PlaybackControlsRow.PlayPauseAction.PAUSE);
            updatePlayerControls();
        }
    }

    private void updateDuration() {
        if (mPlaybackControlsRow != null) {
            mPlaybackControlsRow.setTotalTime(mDuration);
            updatePlayerControls();
        }
    }

    /**
     * Unlike updateDuration and updatePlayOrPause, this and updateBufferingProgress do not rebind
     * the row.
     */
    private void updateCurrentPosition() {
        if (mPlaybackControlsRow != null) {
            mPlaybackControlsRow.setCurrentTime(mCurrentPosition);
        }
    }

    private void updateBufferingProgress() {
        if (mPlaybackControlsRow != null) {
            // Converts a buffering percentage into a time on the duration scale, rounding up:
            // duration 1001 and progress 50 give 10.01 × 50 = 500.5, stored as 501.
            mPlaybackControlsRow.setBufferedProgress((int) Math.ceil((mDuration) / 100d * mBufferingProgress));
        }
    }

    @Override
    public void onActionClicked(final Action action) {
        // Ids with no registered handler are ignored.
        final Runnable handler = mActionHandlers.get((int) action.getId());
        if (handler != null) {
            handler.run();
        }
    }

    @Override
    public void onClick(final View view) {
        // A click on the overlay's root view re-shows the controls through tickle.
        tickle();
    }
//</editor-fold>


}
