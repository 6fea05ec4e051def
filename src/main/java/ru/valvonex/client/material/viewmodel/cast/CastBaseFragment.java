/*
 * Base fragment for a cast screen that meets the IPlayerView contract mostly with empty methods,
 * so the presenter can drive it without any local player UI. A subclass supplies the presenter
 * through getPlayerViewPresenter and the layout through getLayoutId. onCreate builds the presenter
 * once and keeps the fragment instance across configuration changes. onStart and onStop hand this
 * view to the presenter and take it back, and onStop saves presenter state into the arguments
 * bundle, which onActivityCreated reads on restore. Methods declared final stay no-ops in every
 * subclass, while the non-final ones are hooks a cast screen may fill in.
 */
package ru.valvonex.client.material.viewmodel.cast;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.valvonex.client.appivi.R;
import ru.valvonex.logging.L;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.model.VideoSurfaceView;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.player.view.ViewPresenter;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.utils.Assert;

public abstract class CastBaseFragment<P extends ViewPresenter, VB extends ViewDataBinding> extends Fragment implements IPlayerView, BackPressHandler {

    /**
     * Created in onCreate and released in onDestroy; the lifecycle callbacks between those two use
     * it without a null check.
     */
    public P mPlayerViewPresenter;
    /**
     * Replaced on each onCreateView call, including the re-inflation in onConfigurationChanged,
     * and cleared in onDestroy.
     */
    public VB mLayoutBinding;

    /**
     * Called once from onCreate. It receives the arguments, or else the saved state, or else an
     * empty bundle, so the bundle passed in is never null.
     */
    public abstract P getPlayerViewPresenter(Bundle bundle);

    /**
     * The layout that onCreateView inflates and binds.
     */
    protected abstract int getLayoutId();

    @Override
    public final void addAfterSplashHiddenListener(final Runnable runnable) {
        // The runnable goes to Assert.safelyRunTask at once; nothing here waits for a splash to be
        // hidden.
        Assert.safelyRunTask(runnable);
    }

    @Override
    public final void applyAdPoints(int[] pointsInSeconds, int[] pointsInPixels) {

    }

    @Override
    public void applyCollectionTitle(String collectionTitle, String collectionEditionTitle) {
    }

    @Override
    public final void applyContentSettings(HolderSettingsProvider holderSettingsProvider, ContentSettingsController contentSettingsController, BasePlayerService player) {

    }

    @Override
    public final void applyControls(boolean showSpeed, boolean showSubtitlesAndAudio) {

    }

    @Override
    public final void applyDurationText(int totalTime) {

    }

    @Override
    public final void applyEndScreenContent(Video content, VhsNextVideo nextVideo, PlaybackType playbackType, boolean allEpisodesCompleted) {

    }

    @Override
    public void applyImage(String videoImageUrl) {

    }

    @Override
    public final void applyPauseScreenTime(int currentTime, int totalTime) {

    }

    @Override
    public final void applyPausedVideoScreenshot(Bitmap bmp) {

    }

    @Override
    public final void applyPictureInPictureMode(boolean isInPictureInPictureMode) {

    }

    @Override
    public final void applyPlaybackStarted(boolean isStarted) {

    }

    @Override
    public final void applyPlaybackType(PlaybackType playbackType, ViewMode viewMode, boolean hasSeasons, boolean hasEpisodes) {

    }

    @Override
    public void applySeekbarPos(int currentPos) {

    }

    @Override
    public final void applySplash(int splashText, boolean onlySpeed) {

    }

    @Override
    public final void applySplashBackgroundAndLogoVisibility(boolean isVisible) {

    }

    @Override
    public void applyVideoTitle(CharSequence title) {

    }

    @Override
    public final void applyWarningTextVisibility(boolean isVisible) {

    }

    @Override
    public final void clearDialogs() {

    }

    @Override
    public void close(boolean appFinished) {

    }

    @Override
    public final void dismissConnectionProblemDialog() {

    }

    @Override
    public final void enableControls(boolean isPlay, boolean isPlayer) {

    }

    @Override
    public final void episodesLoaded() {

    }

    @Override
    public final boolean isCurrentOrientationHorizontal() {
        // Always reports a non-horizontal orientation, whatever the device's real orientation is.
        return false;
    }

    @Override
    public final void mraidSubmitClick(boolean isMraidSubmitted) {

    }

    @Override
    public final boolean onVolumeKeyDown() {
        // Returning false leaves volume key presses unhandled by this view.
        return false;
    }

    @Override
    public final boolean onVolumeKeyUp() {
        return false;
    }

    @Override
    public final void pauseMraid() {

    }

    @Override
    public final void resetViews() {

    }

    @Override
    public final void resumeMraid() {

    }

    @Override
    public final void setOverlappedByDialog(boolean overlapped) {

    }

    @Override
    public void setPlayPauseState(boolean playing, boolean animate) {

    }

    @Override
    public final void setTimedText(CharSequence text) {

    }

    @Override
    public final void showCheckContentForCastFailedDialog() {

    }

