/*
 * A tab page that shows the notifications list, built on BaseRecyclerTabPage with the
 * notifications_tab_layout binding. The constructor passes the item adapter to the base class. It
 * then attaches a visible-items listener to the same notificationsRecycler that
 * provideRecyclerView returns as the tab's list.
 */
package ru.valvonex.client.screensimpl.notifications;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.screennotifications.R;
import ru.valvonex.screennotifications.databinding.NotificationsTabLayoutBinding;
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter;
import ru.valvonex.uikit.recycler.OnVisibleItemsListener;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.BaseRecyclerTabPage;

public class NotificationsTab extends BaseRecyclerTabPage<NotificationsTabLayoutBinding> {
    /**
     * Loading adapter with 6 placeholder rows of the stub notification view type; it is public and
     * nothing in this class uses it.
     */
    public final UiKitLoadingAdapter mLoadingAdapter = new UiKitLoadingAdapter(6, RecyclerViewTypeImpl.STUB_NOTIFICATION_ANIM);

    public NotificationsTab(Context context, String title, RecyclerView.Adapter adapter, OnVisibleItemsListener onVisibleItemsListener) {
        super(context, title, adapter);
        ((NotificationsTabLayoutBinding) mLayoutBinding).notificationsRecycler.addOnVisibleItemsListener(onVisibleItemsListener);
    }

    @Override
    public void detachView() {
        // Only delegates to the base; this tab releases nothing of its own.
        super.detachView();
    }

    @Override
    public UiKitRecyclerView provideRecyclerView() {
        return ((NotificationsTabLayoutBinding) mLayoutBinding).notificationsRecycler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.notifications_tab_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
