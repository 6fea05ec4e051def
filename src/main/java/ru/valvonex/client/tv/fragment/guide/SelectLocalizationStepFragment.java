/*
 * A player-settings step listing localizations: one fixed default entry, followed by one entry per
 * localization passed to create. create serializes the array into the arguments and stores the
 * selected language only if it matches some entry's short name; getLocalizations and
 * getSelectedLocalizationLang read these back lazily and cache them. Choosing an entry maps its
 * action id back to a Localization and passes it to the host activity when that activity
 * implements ContentSettingsController.SettingsHandler. The selected list index is shifted by one
 * to account for the default entry.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.app.Activity;
import android.os.Bundle;
import androidx.leanback.widget.Action;
import android.text.TextUtils;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.framework.media.base.ContentSettingsController;
import ru.valvonex.framework.model.value.Localization;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.Serializer;

public class SelectLocalizationStepFragment extends BasePlayerSettingsStepFragment {

    /**
     * The default entry uses 99 and list entries use 100 plus their index, so the ranges never
     * overlap; for example, the third localization gets id 102.
     */
    private final static int DEFAULT_LOCALIZATION_ACTION_ID = 99;
    private final static int LOCALIZATION_ACTION_ID_BASE = 100;

    private final static String KEY_LOCALIZATIONS = "localizations";
    private final static String KEY_SELECTED_LOCALIZATION_LANG = "selected_localization_lang";


    /**
     * Built lazily with a null short name and a localized display name; it is kept outside the
     * serialized array.
     */
    private Localization mDefaultLocalization;
    private Localization[] mLocalizations = null;

    private String mSelectedLocalizationLang = null;
    private boolean mSelectedLocalizationLangAlreadyRead = false;


    @Override
    protected void createSettingsActions() {
        // Called first so that mDefaultLocalization exists before the default action reads its
        // lang.
        final Localization[] localizations = getLocalizations();
        // An empty array fails this assertion, including the empty array getLocalizations
        // substitutes when deserialization yields null.
        Assert.assertFalse("ArrayUtils.isEmpty(localizations) : 4028818A5336A99B015336D857820002", ArrayUtils.isEmpty(localizations));

        addAction(DEFAULT_LOCALIZATION_ACTION_ID)
                .setLayoutId(R.layout.tv_player_settings_guide_action)
                .setActionBinder(new PlayerSettingsActionBinder(mDefaultLocalization.lang));

        final String userAuthLanguage = getSelectedLocalizationLang();
        for (int i = 0; i < localizations.length; i++) {
            final int actionId = i + LOCALIZATION_ACTION_ID_BASE;
            addAction(actionId)
                    .setLayoutId(R.layout.tv_player_settings_guide_action)
                    .setActionBinder(new PlayerSettingsActionBinder(localizations[i].lang));

            // Stores the index within the list, not counting the default entry. Example: a match
            // at index 2 sets 2, and getSelectedPosition later returns 3.
            if (TextUtils.equals(localizations[i].lang_short_name, userAuthLanguage)) {
                mSelectedPosition = i;
            }
        }
    }

    // The default localization action comes first, so shift the selection by one
    @Override
    protected int getSelectedPosition() {
        int selectedPosition = super.getSelectedPosition();
        // Any negative value selects position 0, the default entry.
        return selectedPosition >= 0 ? selectedPosition + 1 : 0;
    }

    @Override
    protected boolean handleSettingsAction(Action action) {
        final Localization localization;
        final Activity activity = getActivity();
        if (activity instanceof ContentSettingsController.SettingsHandler) {
            final long actionId = action.getId();
            if (actionId == DEFAULT_LOCALIZATION_ACTION_ID) {
                localization = mDefaultLocalization;
                ((ContentSettingsController.SettingsHandler) activity).onLocalization(localization);
            } else {
                // Example: id 101 gives index 1; an id below 100 other than 99 gives a negative
                // index and is ignored, as is an index past the array end.
                final int localizationId = (int) actionId - LOCALIZATION_ACTION_ID_BASE;
                if (localizationId >= 0) {
                    final Localization[] localizations = getLocalizations();
                    if (localizationId < localizations.length) {
                        localization = localizations[localizationId];
                        ((ContentSettingsController.SettingsHandler) activity).onLocalization(localization);
                    }
                }
            }
        }
        // Returns true whether or not a localization was applied, even when the activity is not a
        // SettingsHandler.
        return true;
    }

    public static SelectLocalizationStepFragment create(Localization[] localizations,
                                                        String selectedLocalizationLang) {
        Assert.assertFalse("ArrayUtils.isEmpty(localizations) : 4028818A532D540501533250675C0009", ArrayUtils.isEmpty(localizations));

        final Bundle args = new Bundle();
        // The array travels as serialized bytes in the arguments and is read back by
        // getLocalizations.
        args.putByteArray(KEY_LOCALIZATIONS, Serializer.toBytes(localizations));

        // Example: with short names en and de, passing fr stores no key, so the fragment later
        // sees a null selected language.
        if (!TextUtils.isEmpty(selectedLocalizationLang)) {

            for (Localization localization : localizations) {
                if (TextUtils.equals(localization.lang_short_name, selectedLocalizationLang)) {
                    args.putString(KEY_SELECTED_LOCALIZATION_LANG, selectedLocalizationLang);
                    break;
                }
            }
        }

        final SelectLocalizationStepFragment fragment = new SelectLocalizationStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Localization[] getLocalizations() {
        if (mDefaultLocalization == null) {
            mDefaultLocalization = new Localization();
            mDefaultLocalization.lang_short_name = null;
            mDefaultLocalization.lang = getActivity().getString(R.string.player_localization_russian);
        }
        if (mLocalizations == null) {
            final Bundle arguments = getArguments();
            final byte[] localizationBytes = arguments.getByteArray(KEY_LOCALIZATIONS);
            mLocalizations = Serializer.readArray(localizationBytes, Localization.class);
            // A null result from Serializer.readArray becomes an empty array, so callers can
            // always read its length.
            if (mLocalizations == null) {
                mLocalizations = new Localization[0];
            }
        }
        return mLocalizations;
    }

    private String getSelectedLocalizationLang() {
        // A flag rather than a null check marks the first read, because null is a valid result
        // when no language was stored.
        if (!mSelectedLocalizationLangAlreadyRead) {
            mSelectedLocalizationLangAlreadyRead = true;
            mSelectedLocalizationLang = getArguments().getString(KEY_SELECTED_LOCALIZATION_LANG);
        }
        return mSelectedLocalizationLang;
    }
}
