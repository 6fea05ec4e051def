/*
 * Listens for layout passes of the history screen's recycler and resizes whichever placeholder
 * adapter is currently attached. On the first pass with the stub adapter shown and the screen's
 * flag set, it sizes the stub adapter from the last fully visible row and clears the flag. On
 * later passes, and for the loading adapter, it hands off to
 * HistoryScreen.adjustItemsCountForLoadingAdapter.
 */
package ru.valvonex.uikit;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import ru.valvonex.client.screensimpl.history.HistoryScreen;
import ru.valvonex.screenhistory.databinding.HistoryScreenLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class HistoryScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HistoryScreen screen;

    @Override
    public final void onGlobalLayout() {
        // A null binding means the pass is ignored.
        if (this.screen.getLayoutBinding() != null) {
            UiKitRecyclerView recycler = ((HistoryScreenLayoutBinding) this.screen.getLayoutBinding()).recycler;
            if (recycler.getAdapter() == this.screen.mStubAdapter) {
                if (this.screen.mIsNeedInitStubsCountForMotivation) {
                    // The flag is cleared before measuring, so only one pass takes the visible-row
                    // sizing path for the stub adapter.
                    this.screen.mIsNeedInitStubsCountForMotivation = false;
                    int findLastCompletelyVisibleItemPosition = ((LinearLayoutManager) recycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    this.screen.mStubAdapter.setItemsCount(findLastCompletelyVisibleItemPosition);
                    return;
                }
                HistoryScreen.adjustItemsCountForLoadingAdapter(recycler, this.screen.mStubAdapter);
            } else if (recycler.getAdapter() == this.screen.mLoadingAdapter) {
                HistoryScreen.adjustItemsCountForLoadingAdapter(recycler, this.screen.mLoadingAdapter);
            }
        }
    }

    public HistoryScreenLayoutListener(HistoryScreen historyScreen) {
        this.screen = historyScreen;
    }
}
