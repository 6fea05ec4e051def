/*
 * List title row that shows a string resource and an optional divider. It reuses convertView and
 * caches the title and divider views in a Holder kept as the view's tag.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.IListItem;

public class BasicTitle implements IListItem {
    /**
     * Starts as the TITLE_IN_LIST ordinal; getType returns whatever setViewType last stored.
     */
    private int mType = ListItemType.TITLE_IN_LIST.ordinal();

    /**
     * A string resource id, passed to setText(int).
     */
    private final int mText;
    private final boolean mShowDivider;

    public BasicTitle(int text, boolean showDivider) {
        mText = text;
        mShowDivider = showDivider;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean hasFocus) {
        Holder h;
        if (null == convertView) {
            // Inflated with no parent, so layout params from the XML root are not applied.
            convertView = (View) inflater.inflate(R.layout.base_list_title, null);
            h = new Holder(convertView);
            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }
        h.TitleView.setText(mText);
        h.DividerView.setVisibility(mShowDivider? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void setViewType(int type) {
        mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    private static class Holder {
        public final TextView TitleView;
        public final View DividerView;

        public Holder(final View view) {
            this.TitleView = (TextView) view.findViewById(R.id.title);
            this.DividerView = view.findViewById(R.id.divider);
        }
    }
}
