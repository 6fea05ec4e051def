/*
 * Shows the full-screen cast controller: a toolbar with the title and a cast button, a thumbnail,
 * position and duration texts, a seek bar, play/pause and next buttons, and a loader. The
 * presenter drives it through the CastExpandedControllerView methods, which write to views found
 * through views(). User input goes the other way, as seek bar and click listeners call the
 * presenter. onViewCreated tells the presenter the view is showing and then wires listeners and
 * the cast button, and onConfigurationChanged repeats that wiring. A device-events listener
 * registered with the RemoteDeviceControllerImpl singleton reports disconnections until onDestroy
 * removes it.
 */
package ru.valvonex.client.material.viewmodel.cast;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ru.valvonex.client.appcore.activity.ActivityOrientationController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.CastExpandedControllerLayoutBinding;
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl;
import ru.valvonex.client.material.presenterimpl.cast.expandedcontroller.CastExpandedControllerPresenter;
import ru.valvonex.client.material.presenterimpl.cast.expandedcontroller.CastExpandedControllerPresenterImpl;
import ru.valvonex.client.material.presenterimpl.cast.expandedcontroller.CastExpandedControllerView;
import ru.valvonex.models.content.DescriptorSkipType;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

public class CastExpandedControllerFragment extends CastBaseFragment<CastExpandedControllerPresenter, CastExpandedControllerLayoutBinding>
        implements CastExpandedControllerView {

    /**
     * Icons for setPlayPauseState, loaded once in onCreate from the activity and reused on each
     * state change.
     */
    private Drawable mPlayDrawable;
    private Drawable mPauseDrawable;
    /**
     * Cache for views(); null until first use, then replaced whenever the binding's root changes.
     */
    private Views mViews;

    /**
     * The layout's views, found by their ids: the binding keeps only its root.
     */
    private static final class Views {
        final View root;
        final RelativeLayout castExpandedController;
        final ProgressBar loader;
        final RelativeLayout timeProgress;
        final TextView duration;
        final TextView currentPosition;
        final SeekBar seekBar;
        final Toolbar expandedControllerToolbar;
        final ImageView thumbnail;
        final ImageView playPause;
        final ImageView next;

        Views(final View root) {
            this.root = root;
            // The root itself is the controller container, so it is cast rather than looked up;
            // onViewCreated pads it.
            castExpandedController = (RelativeLayout) root;
            loader = root.findViewById(R.id.view_7f0a0404);
            timeProgress = root.findViewById(R.id.toolbar_root_layout);
            duration = root.findViewById(R.id.poster_subtitle);
            currentPosition = root.findViewById(R.id.description_text_view);
            seekBar = root.findViewById(R.id.seekbar);
            expandedControllerToolbar = root.findViewById(R.id.poster_toolbar);
            thumbnail = root.findViewById(R.id.thumbnail_oneup_button);
            playPause = root.findViewById(R.id.play_pause);
            next = root.findViewById(R.id.next);
        }
    }

    /**
     * The views of the binding's current root (onConfigurationChanged inflates the layout again).
     */
    private Views views() {
        final View root = mLayoutBinding.getRoot();
        // Compares by reference: a new root forces a fresh lookup, while repeated calls on the
        // same root reuse the cached views instead of searching the tree again.
        if (mViews == null || mViews.root != root) {
            mViews = new Views(root);
        }
        return mViews;
    }

    @SuppressWarnings("deprecation")
    @NonNull
    public static CastExpandedControllerFragment newInstance() {
        return new CastExpandedControllerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onCreateOptionsMenu inflate the expanded controller menu.
        setHasOptionsMenu(true);
        final FragmentActivity activity = getActivity();
        // Uses getActivity, so the fragment must be attached by onCreate.
        mPlayDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_cast_play);
        mPauseDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_cast_pause);
    }

    @NonNull
    @Override
    public CastExpandedControllerPresenter getPlayerViewPresenter(final Bundle savedInstanceState) {
        // Must stay a CastExpandedControllerPresenterImpl: the cast button listener and the
        // disconnect handler cast mPlayerViewPresenter to it, and any other type would throw
        // ClassCastException there.
        return new CastExpandedControllerPresenterImpl();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        ActivityOrientationController.setRequestedOrientation(activity, 2);
        // Top padding equal to the status bar height keeps the controller content below the status
        // bar.
        views().castExpandedController.setPadding(0, ResourceUtils.getStatusBarHeightForDrawing(activity), 0, 0);
        // The presenter hears onShowingView before initializeViews attaches the listeners.
        show();
        initializeViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cast_expanded_controller_layout;
    }

    @Override
    public void showLoader() {
        ViewUtils.showView(views().loader);
    }

    @Override
    public void hideLoader() {
        ViewUtils.hideView(views().loader);
    }

    @Override
    public void setViewMode(final IPlayerView.ViewMode mode, final boolean isParental) {
        // Modes that are not listed leave the time row's visibility as it was; for example,
        // CONTENT shows the row and ADV hides it.
        switch (mode) {
            case TRAILER:
            case SERIAL:
            case COLLECTION:
            case OFFLINE:
            case OFFLINE_SERIAL:
            case OFFLINE_WITH_SUB:
            case OFFLINE_SERIAL_WITH_SUB:
            case CONTENT:
                ViewUtils.setViewVisible(views().timeProgress, true);
                break;
            case ADV:
            case NONE:
                ViewUtils.setViewVisible(views().timeProgress, false);
                break;
        }
    }

    @Override
    public void applyDurationText(final String value, final int maxValue) {
        // maxValue plays no part here; only the duration text changes.
        views().duration.setText(value);
    }

    @Override
    public void applySeekbarPos(final int progress, final int currentTime) {
        // The text comes from currentTime through DateUtils.formatTime and the bar position from
        // progress; the presenter supplies both.
        views().currentPosition.setText(DateUtils.formatTime(currentTime));
        views().seekBar.setProgress(progress);
    }

    @Override
    public void applyVideoTitle(final CharSequence title) {
        views().expandedControllerToolbar.setTitle(title);
    }

    @Override
    public void applyImage(final String url) {
        // The callback holds the thumbnail view, and ImageFetcher loads url and hands the result
        // to it.
        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(views().thumbnail);
        ImageFetcher.getInstance().loadImage(url, callback);
    }

    @Override
    public void close(final boolean appFinished) {
        mPlayerViewPresenter.onCloseByUser(appFinished);
    }

    @Override
    public void setPlayPauseState(final boolean isPlaying, final boolean isIndeterminate) {
        // Shows the action a tap would take: the pause icon while playing, otherwise the play
        // icon. isIndeterminate is not used.
        views().playPause.setImageDrawable(isPlaying ? mPauseDrawable : mPlayDrawable);
    }

    @Override
    public void showPlayNextButton() {
        ViewUtils.showView(views().next);
    }

    @Override
    public void hidePlayNextButton() {
        ViewUtils.hideView(views().next);
    }

    @Override
    public void showPlayPauseButton() {
        ViewUtils.showView(views().playPause);
    }

    @Override
    public void hidePlayPauseButton() {
        ViewUtils.hideView(views().playPause);
    }

    @Override
    public void applySkipButton(final DescriptorSkipType skipType, final boolean showSecondButton) {
        //empty
    }

    @Override
    public void showSettingsLoader() {
        //empty
    }

    @Override
    public void hideSettingsLoader() {
        //empty
    }

    @Override
    public void hideSkipButton() {
        //empty
    }

    /**
     * The expanded controller has no end screen, menu settings, full-screen or marathon controls
     * and no picture-in-picture: these player callbacks do nothing here, as in the mini controller.
     */
    @Override
    public boolean isShowingEndScreen() {
        return false;
    }

    @Override
    public void setIsPendingPIP(final boolean isPendingPIP) {
    }

    @Override
    public void refreshMenuSettings() {
    }

    @Override
    public void setFullScreenButtonVisibility(final boolean isVisible) {
    }

    @Override
    public void setCastButtonVisibility(final boolean isVisible) {
    }

    @Override
    public void fadeOutPlayer(final boolean isVisible, final boolean clearTextTrack) {
    }

    @Override
    public void fadeInPlayer() {
    }

    @Override
    public void updateSeeAlsoVisibility() {
    }

    @Override
    public void initMarathonMode(final boolean hasVideoPane, final boolean hasSerialPane) {
    }

    @Override
    public void setMarathonActive(final boolean isVisible, final boolean isVertical) {
    }

    public void show() {
        // Called from onViewCreated; hide is its counterpart through onHidingView.
        mPlayerViewPresenter.onShowingView();
    }

    public void hide() {
        mPlayerViewPresenter.onHidingView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.expanded_controller_menu, menu);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The presenter is told first. Then the listeners, the cast button and the navigation icon
        // are applied again to the views of the current root.
        mPlayerViewPresenter.onConfigurationChanged();
        initializeViews();
    }

    private void initializeViews() {
        setListeners();
        // The toolbar menu and the id of its cast item are handed to the singleton's setup method
        // through setupCastButton.
        setupCastButton(RemoteDeviceControllerImpl.INSTANCE::setupCastButtonInExpandedController);
        views().expandedControllerToolbar.setNavigationIcon(R.drawable.ic_arrow_down_white);
    }

    private void setListeners() {
        views().seekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        views().next.setOnClickListener(mOnClickListener);
        views().playPause.setOnClickListener(mOnClickListener);
        // The toolbar's navigation arrow closes the controller the same way as close(true).
        views().expandedControllerToolbar.setNavigationOnClickListener(v -> mPlayerViewPresenter.onCloseByUser(true));
        //Click на кнопку cast
        RemoteDeviceControllerImpl.INSTANCE.setOnCastButtonInExpandControllerClickListener(v -> ((CastExpandedControllerPresenterImpl) mPlayerViewPresenter).sendRocketCastStopClick());
        // The singleton keeps this listener until onDestroy removes it.
        RemoteDeviceControllerImpl.INSTANCE.addOnDeviceEventsListener(mOnDeviceEventsListener);
    }

    public void setupCastButton(final RemoteDeviceController.RemoteCallback remoteCallback) {
        final Toolbar toolbarView = views().expandedControllerToolbar;
        // Null only when the layout has no view with that toolbar id; the cast button is then not
        // set up.
        if (toolbarView != null) {
            // The menu is inflated into the toolbar itself, and the callback then finds the cast
            // item in that menu by R.id.cast.
            toolbarView.inflateMenu(R.menu.expanded_controller_menu);
            remoteCallback.setupCastButton(toolbarView.getMenu(), R.id.cast);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RemoteDeviceControllerImpl.INSTANCE.removeOnDeviceEventsListener(mOnDeviceEventsListener);
    }

    private final SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            // Progress set through applySeekbarPos is not from the user and is ignored, so
            // presenter updates do not come back as seeks.
            if (fromUser) {
                // The cast to float avoids integer division: progress 250 with max 1000 gives
                // 0.25, where int division would give 0.
                final float percent = (float) seekBar.getProgress() / seekBar.getMax();
                mPlayerViewPresenter.onSeekTo(percent, true);
                // The position text follows the thumb during the drag, using the presenter's text
                // for the raw progress.
                views().currentPosition.setText(mPlayerViewPresenter.getProgressTimeText(seekBar.getProgress()));
            }
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
            mPlayerViewPresenter.onSeekTrackingStarted();
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            // On release the final fraction is sent with false before tracking ends, so the
            // presenter gets the last seek before onSeekTrackingStoped.
            final float percent = (float) seekBar.getProgress() / seekBar.getMax();
            mPlayerViewPresenter.onSeekTo(percent, false);
            mPlayerViewPresenter.onSeekTrackingStoped();
        }
    };

    /**
     * One listener serves both buttons and dispatches by view. Other views do nothing.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        // Comparing by identity against views() works because the listeners are set again after
        // each root change, on the same objects that views() returns.
        if (v == views().next) {
            mPlayerViewPresenter.onPlayNextButton(true);
        } else if (v == views().playPause) {
            mPlayerViewPresenter.onPlayPauseButton();
        }
    };

    //Reports a cast device disconnection to the presenter
    private final RemoteDeviceController.OnDeviceEventsListener mOnDeviceEventsListener = new RemoteDeviceController.OnDeviceEventsListener() {
        @Override
        public void onDeviceAvailable() {
        }

        @Override
        public void onDeviceUnavailable() {
        }

        @Override
        public void onDeviceConnectedError() {
        }

        @Override
        public void onDeviceConnected() {
        }

        @Override
        public void onDeviceDisconnected(final RemoteDevice device) {
            // No report is sent while mPlayerViewPresenter is null; the other device events are
            // ignored.
            if (mPlayerViewPresenter != null) {
                ((CastExpandedControllerPresenterImpl) mPlayerViewPresenter).sendRocketCastDisconnected();
            }
        }
    };
}
