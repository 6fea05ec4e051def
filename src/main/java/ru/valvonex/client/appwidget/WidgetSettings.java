/*
 * Keeps the widget's shared choices (block type, list or grid layout, settings-screen flag and
 * refresh period) in PreferencesManager under fixed keys, so every provider instance and broadcast
 * reads the same values. The defaults are block 0, list layout, the content screen and HOUR.
 */
package ru.valvonex.client.appwidget;

import android.text.format.DateUtils;

import ru.valvonex.tools.PreferencesManager;

import ru.valvonex.client.R;

public class WidgetSettings {
    /**
     * 3 × 3,600,000 ms = 10,800,000 ms.
     */
    private static final long THREE_HOURS = 10800000;

    public static boolean isListViewVisible() {
        return PreferencesManager.getInst().get("widget_view_is_list", true);
    }

    public static void setListViewVisible(boolean isVisible) {
        PreferencesManager.getInst().put("widget_view_is_list", isVisible);
    }

    public static int getBlockType() {
        return PreferencesManager.getInst().get("widget_block_type", 0);
    }

    public static void setBlockType(int type) {
        PreferencesManager.getInst().put("widget_block_type", type);
    }

    public static int getCollectionViewId() {
        return isListViewVisible() ? R.id.widget_list_view : R.id.widget_grid_view;
    }

    public static boolean isSettingScreen() {
        return PreferencesManager.getInst().get("widget_settings", false);
    }

    public static void setSettingsScreen(boolean isScreen) {
        PreferencesManager.getInst().put("widget_settings", isScreen);
    }

    public static long getUpdateTimeMillis() {
        return getUpdateTimePeriod().Millis;
    }

    public static UpdatePeriod getUpdateTimePeriod() {
        // The period is stored as its ordinal, so reordering the constants changes the meaning of
        // saved values, and a stored number outside 0–3 throws ArrayIndexOutOfBoundsException.
        return UpdatePeriod.values()[PreferencesManager.getInst().get("widget_update_period", UpdatePeriod.DEFAULT.ordinal())];
    }

    public static void setUpdateTimePeriod(UpdatePeriod updateTime) {
        PreferencesManager.getInst().put("widget_update_period", updateTime.ordinal());
    }

    public enum UpdatePeriod {
        HOUR(DateUtils.HOUR_IN_MILLIS),
        THREE_HOURS(WidgetSettings.THREE_HOURS),
        DAY(DateUtils.DAY_IN_MILLIS),
        /**
         * MANUAL's 0 is never scheduled; WidgetProvider.setUpdateTime skips it.
         */
        MANUAL(0);

        public static final UpdatePeriod DEFAULT = HOUR;

        public final long Millis;

        UpdatePeriod(long millis) {
            Millis = millis;
        }
    }
}
