/*
 * Opens the subtitles picker unless the current localization has forced subtitles among the
 * available files. In that case it shows a short toast instead of the picker. It runs only while
 * the controls are visible and no ad is showing.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import ru.valvonex.client.appivi.R;
import ru.valvonex.models.files.Localization;
import ru.valvonex.models.files.SubtitlesFile;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.utils.ArrayUtils;

final class SubtitlesPickerOpener implements Runnable {
    private final PlayerControlsFragment fragment;
    private final HolderSettingsProvider holderSettingsProvider;
    private final ContentSettingsController contentSettingsController;

    SubtitlesPickerOpener(PlayerControlsFragment playerControlsFragment, HolderSettingsProvider holderSettingsProvider, ContentSettingsController contentSettingsController) {
        this.fragment = playerControlsFragment;
        this.holderSettingsProvider = holderSettingsProvider;
        this.contentSettingsController = contentSettingsController;
    }

    @Override
    public final void run() {
        // Ends up null when no forced subtitles file applies. This null value is what decides
        // between opening the picker and showing the toast.
        SubtitlesFile forcedSubtitles;
        PlayerControlsFragment playerControlsFragment = this.fragment;
        HolderSettingsProvider holderSettingsProvider = this.holderSettingsProvider;
        ContentSettingsController contentSettingsController = this.contentSettingsController;
        if (playerControlsFragment.mControlsVisible && !playerControlsFragment.mIsAdvShowing) {
            SubtitlesFile[] subtitlesFiles = holderSettingsProvider.mSubtitlesFiles;
            Localization[] localizations = holderSettingsProvider.mLocalizations;
            String currentLocalizationLang = contentSettingsController.getCurrentLocalizationLang();
            String currentSubtitlesLang = contentSettingsController.getCurrentSubtitlesLang();
            // forced subtitles of the current localization, 0 if none
            int forcedSubsId = 0;
            // The first localization whose lang_short_name equals the current language supplies
            // the id. TextUtils.equals also matches two null values. If no localization matches,
            // the id stays 0.
            if (!ArrayUtils.isEmpty(localizations)) {
                int length = localizations.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    Localization localization = localizations[i];
                    // Example: with localizations ru (forced_subs_id 0) and en (forced_subs_id 7)
                    // and current language en, the scan stops at en and forcedSubsId becomes 7.
                    if (TextUtils.equals(localization.lang_short_name, currentLocalizationLang)) {
                        forcedSubsId = localization.forced_subs_id;
                        break;
                    }
                    i++;
                }
            }
            // An id of 0, or no subtitles files, means there is no forced subtitle file to look
            // for.
            if (forcedSubsId == 0 || ArrayUtils.isEmpty(subtitlesFiles)) {
                forcedSubtitles = null;
            } else {
                int length = subtitlesFiles.length;
                int i = 0;
                // forcedSubtitles is reassigned on every pass, so it is reset to null when the
                // scan runs off the end; otherwise it would still hold the last file checked.
                while (true) {
                    if (i >= length) {
                        forcedSubtitles = null;
                        break;
                    }
                    forcedSubtitles = subtitlesFiles[i];
                    // Continuing the example: with files of ids 3 and 7, the scan stops at the
                    // second file. If no file has id 7, the result is null and the picker opens as
                    // usual.
                    if (forcedSubtitles.id == forcedSubsId) {
                        break;
                    }
                    i++;
                }
            }
            if (forcedSubtitles == null) {
                // PlayerControlsFragment$$Lambda$29 gets the subtitles files and current subtitles
                // language.
                playerControlsFragment.mRunner.withVersion(new PlayerControlsFragment$$Lambda$29(playerControlsFragment, subtitlesFiles, currentSubtitlesLang));
            } else if (!playerControlsFragment.isOnBackground()) {
                Toast.makeText(playerControlsFragment.getActivity(), playerControlsFragment.getString(R.string.tv_subtitles_is_forced), 0).show();
            }
        }
    }
}
