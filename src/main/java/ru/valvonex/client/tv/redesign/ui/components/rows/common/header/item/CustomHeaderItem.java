/*
 * Header item carrying an icon resource, title and description for CustomHeaderPresenter; the base
 * name is left null and the title is kept in mTitle instead.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item;

import androidx.leanback.widget.HeaderItem;

public final class CustomHeaderItem extends HeaderItem {
    public final int mIcon;
    public final String mTitle;
    public final String mDescription;

    @Override
    public final CharSequence getDescription() {
        return mDescription;
    }

    public CustomHeaderItem(int icon, String title, String description) {
        super(null);
        mIcon = icon;
        mTitle = title;
        mDescription = description;
    }
}
