/*
 * Shows catalog content cards in a RecyclerView, one per presenter item, after an optional set of
 * leading extra views. Binding pulls the title, a sized poster image, the restriction marker, the
 * shield and an optional badge from a CatalogInfoPagePresenter by item index, which is the adapter
 * position minus the views offset given by the base adapter. The presenter is stored on each
 * holder while it is bound and cleared on recycle, and the click listener reads it from there to
 * report card clicks with the picture view. Catalog updates trigger a full refresh on the main
 * thread.
 */
package ru.valvonex.client.material.viewmodel.catalogpage.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.valvonex.client.databinding.CatalogCollectionCardContentLayoutBinding;
import ru.valvonex.client.material.listeners.CatalogUpdatedListener;
import ru.valvonex.client.material.presenter.BaseShieldHolder;
import ru.valvonex.client.material.presenter.catalogpage.CatalogInfoPagePresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapterForCollections;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.material.viewmodel.RestrictableItemsHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public final class CatalogInfoAdapter
        extends BasePresentableAdapterForCollections<CatalogInfoPagePresenter, CatalogCollectionCardContentLayoutBinding>
        implements CatalogUpdatedListener {

    public CatalogInfoAdapter(CatalogInfoPagePresenter presenter, View[] firstExtraViews) {
        // Trailing extra views are passed as null; only the leading ones come from the caller.
        super(presenter, firstExtraViews, null);
    }

    @Override
    protected final int getLayoutId() {
        return 2131558441;
    }

    @Override
    protected int getCollectionsCount() {
        // Each presenter item counts as its own collection.
        return mPresenter.getItemCount();
    }

    @Override
    protected void afterCreateViewHolder(final BindingViewHolder<CatalogCollectionCardContentLayoutBinding> holder, int viewsOffset) {
        final CatalogCollectionCardContentLayoutBinding layoutBinding = holder.LayoutBinding;
        // The views offset is captured once, at creation; the listener subtracts it from the
        // adapter position it reads at click time.
        layoutBinding.getRoot().setOnClickListener(new ItemOnClickListener(holder, layoutBinding, viewsOffset));
    }

    @Override
    protected final long getItemIdForPosition(final int position) {
        // The id is the adapter position itself, with the extra views included.
        return position;
    }

    @Override
    protected final void onBindViewHolder(final BindingViewHolder<CatalogCollectionCardContentLayoutBinding> holder,
                                          final int position, final int viewsOffset) {
        holder.mPresenter = mPresenter;
        CatalogCollectionCardContentLayoutBinding layoutBinding = holder.LayoutBinding;

        // Converts the adapter position into the presenter's item index, so position 3 with an
        // offset of 1 reads item 2.
        final int positionWithOffset = position - viewsOffset;
        final String name = mPresenter.getContentTitle(positionWithOffset);
        layoutBinding.title.setText(name);

        final ApplyImageToViewCallback cb = new ApplyImageToViewCallback(layoutBinding.pictureView);
        final Resources res = holder.itemView.getResources();
        // The card's pixel size is read from two dimension resources and given to the callback
        // before the load starts, so the callback knows the size before any image is applied.
        final int w = res.getDimensionPixelSize(2131165392);
        final int h = res.getDimensionPixelSize(2131165388);
        cb.initSizes(w, h);
        mPresenter.loadPosterImage(positionWithOffset, cb);

        ViewCompat.setTransitionName(holder.LayoutBinding.pictureView,
                "SHARED_ELEMENT_NAME" + name);
        // Restriction, shield and badge are all resolved by the same item index as the title and
        // poster.
        RestrictableItemsHolder.applyRestrict(holder.LayoutBinding.restrict,
                mPresenter.getContentRestriction(positionWithOffset));
        // The shield text view is wrapped in a ShieldHolderImpl so the presenter can fill it in
        // for this item.
        mPresenter.showShield(new ShieldHolderImpl(holder.LayoutBinding), positionWithOffset);

        final boolean showCardBadge = mPresenter.isShowBadge();
        ViewUtils.setViewVisible(holder.LayoutBinding.badge, showCardBadge, View.GONE);
        // When badges are enabled, visibility is decided a second time by whether the presenter
        // returned a drawable, so a null drawable leaves the badge hidden.
        if (showCardBadge) {
            final Drawable badgeDrawable = mPresenter.getCardBadgeDrawable(holder.itemView.getResources(), positionWithOffset);
            holder.LayoutBinding.badge.setImageDrawable(badgeDrawable);
            ViewUtils.setViewVisible(holder.LayoutBinding.badge, (badgeDrawable != null), View.GONE);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Clearing the holder's presenter drops the reference the click listener reads, and the
        // poster bitmap is cleared from the picture view.
        if (holder instanceof BindingViewHolder) {
            ((BindingViewHolder<CatalogCollectionCardContentLayoutBinding>) holder).mPresenter = null;
            ApplyImageToViewCallback.clearBitmapAndRecycle(((BindingViewHolder<CatalogCollectionCardContentLayoutBinding>) holder).LayoutBinding.pictureView);
        }
    }

    @Override
    public void onCatalogUpdated() {
        // Any catalog change refreshes every item, and the caller must be on the main thread.
        ThreadUtils.assertMainThread();
        notifyDataSetChanged();
    }

    /**
     * Gives BaseShieldHolder the shield view of one bound card.
     */
    private static final class ShieldHolderImpl extends BaseShieldHolder {

        private final CustomFontTextView mShield;

        private ShieldHolderImpl(CatalogCollectionCardContentLayoutBinding binding) {
            mShield = binding.shield;
        }

        @Override
        protected CustomFontTextView getShield() {
            return mShield;
        }
    }

    /**
     * Created once per holder, it reads the presenter from the holder, so a click reaches
     * whichever presenter the latest bind stored there.
     */
    private static final class ItemOnClickListener implements View.OnClickListener {

        private final BindingViewHolder<CatalogCollectionCardContentLayoutBinding> mHolder;
        private final CatalogCollectionCardContentLayoutBinding mLayoutBinding;
        private final int mViewsOffset;

        private ItemOnClickListener(final BindingViewHolder<CatalogCollectionCardContentLayoutBinding> holder,
                                    final CatalogCollectionCardContentLayoutBinding layoutBinding, final int viewsOffset) {
            mHolder = holder;
            mLayoutBinding = layoutBinding;
            mViewsOffset = viewsOffset;
        }

        @Override
        public void onClick(View v) {
            ((CatalogInfoPagePresenter) mHolder.mPresenter).onCardClick(mHolder.getAdapterPosition() - mViewsOffset,
                    mLayoutBinding.pictureView);
        }
    }
}
