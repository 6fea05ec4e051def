/*
 * A person card on the slim-person layout that forwards title and subtitle text to the personBlock
 * child. It matches the movie-person card except that it passes false rather than true as the last
 * base constructor argument. SlimPosterPersonImageCallback hides its stub.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster.person;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterPersonBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class SlimPosterPersonCardView
        extends BaseCardView<UikitItemSlimPosterPersonBinding> {

    public SlimPosterPersonCardView(Context cardContext) {
        super(cardContext, 1, 0.0F, false);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.uikit_item_slim_poster_person;
    }

    public final void setTitle(CharSequence name) {
        mBinding.personBlock.setTitle(name);
    }

    public final void setSubtitle(CharSequence characterName) {
        mBinding.personBlock.setSubtitle(characterName);
    }
}
