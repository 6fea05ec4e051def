/*
 * Predicts whether an action-bar item will be placed in the overflow menu, based on the screen
 * width in dp and the visible items of the menu.
 */
package ru.valvonex.client.utils;

import android.content.res.Resources;
import android.support.annotation.IdRes;
import android.view.Menu;
import android.view.MenuItem;

public final class MenuItemsUtils {
    private static final int MENU_WIDTH_2_ICONS = 360;
    private static final int MENU_WIDTH_3_ICONS = 500;
    private static final int MENU_WIDTH_4_ICONS = 600;

    // определяет, попадет ли данный потенциальный элемент меню в оверфлоу
    public static boolean isInOverFlowMenu(Resources res, Menu menu, @IdRes int menuItemId) {
        // Width bands set how many icons fit: 2 below 360 dp, 3 below 500 dp, 4 below 600 dp, and
        // 5 otherwise.
        final float screenWidth = res.getConfiguration().screenWidthDp;
        int iconsAllowed;
        if (screenWidth < MENU_WIDTH_2_ICONS) {
            iconsAllowed = 2;
        } else if (screenWidth < MENU_WIDTH_3_ICONS) {
            iconsAllowed = 3;
        } else if (screenWidth < MENU_WIDTH_4_ICONS) {
            iconsAllowed = 4;
        } else {
            iconsAllowed = 5;
        }

        int menuItemsSize = 0;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.isVisible()) {
                menuItemsSize++;
            }
        }
        boolean isInOverFlowMenu = menuItemsSize > iconsAllowed;
        // Example: at 400 dp, 3 icons fit. With 5 visible items, one slot goes to the overflow
        // icon, so items at visible positions 0 and 1 are shown and items from position 2 on
        // overflow. An id not found among the visible items returns true here, while without
        // overflow any id returns false.
        if (isInOverFlowMenu) {
            iconsAllowed--; // последний элемент должно показывать overflow icon
            int overflowIconsCount = 0;
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                if (!menu.getItem(i).isVisible()) {
                    continue;
                }
                if (menuItem.getItemId() == menuItemId && overflowIconsCount < iconsAllowed) {
                    isInOverFlowMenu = false;
                    break;
                }

                overflowIconsCount++;
            }
        }
        return isInOverFlowMenu;
    }
}
