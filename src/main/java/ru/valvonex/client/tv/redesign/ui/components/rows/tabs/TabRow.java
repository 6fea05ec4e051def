package ru.valvonex.client.tv.redesign.ui.components.rows.tabs;

import androidx.leanback.widget.Row;

/**
 * The title row of a TV screen, with an optional subtitle and the tab titles under it; the
 * screens fill its fields and TabRowPresenter binds them.
 */
public class TabRow extends Row {
    public String mTitle;

    public String mSubtitle;

    public String[] mTabs;
}
