/*
 * Runs a user list screen: a grid RecyclerView whose items are owned by a UserlistPresenter, which
 * reports back through the collections-loaded, list-update and selection-changed listener
 * interfaces. beforeTransition registers those listeners, builds a new adapter and layout manager,
 * and adds an endless-scroll listener that asks the presenter for more pages. onStartInner
 * attaches the adapter and restores the scroll position, and onStopInner saves the position and
 * detaches the adapter. The remove-all menu item opens a support action mode. In that mode the
 * presenter is in selection mode, and a bottom button deletes the selected items. Subclasses
 * supply the empty-state icon and text and may set up the landing button.
 */
package ru.valvonex.client.material.viewmodel.userlist;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentUserlistLayoutBinding;
import ru.valvonex.client.databinding.UserListItemBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.SelectionChangedListener;
import ru.valvonex.client.material.presenter.userlist.UserlistPresenter;
import ru.valvonex.client.material.presenterimpl.userlist.UserlistRepositoryFactory;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.material.viewmodel.EndlessRecyclerScrollListener;
import ru.valvonex.client.material.viewmodel.userlist.adapter.UserlistAdapter;
import ru.valvonex.client.view.widget.CustomFontButton;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.view.FetcherPauserOnScrollListener;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Serves as its own action mode callback and as the presenter's listener, so every redraw of the
 * list is driven by presenter callbacks.
 */
