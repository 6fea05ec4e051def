package ru.valvonex.client.tv.presentation.guide.step;

import android.os.Bundle;
import androidx.leanback.widget.Action;
import android.text.TextUtils;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.guide.binder.CustomHeaderBinder;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.files.SubtitlesFile;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

/**
 * Step for choosing subtitles. Id 2 is the header, 99 turns subtitles off, and 100 + i picks the
 * i-th file.
 */
public final class SelectSubtitlesStepFragment extends BasePlayerSettingsStepFragment {

    private String mSelectedSubtitlesLang = null;

    private SubtitlesFile mDefaultSubtitlesFile;
    private SubtitlesFile[] mSubtitlesFiles = null;

    public static SelectSubtitlesStepFragment create(final int versionApi, final VersionInfo versionInfo,
            final SubtitlesFile[] subtitlesFiles, final String selectedSubtitlesLang, final Class<?> aFrom) {
        Assert.assertFalse("ArrayUtils.isEmpty(subtitlesFiles) : 4028818A532D540501533296281D000C",
                ArrayUtils.isEmpty(subtitlesFiles));
        SelectSubtitlesStepFragment fragment = new SelectSubtitlesStepFragment();
        return (SelectSubtitlesStepFragment) fragment.setArguments(versionApi, versionInfo, bundle -> {
            bundle.putByteArray("subtitles_files", Serializer.arrayToBytes(subtitlesFiles, SubtitlesFile.class));
            bundle.putString("key_from", aFrom.getName());

            // The language is kept only if some file carries it. The return leaves the lambda at
            // the first match.
            if (!TextUtils.isEmpty(selectedSubtitlesLang)) {
                for (SubtitlesFile subtitle : subtitlesFiles) {
                    if (TextUtils.equals(subtitle.lang_short_name, selectedSubtitlesLang)) {
                        bundle.putString("selected_subtitles_lang", selectedSubtitlesLang);
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected final void readArguments(final Bundle arguments) {
        super.readArguments(arguments);

        // Entry handed to the player when subtitles are turned off; its null language marks that
        // state. getActivity() must be non-null when arguments are read.
        mDefaultSubtitlesFile = new SubtitlesFile();
        mDefaultSubtitlesFile.lang_short_name = null;
        mDefaultSubtitlesFile.description = getActivity().getString(R.string.player_subtitles_disabled);

        mSubtitlesFiles = Serializer.readArray(arguments.getByteArray("subtitles_files"), SubtitlesFile.class);
        // A missing or unreadable array becomes empty, so the later length checks still hold.
        if (mSubtitlesFiles == null) {
            mSubtitlesFiles = new SubtitlesFile[0];
        }
        mSelectedSubtitlesLang = arguments.getString("selected_subtitles_lang");
    }

    @Override
    protected final void createSettingsActions() {
        final SubtitlesFile[] subtitlesFiles = mSubtitlesFiles;
        Assert.assertFalse("ArrayUtils.isEmpty(subtitlesFiles) : 4028818A5336A99B015336D4E9100001", ArrayUtils.isEmpty(subtitlesFiles));

        BaseCustomizedStepFragment.ActionBuilder header = addAction(2);
        header.mLayoutId = R.layout.tv_actions_binder_header_subscription;
        header.mIsFocusable = false;
        header.mHasNext = true;
        header.mActionBinder = new CustomHeaderBinder(R.string.tv_select_subtitles);

        // id 99 turns subtitles off, subtitle files use ids from 100
        BaseCustomizedStepFragment.ActionBuilder disabledAction = addAction(99);
        disabledAction.mLayoutId = R.layout.tv_player_settings_guide_action;
        disabledAction.mActionBinder = new PlayerSettingsActionBinder(mDefaultSubtitlesFile.description);

        // A null selection also matches a file whose lang_short_name is null. With duplicate
        // languages the last match wins, and with no match mSelectedActionId is left unchanged.
        String selectedSubtitlesLang = mSelectedSubtitlesLang;
        for (int i = 0; i < subtitlesFiles.length; i++) {
            BaseCustomizedStepFragment.ActionBuilder subtitlesAction = addAction(i + 100);
            subtitlesAction.mLayoutId = R.layout.tv_player_settings_guide_action;
            subtitlesAction.mActionBinder = new PlayerSettingsActionBinder(subtitlesFiles[i].description);
            if (TextUtils.equals(subtitlesFiles[i].lang_short_name, selectedSubtitlesLang)) {
                mSelectedActionId = i + 100;
            }
        }
    }

    // **************************************************************************
    // Actions
    // **************************************************************************

    private void setSubtitles(final SubtitlesFile subFile) {
        mPlayerControlsFragment.mSettingsHandler.setSubtitles$4cdd77cb(subFile);
    }

    @Override
    protected final boolean handleSettingsAction(final Action action) {
        if (getActivity() != null) {
            final long id = action.getId();
            if (id == 99L) {
                setSubtitles(mDefaultSubtitlesFile);
            } else {
                // Ids outside 100 to 99 + length, like the header's 2, do nothing. With 3 files,
                // ids 100 to 102 map to indexes 0 to 2.
                int index = (int) id - 100;
                if (index >= 0 && index < mSubtitlesFiles.length) {
                    setSubtitles(mSubtitlesFiles[index]);
                }
            }
        }
        return true;
    }
}
