/*
 * Handles a tap in the content-ID popup by taking the entry at the tapped position, writing its
 * integer key as decimal text into the given EditText and then closing the popup window.
 */
package ru.valvonex.client.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.Map;

final class ContentIdItemClickListener implements AdapterView.OnItemClickListener {
    private final ArrayList<Map.Entry<Integer, String>> list;
    private final EditText text;
    private final ListPopupWindow window;

    ContentIdItemClickListener(ArrayList<Map.Entry<Integer, String>> list, EditText text, ListPopupWindow window) {
        this.list = list;
        this.text = text;
        this.window = window;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // The position indexes the same list the popup's adapter shows, so the key written here
        // belongs to the title that was tapped.
        final String contentId = String.valueOf(list.get(position).getKey());
        text.setText(contentId);
        window.dismiss();
    }
}
