package ru.valvonex.client.material.viewmodel.cast;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.SeekBar;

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
import ru.valvonex.models.content.DescriptorSkipType;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Full-screen cast controller. Presenter callbacks update the binding, and user input on the seek
 * bar, buttons, toolbar and cast button goes back to the presenter.
 */
public class CastExpandedControllerFragment extends CastBaseFragment<CastExpandedControllerPresenter, CastExpandedControllerLayoutBinding> {

    private Drawable mPlayDrawable;
    private Drawable mPauseDrawable;

    @SuppressWarnings("deprecation")
    @NonNull
    public static CastExpandedControllerFragment newInstance() {
        return new CastExpandedControllerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        final FragmentActivity activity = getActivity();
        // Both icons are loaded once here, so setPlayPauseState only swaps cached drawables.
        // getActivity() must be non-null at this point.
        mPlayDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_cast_play);
        mPauseDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_cast_pause);
    }

    @NonNull
    @Override
    public CastExpandedControllerPresenter getPlayerViewPresenter(final Bundle savedInstanceState) {
        return new CastExpandedControllerPresenterImpl();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        ActivityOrientationController.setRequestedOrientation(activity, 2);
        // Top padding equals the status bar height, so the controller content starts below the
        // status bar.
        mLayoutBinding.castExpandedController.setPadding(0, ResourceUtils.getStatusBarHeight(activity), 0, 0);
        // The presenter is told the view is showing before the listeners and cast button are wired
        // in initializeViews.
        show();
        initializeViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cast_expanded_controller_layout;
    }

    @Override
    public void showLoader() {
        ViewUtils.showView(mLayoutBinding.loader);
    }

    @Override
    public void hideLoader() {
        ViewUtils.hideView(mLayoutBinding.loader);
    }

    @Override
    public void setViewMode(final IPlayerView.ViewMode mode, final boolean isParental) {
        // Only the listed modes change the time bar's visibility. Any other mode leaves it as it
        // was.
        switch (mode) {
            case TRAILER:
            case SERIAL:
            case COLLECTION:
            case OFFLINE:
            case OFFLINE_SERIAL:
            case OFFLINE_WITH_SUB:
            case OFFLINE_SERIAL_WITH_SUB:
            case CONTENT:
                ViewUtils.setViewVisible(mLayoutBinding.timeProgress, true);
                break;
            case ADV:
            case NONE:
                ViewUtils.setViewVisible(mLayoutBinding.timeProgress, false);
                break;
        }
    }

    @Override
    public void applyDurationText(final String value, final int maxValue) {
        // maxValue is not applied here. The seek bar keeps whatever max it already has.
        mLayoutBinding.duration.setText(value);
    }

    @Override
    public void applySeekbarPos(final int progress, final int currentTime) {
        // The text and the bar use different inputs: currentTime is formatted as a time, while
        // progress is in seek bar units.
        mLayoutBinding.currentPosition.setText(DateUtils.formatTime(currentTime));
        mLayoutBinding.seekBar.setProgress(progress);
    }

    @Override
    public void applyTitle(final CharSequence title) {
        mLayoutBinding.expandedControllerToolbar.setTitle(title);
    }

    @Override
    public void applyImage(final String url) {
        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(mLayoutBinding.thumbnail);
        ImageFetcher.getInstance().loadImage(url, callback);
    }

    @Override
    public void close() {
        mPlayerViewPresenter.onCloseByUser();
    }

    @Override
    public void setPlayPauseState(final boolean isPlaying, final boolean isIndeterminate) {
        // isIndeterminate is ignored. While playing, the button shows the pause icon; otherwise it
        // shows the play icon.
        mLayoutBinding.playPause.setImageDrawable(isPlaying ? mPauseDrawable : mPlayDrawable);
    }

    @Override
    public void showPlayNextButton() {
        ViewUtils.showView(mLayoutBinding.next);
    }

    @Override
    public void hidePlayNextButton() {
        ViewUtils.hideView(mLayoutBinding.next);
    }

    @Override
    public void showPlayPauseButton() {
        ViewUtils.showView(mLayoutBinding.playPause);
    }

    @Override
    public void hidePlayPauseButton() {
        ViewUtils.hideView(mLayoutBinding.playPause);
    }

    @Override
    public void showSkipButton(final DescriptorSkipType skipType, final boolean showSecondButton) {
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

    @Override
    public void show() {
        mPlayerViewPresenter.onShowingView();
    }

    @Override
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
        mPlayerViewPresenter.onConfigurationChanged();
        // Re-applies the listeners, the cast button menu and the navigation icon after the
        // configuration change.
        initializeViews();
    }

    private void initializeViews() {
        setListeners();
        setupCastButton(RemoteDeviceControllerImpl.INSTANCE::setupCastButtonInExpandedController);
        mLayoutBinding.expandedControllerToolbar.setNavigationIcon(R.drawable.ic_arrow_down_white);
    }

    private void setListeners() {
        mLayoutBinding.seekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mLayoutBinding.next.setOnClickListener(mOnClickListener);
        mLayoutBinding.playPause.setOnClickListener(mOnClickListener);
        // The navigation arrow closes the controller the same way close() does.
        mLayoutBinding.expandedControllerToolbar.setNavigationOnClickListener(v -> mPlayerViewPresenter.onCloseByUser());
        //Click на кнопку cast
        RemoteDeviceControllerImpl.INSTANCE.setOnCastButtonInExpandControllerClickListener(v -> ((CastExpandedControllerPresenterImpl) mPlayerViewPresenter).sendRocketCastStopClick());
        // This listener is registered on a singleton, and only onDestroy removes it.
        RemoteDeviceControllerImpl.INSTANCE.addOnDeviceEventsListener(mOnDeviceEventsListener);
    }

    public void setupCastButton(final RemoteDeviceController.RemoteCallback remoteCallback) {
        final Toolbar toolbarView = mLayoutBinding.expandedControllerToolbar;
        // The toolbar is checked before the cast menu is inflated into it and its item with id
        // R.id.cast is handed to the callback.
        if (toolbarView != null) {
            toolbarView.inflateMenu(R.menu.expanded_controller_menu);
            remoteCallback.setupCastButton(toolbarView.getMenu(), R.id.cast);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setListeners, so the singleton stops calling into this
        // fragment.
        RemoteDeviceControllerImpl.INSTANCE.removeOnDeviceEventsListener(mOnDeviceEventsListener);
    }

    private final SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            // applySeekbarPos also moves the bar, which fires this callback. Filtering on fromUser
            // keeps those programmatic updates from being sent back as seeks.
            if (fromUser) {
                // A fraction of the bar: progress 250 with max 1000 gives 0.25. With a max of 0,
                // float division yields NaN or Infinity.
                final float percent = (float) seekBar.getProgress() / seekBar.getMax();
                // Passes true while dragging; onStopTrackingTouch sends the final position with
                // false.
                mPlayerViewPresenter.onSeekTo(percent, true);
                mLayoutBinding.currentPosition.setText(mPlayerViewPresenter.getProgressTimeText(seekBar.getProgress()));
            }
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
            mPlayerViewPresenter.onSeekTrackingStarted();
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            final float percent = (float) seekBar.getProgress() / seekBar.getMax();
            // The final seek is reported before tracking is marked as stopped.
            mPlayerViewPresenter.onSeekTo(percent, false);
            mPlayerViewPresenter.onSeekTrackingStoped();
        }
    };

    /**
     * One listener serves both buttons and dispatches by view id. Other ids do nothing.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        final int id = v.getId();
        if (id == R.id.next) {
            ((CastExpandedControllerPresenter) mPlayerViewPresenter).onPlayNextButton(true);
        } else if (id == R.id.play_pause) {
            ((CastExpandedControllerPresenter) mPlayerViewPresenter).onPlayPauseButton(true);
        }
    };

    //Reports a cast device disconnection to the presenter
    private final RemoteDeviceController.OnDeviceEventsListener mOnDeviceEventsListener = new RemoteDeviceController.OnDeviceEventsListener() {
        // Only a disconnection is acted on. The other device events are ignored.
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
            // The presenter is null-checked because this listener stays registered until
            // onDestroy.
            if (mPlayerViewPresenter != null) {
                ((CastExpandedControllerPresenterImpl) mPlayerViewPresenter).sendRocketCastDisconnected();
            }
        }
    };
}
