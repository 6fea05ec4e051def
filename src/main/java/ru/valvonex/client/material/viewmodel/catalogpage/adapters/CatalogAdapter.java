/*
 * Binds catalog cards, each a title, a poster, a restriction mark and an optional badge, in a list
 * whose size and content come from the catalog page presenter by position. Click listeners are
 * attached once per holder when it is created, and every bind re-reads the presenter for the
 * holder's new position. A catalog update from the listener interface redraws every card. On
 * rebind, poster loading is skipped while the picture view still shows the tagged drawable for the
 * same title, so a card scrolled back into view keeps its image.
 */
package ru.valvonex.client.material.viewmodel.catalogpage.adapters;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.CatalogCollectionCardContentLayoutBinding;
import ru.valvonex.client.material.listeners.CatalogUpdatedListener;
import ru.valvonex.client.material.presenter.catalogpage.CatalogPagePresenter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.material.viewmodel.RestrictableItemsCollectionAdapter;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.image.callbacks.ApplyImageToViewCallback;

public class CatalogAdapter extends RestrictableItemsCollectionAdapter<CatalogPagePresenter, CatalogCollectionCardContentLayoutBinding> implements CatalogUpdatedListener {

    public CatalogAdapter(CatalogPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public BindingViewHolder<CatalogCollectionCardContentLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<CatalogCollectionCardContentLayoutBinding> holder = super.onCreateViewHolder(parent, viewType);
        final CatalogCollectionCardContentLayoutBinding layoutBinding = holder.LayoutBinding;
        // One listener instance serves both the poster button and the title, so the two react the
        // same way. It reads the position at click time because the holder is later reused for
        // other positions.
        final View.OnClickListener onClickListener = new ItemOnClickListener(holder, layoutBinding);
        layoutBinding.buttonPoster.setOnClickListener(onClickListener);
        layoutBinding.title.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<CatalogCollectionCardContentLayoutBinding> holder, int position) {
        // The holder carries the presenter so that the static click listener can reach it without
        // a reference to this adapter.
        holder.setPresenter(mPresenter);
        final CatalogCollectionCardContentLayoutBinding layoutBinding = holder.LayoutBinding;
        final String title = mPresenter.getContentTitle(position);
        layoutBinding.title.setText(title);
        // The image is kept only when the drawable tagged under R.id.rfc822 is still the one shown
        // and the title tag equals the new title. For example, a recycled holder that showed "A"
        // and is now bound to "B" fails the title check and reloads its poster.
        final Drawable assignedDrawable = (Drawable) holder.LayoutBinding.pictureView.getTag(R.id.rfc822);
        final boolean needToReassignDrawable = (assignedDrawable == null || assignedDrawable != holder.LayoutBinding.pictureView.getDrawable()
                || !TextUtils.equals(title, (CharSequence) holder.LayoutBinding.pictureView.getTag(R.id.img_title)));
        if (needToReassignDrawable) {
            // The title tag is written before the load starts so that the next bind can compare
            // against it.
            holder.LayoutBinding.pictureView.setTag(R.id.img_title, title);
            // Clearing the image first stops a recycled view from showing the previous card's
            // poster until the callback applies the new one.
            layoutBinding.pictureView.setImageDrawable(null);
            mPresenter.loadPosterImage(position, new ApplyImageToViewCallback(layoutBinding.pictureView));
        }
        // The transition name is built from the title, so each card's picture view, which
        // onCardClick receives, gets its own name.
        ViewCompat.setTransitionName(holder.LayoutBinding.pictureView, "SHARED_ELEMENT_NAME" + title);
        applyRestrict(holder.LayoutBinding.restrict, mPresenter.getContentRestriction(position));
        final Drawable badgeDrawable = mPresenter.getCardBadgeDrawable(holder.itemView.getResources(), position);
        layoutBinding.badge.setImageDrawable(badgeDrawable);
        // The badge is hidden whenever the presenter returns no drawable for the position.
        ViewUtils.setViewVisible(layoutBinding.badge, badgeDrawable != null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.catalog_collection_card_content_layout;
    }

    @Override
    public int getItemCount() {
        return mPresenter.getItemCount();
    }

    @Override
    public void onCatalogUpdated() {
        // Any catalog change rebinds every card, since the listener reports no positions.
        notifyDataSetChanged();
    }

    private static class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<CatalogCollectionCardContentLayoutBinding> mHolder;
        private final CatalogCollectionCardContentLayoutBinding mLayoutBinding;

        private ItemOnClickListener(BindingViewHolder<CatalogCollectionCardContentLayoutBinding> holder,
                CatalogCollectionCardContentLayoutBinding layoutBinding) {
            mHolder = holder;
            mLayoutBinding = layoutBinding;
        }

        @Override
        public void onClick(View view) {
            final CatalogPagePresenter presenter = (CatalogPagePresenter) mHolder.getPresenter();
            presenter.onCardClick(mHolder.getAdapterPosition(), mLayoutBinding.pictureView);
        }

    }
}
