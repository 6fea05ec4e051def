/*
 * Inflates the slim-poster mini promo layout and forwards title and subtitle text to the
 * slimPoster child of its binding. The constructor passes the fixed values 2, 0.0F and false to
 * the base card constructor. The layout comes from getLayoutID, and the setters reach the child
 * through mBinding, which the base class supplies.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterMiniPromoBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class SlimPosterMiniPromoCardView extends BaseCardView<UikitItemSlimPosterMiniPromoBinding> {

    public SlimPosterMiniPromoCardView(Context cardContext) {
        super(cardContext, 2, 0.0F, false);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.uikit_item_slim_poster_mini_promo;
    }

    public final void setTitle(CharSequence title) {
        mBinding.slimPoster.setTitle(title);
    }

    public final void setSubtitle(CharSequence subtitle) {
        mBinding.slimPoster.setSubtitle(subtitle);
    }
}
