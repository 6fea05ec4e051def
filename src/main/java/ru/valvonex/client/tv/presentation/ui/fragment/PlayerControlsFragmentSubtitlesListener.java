/*
 * Version-info callback that opens the subtitle selection step in player settings, but only while
 * the fragment is not in the background. It calls removeHideControlsDelay, builds the step from
 * the API version, version info, subtitle list and chosen id, links the step to the fragment, sets
 * mPlayerSettingsVisible and hands the step to the navigator.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.client.tv.presentation.guide.step.SelectSubtitlesStepFragment;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Subtitle;

final class PlayerControlsFragmentSubtitlesListener
        implements VersionInfoProvider.SuccessVersionInfoListener {

    private final PlayerControlsFragment fragment;
    private final Subtitle[] files;
    private final int subtitlesId;

    @Override
    public final void onVersionInfo(int apiVersion, VersionInfo versionInfo) {
        if (!fragment.isOnBackground()) {
            // The presenter hears onSettingsOpen only when content and playback type are both set;
            // the step is shown either way.
            if (fragment.mIContent != null && fragment.mPlaybackType != null) {
                fragment.mPlayerViewPresenter.onSettingsOpen();
            }
            fragment.removeHideControlsDelay();
            SelectSubtitlesStepFragment stepFragment = SelectSubtitlesStepFragment.create(apiVersion,
                    versionInfo, files, subtitlesId, PlayerControlsFragment.class);
            stepFragment.setPlayerFragment(fragment);
            fragment.mPlayerSettingsVisible = true;
            fragment.mNavigator.showPlayerSettingsFragment(stepFragment);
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
