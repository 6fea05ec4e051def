/*
 * Binds FAQ questions from a FaqPresenter into faq_item rows, taking both the row count and each
 * row's title from the presenter. Each holder gets one click listener when it is created. The
 * fragment's click listener is stored in the holder's extra data on every bind and read back when
 * a row is tapped. onFaqUpdated redraws the whole list and must run on the main thread.
 */
package ru.valvonex.client.material.viewmodel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FaqItemBinding;
import ru.valvonex.client.material.listeners.FaqItemClickListener;
import ru.valvonex.client.material.listeners.FaqUpdatedListener;
import ru.valvonex.client.material.presenter.FaqPresenter;
import ru.valvonex.utils.ThreadUtils;

public class FaqItemAdapter extends BasePresentableAdapter implements FaqUpdatedListener {

    /**
     * The listener may be null; rows then ignore clicks.
     */
    private final FaqItemClickListener mFaqItemClickListener;

    public FaqItemAdapter(final FaqPresenter presenter, final FaqItemClickListener faqItemClickListener) {
        super(presenter);
        mFaqItemClickListener = faqItemClickListener;
    }

    @Override
    public final BindingViewHolder<FaqItemBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BindingViewHolder<FaqItemBinding> holder = super.onCreateViewHolder(parent, viewType);
        // The click handler is attached once per holder, not on every bind, and looks up the
        // listener and position only when the row is tapped.
        holder.LayoutBinding.itemLayout.setOnClickListener(new ItemOnClickListener(holder));
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.faq_item;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final BindingViewHolder holder = (BindingViewHolder) viewHolder;
        // The listener is stored under "click_listener", the same key ItemOnClickListener reads.
        if (mFaqItemClickListener != null) {
            holder.setExtraData("click_listener", mFaqItemClickListener);
        }
        ((FaqItemBinding) holder.LayoutBinding).title.setText(((FaqPresenter) mPresenter).getQuestion(position));
    }

    @Override
    public final int getItemCount() {
        // The count comes from the presenter each time, so it changes as soon as the presenter's
        // data changes.
        return ((FaqPresenter) mPresenter).getQuestionsCount();
    }

    @Override
    public final void onFaqUpdated() {
        // The main-thread check runs first, so an update posted from a background thread fails
        // instead of touching the RecyclerView.
        ThreadUtils.assertMainThread();

        notifyDataSetChanged();
    }

    /**
     * Declared static and holds only the holder, so it keeps no reference to the adapter itself.
     */
    private final static class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<FaqItemBinding> mHolder;

        private ItemOnClickListener(final BindingViewHolder<FaqItemBinding> holder) {
            mHolder = holder;
        }

        @Override
        public final void onClick(final View view) {
            final FaqItemClickListener faqItemClickListener = (FaqItemClickListener) mHolder.getExtraData("click_listener");
            if (faqItemClickListener != null) {
                // The position is read when the row is clicked, so it reflects the holder's
                // current place in the adapter rather than its position at bind time.
                faqItemClickListener.onItemClick(view, mHolder.getAdapterPosition());
            }
        }
    }
}
