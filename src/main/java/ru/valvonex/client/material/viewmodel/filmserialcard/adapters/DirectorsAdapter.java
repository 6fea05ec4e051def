/*
 * Shows the directors of a film or serial as creator cards, reading every value by position from
 * the CreatorsPresenter. Each bind sets the name, the original name and a transition name on the
 * avatar, then asks the presenter to load the avatar into a callback sized from dimension
 * resources. Recycling a holder releases the avatar's bitmap. A tap on the card sends the current
 * position and the avatar view back to the presenter.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters;

import android.content.res.Resources;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.databinding.MaterialFilmSerialCardCreatorLayoutBinding;
import ru.valvonex.client.material.presenter.filmserialcard.CreatorsPresenter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class DirectorsAdapter extends CreatorsAdapter {
    public DirectorsAdapter(CreatorsPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemCount() {
        // The list length comes straight from the presenter, so it changes only when the
        // presenter's data changes and onPersonsLoaded triggers a redraw.
        return ((CreatorsPresenter) mPresenter).getDirectorsCount();
    }

    @Override
    public BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> viewHolder = super.onCreateViewHolder(parent, viewType);
        final MaterialFilmSerialCardCreatorLayoutBinding binding = viewHolder.LayoutBinding;
        // The listener is attached once per holder, not per bind, and looks up the position only
        // at click time, so it stays correct after the holder is rebound.
        binding.clickableArea.setOnClickListener(new ItemOnClickListener(viewHolder));
        return viewHolder;
    }

    @Override
    protected void onBindLayoutBinding(BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> viewHolder, int position, MaterialFilmSerialCardCreatorLayoutBinding layoutBinding) {
        // The static click listener has no reference to the adapter, so it reaches the presenter
        // through this field on the holder.
        viewHolder.mPresenter = mPresenter;
        final String name = ((CreatorsPresenter) mPresenter).getDirectorName(position);
        layoutBinding.name.setText(name);
        layoutBinding.nameOriginal.setText(((CreatorsPresenter) mPresenter).getDirectorNameOriginal(position));
        // The transition name is the prefix joined to the name, so "Ann" gives
        // "SHARED_ELEMENT_NAMEAnn", and by Java string rules a null name gives
        // "SHARED_ELEMENT_NAMEnull".
        ViewCompat.setTransitionName(viewHolder.LayoutBinding.avatar, "SHARED_ELEMENT_NAME" + name);
        // A new callback is made for each bind and targets this holder's avatar view; its size and
        // fallback drawable are set before the load request goes to the presenter.
        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(layoutBinding.avatar);
        final Resources resources = layoutBinding.mRoot.getResources();
        final int width = resources.getDimensionPixelSize(2131166273);
        final int height = resources.getDimensionPixelSize(2131166272);
        callback.initSizes(width, height);
        callback.mDefaultDrawableResId = 2131231348;
        ((CreatorsPresenter) mPresenter).loadDirectorAvatarDrawable(position, callback);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        final BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> viewHolder =
                (BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding>) holder;
        super.onViewRecycled(viewHolder);
        // The avatar's bitmap is released after the base class has handled recycling, so the
        // reused holder starts without the previous director's image.
        ApplyImageToViewCallback.clearBitmapAndRecycle(viewHolder.LayoutBinding.avatar);
    }

    private static final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> mHolder;

        private ItemOnClickListener(BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> holder) {
            mHolder = holder;
        }

        /**
         * The position is read with getAdapterPosition when the tap happens, and the avatar view
         * is passed along with it.
         */
        @Override
        public void onClick(View v) {
            ((CreatorsPresenter) mHolder.mPresenter).onDirectorClick(mHolder.getAdapterPosition(), mHolder.LayoutBinding.avatar);
        }
    }
}
