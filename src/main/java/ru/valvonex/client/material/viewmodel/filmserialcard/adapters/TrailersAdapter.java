/*
 * Shows the trailers of a film or serial, reading the title, the duration and the thumbnail by
 * position from the TrailersPresenter. Each bind asks the presenter to load the thumbnail into a
 * callback sized from two dimension resources, then sets the text fields. Recycling releases the
 * thumbnail bitmap and tags the image view. A tap on the card layout sends the current position to
 * the presenter.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.databinding.MaterialFilmSerialCardTrailerLayoutBinding;
import ru.valvonex.client.material.presenter.filmserialcard.TrailersPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class TrailersAdapter extends BasePresentableAdapter {
    public TrailersAdapter(TrailersPresenter presenter) {
        super(presenter);
    }

    @Override
    protected int getLayoutId() {
        return 2131558607;
    }

    @Override
    public int getItemCount() {
        // The count is read live from the presenter, and this adapter has no loaded-data listener
        // of its own to redraw the list.
        return ((TrailersPresenter) mPresenter).getTrailersCount();
    }

    @Override
    public BindingViewHolder<MaterialFilmSerialCardTrailerLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<MaterialFilmSerialCardTrailerLayoutBinding> viewHolder = super.onCreateViewHolder(parent, viewType);
        final MaterialFilmSerialCardTrailerLayoutBinding binding = viewHolder.LayoutBinding;
        // The whole card layout takes taps, and its listener is attached once per holder rather
        // than on every bind.
        binding.layout.setOnClickListener(new ItemOnClickListener(viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder<MaterialFilmSerialCardTrailerLayoutBinding> viewHolder =
                (BindingViewHolder<MaterialFilmSerialCardTrailerLayoutBinding>) holder;
        // This field is what lets the static click listener reach the presenter later.
        viewHolder.mPresenter = mPresenter;
        final String name = ((TrailersPresenter) mPresenter).getTrailerTitle(position);
        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(viewHolder.LayoutBinding.image);
        final Resources resources = viewHolder.itemView.getResources();
        // As with the director avatars, the first size is the width and the second the height; the
        // callback is new for each bind and aims only at this holder's image view, and the load is
        // requested before the title and duration are set.
        callback.initSizes(resources.getDimensionPixelSize(2131166536),
                resources.getDimensionPixelSize(2131166533));
        ((TrailersPresenter) mPresenter).loadTrailerThumbImage(position, callback);
        viewHolder.LayoutBinding.title.setText(name);
        viewHolder.LayoutBinding.duration.setText(((TrailersPresenter) mPresenter).getTrailerDuration(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        final BindingViewHolder<MaterialFilmSerialCardTrailerLayoutBinding> viewHolder =
                (BindingViewHolder<MaterialFilmSerialCardTrailerLayoutBinding>) holder;
        // The base class handles recycling first, and then the thumbnail bitmap is released so the
        // reused holder does not show the old trailer's image.
        super.onViewRecycled(viewHolder);
        ApplyImageToViewCallback.clearBitmapAndRecycle(viewHolder.LayoutBinding.image);
        // After the bitmap is released, the string "cleared" replaces any tag the image view held
        // before.
        viewHolder.LayoutBinding.image.setTag("cleared");
    }

    private static final class ItemOnClickListener implements View.OnClickListener {

        private final BindingViewHolder<MaterialFilmSerialCardTrailerLayoutBinding> mHolder;

        private ItemOnClickListener(BindingViewHolder<MaterialFilmSerialCardTrailerLayoutBinding> holder) {
            mHolder = holder;
        }

        /**
         * The position is read with getAdapterPosition only when the tap happens, so a rebound
         * holder reports its current row.
         */
        @Override
        public void onClick(View view) {
            ((TrailersPresenter) mHolder.mPresenter).onTrailerCardClick(mHolder.getAdapterPosition());
        }
    }
}
