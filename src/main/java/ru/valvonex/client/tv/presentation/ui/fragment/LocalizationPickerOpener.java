/*
 * When run, passes a new LocalizationSettingsVersionListener, holding the fragment, the stored
 * localizations and the current localization language, to the fragment's mRunner.withVersion. The
 * language is read from the content settings controller at run time, not at construction.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.models.files.Localization;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.utils.ArrayUtils;

final class LocalizationPickerOpener implements Runnable {
    private final PlayerControlsFragment fragment;
    private final Localization[] localizations;
    private final ContentSettingsController contentSettingsController;

    LocalizationPickerOpener(PlayerControlsFragment playerControlsFragment, Localization[] localizations, ContentSettingsController contentSettingsController) {
        this.fragment = playerControlsFragment;
        this.localizations = localizations;
        this.contentSettingsController = contentSettingsController;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        Localization[] localizations = this.localizations;
        ContentSettingsController contentSettingsController = this.contentSettingsController;
        // Both flags are read when the task runs: hidden controls or a showing ad make it do
        // nothing, without even reading the language.
        if (playerControlsFragment.mControlsVisible && !playerControlsFragment.mIsAdvShowing) {
            String currentLocalizationLang = contentSettingsController.getCurrentLocalizationLang();
            // An empty localization array ends the run with no listener made.
            if (!ArrayUtils.isEmpty(localizations)) {
                playerControlsFragment.mRunner.withVersion(new LocalizationSettingsVersionListener(playerControlsFragment, localizations, currentLocalizationLang));
            }
        }
    }
}
