/*
 * Shows a centred grey "empty" message as a list row, using the TITLE_IN_LIST row type, and builds
 * its text view in code rather than from a layout.
 */
package ru.valvonex.client.view.widget;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.IListItem;

public class ListItemEmptyView implements IListItem {
    @Override
    public int getType() {
        return ListItemType.TITLE_IN_LIST.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isLast) {
        TextView textView;

        // Styling is applied only when the view is first created; a recycled view keeps the
        // styling it already has.
        if (convertView == null) {
            final Resources resources = inflater.getContext()
                    .getResources();

            textView = new RobotoTextView(inflater.getContext());
            textView.setBackgroundResource(R.drawable.title_in_list_back_without_array);
            textView.setTextColor(resources.getColor(R.color.text_title_gray));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_empty));
            textView.setText(R.string.empty_in_list);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            // Converts 10 dp into pixels for the current display, so the padding looks the same on
            // every screen density.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    resources.getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
        } else {
            textView = (TextView) convertView;
        }

        // Set on every call, so a recycled view shows the empty message as well.
        textView.setText(R.string.empty_in_list);

        return textView;
    }
}
