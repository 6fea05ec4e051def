/*
 * A selectable side-menu entry that draws an icon, a coloured label, an optional counter
 * background and a bottom divider into a recycled row view. Its nested DividerItem is a separate
 * non-interactive separator row. The TYPE_ constants give adapters distinct view types, so a
 * recycled view is only handed back to the kind of item that created it.
 */
package ru.valvonex.client.view.widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.view.BaseMenuItem;
import ru.valvonex.framework.view.IListItem;

public class MainMenuItem extends BaseMenuItem {
    public static final int TYPE_STANDART_ITEM = 0;
    public static final int TYPE_DIVIDER = 1;
    public static final int TYPE_SEARCH = 2;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_MEGAFON = 4;

    /**
     * Equals the number of TYPE_ values 0 through 4; it must grow with any new type.
     */
    public static final int TYPE_COUNT = 5;

    public static final int DEFAULT_COLOR = Color.WHITE;

    private final int mIconResId;
    private final int mColor;
    private final int mCounterResId;
    private String mText = null;
    private boolean mShowDivider = true;

    /**
     * The other constructors chain here, filling in 0 for a missing icon or counter resource and
     * white for a missing colour.
     */
    public MainMenuItem(int iconResId, String text, int color, int couterResId) {
        this.mIconResId = iconResId;
        this.mText = text;
        this.mColor = color;
        this.mCounterResId = couterResId;
    }

    public MainMenuItem(String text) {
        this(0, text, DEFAULT_COLOR, 0);
    }

    public MainMenuItem(int iconResId, String text) {
        this(iconResId, text, DEFAULT_COLOR, 0);
    }

    public MainMenuItem(int iconResId, String text, int color) {
        this(iconResId, text, color, 0);
    }

    public void setText(String text) {
        mText = text;
    }

    public void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
    }

    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getType() {
        // Fixed for this class. Subclasses that inflate a different layout must return another
        // type, or getView would receive a view without a Holder tag.
        return TYPE_STANDART_ITEM;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        Holder holder;
        // Views are looked up once and cached in a Holder tag; a recycled convertView is assumed
        // to carry that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.main_menu_standart_item, null);
            holder = new Holder( (ImageView)convertView.findViewById(R.id.left_icon),
                                 (TextView)convertView.findViewById(R.id.text_view),
                                 (TextView)convertView.findViewById(R.id.text_view_counter),
                                 convertView.findViewById(R.id.divider) );
            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }
        holder.IconView.setImageResource(mIconResId);
        holder.TextView.setText(mText);
        holder.TextView.setTextColor(mColor);

        // A resource id of 0 means no counter, so the background is cleared to the fully
        // transparent colour 0. This also wipes any counter left on a recycled view.
        if (mCounterResId != 0) {
            holder.CounterView.setBackgroundResource(mCounterResId);
        } else {
            holder.CounterView.setBackgroundColor(0);
        }

        ViewUtils.setViewVisible(holder.BottomDividerView, mShowDivider);

        // Both branches set a background so a recycled view never keeps the previous item's
        // selection state.
        if (isSelected) {
            convertView.setBackgroundResource(R.drawable.menu_item_selected);
        } else {
            convertView.setBackgroundResource(R.drawable.menu_item_bg);
        }

        return convertView;
    }

    private static class Holder {
        public final ImageView IconView;
        public final TextView TextView;
        public final TextView CounterView;
        public final View BottomDividerView;

        public Holder(ImageView iconView, TextView textView, TextView counterView, View bottomDividerView) {
            this.IconView = iconView;
            this.TextView = textView;
            this.CounterView = counterView;
            this.BottomDividerView = bottomDividerView;
        }
    }

    public static class DividerItem implements IListItem {
        @Override
        public int getType() {
            return TYPE_DIVIDER;
        }

        @Override
        public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.main_menu_divider, null);
            }
            // Focus and enabled flags are reset on every call, recycled views included, so the
            // divider can never be focused or clicked.
            convertView.setFocusable(false);
            convertView.setFocusableInTouchMode(false);
            convertView.setEnabled(false);

            return convertView;
        }
    }
}
