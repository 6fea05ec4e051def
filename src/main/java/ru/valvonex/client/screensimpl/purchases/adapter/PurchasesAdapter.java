/*
 * Binds purchase item states to rows of a recycler list. Each row can be swiped aside to reveal an
 * action view behind it. The adapter keeps a tab title that is set from outside and copies it into
 * each view holder it creates, so setTabTitle must be called before holders are built; holders
 * made earlier keep the old title. Every item uses the same layout type, and each item's id comes
 * from its state's uniqueId.
 */
package ru.valvonex.client.screensimpl.purchases.adapter;

import android.content.res.Resources;
import android.view.View;

import ru.valvonex.client.activity.Replays$$ExternalSyntheticLambda0;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.adapter.SwipeableViewHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.PurchaseItemState;
import ru.valvonex.screenpurchases.R;
import ru.valvonex.screenpurchases.databinding.PurchasesLayoutItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.UiKitRadioButton$$ExternalSyntheticLambda0;
import ru.valvonex.uikit.recycler.RecyclerViewType;
import ru.valvonex.utils.ViewUtils;

public class PurchasesAdapter extends BaseSubscriableAdapter<PurchaseItemState, PurchasesLayoutItemBinding, PurchasesAdapter.PurchaseViewHolder> {

    /**
     * Read only when a holder is created, so a later change does not reach holders that already
     * exist.
     */
    public String mTabTitle;

    public PurchasesAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    public void setTabTitle(String title) {
        mTabTitle = title;
    }

    @Override
    public PurchaseViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, PurchasesLayoutItemBinding binding) {
        return new PurchaseViewHolder(binding, mTabTitle);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(PurchaseItemState[] items, int position, PurchaseItemState poster) {
        // Every position gets the same view type, built from the single item layout, so any holder
        // can be reused for any item.
        return new CustomRecyclerViewType(R.layout.purchases_layout_item, 0);
    }

    @Override
    public long getUniqueItemId(PurchaseItemState[] items, PurchaseItemState item, int position) {
        // The id comes straight from the state and ignores position, so an item keeps its id when
        // it moves in the list.
        return item.uniqueId;
    }

    public static final class PurchaseViewHolder extends SubscribableScreenViewHolder<PurchasesLayoutItemBinding, PurchaseItemState> implements SwipeableViewHolder {
        /**
         * Holds whether the most recently bound state was hidden and is overwritten on every bind.
         */
        public boolean mIsCurrentHidden;
        public final String mTabTitle;

        public PurchaseViewHolder(PurchasesLayoutItemBinding binding, String tabTitle) {
            super(binding);
            mTabTitle = tabTitle;
        }

        @Override
        public void bindState(PurchasesLayoutItemBinding layoutBinding, PurchaseItemState state) {
            mIsCurrentHidden = state.isHidden;
            final Resources resources = layoutBinding.getRoot().getResources();
            // For a hidden item, the row gets a different background, and the action behind it is
            // given the return-purchase text and a show icon.
            if (mIsCurrentHidden) {
                layoutBinding.contentContainer.setBackgroundColor(resources.getColor(ru.valvonex.uikit.R.color.ibiza));
                layoutBinding.deleteText.setText(resources.getString(R.string.return_purchase));
                layoutBinding.deleteIcon.setImageDrawable(resources.getDrawable(ru.valvonex.uikit.R.drawable.ui_kit_show_20_white));
            }
            layoutBinding.setItemState(state);
            layoutBinding.poster.setFooterStyle(state.footerStyle);

            // A reused holder may have been left swiped open, so the foreground is moved back to
            // zero and the background is made invisible; this shows the row closed whenever it is
            // bound.
            getForegroundView().setTranslationX(0);
            ViewUtils.setViewVisible(getBackgroundView(), false, View.INVISIBLE);
        }

        @Override
        public float getActionWidth() {
            // The swipe distance equals the background view's measured width, which is 0 until
            // that view has been laid out.
            return getBackgroundView().getWidth();
        }

        @Override
        public View getForegroundView() {
            // The content container is the part that slides, and the background view sits behind
            // it.
            return LayoutBinding.contentContainer;
        }

        @Override
        public View getBackgroundView() {
            return LayoutBinding.background;
        }

        @Override
        public BaseScreen.Subscriber createSubscriptionCallbacks() {
            // Returns null, so this holder supplies no subscriber callbacks.
            return null;
        }

        @Override
        public void createClicksCallbacks(PurchasesLayoutItemBinding layoutBinding) {
            // Clicks on the poster and clicks on the revealed background each go to a listener
            // built around this holder.
            layoutBinding.poster.setOnClickListener(new Replays$$ExternalSyntheticLambda0(this));
            getBackgroundView().setOnClickListener(new UiKitRadioButton$$ExternalSyntheticLambda0(this));
        }

        @Override
        public void recycleViews(PurchasesLayoutItemBinding binding) {
            // Clears the poster's tag stored under the progress id and frees its bitmap, so a
            // recycled row does not keep the old image.
            binding.poster.setTag(ru.valvonex.screen.R.id.progress, null);
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView());
        }
    }
}
