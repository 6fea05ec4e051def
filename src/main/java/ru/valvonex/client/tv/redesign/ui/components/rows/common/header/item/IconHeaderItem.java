/*
 * Named row header with a flag that tells DefaultListRowHeaderPresenter whether to show its icon.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item;

import androidx.leanback.widget.HeaderItem;

public final class IconHeaderItem extends HeaderItem {
    public final boolean mHasIcon;

    public IconHeaderItem(String name, boolean hasIcon) {
        super(name);
        mHasIcon = hasIcon;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this != o) {
            if (o != null && getClass() == o.getClass()) {
                IconHeaderItem that = (IconHeaderItem) o;

                if (mHasIcon != that.mHasIcon) {
                    equal = false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return mHasIcon ? 1 : 0;
    }
}
