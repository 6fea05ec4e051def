/*
 * Supplies one list row as a ChooseCatalogView with a set background, text and click listener,
 * reusing a recycled view when given one.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.IListItem;

public class ListItemChoseCatalog implements IListItem {
    protected View.OnClickListener clickListener;
    protected String string = null;
    /**
     * Keeps the constructor text; setText changes only string.
     */
    protected String defString = null;
    private int     mBackgroundRes = R.drawable.chose_catalog_s;

    public ListItemChoseCatalog(View.OnClickListener clickListener, final String s, int res) {
        this.clickListener = clickListener;
        this.string = s;
        mBackgroundRes = res;
        this.defString = s;
    }

    public void setText(String s) {
        string = s;
    }

    @Override
    public int getType() {
        // Fixed view-type id; any v passed in must be a ChooseCatalogView.
        return 10;
    }

    @Override
    public View getView(LayoutInflater inflater, View v) {
        ChooseCatalogView button = (ChooseCatalogView) v;
        if (v == null) {
            button = new ChooseCatalogView(inflater.getContext());
            v = button;
        }
        // Every call resets background, text and listener, so a recycled view shows this row's
        // data.
        button.setBackgroundResource(mBackgroundRes);
        button.setText(string);
        button.setOnClickListener(clickListener);
        return v;
    }

}
