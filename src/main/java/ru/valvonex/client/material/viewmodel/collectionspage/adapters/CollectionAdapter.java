/*
 * Binds the items of one collection into a horizontal list, taking each item's title, image,
 * shield, badge and restriction text from a CollectionsPresenter by the pair of collection index
 * and item position. The owning collections adapter sets mInCollectionsAdapterPosition and
 * mAdapterPositionOffset, and getCollectionPosition subtracts them to find which collection this
 * adapter shows, so both fields must be current before any bind or count call. Creating a holder
 * of view type 0 also starts a timed chain that fills the shared view pool ahead of need.
 * Recycling clears the image, badge and title so a reused holder starts blank.
 */
package ru.valvonex.client.material.viewmodel.collectionspage.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.databinding.CollectionItemBinding;
import ru.valvonex.client.material.presenter.BaseShieldHolder;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.material.viewmodel.RestrictableItemsHolder$$CC;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.utils.ReflectUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

public class CollectionAdapter extends BasePresentableAdapter<CollectionItemBinding> {

    /**
     * Main-looper handler that spaces out the pool pre-fill steps, so holders are built one every
     * 100 ms rather than in one burst.
     */
    private static final Handler MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Pool shared with the other collection rows; this adapter only adds holders to it, through
     * fillViewPool.
     */
    private final RecyclerView.RecycledViewPool mViewPool;
    /**
     * Count of leading positions in the collections list that are not collections;
     * getCollectionPosition subtracts it.
     */
    int mAdapterPositionOffset;

    /**
     * В каком адаптере(CollectionsAdapter) мы находимся. Нужно для быстрого/простого получения
     * коллекции, которой мы принадлежим.
     */
    int mInCollectionsAdapterPosition;

    /**
     * Wraps the item's shield view so the presenter's showShield can reach it through the
     * BaseShieldHolder type; a new wrapper is made on each bind.
     */
    private static final class ShieldHolderImpl extends BaseShieldHolder {

        private final CustomFontTextView mShield;

        private ShieldHolderImpl(final CollectionItemBinding itemView) {
            mShield = itemView.shield;
        }

        @Override
        protected final CustomFontTextView getShield() {
            return mShield;
        }
    }

    /**
     * Reads the presenter and collection index from the holder at click time rather than at
     * creation, so a holder reused for another collection reports the current one; with no
     * presenter set the click does nothing.
     */
    private static final class ItemOnClickListener implements View.OnClickListener {

        private final BindingViewHolder<CollectionItemBinding> mHolder;

        public ItemOnClickListener(final BindingViewHolder<CollectionItemBinding> holder) {
            mHolder = holder;
        }

        @Override
        public final void onClick(final View v) {
            final CollectionsPresenter presenter = (CollectionsPresenter) mHolder.mPresenter;
            if (presenter != null) {
                // The collection index was stored by onBindViewHolder, while the item position
                // comes live from getAdapterPosition.
                final int collectionPosition = (int) mHolder.getExtraData("collection_position");
                presenter.onCollectionItemClick(collectionPosition, mHolder.getAdapterPosition(), mHolder.LayoutBinding.pictureView);
            }
        }
    }

    public CollectionAdapter(final RecyclerView.RecycledViewPool viewPool,
                             final CollectionsPresenter presenter, final int adapterPositionOffset) {
        super(presenter);
        mViewPool = viewPool;
        mAdapterPositionOffset = adapterPositionOffset;
    }

