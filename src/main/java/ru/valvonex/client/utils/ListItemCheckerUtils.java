/*
 * Maps a tab index to a list item view type number.
 */
package ru.valvonex.client.utils;

public class ListItemCheckerUtils {
    public static int getRatingViewType(int currentTab) {
        // Tabs 0, 1 and 2 give 5, 6 and 4; any other tab keeps -1.
        int type = -1;
        switch (currentTab) {
            case 0:
                type = 5;
                break;
            case 1:
                type = 6;
                break;
            case 2:
                type = 4;
                break;
            default:
                break;
        }
        return type;
    }

    public static int getCassViewType(int currentTab) {
        // Starts at 8, so tab 1 and every unknown tab share type 8; only tab 0 gives 7.
        int type = 8;
        switch (currentTab) {
            case 0:
                type = 7;
                break;
            case 1:
                type = 8;
                break;
            default:
                break;
        }
        return type;
    }
}
