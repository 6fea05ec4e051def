/*
 * Binds the profile notifications entry into a bar tile card with a fixed title and icon. Only the
 * item's unread flag varies, and it toggles the card's bulb indicator.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.model.profile.LocalNotificationsModel;
import ru.valvonex.client.tv.redesign.ui.components.card.tile.BarTileCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class ProfileNotificationsPresenter extends BaseCardPresenter {

    public ProfileNotificationsPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new BarTileCardView(mContext);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final LocalNotificationsModel notificationsModel = (LocalNotificationsModel) item;
        final BarTileCardView cardView = (BarTileCardView) view;
        final Resources res = mContext.getResources();

        cardView.setTitle(res.getString(R.string.profile_notifications));


        Drawable drawable = ContextCompat.getDrawable(mContext, ru.valvonex.uikit.R.drawable.ui_kit_pull_16_red);
        cardView.setIcon(drawable);
        // The bulb is set on every bind, true or false, so a reused card shows it only when this
        // model has unread notifications.
        cardView.setIsBulbVisible(notificationsModel.mHasUnread);

    }
}
