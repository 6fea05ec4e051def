/*
 * Builds a leanback guided step for choosing a subtitle track or turning subtitles off. create
 * serializes the subtitle list to bytes and keeps the preselected subtitle id only if some entry
 * carries it. readArguments deserializes the list and prepares the off entry from resources, which
 * needs an attached activity. createSettingsActions builds a header, an off action and one action
 * per subtitle, marking the preselected one. handleSettingsAction maps a clicked id to the chosen
 * entry and hands it to the player's settings handler.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import android.os.Bundle;
import androidx.leanback.widget.Action;
import android.text.TextUtils;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.guide.binder.CustomHeaderBinder;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

/**
 * Step for choosing subtitles. Id 2 is the header, 99 turns subtitles off, and 100 + i picks the
 * i-th subtitle.
 */
public final class SelectSubtitlesStepFragment extends BasePlayerSettingsStepFragment {

    /**
     * Subtitle type id to preselect. It is -1 when none was given or no entry carried the
     * requested id.
     */
    private int mSelectedSubtitlesId = -1;

    private Subtitle mDefaultSubtitlesFile;
    private Subtitle[] mSubtitlesFiles = null;

    public static SelectSubtitlesStepFragment create(final int versionApi, final VersionInfo versionInfo,
            final Subtitle[] subtitlesFiles, final int selectedSubtitlesId, final Class<?> aFrom) {
        // Precondition: at least one subtitle entry. createSettingsActions checks the same thing
        // on the restored list.
        Assert.assertFalse("ArrayUtils.isEmpty(subtitlesFiles) : 4028818A532D540501533296281D000C",
                ArrayUtils.isEmpty(subtitlesFiles));
        SelectSubtitlesStepFragment fragment = new SelectSubtitlesStepFragment();
        return (SelectSubtitlesStepFragment) fragment.setArguments(versionApi, versionInfo, bundle -> {
            bundle.putByteArray("subtitles_files", Serializer.arrayToBytes(subtitlesFiles, Subtitle.class));
            bundle.putString("key_from", aFrom.getName());

            // The id is kept only if some subtitle carries it. The return leaves the lambda at
            // the first match.
            for (Subtitle subtitle : subtitlesFiles) {
                if (subtitle.subtitleType != null && subtitle.subtitleType.id == selectedSubtitlesId) {
                    bundle.putInt("selected_subtitles_id", selectedSubtitlesId);
                    return;
                }
            }
        });
    }

    @Override
    protected final void readArguments(final Bundle arguments) {
        super.readArguments(arguments);

        // Entry handed to the player when subtitles are turned off; its id -1 marks that state.
        // getActivity() must be non-null when arguments are read.
        mDefaultSubtitlesFile = HolderSettingsProvider.getDefaultSubtitlesFile(getActivity().getResources());
        mDefaultSubtitlesFile.subtitleType.title = getActivity().getString(R.string.player_subtitles_disabled);

        mSubtitlesFiles = Serializer.readArray(arguments.getByteArray("subtitles_files"), Subtitle.class);
        // A null result is replaced by an empty array, so the length check in handleSettingsAction
        // always has an array to test.
        if (mSubtitlesFiles == null) {
            mSubtitlesFiles = new Subtitle[0];
        }
        // Falls back to -1 when create stored no id because no subtitle matched.
        mSelectedSubtitlesId = arguments.getInt("selected_subtitles_id", -1);
    }

    @Override
    protected final void createSettingsActions() {
        final Subtitle[] subtitlesFiles = mSubtitlesFiles;
        Assert.assertFalse("ArrayUtils.isEmpty(subtitlesFiles) : 4028818A5336A99B015336D4E9100001", ArrayUtils.isEmpty(subtitlesFiles));

        BaseCustomizedStepFragment.ActionBuilder header = addAction(2);
        header.mLayoutId = R.layout.tv_actions_binder_header_subscription;
        header.mIsFocusable = false;
        header.mHasNext = true;
        header.mActionBinder = new CustomHeaderBinder(R.string.tv_select_subtitles);

        // id 99 turns subtitles off, subtitle files use ids from 100
        BaseCustomizedStepFragment.ActionBuilder disabledAction = addAction(99);
        disabledAction.mLayoutId = R.layout.tv_player_settings_guide_action;
        // The off action shows the title that readArguments set on the default entry.
        disabledAction.mActionBinder = new PlayerSettingsActionBinder(mDefaultSubtitlesFile.subtitleType.title);

        // With duplicate ids the last match wins, and with no match mSelectedActionId is left
        // unchanged.
        final int selectedSubtitlesId = mSelectedSubtitlesId;
        for (int i = 0; i < subtitlesFiles.length; i++) {
            BaseCustomizedStepFragment.ActionBuilder subtitlesAction = addAction(i + 100);
            subtitlesAction.mLayoutId = R.layout.tv_player_settings_guide_action;
            subtitlesAction.mActionBinder = new PlayerSettingsActionBinder(
                    subtitlesFiles[i].subtitleType != null ? subtitlesFiles[i].subtitleType.title : null);
            if (subtitlesFiles[i].subtitleType != null && subtitlesFiles[i].subtitleType.id == selectedSubtitlesId) {
                mSelectedActionId = i + 100;
            }
        }
    }

    // **************************************************************************
    // Actions
    // **************************************************************************

    private void setSubtitles(final Subtitle subFile) {
        // The off entry and the real subtitles both go through this one handler call.
        mPlayerControlsFragment.mSettingsHandler.setSubtitles(subFile);
    }

    @Override
    protected final boolean handleSettingsAction(final Action action) {
        // Clicks while detached do nothing. Every path returns true.
        if (getActivity() != null) {
            final long id = action.getId();
            if (id == 99L) {
                setSubtitles(mDefaultSubtitlesFile);
            } else {
                // Any other id is turned into a list index by subtracting 100. Id 102 selects the
                // third entry, while the header's id 2 gives -98 and is ignored.
                int index = (int) id - 100;
                if (index >= 0 && index < mSubtitlesFiles.length) {
                    setSubtitles(mSubtitlesFiles[index]);
                }
            }
        }
        return true;
    }
}
