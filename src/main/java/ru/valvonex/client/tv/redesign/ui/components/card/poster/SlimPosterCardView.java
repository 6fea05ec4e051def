/*
 * One-column slim poster card that holds a title and an age rating on posterBlock.
 * SlimPosterImageCallback fills its image and then hides the stub in this card's binding once the
 * image arrives.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class SlimPosterCardView extends BaseCardView<UikitItemSlimPosterBinding> {

    public SlimPosterCardView(Context context) {
        super(context, 1, 0, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.tv_item_slim_poster;
    }

    public void setTitle(CharSequence title) {
        mBinding.posterBlock.setTitle(title);
    }

    /**
     * rating is an int handed to posterBlock unchanged.
     */
    public void setAgeRating(int rating) {
        mBinding.posterBlock.setAgeRating(rating);
    }
}
