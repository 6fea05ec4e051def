/*
 * Binds a static certificate-activation entry into a bar tile card. The bound item is ignored, and
 * every bind sets the same title string and red certificate icon.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.card.tile.BarTileCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;

public final class ProfileCertificateActivationViewPresenter extends BaseCardPresenter {

    public ProfileCertificateActivationViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new BarTileCardView(mContext);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final BarTileCardView cardView = (BarTileCardView) view;
        final Resources res = mContext.getResources();

        cardView.setTitle(res.getString(R.string.profile_certificate_activation));


        // ContextCompat resolves the drawable against mContext, and the drawable is fetched again
        // on each bind.
        Drawable drawable = ContextCompat.getDrawable(mContext, ru.valvonex.uikit.R.drawable.ui_kit_certificate_16_red);
        cardView.setIcon(drawable);

    }
}
