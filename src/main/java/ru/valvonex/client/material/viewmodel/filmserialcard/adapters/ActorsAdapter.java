/*
 * Binds actor rows to a CreatorsPresenter, which supplies the row count and, for each adapter
 * position, the names, avatar image and transition name. Each holder gets one click listener on
 * its clickable area. That listener reports the holder's current position and avatar view to the
 * presenter stored on the holder during binding. Avatars load through an ApplyImageToViewCallback
 * and are cleared again when a row is recycled.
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

public final class ActorsAdapter extends CreatorsAdapter {
    /**
     * Looks up the position with getAdapterPosition at click time rather than storing it, so a
     * reused holder reports the row it shows now.
     */
    private static final class ActorOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> mHolder;

        private ActorOnClickListener(BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View view) {
            ((CreatorsPresenter) mHolder.mPresenter).onActorClick(mHolder.getAdapterPosition(), mHolder.LayoutBinding.avatar);
        }
    }

    public ActorsAdapter(CreatorsPresenter presenter) {
        super(presenter);
    }

    /**
     * Get the number of items
     *
     * @return number of items
     */
    @Override
    public int getItemCount() {
        return ((CreatorsPresenter) mPresenter).getActorsCount();
    }

    /**
     * Sets the actor click listener on the clickable area
     * @param parent - "parent" view
     * @param viewType - view type
     */
    @Override
    public BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> holder = super.onCreateViewHolder(parent, viewType);
        holder.LayoutBinding.clickableArea.setOnClickListener(new ActorOnClickListener(holder));
        return holder;
    }

    @Override
    protected void onBindLayoutBinding(BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> holder, int position,
                                       MaterialFilmSerialCardCreatorLayoutBinding binding) {
        final String actorName = ((CreatorsPresenter) mPresenter).getActorName(position);
        binding.name.setText(actorName);
        binding.nameOriginal.setText(((CreatorsPresenter) mPresenter).getActorNameOriginal(position));
        // The transition name is the fixed prefix plus the actor name, so actor X gives
        // SHARED_ELEMENT_NAMEX. The same avatar view is what the click listener hands to the
        // presenter.
        ViewCompat.setTransitionName(holder.LayoutBinding.avatar, "SHARED_ELEMENT_NAME" + actorName);
        // The click listener holds only the holder, so it reaches the presenter through this
        // field.
        holder.mPresenter = mPresenter;

        final ApplyImageToViewCallback applyImageCallback = new ApplyImageToViewCallback(binding.avatar);

        final Resources resources = binding.mRoot.getResources();
        final int screenWidth = resources.getDimensionPixelSize(2131166273);
        final int screenHeight = resources.getDimensionPixelSize(2131166272);
        // The target size comes from two dimension resources and is fixed before the load is
        // requested.
        applyImageCallback.initSizes(screenWidth, screenHeight);
        applyImageCallback.mDefaultDrawableResId = 2131231348;

        ((CreatorsPresenter) mPresenter).loadActorAvatarDrawable(position, applyImageCallback);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> holder = (BindingViewHolder) viewHolder;
        super.onViewRecycled(holder);
        // Runs after the base recycle so a pooled row shows no picture of the previous actor.
        ApplyImageToViewCallback.clearBitmapAndRecycle(holder.LayoutBinding.avatar);
    }
}
