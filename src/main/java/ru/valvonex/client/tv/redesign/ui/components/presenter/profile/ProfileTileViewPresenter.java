/*
 * Binds profile menu entries into regular tile cards. The icon and title resource ids and the bulb
 * visibility all come from the item.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.profile;

import android.content.Context;
import android.content.res.Resources;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;

import ru.valvonex.client.tv.redesign.presentaion.model.profile.LocalProfileMenuModel;
import ru.valvonex.client.tv.redesign.ui.components.card.tile.TileRegularCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class ProfileTileViewPresenter extends BaseCardPresenter {

    public ProfileTileViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new TileRegularCardView(mContext);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final LocalProfileMenuModel menuItemData = (LocalProfileMenuModel) item;
        final TileRegularCardView cardView = (TileRegularCardView) view;
        final Resources res = mContext.getResources();

        // mIconRes and mTitleRes must be valid resource ids; otherwise the resource lookups throw
        // Resources.NotFoundException.
        cardView.setIcon(ContextCompat.getDrawable(mContext, menuItemData.mIconRes));
        cardView.setTitle(res.getString(menuItemData.mTitleRes));

        // The bulb is set on every bind, so reused cards always reflect this item's bulb state.
        cardView.setBulbVisibility(menuItemData.mIsBulbVisible);
    }
}
