/*
 * Builds a leanback guided step that lists video qualities for the player settings and marks paid
 * qualities with an icon. create packs the available and paid quality lists, plus an optional
 * preselected quality, into the fragment arguments as enums. readArguments restores them, and
 * createSettingsActions turns them into actions whose ids encode each quality's ordinal.
 * handleSettingsAction decodes a clicked id back into a quality, maps it through the player
 * controls fragment to a playable quality and passes it to the settings handler. Picking a paid
 * quality also shows a toast.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import android.os.Bundle;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;
import android.widget.Toast;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.guide.binder.CustomHeaderBinder;
import ru.valvonex.client.tv.presentation.ui.fragment.PlayerControlsFragment;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class SelectQualityStepFragment extends BasePlayerSettingsStepFragment {
    /**
     * Filled only by readArguments from the bundle that create wrote.
     */
    private ContentQuality[] mAvailableQualities = null;
    private ContentQuality[] mPaidQualities = null;

    /**
     * Quality whose action starts selected. It stays null when the argument is absent or its
     * ordinal is out of range.
     */
    private ContentQuality mSelectedQuality = null;

    public static SelectQualityStepFragment create(final int versionApi, final VersionInfo versionInfo,
            final ContentQuality[] availableQualities, final ContentQuality[] paidQualities,
            final ContentQuality selectedQuality, final Class<?> aFrom) {
        // Precondition: at least one available quality, since only available actions can carry the
        // initial selection.
        Assert.assertFalse("ArrayUtils.isEmpty(availableQualities) : 4028818A532D540501532D5405630000", ArrayUtils.isEmpty(availableQualities));
        SelectQualityStepFragment fragment = new SelectQualityStepFragment();
        return (SelectQualityStepFragment) fragment.setArguments(versionApi, versionInfo, bundle -> {
            writeEnumsToBundle(availableQualities, bundle, "available_qualities");

            bundle.putString("key_from", aFrom.getName());

            // The paid key is written only for a non-empty list, so readArguments finds it missing
            // otherwise.
            if (!ArrayUtils.isEmpty(paidQualities)) {
                writeEnumsToBundle(paidQualities, bundle, "paid_qualities");
            }

            // Only an ordinal that belongs to one of the two lists is stored. Any other selection
            // is dropped, and the step opens with no chosen quality.
            if (selectedQuality != null && (ArrayUtils.indexOf(availableQualities, selectedQuality) >= 0
                    || ArrayUtils.indexOf(paidQualities, selectedQuality) >= 0)) {
                bundle.putInt("selected_quality", selectedQuality.ordinal());
            }
        });
    }

    @Override
    protected final void readArguments(final Bundle arguments) {
        super.readArguments(arguments);

        mAvailableQualities = readEnumsFromBundle(ContentQuality.class, arguments, "available_qualities");
        mPaidQualities = readEnumsFromBundle(ContentQuality.class, arguments, "paid_qualities");

        // The ordinal is checked against the current enum, so a missing key (-1) or an
        // out-of-range value leaves mSelectedQuality null.
        final int quality = arguments.getInt("selected_quality", -1);
        final ContentQuality[] qualities = ContentQuality.values();
        if (quality >= 0 && quality < qualities.length) {
            mSelectedQuality = qualities[quality];
        }
    }

    /**
     * Adds one action per quality with id offsetId + ordinal, so ordinal 3 with offset 100 gives
     * id 103. Returns the id that matches selectedQuality, or -1 when the list is empty or has no
     * match.
     */
    private int addQualitiesActions(final ContentQuality[] qualities, final int offsetId, final boolean isPaidAction,
            final ContentQuality selectedQuality) {
        if (ArrayUtils.isEmpty(qualities)) return -1;

        int idToSelect = -1;
        for (ContentQuality quality : qualities) {
            int qualityNameId = ContentSettingsController.getQualityNameResId(quality);
            // Every quality listed must have a display-name resource.
            Assert.assertFalse("nameResId == 0 : 4028818A532D540501532D9C65460007", qualityNameId == 0);
            BaseCustomizedStepFragment.ActionBuilder builder = addAction(quality.ordinal() + offsetId);
            builder.mLayoutId = R.layout.tv_select_quality_guide_action;
            builder.mActionBinder = new SelectQualityActionBinder(qualityNameId, isPaidAction);
            if (selectedQuality != null && selectedQuality == quality) {
                idToSelect = offsetId + quality.ordinal();
            }
        }
        return idToSelect;
    }

    @Override
    protected final void createSettingsActions() {
        // Id 2 is a non-focusable header. It lies below 100, so handleSettingsAction ignores it.
        BaseCustomizedStepFragment.ActionBuilder header = addAction(2);
        header.mLayoutId = R.layout.tv_actions_binder_header_subscription;
        header.mIsFocusable = false;
        header.mHasNext = true;
        header.mActionBinder = new CustomHeaderBinder(R.string.tv_select_quality);

        // paid qualities use ids from 200, available ones from 100
        addQualitiesActions(mPaidQualities, 200, true, null);
        // Paid actions are given no selection, so a preselected quality that is only in the paid
        // list leaves mSelectedActionId at -1.
        mSelectedActionId = addQualitiesActions(mAvailableQualities, 100, false, mSelectedQuality);
    }

    // **************************************************************************
    // Actions
    // **************************************************************************

    private void setQuality(final ContentQuality quality, final boolean isPaid) {
        PlayerControlsFragment fragment = mPlayerControlsFragment;
        // The player takes the quality of the playing localization that stands for this one.
        final Quality selected = fragment.findQuality(quality);
        // When the player has no matching quality, the setting is left unchanged, but a paid pick
        // still shows the toast.
        if (selected != null) {
            fragment.mSettingsHandler.setQuality(selected);
        }
        if (isPaid) {
            String qualityName = fragment.getString(ContentSettingsController.getQualityNameResId(quality));
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.tv_paid_quality_text, qualityName), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final boolean handleSettingsAction(final Action action) {
        // Ids under 100, such as the header, and clicks while detached are swallowed. Every path
        // returns true.
        if ((int) action.getId() < 100 || getActivity() == null) return true;

        ContentQuality[] allQualities = ContentQuality.values();
        // The paid range is tried first. Id 203 gives index 3 directly. Id 103 gives -97, so the
        // available range is tried next and also yields index 3. A decoded quality is applied only
        // if it is in the matching list.
        int index = (int) action.getId() - 200;

        if (index >= 0 && index < allQualities.length) {
            ContentQuality quality = allQualities[index];
            if (ArrayUtils.indexOf(mPaidQualities, quality) >= 0) {
                setQuality(quality, true);
            }
        } else {
            index = (int) action.getId() - 100;
            if (index >= 0 && index < allQualities.length) {
                ContentQuality quality = allQualities[index];
                if (ArrayUtils.indexOf(mAvailableQualities, quality) >= 0) {
                    setQuality(quality, false);
                }
            }
        }
        return true;
    }

    /**
     * Passes the name resource to the base binder and adds the paid marker.
     */
    static final class SelectQualityActionBinder extends PlayerSettingsActionBinder {
        private final boolean mIsPaid;

        public SelectQualityActionBinder(final int nameResId, final boolean isPaid) {
            super(nameResId);
            mIsPaid = isPaid;
        }

        @Override
        public final void bindAction(final GuidedActionsStylist.ViewHolder v, final GuidedAction action, final View view) {
            super.bindAction(v, action, view);
            // The action layout must contain this view. It is shown for paid qualities and hidden
            // for the rest.
            final View paidIcon = view.findViewById(R.id.player_settings_image);
            paidIcon.setVisibility(mIsPaid ? View.VISIBLE : View.GONE);
        }
    }
}
