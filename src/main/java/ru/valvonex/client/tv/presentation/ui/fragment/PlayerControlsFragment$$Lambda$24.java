package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.models.files.Localization;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.utils.ArrayUtils;

final /* synthetic */ class PlayerControlsFragment$$Lambda$24 implements Runnable {
    private final PlayerControlsFragment arg$1;
    private final Localization[] arg$2;
    private final ContentSettingsController arg$3;

    PlayerControlsFragment$$Lambda$24(PlayerControlsFragment playerControlsFragment, Localization[] localizations, ContentSettingsController contentSettingsController) {
        this.arg$1 = playerControlsFragment;
        this.arg$2 = localizations;
        this.arg$3 = contentSettingsController;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        Localization[] localizations = this.arg$2;
        ContentSettingsController contentSettingsController = this.arg$3;
        // Acts only while the controls are visible and no ad is showing. Otherwise the request is
        // dropped.
        if (playerControlsFragment.mControlsVisible && !playerControlsFragment.mIsAdvShowing) {
            String currentLocalizationLang = contentSettingsController.getCurrentLocalizationLang();
            // A null or empty localization list opens nothing. The current language is captured
            // now and handed to the version-info callback.
            if (!ArrayUtils.isEmpty(localizations)) {
                playerControlsFragment.mRunner.withVersion(new PlayerControlsFragment$$Lambda$28(playerControlsFragment, localizations, currentLocalizationLang));
            }
        }
    }
}
