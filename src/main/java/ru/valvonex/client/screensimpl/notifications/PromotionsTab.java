/*
 * A tab page for promotions that holds two lists: the promotions recycler, handed to the base
 * class through provideRecyclerView, and a filter recycler that this class manages itself. The
 * filter adapter comes in through the constructor and is kept, so it can be reattached on every
 * onStart. Its view holders are recycled on onStop and on detachView.
 */
package ru.valvonex.client.screensimpl.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screensimpl.notifications.adapter.PromotionsTabFilterAdapter;
import ru.valvonex.screennotifications.R;
import ru.valvonex.screennotifications.databinding.PromotionsTabLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.BaseRecyclerTabPage;
import ru.valvonex.utils.ViewUtils;

public class PromotionsTab extends BaseRecyclerTabPage<PromotionsTabLayoutBinding> {

    @NonNull
    public final PromotionsTabFilterAdapter mFilterAdapter;

    public PromotionsTab(Context context, String title, RecyclerView.Adapter adapter, PromotionsTabFilterAdapter filterAdapter) {
        super(context, title, adapter);
        mFilterAdapter = filterAdapter;
    }

    @Override
    public void detachView() {
        super.detachView();
        // provideRecyclerView returns only the promotions list, so the filter list's holders are
        // released here after the base teardown.
        ViewUtils.fireRecycleViewHolders(((PromotionsTabLayoutBinding) mLayoutBinding).filterRecycler);
    }

    @Override
    public UiKitRecyclerView provideRecyclerView() {
        return ((PromotionsTabLayoutBinding) mLayoutBinding).promotionsRecycler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.promotions_tab_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is applied on every start because onStop recycles the filter holders.
        ViewUtils.applyAdapter(((PromotionsTabLayoutBinding) mLayoutBinding).filterRecycler, mFilterAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        ViewUtils.fireRecycleViewHolders(((PromotionsTabLayoutBinding) mLayoutBinding).filterRecycler);
    }

    /**
     * Starts at 0 and is volatile, so a write on one thread is seen by reads on others; nothing in
     * this class reads or writes it.
     */
    public volatile int mFilterPosition = 0;
}
