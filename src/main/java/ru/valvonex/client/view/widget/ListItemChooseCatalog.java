/*
 * List item that shows a ChooseCatalogView. Its text, background resource and click listener are
 * reapplied on every getView, so a reused view shows this item's values. setText only changes the
 * stored text; the new text appears on the next getView.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.framework.view.IListItem;

public class ListItemChooseCatalog implements IListItem {

    private final View.OnClickListener mClickListener;
    private final int mBackgroundResId;
    private final String mDefText;
    private String mText;

    public ListItemChooseCatalog(View.OnClickListener clickListener, String text, int backgroundResId) {
        mClickListener = clickListener;
        mText = text;
        mBackgroundResId = backgroundResId;
        // Keeps the text given at construction, apart from mText, which setText may replace.
        mDefText = mText;
    }

    public void setText(String text) {
        mText = text;
    }

    @Override
    public int getType() {
        return ListItemType.CHOOSE_CATALOG.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        final ChooseCatalogView chooseCatalogView;
        if (convertView == null) {
            chooseCatalogView = new ChooseCatalogView(inflater.getContext());
            convertView = chooseCatalogView;
        } else {
            // The cast assumes the adapter hands back only views made for this item's
            // CHOOSE_CATALOG type.
            chooseCatalogView = (ChooseCatalogView) convertView;
        }

        chooseCatalogView.setText(mText);
        chooseCatalogView.setBackgroundResource(mBackgroundResId);
        chooseCatalogView.setOnClickListener(mClickListener);

        return convertView;
    }
}
