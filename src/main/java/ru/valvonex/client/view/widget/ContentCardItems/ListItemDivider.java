/*
 * A list item that draws a full-width gray gap whose height is the card_base_margin dimension.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.IListItem;

public class ListItemDivider implements IListItem {
	private final int mType;

	public ListItemDivider(int type) {
		mType = type;
	}

	@Override
	public int getType() {
		return mType;
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
		// A new view is created on every call and convertView is ignored, so nothing from an
		// earlier row carries over.
		View v = new View(inflater.getContext());
		v.setBackgroundColor(inflater.getContext().getResources().getColor(R.color.background_gray));
		v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, inflater.getContext().getResources().getDimensionPixelSize(R.dimen.card_base_margin)));
		return v;
	}

}
