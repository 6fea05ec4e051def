/*
 * Button list item that inflates its layout once and tags the root with the inner button view, so
 * a reused view needs no lookup. Every bind sets the text resource and this item as the click
 * listener. A click opens fragment 7 through the owning BaseFragment, with no bundle.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemButtonGray implements IListItem, View.OnClickListener {

    private final BaseFragment mFragment;
    private final int mTextResId;

    public ListItemButtonGray(BaseFragment fragment, int textRes) {
        mFragment = fragment;
        mTextResId = textRes;
    }

    @Override
    public int getType() {
        return ListItemType.BUTTON_REPORT_A_PROBLEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        if (convertView == null) {
            // Inflated with a null parent, so the root gets no layout params from a container.
            convertView = inflater.inflate(R.layout.list_item_button, null);
            convertView.setTag(convertView.findViewById(R.id.button));
        }

        TextView button = (TextView) convertView.getTag();
        button.setText(mTextResId);
        button.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        mFragment.showFragmentTwo(null, 7);
    }
}
