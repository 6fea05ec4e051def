/*
 * Shows the reviews for a film or serial, reading each field by position from the
 * ReviewsPresenter. A bind sets the author, the rating, the date, the title and the message, then
 * gives the whole item a transition name built from the title. Each holder's read-more button
 * sends its item view and current position to the presenter. When the presenter reports reviews
 * loaded, the list is redrawn on the main thread.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.databinding.MaterialFilmSerialCardReviewLayoutBinding;
import ru.valvonex.client.material.listeners.ReviewsLoadedListener;
import ru.valvonex.client.material.presenter.filmserialcard.ReviewsPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.utils.ThreadUtils;

public final class ReviewsAdapter extends BasePresentableAdapter implements ReviewsLoadedListener {
    public ReviewsAdapter(ReviewsPresenter presenter) {
        super(presenter);
    }

    @Override
    protected int getLayoutId() {
        return 2131558603;
    }

    @Override
    public int getItemCount() {
        // The row count is whatever the presenter holds at the moment, so the adapter keeps no
        // copy of the reviews.
        return ((ReviewsPresenter) mPresenter).getReviewsCount();
    }

    @Override
    public BindingViewHolder<MaterialFilmSerialCardReviewLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<MaterialFilmSerialCardReviewLayoutBinding> viewHolder = super.onCreateViewHolder(parent, viewType);
        final MaterialFilmSerialCardReviewLayoutBinding binding = viewHolder.LayoutBinding;
        // Only the read-more button takes taps, not the whole card; its listener is set once when
        // the holder is created.
        binding.readMoreButton.setOnClickListener(new ItemOnClickListener(viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder<MaterialFilmSerialCardReviewLayoutBinding> viewHolder =
                (BindingViewHolder<MaterialFilmSerialCardReviewLayoutBinding>) holder;
        // The static listener reaches the presenter through this holder field, so it must be set
        // on every bind.
        viewHolder.mPresenter = mPresenter;
        final MaterialFilmSerialCardReviewLayoutBinding binding = viewHolder.LayoutBinding;
        binding.author.setText(((ReviewsPresenter) mPresenter).getAuthor(position));
        // The rating is the only field that needs Resources, which are taken from the context of
        // the binding's root view.
        binding.rating.setText(((ReviewsPresenter) mPresenter).getRating(binding.getRoot().getContext().getResources(), position));
        binding.date.setText(((ReviewsPresenter) mPresenter).getDate(position));
        final String title = ((ReviewsPresenter) mPresenter).getTitle(position);
        binding.title.setText(title);
        binding.message.setText(((ReviewsPresenter) mPresenter).getMessage(position));
        // The name is "text_transition" joined to the title, so a title of "Great" gives
        // "text_transition" + "Great", set on the item view rather than on one child.
        ViewCompat.setTransitionName(viewHolder.itemView, "text_transition" + title);
    }

    @Override
    public void onReviewsLoaded() {
        // Adapter notifications must come from the main thread, which is checked before the full
        // redraw.
        ThreadUtils.assertMainThread();
        notifyDataSetChanged();
    }

    private static final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<MaterialFilmSerialCardReviewLayoutBinding> mHolder;

        private ItemOnClickListener(BindingViewHolder<MaterialFilmSerialCardReviewLayoutBinding> holder) {
            mHolder = holder;
        }

        /**
         * The item view goes along with the position, and the position is read with
         * getAdapterPosition only when the button is tapped.
         */
        @Override
        public void onClick(View view) {
            ((ReviewsPresenter) mHolder.mPresenter).onReadMoreClick(mHolder.itemView, mHolder.getAdapterPosition());
        }
    }
}
