/*
 * Hosts a paged notification list whose data and paging live in a presenter obtained from the
 * factory set in createFragment. beforeTransition builds the adapter once and wires the presenter
 * to push updates into it and empty-list events back to the fragment. It then sets up a grid
 * layout and an endless-scroll listener that asks for the next page. The adapter is attached in
 * onStartInner and detached in onStopInner, while the field keeps it across those cycles. Loading
 * starts only in onReadyToRequestData, and the empty landing is shown on the presenter's signal or
 * re-checked after a configuration change.
 */
package ru.valvonex.client.material.viewmodel.notifications;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentNotificationsBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.NotificationsEmptyListListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.NotificationsPresenter;
import ru.valvonex.client.material.presenter.NotificationsPresenterFactory;
import ru.valvonex.client.material.presenterimpl.NotificationsPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BasePresentableFragment;
import ru.valvonex.client.material.viewmodel.EndlessRecyclerScrollListener;
import ru.valvonex.client.material.viewmodel.notifications.adapters.NotificationsAdapter;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.utils.ViewUtils;

public final class NotificationsFragment extends BasePresentableFragment<NotificationsPresenter, FragmentNotificationsBinding> implements NotificationsEmptyListListener {
    private NotificationsAdapter mNotificationsAdapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    protected final void beforeTransition(final Context context, final FragmentNotificationsBinding layoutBinding, final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        final Toolbar toolBar = layoutBinding.toolBar;
        toolBar.setNavigationIcon(R.drawable.v2_dimen_toolbar);

        mNotificationsAdapter = new NotificationsAdapter(mPresenter);
        mPresenter.setNotificationUpdateListener(mNotificationsAdapter);
        mPresenter.setNotificationEmptyListListener(this);

        // The column count comes from a resource, so it can differ per configuration.
        final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(context, getResources().getInteger(R.integer.history_grid_columns));
        layoutManager.mAutoMeasure = true;

        layoutManager.mTag = getClass().toString() + " SeasonDownloadDialogAdapter";
        // Fixed size tells RecyclerView that content changes never resize the list itself, so it
        // can skip a full relayout on each update.
        layoutBinding.notificationsRecyclerView.setHasFixedSize(true);
        layoutBinding.notificationsRecyclerView.setLayoutManager(layoutManager);
        layoutBinding.notificationsRecyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager, () -> mPresenter.loadMore()));

        final Activity activity = getActivity();
        if (activity instanceof MaterialMainActivity) {
            // The pool is shared only under MaterialMainActivity, keyed by the adapter class; any
            // other host keeps the RecyclerView's own pool.
            layoutBinding.notificationsRecyclerView.setRecycledViewPool(((MaterialMainActivity) activity).getSharedRecycledViewPool(NotificationsAdapter.class));
        }
    }

    /**
     * The factory must be a NotificationsPresenterFactory, otherwise this cast throws
     * ClassCastException.
     */
    @Override
    protected final ActivityPresenter<NotificationsPresenter> getPresenter(final Serializable presenterFactory, final Bundle savedInstanceState) {
        //noinspection unchecked
        return ((NotificationsPresenterFactory) presenterFactory).getPresenter();
    }

    @Override
    protected final Toolbar onProvideToolbar(final FragmentNotificationsBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    public static NotificationsFragment createFragment() {
        final NotificationsFragment fragment = new NotificationsFragment();
        fragment.init(new NotificationsPresenterFactoryImpl());
        return fragment;
    }

    @Override
    protected final CharSequence getTitleText() {
        return getString(R.string.notifications_my_text);
    }

    @Override
    protected final void onApplyActionBar(final ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        actionBar.setTitle(getString(R.string.notifications_my_text));
        // Navigation icon taps close the fragment. mLayoutBinding is used directly here, so it has
        // to be set by the time the action bar is applied.
        mLayoutBinding.toolBar.setNavigationOnClickListener(v -> close());
    }

    @Override
    protected final void onStartInner(final boolean onRestoredFromBackStack) {
        super.onStartInner(onRestoredFromBackStack);
        mLayoutBinding.notificationsRecyclerView.setAdapter(mNotificationsAdapter);
    }

    @Override
    protected final void onStopInner(final boolean onSavedToBackStack) {
        super.onStopInner(onSavedToBackStack);
        // Pairs with onStartInner: the view drops the adapter while stopped, but the fragment
        // keeps it for the next start.
        ViewUtils.applyAdapter(mLayoutBinding.notificationsRecyclerView, null);
    }

    @Override
    public final void onNotificationsEmptyList() {
        // The check skips the update when the layout binding is not set.
        if (mLayoutBinding != null) {
            ViewUtils.setViewVisible(mLayoutBinding.notificationsLanding, true, View.GONE);
        }
    }

    @Override
    protected final void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        // Re-derives the empty state from the item count and the loading flag; with no items but a
        // load running, the landing is left alone.
        if (mPresenter.getItemsCount() == 0 && !mPresenter.isLoading()) {
            onNotificationsEmptyList();
        }
    }

    @Override
    public final void onReadyToRequestData() {
        // Nothing loads while no presenter is set.
        if (mPresenter != null) {
            mPresenter.loadNotifications();
        }
    }
}
