/*
 * Row header presenter that inflates a custom header layout and shows the row header's name in its
 * label. Headers start at an unselected alpha read from a leanback fraction resource and fade
 * toward full opacity as their selection level rises.
 */
package ru.valvonex.client.tv.ui;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.R;

public class IconHeaderItemPresenter extends RowHeaderPresenter {
    /**
     * Re-read on each onCreateViewHolder call and shared by every header of this presenter;
     * onSelectLevelChanged uses it as the alpha at level zero.
     */
    private float mUnselectedAlpha;

    @Override
    public RowHeaderPresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        mUnselectedAlpha = parent.getResources()
                .getFraction(R.fraction.lb_browse_header_unselect_alpha, 1, 1);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With no parent given, the layout params of the layout's root element are not applied.
        final View rootView = inflater.inflate(R.layout.icon_header_item, null);
        rootView.setAlpha(mUnselectedAlpha);
        return new RowHeaderPresenter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        Row row = (Row) item;
        HeaderItem headerItem = row.getHeaderItem();

        View view = holder.view;
        ((TextView) view.findViewById(R.id.header_label)).setText(headerItem.getName());
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    @Override
    protected void onSelectLevelChanged(RowHeaderPresenter.ViewHolder holder) {
        // Linear blend from the unselected alpha to 1; with an unselected alpha of 0.5, levels 0,
        // 0.5 and 1 give 0.5, 0.75 and 1.0.
        holder.view.setAlpha(mUnselectedAlpha + holder.getSelectLevel() * (1.0f - mUnselectedAlpha));
    }
}
