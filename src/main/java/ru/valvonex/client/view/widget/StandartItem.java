/*
 * Builds menu list rows: a standard row with icon, text, text colour, a counter badge and an
 * optional bottom divider, plus a divider row and a search row. Each row class returns a type id
 * from getType and builds or reuses its view in getView. The standard row stores its child views
 * in a Tag kept on the view itself, so a reused view skips the lookups. The standard row is
 * highlighted when it is the same object as the inherited itemSelected.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.BaseMenuItem;
import ru.valvonex.framework.view.IListItem;

/**
 * Стандартный item
 * icon, title, background image
 */

public class StandartItem extends BaseMenuItem {

    /**
     * Passed straight to setTextColor; as an ARGB int, -1 is opaque white.
     */
    public static final int COLOR_DEFAULT = -1;

    /**
     * Row type ids returned by getType. Classes in this file return only 0, 1 and 2.
     */
    public static final int TYPE_STANDART_ITEM = 0;
    public static final int TYPE_DIVIDER = 1;
    public static final int TYPE_SEARCH = 2;
    public static final int TYPE_MEGAFON = 4;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_SEARCH_SWITCH = 5;
    public static final int TYPE_COUNT = 5;


    String text = null;
    public String textCounter = null;
    /**
     * 0 means the counter gets a transparent background; any other value is used as its background
     * resource.
     */
    public int resTextCounter = 0;
    private int iconRes = 0;
    private boolean mShowDivider = true;
    /**
     * Applied as the text colour on every getView call.
     */
    int color;
    boolean isIviPlus;

    /**
     * Sets a counter background; isIviPlus stays false.
     */
    public StandartItem (int iconRes, String text, int color, int resTextCounter) {
        super();
        this.iconRes = iconRes;
        this.text = text;
        this.color = color;
        this.resTextCounter = resTextCounter;
    }

    /**
     * resTextCounter stays 0 here, so the counter background is transparent.
     */
    public StandartItem (int iconRes, String text, int color, boolean isIviPlus) {
        super();
        this.iconRes = iconRes;
        this.text = text;
        this.isIviPlus = isIviPlus;
        this.color = color;
    }
    
    /**
     * Both short constructors go through the boolean constructor with isIviPlus false.
     */
    public StandartItem (int iconRes, String text) {
        this(iconRes, text, COLOR_DEFAULT, false);
    }

    public StandartItem (int iconRes, String text, int color) {
        this(iconRes, text, color, false);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
    }

    @Override
    public int getType() {
        return TYPE_STANDART_ITEM;
    }
	
    public void isAdapted() {
    }

    public boolean isSelectable() {
        return true;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {

        final StandartItem.Tag tag;
        // A new view is inflated and its children are cached in a Tag. A reused view must have
        // come from this row type, or the cast to Tag fails.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.main_menu_standart_item, null);
            tag = new StandartItem.Tag();
            tag.textView = (TextView)convertView.findViewById(R.id.text_view);
            tag.textCounter = (TextView)convertView.findViewById(R.id.text_view_counter);
            tag.leftIcon = (ImageView) convertView.findViewById(R.id.left_icon);
            tag.bottomDivider = convertView.findViewById(R.id.divider);
            convertView.setTag(tag);
        } else {
            tag = (StandartItem.Tag) convertView.getTag();
        }

        final Context ctx = Presenter.getInst().getApplicationContext();
        // An iconRes of 0 or less gives null, which clears an icon left on a reused view.
        Drawable iconDrawable = (iconRes > 0)?ctx.getResources().getDrawable(iconRes):null;
        tag.leftIcon.setImageDrawable(iconDrawable);
        tag.textView.setText(text);
        tag.textView.setTextColor(color);
        tag.bottomDivider.setVisibility(mShowDivider? View.VISIBLE : View.GONE);

        // Compared by identity. Both branches set a background, so a reused view never keeps an
        // old highlight.
        if (this == itemSelected) {
            convertView.setBackgroundResource(R.drawable.menu_item_selected);
        } else {
            convertView.setBackgroundResource(R.drawable.menu_item_bg);
        }

        if (resTextCounter == 0){
            tag.textCounter.setBackgroundColor(Color.TRANSPARENT);
        }else {
            tag.textCounter.setBackgroundResource(resTextCounter);
        }
        tag.textCounter.setText(textCounter);
        
        return convertView;
    }

    class Tag {
        View bottomDivider;
    	TextView textView = null;
        TextView textCounter = null;
        ImageView leftIcon = null;
    }

    /**
     * Plain separator row.
     */
    public static class DividerItem implements IListItem {
        @Override
        public int getType() {
            return TYPE_DIVIDER;
        }

        @Override
        public View getView(LayoutInflater inflater, View convertView) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.main_menu_divider, null);
            }

            // Made disabled and unfocusable, so it cannot be clicked or get focus in the list.
            convertView.setFocusable(false);
            convertView.setFocusableInTouchMode(false);
            convertView.setEnabled(false);

            return convertView;
        }

    }
    

    /**
     * Search row.
     */
    public static class SearchItem implements IListItem {
    	
        public SearchItem () {
        }

        @Override
        public int getType() {
            return TYPE_SEARCH;
        }

        @Override
        public View getView(LayoutInflater inflater, View convertView) {
            // Inflates a new view on every call and ignores convertView, so search rows are never
            // reused.
            View v = inflater.inflate(R.layout.search_item, null);
            return v;
        }

		public void isAdapted() {
		}

    }

}
