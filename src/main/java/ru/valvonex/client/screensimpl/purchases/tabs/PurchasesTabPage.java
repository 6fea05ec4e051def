/*
 * Shows a tab with a main purchases list and, below it in a nested scroll view, a hidden-purchases
 * block with its own recycler, text header and count badge, all driven by PurchasesTabState.
 * createAdapter must run before applyTabState, which uses both adapters it creates. Each state
 * application sets titles, binds the state, updates the badge, adjusts visibility and top margins,
 * and then attaches the hidden adapter.
 */
package ru.valvonex.client.screensimpl.purchases.tabs;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.activity.Replays$$ExternalSyntheticLambda1;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.pages.TitledRecyclerTabPage;
import ru.valvonex.client.screensimpl.purchases.HiddenPurchasesClicked;
import ru.valvonex.client.screensimpl.purchases.adapter.PurchasesAdapter;
import ru.valvonex.models.screen.state.PurchasesTabState;
import ru.valvonex.screenpurchases.databinding.PurchasesTabPageLayoutBinding;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.ViewUtils;

public class PurchasesTabPage extends TitledRecyclerTabPage<PurchasesTabState, PurchasesTabPageLayoutBinding> {

    public PurchasesAdapter mPurchasesAdapter;
    /**
     * Only cleared within this class, by hideHiddenPurchasesBlock; isHiddenPurchasesShown reports
     * it.
     */
    public boolean mIsHiddenPurchasesShown = false;
    public PurchasesAdapter mHiddenPurchasesAdapter;
    /**
     * Latest state, set in the constructor and by changeHiddenPurchasesParamsIfNeeded but not by
     * applyTabState.
     */
    public PurchasesTabState mTabState;

    /* заблокированы ли клики по блоку скрытых покупок */
    public boolean mIsHiddenPurchasesBlocked = true;

    public PurchasesTabPage(Context context, PurchasesTabState tabState, BaseScreen.AutoSubscriptionProvider viewHolder, int tabId, HiddenPurchasesClicked clickListener) {
        super(context, tabState, viewHolder, tabId);
        // Assigned after super returns, so code reached from the super constructor sees this field
        // as null.
        mTabState = tabState;
        // The listener is attached once. Whether taps reach it is controlled later through
        // setClickable.
        mLayoutBinding.hiddenPurchasesTextBlock.setOnClickListener(new Replays$$ExternalSyntheticLambda1(this, clickListener));
    }

    @Override
    public RecyclerView.Adapter createAdapter(BaseScreen.AutoSubscriptionProvider viewHolder, int tabId) {
        // Both adapters share the view holder. Only the main one is returned; the hidden one is
        // attached in applyTabState.
        mPurchasesAdapter = new PurchasesAdapter(viewHolder);
        mHiddenPurchasesAdapter = new PurchasesAdapter(viewHolder);
        return mPurchasesAdapter;
    }

    @Override
    public UiKitRecyclerView provideRecyclerView() {
        return mLayoutBinding.purchasesRecyclerView;
    }

    @Override
    public void applyTabState(PurchasesTabPageLayoutBinding layoutBinding, PurchasesTabState tabState) {
        mPurchasesAdapter.setTabTitle(getTitle());
        mHiddenPurchasesAdapter.setTabTitle(getTitle());
        mLayoutBinding.setState(tabState);
        // Runs before changeScreenParamsIfNeeded. With zero hidden items it sets
        // mIsHiddenPurchasesBlocked without touching the clickable flags.
        updateHiddenPurchasesCount(tabState);
        changeScreenParamsIfNeeded(tabState);
        ViewUtils.applyAdapter(mLayoutBinding.hiddenPurchasesRecyclerView, mHiddenPurchasesAdapter);
    }

    @Override
    public int getLayoutId() {
        return ru.valvonex.screenpurchases.R.layout.purchases_tab_page_layout;
    }

    /**
     * Stores the state. With zero hidden items it collapses the block and disables clicks if they
     * were enabled; with any positive count it enables clicks if they were blocked. For counts 3,
     * 5, 0 the flags are enabled at 3, left alone at 5 and disabled at 0.
     */
    public void changeHiddenPurchasesParamsIfNeeded(PurchasesTabState tabState) {
        mTabState = tabState;
        if (tabState.hiddenPurchasesItemCount == 0) {
            hideHiddenPurchasesBlock();
            if (!mIsHiddenPurchasesBlocked) {
                mLayoutBinding.hiddenPurchasesBlock.setClickable(false);
                mLayoutBinding.hiddenPurchasesTextBlock.setClickable(false);
                mIsHiddenPurchasesBlocked = true;
            }
        } else {
            if (mIsHiddenPurchasesBlocked) {
                mLayoutBinding.hiddenPurchasesBlock.setClickable(true);
                mLayoutBinding.hiddenPurchasesTextBlock.setClickable(true);
                mIsHiddenPurchasesBlocked = false;
            }
        }
    }

