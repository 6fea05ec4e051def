/*
 * A popup list of AActionBarMenuItem titles shown under an anchor view, built on BetterPopupWindow
 * through its inherited anchor and window fields. The onCreate hook inflates the list and its
 * adapter. setItems feeds the adapter, onShow fixes the width, and a row tap dismisses the popup
 * and reports that item's id to the listener.
 */
package ru.valvonex.client.ui.actionbar;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ru.valvonex.client.R;

public class MenuPopupWindow extends BetterPopupWindow implements AdapterView.OnItemClickListener {

    /**
     * The argument is the chosen item's id, not its row position.
     */
    public static interface IOnMenuItemClickListener {
        public void onClick(int index);
    }

    /**
     * Created in onCreate, so onCreate must have run before setItems is called.
     */
    private CustomAdapter adapter;

    private IOnMenuItemClickListener listener;

    public MenuPopupWindow(View anchor) {
        super(anchor);
    }

    /**
     * The root of action_bar_menu_list must be a ListView, because it is cast to one.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        // inflate layout
        LayoutInflater inflater =
                (LayoutInflater) anchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.action_bar_menu_list, null);
        adapter = new CustomAdapter(anchor.getContext());
        ListView list = (ListView) root;
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        setContentView(root);
    }

    /**
     * Sets a fixed width of 180 dip in pixels after the base show step; at density 1.5 that is 270
     * pixels.
     */
    @Override
    protected void onShow() {
        super.onShow();
        //Width 180 dip
        window.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, anchor.getContext().getResources().getDisplayMetrics()));
    }

    public void setOnItemClickListener(IOnMenuItemClickListener l) {
        listener = l;
    }

    /**
     * Keeps the caller's list by reference and refreshes the rows; a null list shows no rows.
     */
    public void setItems(List<AActionBarMenuItem> items) {
        adapter.setDataList(items);
    }

    private class CustomAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<AActionBarMenuItem> items;

        public CustomAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setDataList(List<AActionBarMenuItem> data) {
            items = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the null branches of getItem and getItemId are
            // never reached through the list.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items != null ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The ListView passes this value as the id argument of onItemClick, which turns it
            // into the reported item id.
            return items != null ? items.get(position).id : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view;
            if (convertView == null) {
                view = (TextView) mInflater.inflate(R.layout.action_bar_menu_item, null);
            } else {
                view = (TextView) convertView;
            }

            AActionBarMenuItem item = items.get(position);
            view.setText(item.title);

            return view;
        }
    }

    /**
     * Computes the offsets for the base overload. A padding of 8 px and an item size of 48 px give
     * (-8, -40).
     */
    @Override
    public void showLikePopDownMenu() {
        Resources resources = anchor.getContext().getResources();
        int menuHeight = resources.getDimensionPixelOffset(R.dimen.action_bar_item_size);
        int padding = resources.getDimensionPixelOffset(R.dimen.default_padding);
        showLikePopDownMenu(-padding, padding - menuHeight);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        window.dismiss();
        if (listener != null) listener.onClick((int) id);
    }
}
