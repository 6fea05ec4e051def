/*
 * Version-info callback that opens the quality selection step in player settings, with no
 * background check. It calls removeHideControlsDelay, builds the step from the API version,
 * version info, the quality and sound lists and the current quality, links it to the fragment,
 * sets mPlayerSettingsVisible and shows it through the navigator.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.client.tv.presentation.guide.step.SelectQualityStepFragment;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.format.ContentQuality;

final class QualitySelectionListener implements VersionInfoProvider.SuccessVersionInfoListener {

    private final PlayerControlsFragment fragment;
    private final ContentQuality[] qualities;
    private final ContentQuality[] sounds;
    private final ContentQuality quality;

    @Override
    public final void onVersionInfo(int apiVersion, VersionInfo versionInfo) {
        // onSettingsOpen is sent only when both mIContent and mPlaybackType are non-null;
        // otherwise the step still opens.
        if (fragment.mIContent != null && fragment.mPlaybackType != null) {
            fragment.mPlayerViewPresenter.onSettingsOpen();
        }
        fragment.removeHideControlsDelay();
        SelectQualityStepFragment stepFragment = SelectQualityStepFragment.create(apiVersion, versionInfo,
                qualities, sounds, quality, PlayerControlsFragment.class);
        stepFragment.setPlayerFragment(fragment);
        fragment.mPlayerSettingsVisible = true;
        fragment.mNavigator.showPlayerSettingsFragment(stepFragment);
    }

    QualitySelectionListener(PlayerControlsFragment fragment, ContentQuality[] qualities,
            ContentQuality[] sounds,
            ContentQuality quality) {
        this.fragment = fragment;
        this.qualities = qualities;
        this.sounds = sounds;
        this.quality = quality;
    }
}
