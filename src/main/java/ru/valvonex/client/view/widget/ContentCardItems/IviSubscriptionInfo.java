/*
 * A list item that shows the subscription info block, with its text hidden when withoutText is
 * set; getType reports the type passed to the constructor.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.IListItem;

public class IviSubscriptionInfo implements IListItem {

	private final int mType;
	private final boolean mWithoutText;

	public IviSubscriptionInfo(int type, boolean withoutText) {
		mType = type;
		mWithoutText = withoutText;
	}

	@Override
	public int getType() {
		return mType;
	}

	@Override
	public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
		// The text is hidden only when a new view is inflated; a supplied convertView is returned
		// as it is.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.content_card_ivi_subscription_info, null);
			if (mWithoutText) {
				convertView.findViewById(R.id.subscription_info).setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
