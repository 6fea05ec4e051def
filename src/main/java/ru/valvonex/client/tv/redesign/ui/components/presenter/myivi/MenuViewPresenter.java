/*
 * Binds menu entries to MenuCardView tiles: each view is created with the column count fixed at
 * construction, and each bind copies the icon, title, bulb flag and selected state from a
 * LocalMenuModel.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.myivi;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.LocalMenuModel;
import ru.valvonex.client.tv.redesign.ui.components.card.MenuCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class MenuViewPresenter extends BaseCardPresenter {

    private final int mColumnCount;

    public MenuViewPresenter(Context context, int columnCount) {
        super(context);
        mColumnCount = columnCount;
    }

    @Override
    public ViewGroup onCreateView() {
        return new MenuCardView(mContext, mColumnCount);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final LocalMenuModel localModel = (LocalMenuModel)item;
        final MenuCardView viewHolder = (MenuCardView)view;

        // mIcon is a drawable resource id resolved against the presenter's context; an id with no
        // drawable makes ContextCompat throw rather than leave the icon blank.
        viewHolder.setIcon(ContextCompat.getDrawable(mContext, localModel.mIcon));
        viewHolder.setTitle(localModel.mTitle);
        viewHolder.setBulbVisibility(localModel.mIsBulbVisible);
        viewHolder.setActive(localModel.mIsSelected);
    }
}
