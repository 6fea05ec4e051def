/*
 * Builds a guided-step list of video qualities, with paid ones first and then free ones, and
 * passes the user's pick to the hosting activity. The factory packs the quality arrays and the
 * preselected quality into the fragment arguments, and the getters unpack them lazily and cache
 * them in fields. createSettingsActions turns each quality into an action whose id holds both the
 * paid flag and the quality ordinal. handleSettingsAction decodes that id back into a quality and
 * calls the activity's SettingsHandler.onQuality.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.app.Activity;
import android.os.Bundle;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.media.base.ContentSettingsController;
import ru.valvonex.framework.model.value.ContentQuality;
import ru.valvonex.framework.utils.ArrayUtils;

/**
 * Представитель {@link BasePlayerSettingsStepFragment} для выбора качества видео.
 */
public class SelectQualityStepFragment extends BasePlayerSettingsStepFragment {
    /**
     * Free action ids are this base plus the quality ordinal, so ordinal 3 gives id 103.
     */
    private static final int AVAILABLE_QUALITY_ACTION_ID_BASE = 100;
    /**
     * Paid action ids are this base plus the ordinal, so ordinal 3 gives id 203;
     * handleSettingsAction tries this base first when decoding an id.
     */
    private static final int PAID_QUALITY_ACTION_ID_BASE = 200;

    private static final String KEY_AVAILABLE_QUALITIES = "available_qualities";
    private static final String KEY_PAID_QUALITIES = "paid_qualities";
    private static final String KEY_SELECTED_QUALITY = "selected_quality";

    /**
     * These caches are filled on first read from the arguments, and null means they have not been
     * read yet.
     */
    private ContentQuality[] mAvailableQualities = null;
    private ContentQuality[] mPaidQualities = null;
    private ContentQuality mSelectedQuality = null;
    /**
     * A separate flag is needed because null is a valid cached selection, so null alone cannot
     * mark the field as already read.
     */
    private boolean mSelectedQualityAlreadyRead = false;

