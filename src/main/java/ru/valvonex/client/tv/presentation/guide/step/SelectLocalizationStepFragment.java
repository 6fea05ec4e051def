/*
 * Player panel that lists localizations. create serializes the given array and the chosen id into
 * the arguments. readArguments restores them and builds a default entry. createSettingsActions
 * turns them into a header (id 2), a default row (id 99) and one row per localization at 100 plus
 * its index. A click maps the id back to the default entry or an array element and hands it to the
 * player controls' settings handler.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.leanback.widget.Action;
import android.text.TextUtils;

import ru.valvonex.client.activity.MainActivity;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.guide.binder.CustomHeaderBinder;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.LocalizationType;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class SelectLocalizationStepFragment extends BasePlayerSettingsStepFragment {

    private DescriptorLocalization mDefaultLocalization = null;
    private DescriptorLocalization[] mLocalizations = null;
    private int mSelectedLocalizationId = -1;

    public static SelectLocalizationStepFragment create(final int appVersion,
                                                        final VersionInfo versionInfo,
                                                        final DescriptorLocalization[] localizations,
                                                        final int selectedLocalizationId,
                                                        @NonNull final Class<?> from) {
        // Rejects an empty list up front; createSettingsActions asserts the same on the restored
        // array.
        Assert.assertFalse("ArrayUtils.isEmpty(localizations) : 4028818A532D540501533250675C0009", ArrayUtils.isEmpty(localizations));

        return new SelectLocalizationStepFragment().setArguments(appVersion, versionInfo, args -> {
            args.putByteArray("localizations", Serializer.arrayToBytes(localizations, DescriptorLocalization.class));
            args.putString("key_from", from.getName());
            // The selected id is stored only when some localization has that type id. For type ids
            // {3, 5} and a selected id of 7, the key stays absent and readArguments falls back to
            // -1.
            for (final DescriptorLocalization localization : localizations) {
                if (localization.localizationType != null && localization.localizationType.id == selectedLocalizationId) {
                    args.putInt("selected_localization_id", selectedLocalizationId);
                    break;
                }
            }
        });
    }

    @Override
    protected final void readArguments(@NonNull final Bundle args) {
        super.readArguments(args);

        // The default entry (id -1: no chosen localization, as the subtitles step's "off" entry)
        // is built from resources, so a Context is needed, which holds when this runs from onCreate.
        mDefaultLocalization = new DescriptorLocalization();
        mDefaultLocalization.localizationType = new LocalizationType();
        mDefaultLocalization.localizationType.id = -1;
        mDefaultLocalization.localizationType.title = getContext().getString(R.string.default_language);

        // A null result becomes an empty array, so the later length checks do not dereference
        // null.
        mLocalizations = Serializer.readArray(args.getByteArray("localizations"), DescriptorLocalization.class);
        if (mLocalizations == null) {
            mLocalizations = new DescriptorLocalization[0];
        }
        mSelectedLocalizationId = args.getInt("selected_localization_id", -1);
    }

    @Override
    protected final void createSettingsActions() {
        final DescriptorLocalization[] localizations = mLocalizations;
        Assert.assertFalse("ArrayUtils.isEmpty(localizations) : 4028818A5336A99B015336D857820002", ArrayUtils.isEmpty(localizations));

        // Unfocusable header row with id 2 that only shows the title string.
        final BaseCustomizedStepFragment.ActionBuilder headerAction = addAction(2);
        headerAction.mIsFocusable = false;
        headerAction.mHasNext = true;
        headerAction.mLayoutId = R.layout.tv_actions_binder_header_subscription;
        headerAction.mActionBinder = new CustomHeaderBinder(R.string.tv_select_localization);

        // The default row uses id 99, below the 100 range, so it cannot clash with a localization
        // row.
        final BaseCustomizedStepFragment.ActionBuilder defaultAction = addAction(99);
        defaultAction.mLayoutId = R.layout.tv_player_settings_guide_action;
        defaultAction.mActionBinder = new PlayerSettingsActionBinder(mDefaultLocalization.localizationType.title);

        // Localization actions use ids starting at 100, matching the array index
        final int selectedLocalizationId = mSelectedLocalizationId;
        // With type ids {4, 7} and 7 selected, the rows get ids 100 and 101 and mSelectedActionId
        // becomes 101. When no id is stored, no row is marked.
        for (int i = 0; i < localizations.length; ++i) {
            final BaseCustomizedStepFragment.ActionBuilder localizationAction = addAction(100 + i);
            localizationAction.mLayoutId = R.layout.tv_player_settings_guide_action;
            final LocalizationType localizationType = localizations[i].localizationType;
            localizationAction.mActionBinder = new PlayerSettingsActionBinder(localizationType != null ? localizationType.title : "");
            if (localizationType != null && localizationType.id == selectedLocalizationId) {
                mSelectedActionId = 100 + i;
            }
        }
    }

    private void setLocalization(final DescriptorLocalization localization) {
        mPlayerControlsFragment.mSettingsHandler.setLocalization(localization);
    }

    @Override
    protected final boolean handleSettingsAction(final Action action) {
        // Outside MainActivity the click changes nothing, yet the method returns true and the base
        // class still closes the panel.
        if (getActivity() instanceof MainActivity) {
            final long id = action.getId();
            if (id == 99L) {
                setLocalization(mDefaultLocalization);
            } else {
                // Reverses the id offset. Ids outside 0 to length-1 are ignored; for example, id
                // 105 with three localizations.
                final int index = (int) id - 100;
                if (index >= 0 && index < mLocalizations.length) {
                    setLocalization(mLocalizations[index]);
                }
            }
        }
        return true;
    }
}
