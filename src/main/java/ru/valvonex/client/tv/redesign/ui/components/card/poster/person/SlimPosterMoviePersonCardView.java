/*
 * A person card on the movie-person layout that forwards title and subtitle text to the
 * personBlock child of its binding. It passes 1, 0.0F and true to the base constructor.
 * SlimPosterMoviePersonImageCallback reads this card's mBinding to stop and hide the stub once an
 * image has been applied.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster.person;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterMoviePersonBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class SlimPosterMoviePersonCardView
        extends BaseCardView<UikitItemSlimPosterMoviePersonBinding> {

    public SlimPosterMoviePersonCardView(Context cardContext) {
        super(cardContext, 1, 0.0F, true);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.uikit_item_slim_poster_movie_person;
    }

    public final void setTitle(CharSequence name) {
        mBinding.personBlock.setTitle(name);
    }

    public final void setSubtitle(CharSequence characterName) {
        mBinding.personBlock.setSubtitle(characterName);
    }
}
