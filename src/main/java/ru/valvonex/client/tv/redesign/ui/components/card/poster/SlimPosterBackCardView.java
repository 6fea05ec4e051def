/*
 * One-column slim poster card whose setters pass title, subtitle and an amount badge to
 * slimPosterBlock. It has no image loading or unbind of its own.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterBackBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class SlimPosterBackCardView extends BaseCardView<UikitItemSlimPosterBackBinding> {

    public SlimPosterBackCardView(Context context) {
        super(context, 1, 0, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_slim_poster_back;
    }

    public void setTitle(CharSequence title) {
        mBinding.slimPosterBlock.setTitle(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        mBinding.slimPosterBlock.setSubtitle(subtitle);
    }

    /**
     * amount goes to setAmountBadge as is, so any handling of zero or negative values happens
     * there.
     */
    public void setAmount(int amount) {
        mBinding.slimPosterBlock.setAmountBadge(amount);
    }

}
