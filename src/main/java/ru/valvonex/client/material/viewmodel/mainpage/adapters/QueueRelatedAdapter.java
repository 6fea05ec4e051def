/*
 * Shows the items related to the queue as collection_item cards, taking count, title, image,
 * shield, badge and restriction text for each position from a QueueRelatedPresenter. Each holder
 * gets one root-view click listener at creation; every bind writes the presenter onto the holder
 * so that listener can call onQueueRelatedItemClick with the current position and the picture
 * view. The presenter asks for refreshes through QueueRelatedListener, which here always rebinds
 * the whole list.
 */
package ru.valvonex.client.material.viewmodel.mainpage.adapters;

import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.CollectionItemBinding;
import ru.valvonex.client.material.listeners.QueueRelatedListener;
import ru.valvonex.client.material.presenter.BaseShieldHolder;
import ru.valvonex.client.material.presenter.mainpage.QueueRelatedPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.material.viewmodel.RestrictableItemsHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.utils.ViewUtils;

public class QueueRelatedAdapter extends BasePresentableAdapter<CollectionItemBinding, QueueRelatedPresenter> implements QueueRelatedListener {

    public QueueRelatedAdapter(final QueueRelatedPresenter presenter) {
        super(presenter);
    }

    @Override
    public BindingViewHolder<CollectionItemBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BindingViewHolder<CollectionItemBinding> viewHolder = super.onCreateViewHolder(parent, viewType);
        // One listener per holder, reused on every bind; it reads the position only when tapped.
        final View.OnClickListener listener = new ItemOnClickListener(viewHolder);
        viewHolder.LayoutBinding.getRoot().setOnClickListener(listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final BindingViewHolder<CollectionItemBinding> holderI = (BindingViewHolder<CollectionItemBinding>) holder;
        // The static click listener has no other route to the presenter, so this is set on each
        // bind.
        holderI.mPresenter = mPresenter;

        final String title = mPresenter.getQueueRelatedItemTitle(position);

        final ApplyImageToViewCallback viewCallback = new ApplyImageToViewCallback(holderI.LayoutBinding.pictureView);
        final Resources resources = holderI.itemView.getResources();
        // The callback receives the card size from collection_item_width and
        // collection_item_height before the presenter begins loading into it.
        viewCallback.initSizes(resources.getDimensionPixelSize(R.dimen.collection_item_width), resources.getDimensionPixelSize(R.dimen.collection_item_height));
        mPresenter.loadQueueRelatedItemImage(position, viewCallback);

        holderI.LayoutBinding.title.setText(title);
        // Prefix plus title, for example Foo gives SHARED_ELEMENT_NAMEFoo; the view carrying this
        // name is the one passed on click.
        ViewCompat.setTransitionName(holderI.LayoutBinding.pictureView, "SHARED_ELEMENT_NAME" + title);

        // A new wrapper per bind lets showShield reach this card's shield view through
        // BaseShieldHolder.
        final BaseShieldHolder shieldHolder = new ShieldHolderImpl(holderI.LayoutBinding);
        mPresenter.showShield(shieldHolder, position);

        final boolean showBadge = mPresenter.isShowBadge();
        // Badge stays GONE when the presenter disables badges; when enabled it is shown only if
        // the drawable is non-null. A null drawable with badges on therefore ends GONE.
        ViewUtils.setViewVisible(holderI.LayoutBinding.badge, showBadge, View.GONE);
        if (showBadge) {
            final Drawable badge = mPresenter.getQueueRelatedItemBadgeDrawable(holderI.itemView.getResources(), position);
            holderI.LayoutBinding.badge.setImageDrawable(badge);
            final boolean showBagde = badge != null;
            ViewUtils.setViewVisible(holderI.LayoutBinding.badge, showBagde, View.GONE);
        }

        // Restriction text for this position goes to the restrict view through
        // RestrictableItemsHolder.
        RestrictableItemsHolder.applyRestrict(holderI.LayoutBinding.restrict, mPresenter.getQueueRelatedRestrictText(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collection_item;
    }

    @Override
    public int getItemCount() {
        return mPresenter.getQueueRelatedItemsCount();
    }

    @Override
    public void onQueueRelatedUpdated() {
        // The only refresh path in this adapter: every visible card is rebound, with no DiffUtil
        // variant.
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Once the base class has recycled the holder, its picture view is passed to
        // clearBitmapAndRecycle.
        ApplyImageToViewCallback.clearBitmapAndRecycle(((CollectionItemBinding) ((BindingViewHolder<? extends ViewDataBinding>) holder).LayoutBinding).pictureView);
    }

    private static final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<CollectionItemBinding> mHolder;

        ItemOnClickListener(final BindingViewHolder<CollectionItemBinding> holder) {
            mHolder = holder;
        }

        /**
         * getAdapterPosition may return RecyclerView.NO_POSITION (-1) when the holder has no
         * position; it reaches the presenter unchanged.
         */
        @Override
        public final void onClick(final View view) {
            ((QueueRelatedPresenter) mHolder.mPresenter).onQueueRelatedItemClick(mHolder.getAdapterPosition(), mHolder.LayoutBinding.pictureView);
        }
    }

    /**
     * Keeps the card's shield view for BaseShieldHolder, which gets it through getShield.
     */
    private static final class ShieldHolderImpl extends BaseShieldHolder {
        private final CustomFontTextView mShield;

        private ShieldHolderImpl(final CollectionItemBinding binding) {
            mShield = binding.shield;
        }

        @Override
        protected CustomFontTextView getShield() {
            return mShield;
        }
    }
}
