/*
 * Placeholder card that inflates tv_item_stub. It passes its column count, ratio and inversion
 * flag unchanged to BaseCardView, so each caller chooses the card's sizing.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.loading;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemStubBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class LoadingCardView extends BaseCardView<UikitItemStubBinding> {

    public LoadingCardView(Context context, int colsCount, float ratio, boolean needInverse) {
        super(context, colsCount, ratio, needInverse);

    }

    @Override
    public int getLayoutID() {
        return R.layout.tv_item_stub;
    }

}
