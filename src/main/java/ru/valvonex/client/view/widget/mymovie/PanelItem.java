/*
 * Abstract base for panel entries, with int constants naming entry kinds; SEPARATOR is the value
 * MyMovieAdapter disables. itemSelected is static, so one selection is shared by every panel item.
 */
package ru.valvonex.client.view.widget.mymovie;

import ru.valvonex.client.view.widget.RemoteControlAdapter;
import ru.valvonex.framework.view.IListItem;

public abstract class PanelItem extends RemoteControlAdapter {

    public static IListItem itemSelected = null;

    public static final int ITEM_QUEUE = 0;
    public static final int ITEM_PAID = 1;
    public static final int ITEM_HISTORY = 2;
    public static final int ITEM_SUBSCRIPTION = 3;
    public static final int ITEM_CERTIFICATE = 4;
    public static final int ITEM_PERSONAL = 5;
    public static final int ITEM_SOCIAL = 6;
    public static final int SEPARATOR = 7;
    public static final int ITEM_SUBSCRIPTION_BLANK = 8;
    public static final int ITEM_CERTIFICATE_BLANK = 9;
}
