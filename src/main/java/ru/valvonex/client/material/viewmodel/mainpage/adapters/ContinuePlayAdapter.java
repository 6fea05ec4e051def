/*
 * Shows the continue-play row in a RecyclerView, reading each item's count, id, title, time text,
 * paid badge, progress and image from a ContinuePlayPresenter by position. Each holder gets one
 * click listener when created, shared by its image and its more button. Each bind stores the
 * presenter on the holder so that listener can reach it. The presenter triggers refreshes through
 * ContinuePlayUpdatedListener, either as a full reload or as a DiffUtil result.
 */
package ru.valvonex.client.material.viewmodel.mainpage.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.ContinuePlayItemBinding;
import ru.valvonex.client.material.listeners.ContinuePlayUpdatedListener;
import ru.valvonex.client.material.presenter.mainpage.ContinuePlayPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ThreadUtils;

public class ContinuePlayAdapter extends BasePresentableAdapter<ContinuePlayItemBinding, ContinuePlayPresenter> implements ContinuePlayUpdatedListener {

    public ContinuePlayAdapter(final ContinuePlayPresenter presenter) {
        super(presenter);
    }

    @Override
    public BindingViewHolder<ContinuePlayItemBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BindingViewHolder<ContinuePlayItemBinding> viewHolder = super.onCreateViewHolder(parent, viewType);
        // One listener per holder, reused across binds; the position is read at click time rather
        // than captured here, so it follows moves and diffs.
        final View.OnClickListener listener = new ItemOnClickListener(viewHolder);
        viewHolder.LayoutBinding.image.setOnClickListener(listener);
        viewHolder.LayoutBinding.buttonMore.setOnClickListener(listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final BindingViewHolder<ContinuePlayItemBinding> holderI = (BindingViewHolder<ContinuePlayItemBinding>) holder;
        // The static click listener reaches the presenter only through this holder field, so it
        // must be set on every bind.
        holderI.mPresenter = mPresenter;

        final View view = holderI.itemView;
        final Context context = view.getContext();
        final Resources resources = context.getResources();

        final String title = mPresenter.getContinuePlayTitleText(position);
        holderI.LayoutBinding.title.setText(title);
        holderI.LayoutBinding.time.setText(mPresenter.getContinuePlayTimeText(resources, position));
        holderI.LayoutBinding.paidBadge.setImageDrawable(mPresenter.getPaidBadge(resources, position));
        // The presenter writes the progress into the bar itself instead of returning a value.
        mPresenter.applyContinuePlayProgress(position, holderI.LayoutBinding.progressBar);

        final ApplyImageToViewCallback viewCallback = new ApplyImageToViewCallback(holderI.LayoutBinding.image);

        final int width = resources.getDimensionPixelSize(R.dimen.continueplay_wh);
        final int height = resources.getDimensionPixelSize(R.dimen.continueplay_hh);

        // Target size must be on the callback before the presenter starts the load with it.
        viewCallback.initSizes(width, height);
        mPresenter.loadContinuePlayImage(position, viewCallback);
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Casts through the wildcard holder type to reach this layout's image view, which is
        // passed to clearBitmapAndRecycle after the base class has recycled the holder.
        ApplyImageToViewCallback.clearBitmapAndRecycle(((ContinuePlayItemBinding) ((BindingViewHolder<? extends ViewDataBinding>) holder).LayoutBinding).image);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.continue_play_item;
    }

    @Override
    public int getItemCount() {
        return mPresenter.getContinuePlayItemsCount();
    }

    @Override
    public void onContinuePlayUpdated() {
        ThreadUtils.assertMainThread();
        notifyDataSetChanged();
    }

    @Override
    public void onContinuePlayUpdated(final DiffUtil.DiffResult pDiffResult) {
        // Lighter update path: the diff and this adapter go to the base class's
        // notifyAdapterChanges instead of a full refresh.
        notifyAdapterChanges(this, pDiffResult);
    }

    @Override
    public long getItemId(int position) {
        return mPresenter.getItemId(position);
    }

    /**
     * Both views that share this listener report the same call, so the presenter cannot tell image
     * taps from more-button taps.
     */
    private static final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<ContinuePlayItemBinding> mHolder;

        ItemOnClickListener(final BindingViewHolder<ContinuePlayItemBinding> holder) {
            mHolder = holder;
        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder has no current
         * position; it is passed on unchanged.
         */
        @Override
        public final void onClick(View v) {
            ((ContinuePlayPresenter) mHolder.mPresenter).onContinuePlayItemClick(mHolder.getAdapterPosition());
        }
    }
}
