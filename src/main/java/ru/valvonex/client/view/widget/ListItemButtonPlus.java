/*
 * Same button item as ListItemButtonGray, but after the parent binds it, the tagged button gets
 * the plus selector background.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemButtonPlus extends ListItemButtonGray {

    public ListItemButtonPlus(BaseFragment fragment, int textRes) {
        super(fragment, textRes);
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        final View v = super.getView(inflater, convertView, isSelected);
        ((Button) v.getTag()).setBackgroundResource(R.drawable.button_gray_plus_selector);
        return v;
    }
}
