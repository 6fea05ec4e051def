/*
 * Shows the downloaded episodes of one series as a list of season rows, each with its own nested
 * episode list, and lets the user select episodes and remove them. The fragment handles the view
 * side. It registers itself with the presenter for selection-count and list-refresh callbacks,
 * starts a support action mode for selection, and rebinds the season adapter when the presenter
 * reports changes. Its data comes from createFragment's argument bundle, which getPresenter turns
 * into a presenter through the stored factory. When the presenter ends up with no files, the
 * screen closes itself.
 */
package ru.valvonex.client.material.offlinecatalog.seriescatalog;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.OfflineFileEpisodeListItemBinding;
import ru.valvonex.client.databinding.OfflineSeriesCatalogLayoutBinding;
import ru.valvonex.client.databinding.OfflineSeriesCatalogSeasonItemBinding;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.SelectionChangedListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public class OfflineSeriesCatalogFragment extends BaseFragmentWithActionBar
        implements ActionMode.Callback, OnUpdateListListener, SelectionChangedListener {
    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode, so it also serves as the
     * flag for whether selection mode is active.
     */
    private ActionMode mActionMode;
    private OfflineSeasonsAdapter mAdapter;

    /**
     * Main-thread handler used to defer the file refresh in onStartPresenter.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    @Override
    protected final void afterTransition(Context context, ViewDataBinding layoutBinding) {
        super.afterTransition(context, layoutBinding);

        // A span count of 1 makes the grid a single column of season rows; the tag only labels
        // this layout manager.
        final WrapGridLayoutManager gridLayoutManager = new WrapGridLayoutManager(getActivity(), 1);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.mTag = getClass().toString() + " OfflineSeasonsAdapter";

        ViewUtils.setViewVisible(((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).recyclerViewSeasons, true, View.GONE);
        ((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).recyclerViewSeasons.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected final void beforeTransition(Context context, ViewDataBinding layoutBinding, Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);

        ((OfflineSeriesCatalogPresenter) mPresenter).setSelectionChangedListener(this);
        ((OfflineSeriesCatalogPresenter) mPresenter).setOnUpdateListListener(this);
        ((OfflineSeriesCatalogPresenter) mPresenter).setActivity(getActivity());
        // The remove bar starts visible only if an action mode is already running, so its state
        // matches mActionMode when the view is rebuilt.
        ViewUtils.setViewVisible(((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).removeSelectedLayout, mActionMode != null, View.GONE);
        ((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).removeSelectedButton.setOnClickListener((v) -> {
            // Ending the action mode runs onDestroyActionMode, which hides this bar and switches
            // selection mode off, before the presenter is asked to remove the selected items.
            if (mActionMode != null) {
                mActionMode.finish();
            }
            ((OfflineSeriesCatalogPresenter) mPresenter).onRemoveSelectedItemsClick();
        });
    }

    @Override
    protected final ActivityPresenter getPresenter(Serializable presenterFactory, Bundle bundle) {
        // Rebuilds the files array that createFragment wrote under key_offline_files and lets the
        // stored factory turn it into a presenter.
        return ((OfflineSeriesCatalogPresenterFactory) presenterFactory).getPresenter(PersistCache.readArrFromArgs(bundle, "key_offline_files", OfflineFile.class));
    }

    @Override
    protected final Toolbar onProvideToolbar(ViewDataBinding layoutBinding) {
        return ((OfflineSeriesCatalogLayoutBinding) layoutBinding).toolBar;
    }

    /**
     * Builds this screen by putting the files into the arguments bundle as an array and storing
     * the factory beside them, so both travel with the fragment's arguments rather than in fields.
     */
    public static OfflineSeriesCatalogFragment createFragment(ArrayList<OfflineFile> offlineFiles) {
        final OfflineSeriesCatalogFragment fragment = new OfflineSeriesCatalogFragment();
        final Serializable presenterFactory = new OfflineSeriesCatalogPresenterFactoryImpl();
        final Bundle args = new Bundle();
        PersistCache.writeToArgs(offlineFiles.toArray(new OfflineFile[offlineFiles.size()]), args, OfflineFile.class, "key_offline_files");
        args.putSerializable("KEY_PRESENTER_FACTORY", presenterFactory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate because the adapter takes mPresenter, which must be set by
        // then; savedInstanceState is passed on for the adapter's own restore.
        mAdapter = new OfflineSeasonsAdapter((OfflineSeriesCatalogPresenter) mPresenter, savedInstanceState);
    }

    @Override
    protected final void onStartPresenter(boolean settingsChanged) {
        super.onStartPresenter(settingsChanged);
        // Posting defers updateFiles until the current start work has returned, and keeps it on
        // the main thread that onNeedUpdateList asserts.
        mUiHandler.post(() -> ((OfflineSeriesCatalogPresenter) mPresenter).updateFiles());
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.offline_series_catalog_layout;
    }

    @Override
    protected final int getMenuResId() {
        return R.menu.cancel_menu;
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode mode, Menu menu) {
        // When the fragment is already destroyed nothing is touched, yet true is still returned,
        // so the mode starts without a title or selection state.
        if (!isDestroyed()) {
            mActionMode = mode;
            ViewUtils.setViewVisible(((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).removeSelectedLayout, true, View.GONE);
            // A fresh mode shows a count of zero until onSelectionChanged reports otherwise.
            applyActionModeTitle(0);
            ((OfflineSeriesCatalogPresenter) mPresenter).setSelectionMode(true);
            // Every row is rebound so all visible items can switch to their selection look.
            mAdapter.notifyDataSetChanged();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The cancel menu item enters selection mode; this fragment is passed as the callback,
            // so onCreateActionMode runs next.
            case R.id.action_cancel:
                ((AppCompatActivity) getActivity()).startSupportActionMode(this);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The mode has no menu actions of its own; removal goes through the button wired in
        // beforeTransition.
        return false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the mode's menu was not changed.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Undoes onCreateActionMode: clears the mode, hides the remove bar, turns selection mode
        // off and rebinds the rows.
        if (!isDestroyed()) {
            mActionMode = null;
            ViewUtils.setViewVisible(((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).removeSelectedLayout, false, View.GONE);
            ((OfflineSeriesCatalogPresenter) mPresenter).setSelectionMode(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSelectionChanged(int selectedSize) {
        applyActionModeTitle(selectedSize);
    }

    @Override
    public final void onNeedUpdateList() {
        ThreadUtils.assertMainThread();
        if (!isDestroyed()) {
            // No seasons and no files are left, for example after the last episode was deleted;
            // both listeners are dropped before closing so no further callbacks reach this
            // fragment.
            if (((OfflineSeriesCatalogPresenter) mPresenter).isSeasonsEmpty()) {
                ((OfflineSeriesCatalogPresenter) mPresenter).setSelectionChangedListener(null);
                ((OfflineSeriesCatalogPresenter) mPresenter).setOnUpdateListListener(null);
                close();
            } else {
                ((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).recyclerViewSeasons.stopScroll();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onNeedUpdateItem(int position) {
    }

    @Override
    protected final void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();
        // Walks only the season rows currently attached and, inside each, its attached episode
        // rows. For every episode whose download-control root carries a VideoDownloadController
        // tag, the static VideoDownloadController.detach is called, so three tagged episodes lead
        // to three calls.
        final RecyclerView recyclerView = ((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).recyclerViewSeasons;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            final BindingViewHolder holder = (BindingViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            final RecyclerView recyclerViewEpisodes = ((OfflineSeriesCatalogSeasonItemBinding) holder.LayoutBinding).episodesRecyclerView;
            for (int j = 0; j < recyclerViewEpisodes.getChildCount(); j++) {
                final BindingViewHolder episodeHolder = (BindingViewHolder) recyclerViewEpisodes.getChildViewHolder(recyclerViewEpisodes.getChildAt(j));
                if (((OfflineFileEpisodeListItemBinding) episodeHolder.LayoutBinding).downloadControls.getRoot().getTag() instanceof VideoDownloadController) {
                    VideoDownloadController.detach();
                }
            }
        }
    }

    @Override
    protected final void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        ((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).toolBar.setTitle(((OfflineSeriesCatalogPresenter) mPresenter).getCompilationTitle());
        // Rows are rebound after the toolbar title is set; the title is null when the presenter
        // has no files.
        mAdapter.notifyDataSetChanged();
    }

    private void applyActionModeTitle(int selectedCount) {
        final Activity activity = getActivity();
        // Skipped when no mode is active or the fragment has no activity, so selection callbacks
        // outside selection mode change nothing.
        if (mActionMode != null && activity != null) {
            mActionMode.setTitle(activity.getString(R.string.offline_series_actionbar_title, String.valueOf(selectedCount)));
        }
    }

    @Override
    protected final CharSequence getTitleText() {
        return getString(R.string.downloaded_series_title);
    }

    @Override
    protected final void onStartInner(boolean settingsChanged) {
        super.onStartInner(settingsChanged);
        ((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).recyclerViewSeasons.setAdapter(mAdapter);
        ViewUtils.restoreScrollPosition(((OfflineSeriesCatalogLayoutBinding) mLayoutBinding).recyclerViewSeasons, getArguments());
    }

    @Override
    protected final void onStopInner(boolean settingsChanged) {
        super.onStopInner(settingsChanged);
        final OfflineSeriesCatalogLayoutBinding layoutBinding = (OfflineSeriesCatalogLayoutBinding) mLayoutBinding;
        // The binding may already be gone, in which case neither the scroll position nor the
        // adapter is touched.
        if (layoutBinding != null) {
            final RecyclerView recyclerView = layoutBinding.recyclerViewSeasons;
            ViewUtils.saveScrollPosition(recyclerView, getArguments());
            ViewUtils.applyAdapter(recyclerView, null);
        }
    }

    @Override
    public void onDestroy() {
        ((OfflineSeriesCatalogPresenter) mPresenter).setSelectionChangedListener(null);
        ((OfflineSeriesCatalogPresenter) mPresenter).setOnUpdateListListener(null);
        mAdapter = null;
        mActionMode = null;
        super.onDestroy();
    }
}
