/*
 * Lists TV channel logos from the player presenter and marks the channel that is currently
 * playing. The presenter supplies the count, the current position and each logo, which it delivers
 * into an image callback tied to the row's logo view. Only the current position gets view type 1,
 * and rows of that type get a highlighted background when bound. Tapping a logo switches channel
 * through the presenter and refreshes the old and new current rows so their types and backgrounds
 * are recomputed.
 */
package ru.valvonex.client.material.viewmodel.tvchannels.adapters;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.TvChannelPlayerItemBinding;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.player.TvChannelPlayerPresenter;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class TvPlayerChannelAdapter extends BasePresentableAdapter<TvChannelPlayerPresenter, TvChannelPlayerItemBinding> {

    public TvPlayerChannelAdapter(final TvChannelPlayerPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tv_channel_player_item;
    }

    @Override
    public int getItemViewType(final int position) {
        // The view type doubles as the selection flag, and RecyclerView pools holders by type, so
        // a highlighted type-1 holder is never reused for a type-0 row and its background never
        // needs resetting.
        if (position == mPresenter.getCurrentChannelPosition()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public BindingViewHolder<TvChannelPlayerItemBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BindingViewHolder<TvChannelPlayerItemBinding> bindingViewHolder = super.onCreateViewHolder(parent, viewType);
        // One listener is created per holder. It reads the adapter position at click time, so it
        // stays correct as the holder is rebound to other positions.
        final View.OnClickListener listener = new ItemOnClickListener(bindingViewHolder);
        bindingViewHolder.LayoutBinding.tvChannelLogo.setOnClickListener(listener);
        return bindingViewHolder;
    }

    @Override
    public int getItemCount() {
        return mPresenter.getTvChannelsCount();
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<TvChannelPlayerItemBinding> holder, final int position) {
        final BindingViewHolder<TvChannelPlayerItemBinding> vhh = holder;
        vhh.mPresenter = mPresenter;
        final Resources resources = vhh.itemView.getContext().getResources();

        // A new callback sized to the logo dimensions is made on every bind and handed to the
        // presenter, which loads the logo for this position into it.
        final ApplyImageToViewCallback target = new ApplyImageToViewCallback(vhh.LayoutBinding.tvChannelLogo);
        target.initSizes(resources.getDimensionPixelSize(R.dimen.tv_channel_logo_width),
                resources.getDimensionPixelSize(R.dimen.tv_channel_logo_height));

        if (vhh.mItemViewType == 1) {
            vhh.itemView.setBackground(resources.getDrawable(R.drawable.tv_channel_player_item_background));
        }
        mPresenter.getTvChannelLogo(position, target);
    }

    @Override
    public void onViewRecycled(final BindingViewHolder<TvChannelPlayerItemBinding> holder) {
        final BindingViewHolder<TvChannelPlayerItemBinding> vhh = holder;
        // Clears the logo bitmap when a row is recycled, before the base class does its own
        // recycle handling.
        ApplyImageToViewCallback.clearBitmapAndRecycle(vhh.LayoutBinding.tvChannelLogo);
        super.onViewRecycled(vhh);
    }

    final class ItemOnClickListener implements View.OnClickListener {
        final BindingViewHolder<TvChannelPlayerItemBinding> mHolder;

        ItemOnClickListener(final BindingViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(final View view) {
            // The presenter is reached through the holder, which onBindViewHolder fills in, rather
            // than through the adapter's field.
            final TvChannelPlayerPresenter presenter = (TvChannelPlayerPresenter) mHolder.mPresenter;
            // Tapping the channel that is already current does nothing.
            if (presenter.getCurrentChannelPosition() != mHolder.getAdapterPosition()) {
                // The order of these calls matters: the old current position is notified before
                // onChannelClick changes it, and the new one after. For example, moving from
                // channel 3 to channel 7 refreshes row 3, which loses the highlight, and then row
                // 7, which gains it.
                TvPlayerChannelAdapter.this.notifyItemChanged(presenter.getCurrentChannelPosition());
                presenter.onChannelClick(mHolder.getAdapterPosition());
                TvPlayerChannelAdapter.this.notifyItemChanged(presenter.getCurrentChannelPosition());
            }
        }
    }
}