    @Override
    public final BindingViewHolder<CollectionItemBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        BindingViewHolder<CollectionItemBinding> holder = createHolder(parent, viewType);
        // Only view type 0 triggers the pool pre-fill.
        if (viewType == 0) {
            fillViewPool(parent, viewType);
        }
        return holder;
    }

    /**
     * Each step waits 100 ms, builds one holder, files it in the pool and reschedules itself,
     * stopping once the pool holds 60 holders of this type; for example, from 57 it adds three
     * holders over about 300 ms.
     */
    private void fillViewPool(final ViewGroup parent, final int viewType) {
        if (mViewPool.getRecycledViewCount(viewType) < 60) {
            MAIN_THREAD_HANDLER.postDelayed(() -> {
                BindingViewHolder<CollectionItemBinding> holder = createHolder(parent, viewType);
                ReflectUtils.setField(holder, viewType, "mItemViewType");//the pool files the holder under its view type
                mViewPool.putRecycledView(holder);
                fillViewPool(parent, viewType);
            }, 100L);
        }
    }

    /**
     * Every holder built here, whether for immediate use or for the pool, gets the click listener,
     * so pooled holders are clickable once bound.
     */
    private BindingViewHolder<CollectionItemBinding> createHolder(final ViewGroup parent, final int viewType) {
        BindingViewHolder<CollectionItemBinding> holder = super.onCreateViewHolder(parent, viewType);
        View.OnClickListener listener = new ItemOnClickListener(holder);
        holder.LayoutBinding.getRoot().setOnClickListener(listener);
        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holderInterface, final int adapterPosition) {
        final BindingViewHolder<CollectionItemBinding> holder = (BindingViewHolder<CollectionItemBinding>) holderInterface;
        // The presenter is set again on every bind so the click listener sees the current one.
        holder.mPresenter = mPresenter;

        final int collectionPosition = getCollectionPosition();
        // Stored for the click listener, which has no other way to learn the collection.
        holder.setExtraData("collection_position", collectionPosition);

        final String title = ((CollectionsPresenter) mPresenter).getCollectionItemTitle(collectionPosition, adapterPosition);

        // Text is set only on change, which avoids a redundant setText when a rebind shows the
        // same title; onViewRecycled clears the title, so a reused holder always gets its text.
        if (!StringUtils.equals(title, holder.LayoutBinding.title.getText())) {
            holder.LayoutBinding.title.setText(title);
        }

        // The callback is sized from two dimension resources before the presenter starts the image
        // load with it.
        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(holder.LayoutBinding.pictureView);
        final Resources resources = holder.itemView.getResources();
        callback.initSizes(
                resources.getDimensionPixelSize(2131165956),
                resources.getDimensionPixelSize(2131165954)
        );

        ((CollectionsPresenter) mPresenter).loadCollectionItemImage(collectionPosition, adapterPosition, callback);
        ((CollectionsPresenter) mPresenter).showShield(new ShieldHolderImpl(holder.LayoutBinding), collectionPosition, adapterPosition);

        // The badge is hidden when the presenter turns badges off, and also when they are on but
        // no drawable exists for this item.
        final boolean isShowBadge = ((CollectionsPresenter) mPresenter).isShowBadge();
        ViewUtils.setViewVisible(holder.LayoutBinding.badge, isShowBadge, View.GONE);
        if (isShowBadge) {
            final Drawable badge = ((CollectionsPresenter) mPresenter).getCollectionItemBadgeDrawable(holder.itemView.getResources(), collectionPosition, adapterPosition);
            holder.LayoutBinding.badge.setImageDrawable(badge);
            ViewUtils.setViewVisible(holder.LayoutBinding.badge, badge != null, View.GONE);
        }

        RestrictableItemsHolder$$CC.applyRestrict$26bbc714(holder.LayoutBinding.restrict, ((CollectionsPresenter) mPresenter).getCollectionItemRestrictText(collectionPosition, adapterPosition));

        // The name joins the title and the collection index, so a title of Top in collection 3
        // gives SHARED_ELEMENT_NAMETop3; two items with equal titles in one collection get the
        // same name.
        ViewCompat.setTransitionName(holder.LayoutBinding.pictureView, "SHARED_ELEMENT_NAME" + title + collectionPosition);
    }

    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder holderInterface) {
        final BindingViewHolder<CollectionItemBinding> holder = (BindingViewHolder<CollectionItemBinding>) holderInterface;
        holder.LayoutBinding.badge.setImageDrawable(null);
        // Image, badge and title are cleared before the holder returns to the pool, so no stale
        // content shows before the next bind.
        ApplyImageToViewCallback.clearBitmapAndRecycle(holder.LayoutBinding.pictureView);
        holder.LayoutBinding.title.setText(null);
        super.onViewRecycled(holder);
    }

    /**
     * For example, at collections-list position 5 with two leading views the collection index is
     * 3.
     */
    public final int getCollectionPosition() {
        return mInCollectionsAdapterPosition - mAdapterPositionOffset;
    }

    @Override
    protected final int getLayoutId() {
        return 2131558454;
    }

    @Override
    public final int getItemCount() {
        // The count depends on getCollectionPosition, so it is right only after the owning adapter
        // has set the position fields.
        return ((CollectionsPresenter) mPresenter).getCollectionItemsCount(getCollectionPosition());
    }
}