    public static SelectQualityStepFragment create(ContentQuality[] availableQualities,
                                                   ContentQuality[] paidQualities,
                                                   ContentQuality selectedQuality) {
        // At least one free quality is required, while paid ones are optional.
        Assert.assertFalse("ArrayUtils.isEmpty(availableQualities) : 4028818A532D540501532D5405630000",
                ArrayUtils.isEmpty(availableQualities));

        final Bundle args = new Bundle();
        writeEnumsToBundle(availableQualities, args, KEY_AVAILABLE_QUALITIES);
        // A null or empty paid list is not written, so the paid key can be absent from the
        // arguments.
        if (!ArrayUtils.isEmpty(paidQualities)) {
            writeEnumsToBundle(paidQualities, args, KEY_PAID_QUALITIES);
        }
        // The selection is kept only if it appears in either list, and it is stored as its
        // ordinal; otherwise no key is written and getSelectedQuality later yields null.
        if (selectedQuality != null
                && (ArrayUtils.indexOf(availableQualities, selectedQuality) >= 0
                || ArrayUtils.indexOf(paidQualities, selectedQuality) >= 0)) {
            args.putInt(KEY_SELECTED_QUALITY, selectedQuality.ordinal());
        }

        final SelectQualityStepFragment fragment = new SelectQualityStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ContentQuality[] getAvailableQualities() {
        if (mAvailableQualities == null) {
            mAvailableQualities = readEnumsFromBundle(ContentQuality.class,
                    getArguments(), KEY_AVAILABLE_QUALITIES);
        }
        return mAvailableQualities;
    }

    private ContentQuality[] getPaidQualities() {
        if (mPaidQualities == null) {
            mPaidQualities = readEnumsFromBundle(ContentQuality.class,
                    getArguments(), KEY_PAID_QUALITIES);
        }
        return mPaidQualities;
    }

    private ContentQuality getSelectedQuality() {
        if (!mSelectedQualityAlreadyRead) {
            mSelectedQualityAlreadyRead = true;
            // The default of -1 marks a missing key, and an ordinal outside the current enum range
            // also leaves the selection null.
            final int selectedOrdinal = getArguments().getInt(KEY_SELECTED_QUALITY, -1);
            final ContentQuality[] values = ContentQuality.values();
            if (selectedOrdinal >= 0 && selectedOrdinal < values.length) {
                mSelectedQuality = values[selectedOrdinal];
            }
        }
        return mSelectedQuality;
    }

    /**
     * Добавляет список действий для указанных качеств.
     *
     * @param qualities        Список качеств.
     * @param actionIdBase     Базовое значение, для вычисления идентификатора элемента списка для указанного
     *                         <b>quality</b>.
     * @param isPaid           Флаг, указывающий, платное ли указанное качество
     * @param selectedQuality  Выбранное качество.
     *                         Если {@code null}, выбранное в списке качество не передается.
     * @return Позиция в списке качества, совпавшего с выбранным, или -1.
     */
    private int addQualitiesActions(ContentQuality[] qualities,
                                    int actionIdBase, boolean isPaid,
                                    ContentQuality selectedQuality) {
        // This stays -1 when the list is empty or nothing equals selectedQuality; if a quality
        // appears twice, the later match overrides the earlier one.
        int selectedPosition = -1;
        if (!ArrayUtils.isEmpty(qualities)) {
            for (int i = 0; i < qualities.length; ++i) {
                // Each quality must map to a display string resource, and zero means none is
                // defined.
                final int nameResId = ContentSettingsController.getQualityNameResId(qualities[i]);
                Assert.assertFalse("nameResId == 0 : 4028818A532D540501532D9C65460007", nameResId == 0);
                // The id holds the quality ordinal rather than its list index, so
                // handleSettingsAction can recover the quality without the array.
                addAction(actionIdBase + qualities[i].ordinal())
                        .setLayoutId(R.layout.tv_select_quality_guide_action)
                        .setActionBinder(new SelectQualityActionBinder(nameResId, isPaid));
                if (selectedQuality != null && selectedQuality == qualities[i]) {
                    selectedPosition = i;
                }
            }
        }
        return selectedPosition;
    }

    /**
     * Paid entries are added without a selection, and the stored position only counts within the
     * free list; getSelectedPosition later shifts it past the paid entries.
     */
    @Override
    protected void createSettingsActions() {
        //Добавляем список платных настроек, если есть
        addQualitiesActions(getPaidQualities(), PAID_QUALITY_ACTION_ID_BASE, true, null);
        //Добавляем список доступных бесплатных настроек
        mSelectedPosition = addQualitiesActions(getAvailableQualities(),
                AVAILABLE_QUALITY_ACTION_ID_BASE, false, getSelectedQuality());
    }

    @Override
    protected int getSelectedPosition() {
        // Free entries follow the paid ones, so the index is offset by the paid count: with 2 paid
        // qualities and the selected free one at index 1, the list position is 3.
        return mSelectedPosition >= 0 ? getPaidQualities().length + mSelectedPosition : -1;
    }

    @Override
    protected boolean handleSettingsAction(final Action action) {
        final boolean result;
        final int actionId = (int) action.getId();
        // Ids below the free base skip all decoding and fall to the outer branch.
        if (actionId >= AVAILABLE_QUALITY_ACTION_ID_BASE) {
            final Activity activity = getActivity();
            if (activity instanceof ContentSettingsController.SettingsHandler) {
                final ContentQuality[] qualities = ContentQuality.values();
                // Paid decoding is tried first: id 203 gives index 3, while a free id such as 103
                // gives -97 and drops to the free branch.
                final int paidQualityIndex = actionId - PAID_QUALITY_ACTION_ID_BASE;
                if (paidQualityIndex >= 0 && paidQualityIndex < qualities.length) {
                    //Выбрано одно из платных настроек
                    final ContentQuality quality = qualities[paidQualityIndex];
                    // The decoded quality is passed on only if it is still in the paid list; the
                    // boolean argument is true here and false in the free branch.
                    if (ArrayUtils.indexOf(getPaidQualities(), quality) >= 0) {
                        ((ContentSettingsController.SettingsHandler) activity)
                                .onQuality(quality, true);
                    }
                } else {
                    final int availableQualityIndex =
                            (int) action.getId() - AVAILABLE_QUALITY_ACTION_ID_BASE;
                    if (availableQualityIndex >= 0 && availableQualityIndex < qualities.length) {
                        //Выбрано одно из бесплатных настроек
                        final ContentQuality quality = qualities[availableQualityIndex];
                        if (ArrayUtils.indexOf(getAvailableQualities(), quality) >= 0) {
                            ((ContentSettingsController.SettingsHandler) activity)
                                    .onQuality(quality, false);
                        }
                    }
                }
                // Every branch reports the click as handled, whether or not a quality was passed
                // on.
                result = true;
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Класс для связи "контроллера" со "смотрителем" представления элемента списка выбора настроек.
     */
    private static class SelectQualityActionBinder extends PlayerSettingsActionBinder {
        /**
         * This flag decides whether the paid-marker image in the row layout is shown.
         */
        private final boolean mIsPaid;

        public SelectQualityActionBinder(final int stringResourceId, final boolean isPaid) {
            super(stringResourceId);
            mIsPaid = isPaid;
        }

        @Override
        public void bindAction(final GuidedActionsStylist.ViewHolder vh,
                               final GuidedAction action,
                               final View view) {
            super.bindAction(vh, action, view);
            // Visibility is set explicitly on every bind, so a bound view never keeps the marker
            // state from an earlier bind.
            ViewUtils.setViewVisible(view.findViewById(R.id.player_settings_image), mIsPaid);
        }
    }
}
