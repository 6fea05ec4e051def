/*
 * Binds collection cards to a CollectionPresenter, which supplies the count and, for each adapter
 * position, restriction text, title, poster, shield and optional badge. Each holder is built with
 * one click listener, which asks the presenter stored on the holder to open the item at the
 * holder's current position and passes its picture view. Recycling clears badge, poster and title.
 * As a CollectionListener the adapter redraws everything on a full update or inserts one row on an
 * addition, and asserts the main thread for both.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.databinding.CatalogCollectionCardContentLayoutBinding;
import ru.valvonex.client.material.listeners.CollectionListener;
import ru.valvonex.client.material.presenter.BaseShieldHolder;
import ru.valvonex.client.material.presenter.CollectionPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.material.viewmodel.RestrictableItemsHolder$$CC;
import ru.valvonex.player.R;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public class CatalogCollectionAdapter extends BasePresentableAdapter implements CollectionListener {
    public CatalogCollectionAdapter(CollectionPresenter presenter) {
        super(presenter);
    }

    /**
     * Gives showShield access to this card's shield text view through the BaseShieldHolder
     * contract. A new wrapper is made on each bind.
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
     * Resolves the position at click time through getAdapterPosition, so a reused holder reports
     * the card it shows now.
     */
    private static final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<CatalogCollectionCardContentLayoutBinding> mHolder;
        private ItemOnClickListener(BindingViewHolder<CatalogCollectionCardContentLayoutBinding> holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            ((CollectionPresenter) mHolder.mPresenter).onItemCardClick(mHolder.getAdapterPosition(),
                    mHolder.LayoutBinding.pictureView);
        }
    }

    /**
     * Get the layout ID for the item
     *
     * @return layout ID
     */
    @Override
    protected int getLayoutId() {
        return 2131558441;
    }

    @Override
    public BindingViewHolder<CatalogCollectionCardContentLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<CatalogCollectionCardContentLayoutBinding> holder =
                super.onCreateViewHolder(parent, viewType);
        final CatalogCollectionCardContentLayoutBinding layoutBinding = holder.LayoutBinding;
        layoutBinding.getRoot().setOnClickListener(new ItemOnClickListener(holder));
        return holder;
    }

    /**
     * Get the number of items
     * @return number of items
     */
    @Override
    public int getItemCount() {
        return ((CollectionPresenter) mPresenter).getItemsCount();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        BindingViewHolder<CatalogCollectionCardContentLayoutBinding> holder = (BindingViewHolder) viewHolder;
        super.onViewRecycled(holder);
        // Clearing these keeps a pooled card from showing the previous item's badge, poster or
        // title before its next bind.
        holder.LayoutBinding.badge.setImageDrawable(null);
        ApplyImageToViewCallback.clearBitmapAndRecycle(holder.LayoutBinding.pictureView);
        holder.LayoutBinding.title.setText(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BindingViewHolder<CatalogCollectionCardContentLayoutBinding> holder = (BindingViewHolder) viewHolder;
        // The click listener reads the presenter from the holder, not from the adapter, so it must
        // be stored here on every bind.
        holder.mPresenter = mPresenter;
        final CatalogCollectionCardContentLayoutBinding layoutBinding = holder.LayoutBinding;

        RestrictableItemsHolder$$CC.applyRestrict$26bbc714(holder.LayoutBinding.restrict, ((CollectionPresenter) mPresenter).getItemRestrictText(position));

        final String itemTitle = ((CollectionPresenter) mPresenter).getItemTitle(position);
        layoutBinding.title.setText(itemTitle);

        final ApplyImageToViewCallback applyImageCallback = new ApplyImageToViewCallback(layoutBinding.pictureView);

        final Resources resources = holder.itemView.getResources();

        final int width = resources.getDimensionPixelSize(2131165392);
        final int height = resources.getDimensionPixelSize(2131165388);

        // The poster's target size comes from two dimension resources, and the placeholder
        // drawable resource is set for the load.
        applyImageCallback.initSizes(width, height);
        applyImageCallback.mDefaultDrawableResId = R.drawable.cast_album_art_placeholder;

        ((CollectionPresenter)mPresenter).loadItemPosterImage(position, applyImageCallback);

        // The transition name is the prefix plus the title, so title X gives SHARED_ELEMENT_NAMEX.
        // It is set on the same picture view that a click passes to the presenter.
        ViewCompat.setTransitionName(holder.LayoutBinding.pictureView, "SHARED_ELEMENT_NAME" + itemTitle);

        ((CollectionPresenter) mPresenter).showShield(new ShieldHolderImpl(holder.LayoutBinding), position);

        // Visibility is decided in two steps: first the presenter-wide flag, then, when the badge
        // is shown, whether this item has a drawable. With the flag on and a null drawable for
        // position 2, that card's badge ends up gone.
        final boolean isShowBadge = ((CollectionPresenter) mPresenter).isShowBadge();
        ViewUtils.setViewVisible(layoutBinding.badge, isShowBadge, View.GONE);
        if (isShowBadge) {
            final Drawable drawable = ((CollectionPresenter) mPresenter).getItemBadgeDrawable(holder.itemView.getResources(), position);
            layoutBinding.badge.setImageDrawable(drawable);
            ViewUtils.setViewVisible(layoutBinding.badge, drawable != null, View.GONE);
        }
    }

    @Override
    public void onCollectionsUpdated$1385ff() {
        ThreadUtils.assertMainThread();
        notifyDataSetChanged();
    }

    @Override
    public void onCollectionAdded(int position) {
        ThreadUtils.assertMainThread();
        // Inserts at the row one before the reported position, so position 3 inserts row 2.
        notifyItemInserted(position - 1);
    }
}
