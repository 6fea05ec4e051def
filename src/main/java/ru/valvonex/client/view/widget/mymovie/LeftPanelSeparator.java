/*
 * Non-interactive divider row for the my-movie panel list, reporting whatever type it was
 * constructed with.
 */
package ru.valvonex.client.view.widget.mymovie;

import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;

public class LeftPanelSeparator extends PanelItem {

    private final int mType;

    public LeftPanelSeparator(int type) {
        mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.menu_my_movie_divider, null);
        }
        // These flags are reset on every call, including recycled views, so a reused row never
        // takes focus, clicks or enabled state.
        convertView.setFocusable(false);
        convertView.setFocusableInTouchMode(false);
        convertView.setClickable(false);
        convertView.setEnabled(false);
        return convertView;
    }
}