    /**
     * Hides the hidden recycler, paints the text block, scroll view and block with the metz color,
     * and marks the list as not shown. Clickability is left unchanged.
     */
    public final void hideHiddenPurchasesBlock() {
        ViewUtils.hideView(mLayoutBinding.hiddenPurchasesRecyclerView);

        mLayoutBinding.hiddenPurchasesTextBlock.setBackgroundColor(mLayoutBinding.getRoot().getResources().getColor(R.color.metz));
        mLayoutBinding.hiddenPurchasesTextBlock.getLayoutParams();
        getNestedScroll().setBackgroundColor(mLayoutBinding.getRoot().getResources().getColor(R.color.metz));

        mLayoutBinding.hiddenPurchasesBlock.setBackgroundColor(mLayoutBinding.getRoot().getResources().getColor(R.color.metz));
        mLayoutBinding.hiddenPurchasesBlock.setBackgroundColor(mLayoutBinding.getRoot().getResources().getColor(R.color.metz));

        mIsHiddenPurchasesShown = false;
    }

    public PurchasesAdapter getHiddenPurchasesRecyclerAdapter() {
        return mHiddenPurchasesAdapter;
    }

    public boolean isHiddenPurchasesShown() {
        return mIsHiddenPurchasesShown;
    }

    public UiKitRecyclerView getHiddenPurchasesRecycler() {
        return mLayoutBinding.hiddenPurchasesRecyclerView;
    }

    public int getHiddenPurchasesBlockSize() {
        return mLayoutBinding.hiddenPurchasesBlock.getHeight();
    }

    public NestedScrollView getNestedScroll() {
        return mLayoutBinding.scrollView;
    }

    public void updateHiddenPurchasesCount(PurchasesTabState tabState) {
        if (tabState.hiddenPurchasesItemCount > 0) {
            ViewUtils.showView(mLayoutBinding.hiddenPurchasesCount);
            // String.valueOf avoids the setText(int) overload, which would treat the count as a
            // string resource id.
            mLayoutBinding.hiddenPurchasesCount.setText(String.valueOf(tabState.hiddenPurchasesItemCount));
        } else  {
            // Only the flag changes here and the clickable flags stay as they are, so a later
            // changeHiddenPurchasesParamsIfNeeded with zero items skips its disabling branch.
            mIsHiddenPurchasesBlocked = true;
            ViewUtils.hideView(mLayoutBinding.hiddenPurchasesCount);
        }
    }

    public void changeScreenParamsIfNeeded(PurchasesTabState tabState) {
        // True only when there are no regular purchases and at least one hidden one. For example,
        // 0 and 2 gives true, while 0 and 0 or 1 and 2 give false.
        final boolean isNotContainsUnhandledPurchases = tabState.purchasesItemCount == 0 && tabState.hiddenPurchasesItemCount > 0;

        if (isNotContainsUnhandledPurchases) {

            ViewUtils.hideView(mLayoutBinding.purchasesRecyclerView);

            ((LinearLayout.LayoutParams)mLayoutBinding.hiddenPurchasesBlock.getLayoutParams()).topMargin = 0;

            // With the main list hidden, the block margin becomes 0 while the text block gets the
            // dimension margin.
            moveHiddenPurchasesTextBlock(true);
        } else {
            // Restoring runs only when the main list is currently hidden, so repeated states with
            // regular purchases leave the margins alone.
            if (!ViewUtils.isVisible(mLayoutBinding.purchasesRecyclerView)) {

                ViewUtils.showView(mLayoutBinding.purchasesRecyclerView);

                ViewGroup.LayoutParams params = mLayoutBinding.hiddenPurchasesBlock.getLayoutParams();

                getNestedScroll().setBackgroundColor(mLayoutBinding.getRoot().getResources().getColor(R.color.metz));
                ((LinearLayout.LayoutParams) params).topMargin = mLayoutBinding.getRoot().getResources().getDimensionPixelSize(ru.valvonex.screenpurchases.R.dimen.purchases_hidden_text_layout_margin_top);

                // The text block margin follows the hidden recycler: visible gives the dimension
                // margin, hidden gives 0.
                moveHiddenPurchasesTextBlock(ViewUtils.isVisible(mLayoutBinding.hiddenPurchasesRecyclerView));
            }
        }
    }

    public final void moveHiddenPurchasesTextBlock(boolean isHiddenPurchasesOpen) {
        // The cast requires the text block's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        ViewGroup.LayoutParams layoutParams = mLayoutBinding.hiddenPurchasesTextBlock.getLayoutParams();

        if (isHiddenPurchasesOpen) {
            ((LinearLayout.LayoutParams)layoutParams).topMargin = mLayoutBinding.getRoot().getResources().getDimensionPixelSize(ru.valvonex.screenpurchases.R.dimen.purchases_hidden_text_layout_margin_top);
        } else {
            ((LinearLayout.LayoutParams)layoutParams).topMargin = 0;
        }
    }
}
