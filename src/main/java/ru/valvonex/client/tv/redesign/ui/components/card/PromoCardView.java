/*
 * Promo card one column share wide, whose height follows a fixed width-to-height ratio, showing a
 * title and an age rating in the inflated promo layout.
 */
package ru.valvonex.client.tv.redesign.ui.components.card;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemPromoBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class PromoCardView extends BaseCardView<UikitItemPromoBinding> {

    public PromoCardView(Context context, int columns) {
        // With ratio 3.29 the height is width / 3.29, cut to an int: a card 1000 px wide gets 303
        // px.
        super(context, columns, 3.29f, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_promo;
    }

    public void setAgeRating(int ageRating) {
        mBinding.itemPromoAgeRating.setAgeRating(ageRating);
    }

    public void setTitle(int title) {
        mBinding.itemPromoTitle.setText(title);
    }

    public void setTitle(CharSequence title) {
        mBinding.itemPromoTitle.setText(title);
    }
}
