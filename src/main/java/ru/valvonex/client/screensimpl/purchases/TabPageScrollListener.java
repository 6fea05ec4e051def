/*
 * On every scroll change of a nested scroll view, asks the tab page which list it is showing and
 * fetches that one: the hidden-purchases recycler when hidden purchases are shown, otherwise the
 * main recycler.
 */
package ru.valvonex.client.screensimpl.purchases;

import androidx.core.widget.NestedScrollView;

import ru.valvonex.client.screensimpl.purchases.tabs.PurchasesTabPage;

public final class TabPageScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final PurchasesTabPage page;

    public TabPageScrollListener(final PurchasesTabPage page) {
        this.page = page;
    }

    @Override
    public void onScrollChange(final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        if (page.isHiddenPurchasesShown()) {
            page.getHiddenPurchasesRecycler();
        } else {
            page.getRecyclerView();
        }
    }
}
