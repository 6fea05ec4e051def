package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.client.tv.presentation.guide.step.SelectSubtitlesStepFragment;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.files.SubtitlesFile;

/**
 * Opens the subtitles step once version info arrives. If the fragment has gone to the background
 * by then, nothing is shown.
 */
final class PlayerControlsFragmentSubtitlesListener
        implements VersionInfoProvider.SuccessVersionInfoListener {

    private final PlayerControlsFragment fragment;
    private final SubtitlesFile[] files;
    private final String language;

    @Override
    public final void onVersionInfo(int apiVersion, VersionInfo versionInfo) {
        PlayerControlsFragment f = fragment;
        if (!f.isOnBackground()) {
            // The presenter is told only when both the content and the playback type are set.
            if (f.mIContent != null && f.mPlaybackType != null) {
                f.mPlayerViewPresenter.onQualitiesSoundsOpen();
            }
            // Cancels auto-hide so the controls stay up behind the settings step.
            f.removeHideControlsDelay();
            SelectSubtitlesStepFragment stepFragment = SelectSubtitlesStepFragment.create(apiVersion,
                    versionInfo, files, language, PlayerControlsFragment.class);
            stepFragment.setPlayerFragment(f);
            f.mPlayerSettingsVisible = true;
            f.mNavigator.showPlayerSettingsFragment(stepFragment);
        }
    }

    PlayerControlsFragmentSubtitlesListener(PlayerControlsFragment fragment,
            SubtitlesFile[] files,
            String language) {
        this.fragment = fragment;
        this.files = files;
        this.language = language;
    }
}
