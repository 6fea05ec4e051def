/*
 * Shows a grid of items supplied by a presenter, with an empty-state landing view when there are
 * none and an action mode for selecting and deleting items. The presenter comes from the factory
 * given to init in createFragment. In beforeTransition the fragment registers itself as the
 * presenter's list-update and selection listener and builds the adapter. The adapter is attached
 * in onStartInner and removed in onStopInner, which also saves the scroll position into the
 * arguments so the next start can restore it. The delete menu item and the list or landing
 * visibility are re-derived from the presenter's item count on each list update or configuration
 * change.
 */
package ru.valvonex.client.material.offlinecatalog;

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
import ru.valvonex.client.databinding.FragmentOfflineCatalogLayoutBinding;
import ru.valvonex.client.databinding.OfflineFileListItemBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.SelectionChangedListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public class OfflineCatalogFragment extends BaseFragmentWithActionBar implements ActionMode.Callback,
    OnUpdateListListener, SelectionChangedListener,
    OfflineCatalogContract.ViewModel{

  /**
   * Argument key for the drawer flag written by createFragment and read by hasDrawer.
   */
  private static final String KEY_NEED_APPLY_DRAWER = "key_need_apply_drawer";

  /**
   * Non-null only between onCreateActionMode and onDestroyActionMode. It drives the title updates
   * and whether the remove panel is shown when the view is rebuilt.
   */
  private ActionMode mActionMode;

  private OfflineCatalogAdapter mAdapter;

  /**
   * Captured in onCreateOptionsMenu, so it stays null until the menu exists. Every use goes
   * through applyMenuDelete, which checks for null.
   */
  private MenuItem mMenuItemDelete;

  @Override
  protected final ActivityPresenter getPresenter(Serializable serializable, Bundle bundle) {
    // Expects the serializable to be the factory passed to init in createFragment; any other type
    // makes this cast fail.
    return ((OfflineCatalogContract.PresenterFactory) serializable).getPresenter();
  }

  @Override
  protected final Toolbar onProvideToolbar(ViewDataBinding fbinding) {
    FragmentOfflineCatalogLayoutBinding binding = (FragmentOfflineCatalogLayoutBinding) fbinding;
    return binding.toolBar;
  }

  @Override
  public final int getDrawerMenuId() {
    return R.id.drawer_menu_offline;
  }

  @Override
  protected final CharSequence getTitleText() {
    return getString(R.string.offline_catalog_title);
  }

  @Override
  public final boolean hasDrawer() {
    // A missing key reads as false, because Bundle.getBoolean defaults to false.
    return getArguments().getBoolean(KEY_NEED_APPLY_DRAWER);
  }

  public static OfflineCatalogFragment createFragment(boolean needApplyDrawer) {
    final OfflineCatalogFragment fragment = new OfflineCatalogFragment();
    // The cast gives the constructor reference the factory type; getPresenter later calls it to
    // build the presenter.
    fragment.init((OfflineCatalogContract.PresenterFactory) OfflineCatalogPresenterImpl::new);
    // Reuses the bundle returned after init, so the flag is added to it rather than replacing it.
    final Bundle bundle = fragment.getArguments();
    bundle.putBoolean(KEY_NEED_APPLY_DRAWER, needApplyDrawer);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.fragment_offline_catalog_layout;
  }

  @Override
  protected final void onStartPresenter(final boolean fromHiddenState) {
    // Loading runs on every start, including a return from the hidden state.
    super.onStartPresenter(fromHiddenState);
    ((OfflineCatalogContract.Presenter) mPresenter).load(getActivity());
  }

  @Override
  protected final int getMenuResId() {
    return R.menu.menu_offline;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    mMenuItemDelete = menu.findItem(R.id.menu_delete);
    // The menu can be created before the presenter exists. In that case the delete item keeps its
    // menu-resource visibility until the next list update.
    if (mPresenter != null) {
      applyMenuDelete(((OfflineCatalogContract.Presenter) mPresenter).getItemsCount() > 0);
    }
  }

  /**
   * Hides delete when there is nothing to delete: a count of 0 hides it and a count of 3 shows it.
   */
  private void applyMenuDelete(boolean shouldShow) {
    if (mMenuItemDelete != null) {
      mMenuItemDelete.setVisible(shouldShow);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_delete:
        ((AppCompatActivity) getActivity()).startSupportActionMode(this);
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected final void beforeConfigurationChanged() {
    super.beforeConfigurationChanged();
    // Controllers are detached from item views before the configuration change rebuilds them.
    detachDownloadControllerView();
  }

  @Override
  protected final void onConfigurationChangedInner() {
    super.onConfigurationChangedInner();
    // Despite its name, this holds whether the count is above zero, not the count itself.
    final boolean itemsCount = ((OfflineCatalogContract.Presenter) mPresenter).getItemsCount() > 0;
    FragmentOfflineCatalogLayoutBinding binding = (FragmentOfflineCatalogLayoutBinding) mLayoutBinding;
    ViewUtils.setViewVisible(binding.recyclerView, itemsCount, View.GONE);
    ViewUtils.setViewVisible(binding.landingView, !itemsCount, View.GONE);
    applyMenuDelete(itemsCount);
  }

  private void detachDownloadControllerView() {
    final RecyclerView recyclerView = ((FragmentOfflineCatalogLayoutBinding) mLayoutBinding).recyclerView;
    // Covers only children currently attached to the RecyclerView, not views held in its caches or
    // pool.
    for (int i = 0; i < recyclerView.getChildCount(); i++) {
      final View view = recyclerView.getChildAt(i);
      final BindingViewHolder viewHolder = (BindingViewHolder) recyclerView.getChildViewHolder(view);
      // Assumes every attached holder binds an OfflineFileListItemBinding.
      final View videoDownloadView = ((OfflineFileListItemBinding)
              viewHolder.LayoutBinding).downloadControls.mRoot;
      // Detach the download controller from item views before configuration changes and on stop
      Object tag = videoDownloadView.getTag();
      // detach takes no argument, so it runs once for each child whose tag is a controller. The
      // instanceof test alone already excludes null.
      if (tag != null && tag instanceof VideoDownloadController) {
        VideoDownloadController.detach();
      }
    }
  }

  @Override
  public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
    mActionMode = mode;
    ViewUtils.setViewVisible(((FragmentOfflineCatalogLayoutBinding) mLayoutBinding).removeSelectedLayout, true, View.GONE);
    // The title starts at zero selected items and is updated through onSelectionChanged.
    applyActionModeTitle(0);
    ((OfflineCatalogContract.Presenter) mPresenter).setSelectionMode(true);
    ((FragmentOfflineCatalogLayoutBinding) mLayoutBinding).recyclerView.stopScroll();
    // Stopping the scroll first, then rebinding every item, lets them redraw in their selection
    // state.
    mAdapter.notifyDataSetChanged();
    return true;
  }

  private void applyActionModeTitle(int itemsCount) {
    Activity activity = getActivity();
    if (mActionMode != null && activity != null) {
      mActionMode.setTitle(activity.getString(R.string.action_mode_delete_items, String.valueOf(itemsCount)));
    }
  }

  @Override
  public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    // Returning false leaves the action-mode menu unchanged.
    return false;
  }

  @Override
  public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    // Action-mode menu clicks are not handled here. Deletion goes through removeSelectedButton
    // instead.
    return false;
  }

  @Override
  public final void onDestroyActionMode(ActionMode mode) {
    // After onDestroy, mAdapter is null, so a late finish of the action mode must not rebind the
    // list.
    if (!isDestroyed()) {
      mActionMode = null;
      final FragmentOfflineCatalogLayoutBinding viewBinding = (FragmentOfflineCatalogLayoutBinding) mLayoutBinding;
      ViewUtils.setViewVisible(viewBinding.removeSelectedLayout, false, View.GONE);
      ((OfflineCatalogContract.Presenter) mPresenter).setSelectionMode(false);
      viewBinding.recyclerView.stopScroll();
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onSelectionChanged(int selectedCount) {
    applyActionModeTitle(selectedCount);
  }

  @Override
  public final void onNeedUpdateList() {
    // Touches views, so it must run on the main thread.
    ThreadUtils.assertMainThread();
    // Updates arriving while in the background are dropped. onConfigurationChangedInner re-applies
    // the list or landing visibility from the count.
    if (!isOnBackground()) {
      hideLoadingProgress();

      final FragmentOfflineCatalogLayoutBinding binding = (FragmentOfflineCatalogLayoutBinding) mLayoutBinding;
      final boolean hasItems = ((OfflineCatalogContract.Presenter) mPresenter).getItemsCount() > 0;
      ViewUtils.setViewVisible(binding.recyclerView, hasItems, View.GONE);
      if (!hasItems) {
        // An empty list animates the landing view in instead of simply showing it.
        ViewUtils.slideInUp(binding.landingView, 400, 10, 110L);
      } else {
        ViewUtils.setViewVisible(binding.landingView, false, View.GONE);
      }
      binding.recyclerView.stopScroll();
      mAdapter.notifyDataSetChanged();
      applyMenuDelete(hasItems);
    }
  }

  @Override
  public final void onNeedUpdateItem(int adapterPosition) {
  }

  @Override
  protected final void beforeTransition(final Context context, final ViewDataBinding fbinding, final Bundle savedInstanceState) {
    super.beforeTransition(context, fbinding, savedInstanceState);

    ((OfflineCatalogContract.Presenter) mPresenter).setOnUpdateListListener(this);
    ((OfflineCatalogContract.Presenter) mPresenter).setSelectionChangedListener(this);

    final FragmentOfflineCatalogLayoutBinding binding = (FragmentOfflineCatalogLayoutBinding) mLayoutBinding;

    setLoadingProgressBarCentered(true, false);
    ViewCompat.setTransitionName(binding.recyclerView, mTransitionSharedElementName);
    final int columnCount = getResources().getInteger(R.integer.columns_catalog);
    WrapGridLayoutManager lm = new WrapGridLayoutManager(context, columnCount);
    binding.recyclerView.setLayoutManager(lm);

    lm.mTag = getClass().toString() + " OfflineCatalogAdapter";

    mAdapter = new OfflineCatalogAdapter((OfflineCatalogContract.Presenter) mPresenter);
    final MaterialMainActivity mmActivity = (MaterialMainActivity) getActivity();
    if (mmActivity != null) {
      // Shares a view pool obtained from the activity, keyed by the adapter class. It is skipped
      // when the fragment has no activity.
      binding.recyclerView.setRecycledViewPool(mmActivity.getSharedRecycledViewPool(
              OfflineCatalogAdapter.class));
    }
    // Keeps up to 120 off-screen item views bound, alongside drawing caches.
    binding.recyclerView.setItemViewCacheSize(120);
    binding.recyclerView.setDrawingCacheEnabled(true);
    binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


    // Restores the remove panel if an action mode is still active when the view is rebuilt.
    ViewUtils.setViewVisible(binding.removeSelectedLayout, mActionMode != null, View.GONE);
    // Order matters here. Removal runs first, finishing the mode then clears selection mode and
    // rebinds, and the final refresh updates the visibility and the delete menu for the new count.
    binding.removeSelectedButton.setOnClickListener(v -> {
      ((OfflineCatalogContract.Presenter) mPresenter).onRemoveSelectedItemsClick();
      if (mActionMode != null) {
        mActionMode.finish();
      }
      onNeedUpdateList();
    });

    // With an empty list, this button opens a catalog page built for download search.
    binding.landingButton.setOnClickListener((v) -> showCatalogInfoPage(
            ContentUtils.createCatalogForDownloadSearch(),
            false));
    // The progress stays visible until the first onNeedUpdateList hides it.
    showLoadingProgress();
  }

  @Override
  protected final void onStartInner(final boolean fromHiddenState) {
    super.onStartInner(fromHiddenState);
    final FragmentOfflineCatalogLayoutBinding binding = (FragmentOfflineCatalogLayoutBinding) mLayoutBinding;
    // The adapter is attached on each start and removed on stop, and the scroll position comes
    // back from the arguments where onStopInner saved it.
    binding.recyclerView.setAdapter(mAdapter);
    ViewUtils.restoreScrollPosition(binding.recyclerView, getArguments());
  }

  @Override
  protected final void onStopInner(boolean toHiddenState) {
    super.onStopInner(toHiddenState);
    // Controllers are detached while the item views are still attached, before the position is
    // saved and the adapter dropped.
    detachDownloadControllerView();
    final FragmentOfflineCatalogLayoutBinding binding = (FragmentOfflineCatalogLayoutBinding) mLayoutBinding;
    ViewUtils.saveScrollPosition(binding.recyclerView, getArguments());
    ViewUtils.applyAdapter(binding.recyclerView, null);
  }

  @Override
  public void onDestroy() {
    // Fields are cleared before super.onDestroy. onDestroyActionMode checks isDestroyed so that it
    // skips the now-null adapter.
    mAdapter = null;
    mActionMode = null;
    mMenuItemDelete = null;
    super.onDestroy();
  }
}
