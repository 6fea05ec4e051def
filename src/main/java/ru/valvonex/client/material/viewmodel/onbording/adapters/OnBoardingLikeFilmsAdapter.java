/*
 * Shows a list of items, each with a poster and a selection mark, all taken from the presenter. In
 * cycled mode the adapter reports Integer.MAX_VALUE rows and wraps each position onto the
 * presenter's items. Rows in that mode are not clickable and never show a selection. Otherwise
 * rows map one-to-one to items, a click toggles the item's selection through the presenter and
 * animates the mark, and the highest position bound so far is recorded. Posters are loaded on bind
 * and cleared when a row is recycled.
 */
package ru.valvonex.client.material.viewmodel.onbording.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import ru.valvonex.client.databinding.ItemContentOnBoardingBinding;
import ru.valvonex.client.material.presenter.OnBoardingLikeFilmsPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public final class OnBoardingLikeFilmsAdapter extends BasePresentableAdapter<ItemContentOnBoardingBinding, OnBoardingLikeFilmsPresenter> {
    /**
     * Fixed at construction; chooses between the endless wrap-around list and the finite,
     * selectable one.
     */
    private final boolean mIsCycled;
    /**
     * Highest position bound so far in non-cycled mode; it only grows and stays 0 until a position
     * above 0 is bound.
     */
    public int mShownCount;

    @Override
    protected final int getLayoutId() {
        return 2131558565;
    }

    public OnBoardingLikeFilmsAdapter(OnBoardingLikeFilmsPresenter presenter, boolean isCycled) {
        super(presenter);

        mIsCycled = isCycled;
    }

    @Override
    public final BindingViewHolder<ItemContentOnBoardingBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder<ItemContentOnBoardingBinding> holder = super.onCreateViewHolder(parent, viewType);

        // The listener is attached once per holder, not on every bind, and it reads the holder's
        // position at click time, so a reused holder acts on the item it currently shows.
        if (!mIsCycled) {
            holder.LayoutBinding.getRoot().setOnClickListener(new ItemOnClickListener(holder));
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder<ItemContentOnBoardingBinding> holder_ = (BindingViewHolder<ItemContentOnBoardingBinding>) holder;
        holder_.mPresenter = mPresenter;
        if (mIsCycled) {
            // With 10 items, adapter position 23 is shown as item 3.
            position %= mPresenter.getItemsCount();
        } else if (position > mShownCount) {
            mShownCount = position;
        }
        final ItemContentOnBoardingBinding layoutBinding = holder_.LayoutBinding;

        mPresenter.loadImage(position, new ApplyImageToViewCallback(layoutBinding.poster));

        // In cycled mode the mark is always hidden, whatever the presenter reports.
        final boolean selected = !mIsCycled && mPresenter.isSelected(position);

        ViewUtils.setViewVisible(layoutBinding.selectBackground, selected, View.GONE);

        // Scale and alpha are set at once to the same end values the click animation uses, so a
        // reused row shows the current item's state rather than the previous one's.
        layoutBinding.selectImage.setScaleX(selected ? 1 : 0);
        layoutBinding.selectImage.setScaleY(selected ? 1 : 0);
        layoutBinding.selectImage.setAlpha(selected ? 1 : 0);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        final BindingViewHolder holder_ = (BindingViewHolder) holder;
        // The old poster bitmap is cleared before the holder goes back to the pool, so it isn't
        // shown while the next item's image loads.
        normalizeItem((ItemContentOnBoardingBinding) holder_.LayoutBinding);
        super.onViewRecycled(holder_);
    }

    private static void normalizeItem(final ItemContentOnBoardingBinding holder) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(holder.poster);
    }

    @Override
    public final int getItemCount() {
        return mIsCycled ? Integer.MAX_VALUE : mPresenter.getItemsCount();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the adapter position, so in cycled mode two rows showing the same item still
        // get different ids.
        return position;
    }

    /**
     * Toggles the item's selection and animates the selection mark
     */
    private final class ItemOnClickListener implements View.OnClickListener {
        private final BindingViewHolder<ItemContentOnBoardingBinding> mHolder;

        private ItemOnClickListener(BindingViewHolder<ItemContentOnBoardingBinding> holder) {
            mHolder = holder;
        }

        @Override
        public final void onClick(View v) {
            final int position = mHolder.getAdapterPosition();
            // The presenter toggles the selection first, and the new state read just below decides
            // which animation runs.
            mPresenter.onItemClick(position);

            if (mPresenter.isSelected(position)) {

                final ItemContentOnBoardingBinding layoutBinding = mHolder.LayoutBinding;

                ViewUtils.setViewVisible(layoutBinding.selectImage, true, View.GONE);
                ViewUtils.setViewVisible(layoutBinding.selectBackground, true, View.GONE);

                // An overshoot tension of 4 over 400 ms makes the mark swell past full size before
                // it settles at 1.
                layoutBinding.selectImage
                        .animate()
                        .setInterpolator(new OvershootInterpolator(4))
                        .setDuration(400)

                        .scaleY(1)
                        .scaleX(1)
                        .alpha(1)
                        .start();

            } else {

                final ItemContentOnBoardingBinding layoutBinding = mHolder.LayoutBinding;

                // The background is hidden at once while the mark shrinks to zero over 200 ms; the
                // mark view itself stays visible at zero size.
                ViewUtils.setViewVisible(layoutBinding.selectBackground, false, View.GONE);

                layoutBinding.selectImage
                        .animate()
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(200)

                        .scaleY(0)
                        .scaleX(0)
                        .alpha(0)
                        .start();
            }
        }
    }
}
