package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.client.tv.presentation.guide.step.SelectSubtitlesStepFragment;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Subtitle;

/**
 * Opens the subtitles step once version info arrives. If the fragment has gone to the background
 * by then, nothing is shown.
 */
final class PlayerControlsFragmentSubtitlesListener
        implements VersionInfoProvider.SuccessVersionInfoListener {

    private final PlayerControlsFragment fragment;
    private final Subtitle[] files;
    private final int subtitlesId;

    @Override
    public final void onVersionInfo(int apiVersion, VersionInfo versionInfo) {
        PlayerControlsFragment f = fragment;
        if (!f.isOnBackground()) {
            // The presenter is told only when both the content and the playback type are set.
            if (f.mIContent != null && f.mPlaybackType != null) {
                f.mPlayerViewPresenter.onSettingsOpen();
            }
            // Cancels auto-hide so the controls stay up behind the settings step.
            f.removeHideControlsDelay();
            SelectSubtitlesStepFragment stepFragment = SelectSubtitlesStepFragment.create(apiVersion,
                    versionInfo, files, subtitlesId, PlayerControlsFragment.class);
            stepFragment.setPlayerFragment(f);
            f.mPlayerSettingsVisible = true;
            f.mNavigator.showPlayerSettingsFragment(stepFragment);
        }
    }

    PlayerControlsFragmentSubtitlesListener(PlayerControlsFragment fragment,
            Subtitle[] files,
            int subtitlesId) {
        this.fragment = fragment;
        this.files = files;
        this.subtitlesId = subtitlesId;
    }
}
