/*
 * Builds a guided-step list of subtitle tracks, headed by a made-up "subtitles disabled" entry,
 * and passes the chosen track to the hosting activity. The factory serializes the tracks into the
 * arguments, and it also stores the selected language when that language matches one of the
 * tracks. getSubtitlesFiles lazily deserializes the tracks and also creates the disabled entry, so
 * it must run before that entry is used. createSettingsActions calls it first, then adds the
 * disabled entry with id 99 and each track with id 100 plus its index. getSelectedPosition shifts
 * a match by one for the leading entry, and handleSettingsAction maps ids back to tracks.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.app.Activity;
import android.os.Bundle;
import androidx.leanback.widget.Action;
import android.text.TextUtils;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.framework.media.base.ContentSettingsController;
import ru.valvonex.framework.model.value.SubtitlesFile;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.Serializer;

/**
 * Представитель {@link BasePlayerSettingsStepFragment}, для выбора субтитров.
 */
public class SelectSubtitlesStepFragment extends BasePlayerSettingsStepFragment {
    /**
     * This id sits just below the track id range, so it cannot collide with any track id.
     */
    private static final int DEFAULT_SUBTITLES_ACTION_ID = 99;
    private static final int SUBTITLES_ACTION_ID_BASE = 100;

    private static final String KEY_SELECTED_SUBTITLES_LANG = "selected_subtitles_lang";
    private static final String KEY_SUBTITLES_FILES = "subtitles_files";

    private SubtitlesFile mDefaultSubtitlesFile;
    private SubtitlesFile[] mSubtitlesFiles = null;
    private String mSelectedSubtitlesLang = null;
    private boolean mSelectedSubtitlesLangAlreadyRead = false;

    public static SelectSubtitlesStepFragment create(SubtitlesFile[] subtitlesFiles,
                                                     String selectedLang) {
        Assert.assertFalse("ArrayUtils.isEmpty(subtitlesFiles) : 4028818A532D540501533296281D000C",
                ArrayUtils.isEmpty(subtitlesFiles));

        final Bundle args = new Bundle();
        args.putByteArray(KEY_SUBTITLES_FILES, Serializer.toBytes(subtitlesFiles));
        // The language is stored only if some track has exactly that short name; otherwise the key
        // is absent and the disabled entry is preselected.
        if (!TextUtils.isEmpty(selectedLang)) {
            for (SubtitlesFile subtitlesFile : subtitlesFiles) {
                if (TextUtils.equals(subtitlesFile.lang_short_name, selectedLang)) {
                    args.putString(KEY_SELECTED_SUBTITLES_LANG, selectedLang);
                    break;
                }
            }
        }

        final SelectSubtitlesStepFragment fragment = new SelectSubtitlesStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SubtitlesFile[] getSubtitlesFiles() {
        // The description is read from activity resources, so this call needs the fragment to be
        // attached to an activity.
        if (mDefaultSubtitlesFile == null) {
            //Код языка (null) - способ сказать "не показывать субтитры"
            mDefaultSubtitlesFile = new SubtitlesFile();
            mDefaultSubtitlesFile.lang_short_name = null;
            mDefaultSubtitlesFile.description = getActivity().getString(R.string.player_subtitles_disabled);
        }
        if (mSubtitlesFiles == null) {
            final byte[] subtitlesFilesBytes = getArguments().getByteArray(KEY_SUBTITLES_FILES);
            mSubtitlesFiles = Serializer.readArray(subtitlesFilesBytes, SubtitlesFile.class);
            // A null read result becomes an empty array, so callers can take the length and index
            // without null checks.
            if (mSubtitlesFiles == null) {
                mSubtitlesFiles = new SubtitlesFile[0];
            }
        }
        return mSubtitlesFiles;
    }

    private String getSelectedSubtitlesLang() {
        if (!mSelectedSubtitlesLangAlreadyRead) {
            mSelectedSubtitlesLangAlreadyRead = true;
            // This is null when the factory stored no language.
            mSelectedSubtitlesLang = getArguments().getString(KEY_SELECTED_SUBTITLES_LANG);
        }
        return mSelectedSubtitlesLang;
    }

    @Override
    protected void createSettingsActions() {
        final SubtitlesFile[] subtitlesFiles = getSubtitlesFiles();
        Assert.assertFalse("ArrayUtils.isEmpty(subtitlesFiles) : 4028818A5336A99B015336D4E9100001",
                ArrayUtils.isEmpty(subtitlesFiles));

        // The disabled entry is added first, so list position 0 always means no subtitles.
        addAction(DEFAULT_SUBTITLES_ACTION_ID)
                .setLayoutId(R.layout.tv_player_settings_guide_action)
                .setActionBinder(new PlayerSettingsActionBinder(mDefaultSubtitlesFile.description));

        final String selectedLang = getSelectedSubtitlesLang();
        for (int i = 0; i < subtitlesFiles.length; ++i) {
            addAction(SUBTITLES_ACTION_ID_BASE + i)
                    .setLayoutId(R.layout.tv_player_settings_guide_action)
                    .setActionBinder(new PlayerSettingsActionBinder(subtitlesFiles[i].description));
            // TextUtils.equals treats two nulls as equal, so with no stored language a track with
            // a null short name matches; the loop has no break, so the last match wins.
            if (TextUtils.equals(subtitlesFiles[i].lang_short_name, selectedLang)) {
                mSelectedPosition = i;
            }
        }
    }

    @Override
    protected int getSelectedPosition() {
        // A negative base position means no track matched; otherwise, for example, track index 2
        // becomes list position 3.
        int selectedPosition = super.getSelectedPosition();
        if (selectedPosition >= 0) {
            //Из-за одного "лишнего" первого "Без субтитров" сдвигаем всё на одну позицию
            selectedPosition++;
        } else {
            //Выбираем первый "Без субтитров"
            selectedPosition = 0;
        }
        return selectedPosition;
    }

    @Override
    protected boolean handleSettingsAction(final Action action) {
        final Activity activity = getActivity();
        if (activity instanceof ContentSettingsController.SettingsHandler) {
            final long actionId = action.getId();
            // This sends the made-up entry with a null language, which getSubtitlesFiles has
            // already built during createSettingsActions.
            if (actionId == DEFAULT_SUBTITLES_ACTION_ID) {
                ((ContentSettingsController.SettingsHandler) activity).onSubtitles(mDefaultSubtitlesFile);
            } else {
                final int index = (int) actionId - SUBTITLES_ACTION_ID_BASE;
                // Ids outside the range from 100 to 100 plus the track count minus one are
                // ignored.
                if (index >= 0 && index < getSubtitlesFiles().length) {
                    final SubtitlesFile subtitlesFile = getSubtitlesFiles()[index];
                    ((ContentSettingsController.SettingsHandler) activity).onSubtitles(subtitlesFile);
                }
            }
        }
        // The click is always reported as handled, even when the activity is not a settings
        // handler.
        return true;
    }
}