public abstract class BaseUserlistFragment<F extends Serializable, P extends UserlistPresenter> extends BaseFragmentWithActionBar
        implements ActionMode.Callback,
        CollectionsLoadedListener,
        OnUpdateListListener,
        SelectionChangedListener {

    /**
     * Non-null only while the delete action mode is open: set in onCreateActionMode and cleared in
     * onDestroyActionMode and onDestroy.
     */
    private ActionMode mActionMode;
    /**
     * Kept from the options menu so its visibility can follow the item count; it is null until
     * onCreateOptionsMenu runs, and applyMenuDelete tolerates that.
     */
    private MenuItem mMenuItemDelete;
    /**
     * Replaced on every beforeTransition; the previous instance is read only to close its popup.
     */
    private UserlistAdapter mUserlistAdapter;

    @Override
    protected void beforeTransition(Context context, ViewDataBinding layoutBinding, Bundle savedInstanceState) {
        // Narrows the binding to the layout's generated type and forwards to the typed overload;
        // the cast relies on getLayoutId's layout.
        beforeTransition(context, (FragmentUserlistLayoutBinding) layoutBinding, savedInstanceState);
    }

    @Override
    protected final Toolbar onProvideToolbar(ViewDataBinding layoutBinding) {
        return ((FragmentUserlistLayoutBinding) layoutBinding).toolBar;
    }

    @Override
    protected int getMenuResId() {
        return 2131623941;
    }

    @Override
    protected final int getLayoutId() {
        return 2131558541;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Syncs visibility at once with the current item count, because applyMenuDelete calls made
        // before the menu existed did nothing.
        mMenuItemDelete = menu.findItem(R.id.remove_all_elements);
        if (mPresenter != null) {
            applyMenuDelete(((UserlistPresenter) mPresenter).getItemsCount() > 0);
        }
    }

    @Override
    protected final Bundle init(Serializable factory, IContent data, int windowStyle, Bundle args) {
        final Bundle bundle = super.init(factory, data, windowStyle, args);
        // Every userlist fragment's arguments get a repository factory under
        // KEY_REPOSITORY_FACTORY, on top of what the base class puts there.
        bundle.putSerializable("KEY_REPOSITORY_FACTORY", new UserlistRepositoryFactory());
        return bundle;
    }

    protected void beforeTransition(Context context, FragmentUserlistLayoutBinding layoutBinding, Bundle savedInstanceState) {
        // This fragment is registered for all four presenter callbacks, so data-ready events, list
        // and item updates, selection counts and collection loads all come back here.
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        ((UserlistPresenter) mPresenter).setReadyToUpdateDataListener(this);
        ((UserlistPresenter) mPresenter).setOnUpdateListListener(this);
        ((UserlistPresenter) mPresenter).setSelectionChangedListener(this);
        ((UserlistPresenter) mPresenter).setCollectionsLoadedListener(this);

        ViewCompat.setTransitionName(((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView, mTransitionSharedElementName);

        // The column count is read from resources, so it follows the current configuration.
        final int columnCount = getResources().getInteger(2131427396);
        final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(context, columnCount);
        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.setLayoutManager(layoutManager);
        // The tag names the concrete class, e.g. "class ...HistoryFragment UserlistAdapter" for
        // the history screen.
        layoutManager.mTag = getClass().toString() + " UserlistAdapter";

        //закрываем попап, оставшийся открытым у прежнего адаптера
        if (mUserlistAdapter != null) {
            final UserlistAdapter userlistAdapter = mUserlistAdapter;
            if (userlistAdapter.mPopupWindow != null
                    && userlistAdapter.mPopupWindow.isShowing()) {
                userlistAdapter.mPopupWindow.dismiss();
                // Once dismissed, the old adapter holds no popup reference.
                userlistAdapter.mPopupWindow = null;
            }
        }

        // The adapter reads items from the presenter and is only attached to the RecyclerView in
        // onStartInner.
        mUserlistAdapter = new UserlistAdapter((UserlistPresenter) mPresenter);
        setLoadingProgressBarCentered(true, false);

        // Views are pooled through the activity per adapter class; the cast assumes a
        // MaterialMainActivity host, and the step is skipped when detached.
        final MaterialMainActivity activity = (MaterialMainActivity) getActivity();
        if (activity != null) {
            ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.setRecycledViewPool(activity.getSharedRecycledViewPool(UserlistAdapter.class));
        }
        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.setItemViewCacheSize(120);
        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.setDrawingCacheEnabled(true);
        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.addOnScrollListener(new FetcherPauserOnScrollListener());
        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager, () -> {
            // Endless-scroll callback: the next page is requested only in the foreground, but the
            // payment button is always re-enabled and progress is shown whenever the presenter is
            // loading.
            if (!isOnBackground()) {
                ((UserlistPresenter) mPresenter).requestData();
            }
            setCanShowPaymentStatementButton(true);
            if (((UserlistPresenter) mPresenter).isLoading()) {
                showLoadingProgress();
            }
        }) {
            // These overrides tie the payment statement button to scroll direction. It is allowed
            // at the top or at the end of the list, and hidden when scrolling down or back up from
            // the bottom, where progress is also hidden.
            @Override
            protected final void onScrollUpFromBottom() {
                super.onScrollUpFromBottom();
                BaseUserlistFragment.this.hideLoadingProgress();
                BaseUserlistFragment.this.setCanShowPaymentStatementButton(false);
            }
            @Override
            protected final void onTopReached() {
                super.onTopReached();
                BaseUserlistFragment.this.setCanShowPaymentStatementButton(true);
            }
            @Override
            protected final void onScrollDown() {
                super.onScrollDown();
                BaseUserlistFragment.this.setCanShowPaymentStatementButton(false);
            }
        });

        // The remove bar shows only while the action mode is open, so a view rebuilt during that
        // mode keeps it.
        ViewUtils.setViewVisible(((FragmentUserlistLayoutBinding) mLayoutBinding).removeAllLayout, mActionMode != null, View.GONE);
        ((FragmentUserlistLayoutBinding) mLayoutBinding).removeAllButton.setOnClickListener(v -> {
            ((UserlistPresenter) mPresenter).onRemoveSelectedItemsClick();
            // Finishing the mode leads to onDestroyActionMode, which hides the bar, leaves
            // selection mode and rebinds the rows.
            if (mActionMode != null) {
                mActionMode.finish();
            }
        });

        ((FragmentUserlistLayoutBinding) mLayoutBinding).landingImage.setImageResource(getLandingIconResId());
        ((FragmentUserlistLayoutBinding) mLayoutBinding).landingText.setText(getLandingTextResId());

        // The landing image and text come from the subclass, and the button is passed to the
        // overridable hook.
        applyLandingButton(((FragmentUserlistLayoutBinding) mLayoutBinding).landingButton);
    }

    /**
     * Hook with an empty default, for subclasses that use the landing button.
     */
    protected void applyLandingButton(CustomFontButton landingButton) {

    }

    /**
     * Hook with an empty default, called from the scroll listener above.
     */
    protected void setCanShowPaymentStatementButton(boolean canShow) {

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.remove_all_elements:
                // Starting the action mode with this fragment as callback runs onCreateActionMode;
                // the cast assumes an AppCompatActivity host. Every item still falls through to
                // the base handler.
                final AppCompatActivity activity = (AppCompatActivity) getActivity();
                activity.startSupportActionMode(this);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onReadyToRequestData() {
        // Unlike the endless-scroll callback, nothing happens here in the background, not even the
        // progress check.
        if (!isOnBackground()) {
            ((UserlistPresenter) mPresenter).reloadPages();
            if (((UserlistPresenter) mPresenter).isLoading()) {
                showLoadingProgress();
            }
        }
    }

    @Override
    public final void onCollectionsLoaded(final int collectionsCount) {
        // Progress is hidden on every load. Once more than one collection is loaded, the bar is
        // switched out of its centred placement.
        hideLoadingProgress();
        if (collectionsCount > 1) {
            setLoadingProgressBarCentered(false, true);
        }
    }

    @Override
    protected void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        // After a configuration change, shows the list when the presenter has items and the
        // landing view when it has none, and the delete item follows the list.
        final boolean hasItems = ((UserlistPresenter) mPresenter).getItemsCount() > 0;

        ViewUtils.setViewVisible(((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView, hasItems, View.GONE);
        ViewUtils.setViewVisible(((FragmentUserlistLayoutBinding) mLayoutBinding).landingView, !hasItems, View.GONE);
        applyMenuDelete(hasItems);
    }

    @Override
    protected final void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();

        // Each visible row's download-controls root is checked. For each row tagged with a
        // VideoDownloadController, the static detach is called, so it may run several times. The
        // casts assume every child holder is a BindingViewHolder over a UserListItemBinding.
        final RecyclerView recyclerView = ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            final View view = recyclerView.getChildAt(i);
            final BindingViewHolder bindingViewHolder = (BindingViewHolder) recyclerView.getChildViewHolder(view);
            final UserListItemBinding userListItemBinding = (UserListItemBinding) bindingViewHolder.LayoutBinding;
            final Object controllerTag = userListItemBinding.downloadControls.getRoot().getTag();
            if (controllerTag != null && controllerTag instanceof VideoDownloadController) {
                VideoDownloadController.detach();
            }
        }
    }

    @Override
    public final void onNeedUpdateList() {
        // Must run on the main thread. Updates that arrive while the fragment is in the background
        // are dropped.
        ThreadUtils.assertMainThread();

        if (isOnBackground()) {
            return;
        }

        final boolean hasItems = ((UserlistPresenter) mPresenter).getItemsCount() > 0;
        ViewUtils.setViewVisible(((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView, hasItems, View.GONE);

        if (!hasItems) {
            // An empty list animates the landing view in instead of simply showing it.
            ViewUtils.slideInUp(((FragmentUserlistLayoutBinding) mLayoutBinding).landingView, 400, 10, 110);
        } else {
            ViewUtils.setViewVisible(((FragmentUserlistLayoutBinding) mLayoutBinding).landingView, false, View.GONE);
        }

        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.stopScroll();
        // A full rebind, since the presenter reports only that the list changed.
        mUserlistAdapter.notifyDataSetChanged();

        applyMenuDelete(hasItems);
    }

    @Override
    public final void onNeedUpdateItem(int position) {
        ThreadUtils.assertMainThread();

        if (isOnBackground()) {
            return;
        }
        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.stopScroll();
        // Only the row at the presenter's position rebinds.
        mUserlistAdapter.notifyItemChanged(position);
    }


    /**
     * Hides the delete item when the list is empty; this is a no-op before the menu exists.
     */
    private void applyMenuDelete(final boolean hasItems) {
        if (mMenuItemDelete != null) {
            mMenuItemDelete.setVisible(hasItems);
        }
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        // Stored so the title, the remove button and onDestroyActionMode can reach the mode.
        mActionMode = mode;

        ViewUtils.setViewVisible(((FragmentUserlistLayoutBinding) mLayoutBinding).removeAllLayout, true, View.GONE);
        // The title starts at zero until onSelectionChanged reports a count.
        applyActionModeTitle(0);

        ((UserlistPresenter) mPresenter).setSelectionMode(true);
        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.stopScroll();
        // Every row rebinds so it redraws in selection state.
        mUserlistAdapter.notifyDataSetChanged();
        return true;
    }

    private void applyActionModeTitle(final int selectedCount) {
        final Activity activity = getActivity();

        if (mActionMode != null && activity != null) {
            // The count is passed as text into a formatted string resource. This does nothing if
            // the mode is closed or the fragment is detached.
            mActionMode.setTitle(activity.getString(2131821709, String.valueOf(selectedCount)));
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False means the action mode menu was not changed.
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // No action items are handled; deletion goes through removeAllButton instead.
        return false;
    }

    @Override
    public final void onDestroyActionMode(final ActionMode mode) {
        mActionMode = null;
        ViewUtils.setViewVisible(((FragmentUserlistLayoutBinding) mLayoutBinding).removeAllLayout, false, View.GONE);
        ((UserlistPresenter) mPresenter).setSelectionMode(false);
        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.stopScroll();
        // Rows rebind to leave selection state.
        mUserlistAdapter.notifyDataSetChanged();
    }

    @Override
    protected final void onStartInner(final boolean coldStart) {
        super.onStartInner(coldStart);

        ((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView.setAdapter(mUserlistAdapter);
        // Restores the position that onStopInner saved into the arguments.
        ViewUtils.restoreScrollPosition(((FragmentUserlistLayoutBinding) mLayoutBinding).recyclerView, getArguments());
    }

    @Override
    protected final void onStopInner(boolean fullStopView) {
        super.onStopInner(fullStopView);

        final FragmentUserlistLayoutBinding layoutBinding = (FragmentUserlistLayoutBinding) this.mLayoutBinding;
        ViewUtils.saveScrollPosition(layoutBinding.recyclerView, getArguments());
        // The RecyclerView lets go of the adapter, but the field keeps it for the next
        // onStartInner.
        ViewUtils.applyAdapter(layoutBinding.recyclerView, null);
    }

    @Override
    public void onDestroy() {
        // References are dropped before the base teardown runs.
        mUserlistAdapter = null;
        mActionMode = null;
        mMenuItemDelete = null;

        super.onDestroy();
    }

    @Override
    public final void onSelectionChanged(final int selectedCount) {
        // Updates the action mode title with each new selection count.
        applyActionModeTitle(selectedCount);
    }

    /**
     * Icon resource shown in the landing view when the list is empty.
     */
    protected abstract int getLandingIconResId();

    /**
     * Text resource shown in the landing view when the list is empty.
     */
    protected abstract int getLandingTextResId();
}
