/*
 * Receives version info and opens the localization picker in the player settings area. It is built
 * with the localizations and the current language captured when it was created, and it does
 * nothing if the fragment has gone to the background by the time the callback arrives.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.client.tv.presentation.guide.step.SelectLocalizationStepFragment;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.files.Localization;

final class LocalizationSettingsVersionListener implements VersionInfoProvider.SuccessVersionInfoListener {
    private final PlayerControlsFragment fragment;
    /**
     * Captured when the listener is created; these are the localizations the picker offers.
     */
    private final Localization[] localizations;
    private final String currentLocalizationLang;

    LocalizationSettingsVersionListener(PlayerControlsFragment playerControlsFragment, Localization[] localizations, String currentLocalizationLang) {
        this.fragment = playerControlsFragment;
        this.localizations = localizations;
        this.currentLocalizationLang = currentLocalizationLang;
    }

    @Override
    public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        Localization[] localizations = this.localizations;
        String currentLocalizationLang = this.currentLocalizationLang;
        if (!playerControlsFragment.isOnBackground()) {
            // The presenter is notified only when both the content and the playback type are
            // known; the picker still opens when either is null.
            if (playerControlsFragment.mIContent != null && playerControlsFragment.mPlaybackType != null) {
                playerControlsFragment.mPlayerViewPresenter.onQualitiesSoundsOpen();
            }
            // Cancels the pending auto-hide so the controls stay put while the settings screen is
            // open.
            playerControlsFragment.removeHideControlsDelay();
            SelectLocalizationStepFragment create = SelectLocalizationStepFragment.create(appVersion, versionInfo, localizations, currentLocalizationLang, PlayerControlsFragment.class);
            // Links the picker back to this fragment; the settings-visible flag is set before
            // navigation.
            create.setPlayerFragment(playerControlsFragment);
            playerControlsFragment.mPlayerSettingsVisible = true;
            playerControlsFragment.mNavigator.showPlayerSettingsFragment(create);
        }
    }
}
