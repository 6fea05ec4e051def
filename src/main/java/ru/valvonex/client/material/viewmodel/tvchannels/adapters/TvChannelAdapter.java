/*
 * Binds TV channel list rows to a TvChannelsPresenter. The row count, the channel logo, and the
 * current broadcast's name, time/genre line and progress all come from the presenter by adapter
 * position. Logo loads go through an ApplyImageToViewCallback sized from dimension resources, and
 * the logo bitmap is cleared when a row is recycled. A tap on the logo is forwarded to the
 * presenter as a channel click with the holder's current position.
 */
package ru.valvonex.client.material.viewmodel.tvchannels.adapters;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.TvChannelItemBinding;
import ru.valvonex.client.material.presenter.tvchannels.TvChannelsPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class TvChannelAdapter extends BasePresentableAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        // The click listener reads the presenter from the holder, so it is stored here on every
        // bind.
        bindingHolder.mPresenter = mPresenter;

        final Resources resources = bindingHolder.itemView.getContext().getResources();
        final ApplyImageToViewCallback applier = new ApplyImageToViewCallback(((TvChannelItemBinding) bindingHolder.LayoutBinding).tvChannelLogo);
        // The logo callback is sized before the thumbnail request so the fetched image fits the
        // card; the cast callback that follows fills the text and progress views of this same row.
        applier.initSizes(resources.getDimensionPixelSize(R.dimen.continue_watch_card_width),
                resources.getDimensionPixelSize(R.dimen.continue_watch_image_height));
        ((TvChannelsPresenter) mPresenter).getTvChannelThumb(position, applier);
        ((TvChannelsPresenter) mPresenter).getTvChannelCast(position, (castName, timeAndGenre, progress) -> {
            ((TvChannelItemBinding) bindingHolder.LayoutBinding).tvChannelCurrentCastName.setText(castName);
            ((TvChannelItemBinding) bindingHolder.LayoutBinding).tvChannelCurrentCastTimeAndGenre.setText(timeAndGenre);
            ((TvChannelItemBinding) bindingHolder.LayoutBinding).progressBar.setProgress(progress);
        });
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        final BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        // Clears the logo before the holder is reused, so a previous channel's image does not stay
        // on a rebound row.
        ApplyImageToViewCallback.clearBitmapAndRecycle(((TvChannelItemBinding) bindingHolder.LayoutBinding).tvChannelLogo);
        super.onViewRecycled(bindingHolder);
    }

    public TvChannelAdapter(final TvChannelsPresenter presenter) {
        super(presenter);
    }

    @Override
    public final BindingViewHolder<TvChannelItemBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BindingViewHolder<TvChannelItemBinding> holder = super.onCreateViewHolder(parent, viewType);

        // One listener per holder, created once here rather than on every bind.
        final View.OnClickListener onClickListener = new ItemOnClickListener(holder);
        holder.LayoutBinding.tvChannelLogo.setOnClickListener(onClickListener);

        return holder;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tv_channel_item;
    }

    @Override
    public final int getItemCount() {
        return ((TvChannelsPresenter) mPresenter).getTvChannelsCount();
    }

    static final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<TvChannelItemBinding> mHolder;

        private ItemOnClickListener(final BindingViewHolder<TvChannelItemBinding> holder) {
            mHolder = holder;
        }

        /**
         * The position is read at click time, so it follows moves made after binding; the tag
         * string is passed on as is.
         */
        @Override
        public final void onClick(final View v) {
            ((TvChannelsPresenter) mHolder.mPresenter).onChannelClick(mHolder.getAdapterPosition(), "channels_click");
        }
    }
}
