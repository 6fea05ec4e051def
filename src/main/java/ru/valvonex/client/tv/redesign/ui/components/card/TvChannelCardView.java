/*
 * Channel card filling a single column, with height left to its content, showing broadcast name,
 * time and genre text and progress in the poster block.
 */
package ru.valvonex.client.tv.redesign.ui.components.card;

import android.content.Context;
import androidx.core.content.ContextCompat;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.TvChannelTvItemBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

public final class TvChannelCardView extends BaseCardView<TvChannelTvItemBinding> {

    public TvChannelCardView(Context context) {
        // One column with ratio 0 sets only the width, so the height stays WRAP_CONTENT.
        super(context, 1, 0f, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.tv_channel_tv_item;
    }

    public void setCastName(String name) {
        mBinding.posterBlock.setTitle(name);
    }

    public void setCastTimeAndGenre(String text) {
        mBinding.posterBlock.setSubtitle(text);
    }

    public void setProgress(int progress) {
        mBinding.posterBlock.setProgress(progress);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection swaps the poster block background between two color resources, resolved
        // against this view's context on every call.
        if (selected) {
            mBinding.posterBlock.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.madrid));
        } else {
            mBinding.posterBlock.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.metz));
        }
    }
}
