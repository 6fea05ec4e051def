/*
 * List adapter that disables rows whose view type equals PanelItem.SEPARATOR so they cannot be
 * selected or clicked; every other row follows ListItemAdapter.
 */
package ru.valvonex.client.view.widget.mymovie;

import android.view.LayoutInflater;

import java.util.List;

import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.framework.view.IListItem;

public class MyMovieAdapter extends ListItemAdapter {

    public MyMovieAdapter(List<? extends IListItem> data, LayoutInflater layoutInflater) {
        super(data, layoutInflater);
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == PanelItem.SEPARATOR ?
                false : super.isEnabled(position);
    }
}