    @Override
    public final void applyBufferPercent(int percent) {

    }

    @Override
    public final void setSeekGuardActive(boolean isActive) {

    }

    @Override
    public final void hideVisibilityDelayedItems(boolean immediately) {

    }

    @Override
    public final void showError(String error, boolean terminate) {

    }

    @Override
    public final void showLoadingFailed(ErrorObject error) {

    }

    @Override
    public final void showPlayFailed(PlayerError error) {

    }

    @Override
    public final void showErrorFilesForCastUnavailable() {

    }


    @Override
    public final void hideVideoPanels() {

    }

    @Override
    public final void onAdvEnded() {

    }

    @Override
    public final void onNewAdvStarted(boolean attachedToHlsPlayer, float remainingTime, String videoUrl, int quality) {

    }

    @Override
    public final void onVideoSizeAvailable(int width, int height) {

    }

    @Override
    public final void onVolumeChanged(int currentVolume) {

    }

    @Override
    public void showLoader() {

    }

    @Override
    public final void hidePlayer() {

    }

    @Override
    public final void onRootViewClick() {

    }

    @Override
    public void showPlayPauseButton() {

    }

    @Override
    public final void showPlayer() {

    }

    @Override
    public final void showSplash(Runnable splashListener) {

    }

    @Override
    public final void showSubscriptionButton() {

    }

    @Override
    public final void showVideoPanels(boolean animate, boolean wasFullscreen) {

    }

    @Override
    public final void showWatermark(Watermark watermarkContentImage) {

    }

    @Override
    public final void updateAdvPanel(String timerTextValue, Adv.AdvSkipStatus skipStatus, boolean showProgressBar, String advText, String resourceUrl, String clickBtnText, int currentAdvPosition, int advsSize) {

    }

    @Override
    public final void initAdapters(PlaybackType playbackType, boolean hasSeasons, boolean hasEpisodes) {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public final void hideSplash(Runnable splashListener) {
        // Unlike showSplash, which ignores its listener, this logs the listener and then runs it
        // right away; a null listener is only logged.
        L.l3(splashListener);
        if (splashListener != null) splashListener.run();
    }

    @Override
    public final VideoSurfaceView getSurfaceView() {
        // A cast screen has no video surface here, so callers receive null.
        return null;
    }

    @Override
    public final void hideSubscriptionButton() {

    }

    @Override
    public final void hideWatermark() {

    }

    @Override
    public void setViewMode(ViewMode viewMode, boolean cancelAnimations) {

    }

    @Override
    public void showEndScreenOrClose() {

    }

    @Override
    public void showEndScreenOrSystemUi() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);

        final ViewGroup view = (ViewGroup) getView();
        final AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (view != null && activity != null) {
            // The children of the current root are dropped and a newly inflated layout is added
            // inside that root. Because onCreateView replaces mLayoutBinding, the binding now
            // points at this nested layout rather than at the root the fragment first returned.
            view.removeAllViewsInLayout();
            view.addView(onCreateView(LayoutInflater.from(activity), view, null));
        }

        // The presenter is told of the change even when there is no view or activity to re-inflate
        // into.
        mPlayerViewPresenter.onConfigurationChanged();
    }

    @Override
    public final boolean handleBackPressed() {
        // Back presses are always consumed: close(true) runs and true is returned, and close does
        // nothing unless a subclass overrides it.
        close(true);
        return true;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance is not destroyed on a configuration change, so the presenter built
        // below survives rotation while onConfigurationChanged re-inflates only the layout.
        setRetainInstance(true);

        Bundle intent = getArguments();

        // Example: a fragment added without arguments and with no saved state gets a new empty
        // Bundle; with saved state it gets that bundle instead.
        if (intent == null) {
            if (savedInstanceState == null) {
                intent = new Bundle();
            } else {
                intent = savedInstanceState;
            }
        }

        mPlayerViewPresenter = getPlayerViewPresenter(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework, or onConfigurationChanged, adds
        // the returned root to the container itself.
        mLayoutBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null);
        return mLayoutBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the references are dropped, and both fields are
        // cleared before super.onDestroy, so the fragment holds neither one once it is gone.
        mPlayerViewPresenter.destroy();
        mPlayerViewPresenter = null;
        mLayoutBinding = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int height = getView().getLayoutParams().height;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // State is restored from the arguments bundle, not from savedInstanceState, because onStop
        // writes presenter state into the arguments; savedInstanceState only signals that this is
        // a restore.
        if (savedInstanceState != null) {
            Bundle intent = getArguments();
            mPlayerViewPresenter.onRestoreInstanceState(intent);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        // The presenter gets this fragment as its view on every start, with false as the third
        // argument, matching the stop(false) call in onStop.
        mPlayerViewPresenter.start(this, activity, false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Bundle intent = getArguments();
        // State is saved into the arguments before stop runs, so what onActivityCreated later
        // restores is the presenter's state from just before it stopped.
        mPlayerViewPresenter.onSaveInstanceState(intent);
        mPlayerViewPresenter.stop(false);
    }
}
