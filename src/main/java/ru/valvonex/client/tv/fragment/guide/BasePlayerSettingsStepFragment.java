package ru.valvonex.client.tv.fragment.guide;

import android.os.Build;
import android.os.Bundle;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.model.ActionBinder;
import ru.valvonex.framework.utils.ArrayUtils;

/**
 * Базовый класс для фрагментов с настройками плеера.
 */
abstract class BasePlayerSettingsStepFragment extends CustomizedStepFragment {

    /** Действие для возврата на предыдущий экран. */
    protected static final int BACK_ACTION_ID = 1;

    /** Длительность анимации перехода между экранами. */
    private static final int SLIDE_TRANSITION_DURATION = 100;

    /** Позиция быстрых действий, выбранная по умолчанию. */
    protected int mSelectedPosition = -1;

    /**
     * Записывает массив перечислений в {@link Bundle}.
     *
     * @param enums массив перечислений.
     * @param bundle {@link Bundle}, куда будет записан массив перечислений.
     * @param key ключ массива перечислений в {@link Bundle}.
     *
     * @param <E> класс перечисления.
     *
     * @return true, если массив перечислений успешно записан,
     * иначе false.
     */
    protected static <E extends Enum<E>> boolean writeEnumsToBundle(
            final E[] enums, final Bundle bundle, final String key) {
        // The bundle and a non-empty key are required. Otherwise the assertion fails.
        Assert.assertNotNull("bundle == null : 4028818A532D540501532D627BA50002", bundle);
        Assert.assertFalse("TextUtils.isEmpty(key) : 4028818A532D540501532D631F7E0003", TextUtils.isEmpty(key));
        boolean result = false;
        // A null or empty array writes nothing and returns false, so an older value under the key
        // is kept.
        if (!ArrayUtils.isEmpty(enums)) {
            // Ordinals are stored, not names. For example, {C, A} of enum {A, B, C} is stored as
            // [2, 0]. Reordering the enum constants changes the meaning of stored arrays.
            final int[] ordinals = new int[enums.length];
            for (int i = 0; i < ordinals.length; i++) {
                ordinals[i] = enums[i].ordinal();
            }
            bundle.putIntArray(key, ordinals);
            result = true;
        }
        return result;
    }

    /**
     * Считывает массив перечислений из {@link Bundle}.
     *
     * @param clazz класс перечисления.
     * @param bundle {@link Bundle}, из которого считывается массив перечислений.
     * @param key ключ массива перечислений в {@link Bundle}.
     *
     * @param <E> класс перечисления.
     *
     * @return массив перечислений.
     */
    protected static <E extends Enum<E>> E[] readEnumsFromBundle(
            final Class<E> clazz, final Bundle bundle, final String key) {
        Assert.assertNotNull("enumType == null : 4028818A532D540501532D65B8AE0004", clazz);
        Assert.assertNotNull("bundle == null : 4028818A532D540501532D65EB870005", bundle);
        Assert.assertFalse("TextUtils.isEmpty(key) : 4028818A532D540501532D696AF20006", TextUtils.isEmpty(key));
        // A missing key gives null here, which is handled like an empty array.
        final int[] ordinals = bundle.getIntArray(key);
        final E[] enums;
        if (!ArrayUtils.isEmpty(ordinals)) {
            final Collection<E> enumsCollection = new ArrayList<>(ordinals.length);
            final E[] enumConstants = clazz.getEnumConstants();
            for (final int ordinal : ordinals) {
                // Out-of-range ordinals are dropped silently, so the result can be shorter than
                // the stored array. For example, [0, 5] with three constants yields one element.
                if (ordinal >= 0 && ordinal < enumConstants.length) {
                    enumsCollection.add(enumConstants[ordinal]);
                }
            }
            enums = enumsCollection.toArray(ArrayUtils.newArray(clazz, enumsCollection.size()));
        } else {
            // The method always returns an array, possibly empty, and never null.
            enums = ArrayUtils.newArray(clazz, 0);
        }
        return enums;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide transitions exist only from API 21. Older devices keep the default transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Slide slideTransitionEnter = new Slide();
            slideTransitionEnter.setSlideEdge(Gravity.RIGHT);
            slideTransitionEnter.setDuration(SLIDE_TRANSITION_DURATION);
            setEnterTransition(slideTransitionEnter);

            final Slide slideTransitionExit = new Slide();
            slideTransitionExit.setSlideEdge(Gravity.RIGHT);
            slideTransitionExit.setDuration(SLIDE_TRANSITION_DURATION);
            setExitTransition(slideTransitionExit);
        }
    }

    /**
     * Возвращает позицию быстрых действий, выбранную по умолчанию.
     * Если позиция отрицательная, то
     * позиция выбранной строки не устанавливается.
     *
     * @return позиция быстрых действий, выбранная по умолчанию.
     */
    protected int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();
        // This is reset before subclasses build their actions, so a position from an earlier build
        // does not carry over.
        mSelectedPosition = -1;
        createSettingsActions();
        // The back action is added after the settings actions, so it is always last.
        addAction(BACK_ACTION_ID)
                .setLayoutId(R.layout.tv_player_settings_guide_action)
                .setActionBinder(new PlayerSettingsActionBinder(R.string.tv_guide_step_back));
    }

    /**
     * Создает действия для отображения настроек.
     */
    protected abstract void createSettingsActions();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View result = super.onCreateView(inflater, container, savedInstanceState);
        final int selectedPosition = getSelectedPosition();
        // A negative position means no action is preselected.
        if (selectedPosition >= 0) {
            setSelectedActionPosition(selectedPosition);
        }
        return result;
    }

    @Override
    public void closeFragment() {
        // Closing goes through the activity's back handling rather than removing the fragment
        // directly.
        getActivity().onBackPressed();
    }

    @Override
    public void onGuidedActionClicked(final GuidedAction action) {
        super.onGuidedActionClicked(action);
        switch ((int) action.getId()) {
            case BACK_ACTION_ID:
                closeFragment();
                break;
            default:
                // Each subclass decides whether a settings choice also closes the screen.
                if (handleSettingsAction(action)) {
                    closeFragment();
                }
        }
    }

    /**
     * Обрабатывает выбор быстрого действия для отображения настройки.
     *
     * @param action выбранное быстрое действия для отображения настройки.
     *
     * @return true, если фрагмент с настройками должен быть закрыт,
     * иначе false.
     */
    protected abstract boolean handleSettingsAction(Action action);

    /**
     * Binds a label to player_settings_name_text. Exactly one of the resource id or the string is
     * set, and each constructor asserts its value is present.
     */
    protected static class PlayerSettingsActionBinder implements ActionBinder {

        private final int mNameResId;
        private final String mName;

        public PlayerSettingsActionBinder(final int nameResId) {
            Assert.assertFalse("nameResId == 0 : 4028818A532D54050153327A2552000A", nameResId == 0);
            mNameResId = nameResId;
            mName = null;
        }

        public PlayerSettingsActionBinder(final String name) {
            Assert.assertFalse("TextUtils.isEmpty(name) : 4028818A532D54050153327A933C000B", TextUtils.isEmpty(name));
            mNameResId = 0;
            mName = name;
        }

        @Override
        public void bindAction(final GuidedActionsStylist.ViewHolder vh, final GuidedAction action, final View view) {
            final TextView nameText = (TextView) view.findViewById(R.id.player_settings_name_text);
            // A resource id of 0 means the string constructor was used.
            if (mNameResId != 0) {
                nameText.setText(mNameResId);
            } else {
                nameText.setText(mName);
            }
        }
    }
}
