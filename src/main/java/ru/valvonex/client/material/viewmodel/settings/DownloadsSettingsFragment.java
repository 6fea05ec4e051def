/*
 * Builds the downloads settings screen: a settings list and a storage info list, both backed by
 * adapters that read from a DownloadsSettingsPresenter, plus a delete-all button behind a
 * confirmation dialog. The fragment registers itself as the presenter's DownloadsSettingsHandler.
 * The presenter then drives it through handler callbacks that redraw rows, refresh the storage
 * views or open a single-choice ListPopupWindow. Most of these callbacks skip their work while
 * isOnBackground() is true. Any open popup is dismissed when views are rebuilt, on configuration
 * change and on destroy. Instances come from create(), which attaches the presenter factory.
 */
package ru.valvonex.client.material.viewmodel.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.facebook.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.databinding.DownloadsSettingsFragmentLayoutBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.DownloadsSettingsHandler;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.settings.DownloadsSettingsPresenter;
import ru.valvonex.client.material.presenter.settings.DownloadsSettingsPresenterFactory;
import ru.valvonex.client.material.presenterimpl.settings.DownloadsSettingsPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.settings.adapters.DownloadsSettingsAdapter;
import ru.valvonex.client.material.viewmodel.settings.adapters.StorageInfoAdapter;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.client.view.widget.WrapLinearLayoutManager;
import ru.valvonex.utils.ThreadUtils;

/**
 * Ru: Фрагмент настроек загрузок
 */
public final class DownloadsSettingsFragment extends BaseFragmentWithActionBar implements DownloadsSettingsHandler {
    /**
     * Both adapters are created in beforeTransition and stay null until then, which is why
     * applyMemoryInfoViews and fireToReInitSettings check them.
     */
    private DownloadsSettingsAdapter mDownloadsSettingsAdapter;
    private StorageInfoAdapter mStorageInfoAdapter;

    /**
     * The most recently shown popup; showPopup replaces it, and it is dismissed before views are
     * rebuilt, on configuration change and in onDestroy.
     */
    ListPopupWindow mPopupWindow;

    @Override
    protected int getMenuResId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        // downloads_settings_fragment_layout
        return 2131558501;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(2131821095);
    }

    @Override
    protected void beforeTransition(Context context, ViewDataBinding binding, Bundle savedState) {
        super.beforeTransition(context, binding, savedState);

        DownloadsSettingsFragmentLayoutBinding dataBinding = (DownloadsSettingsFragmentLayoutBinding) binding;

        // A popup from before this rebuild is anchored to an earlier view, so it is closed before
        // the new adapters are attached.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        mDownloadsSettingsAdapter = new DownloadsSettingsAdapter((DownloadsSettingsPresenter) mPresenter);
        // A fixed size lets RecyclerView skip relayout of itself when items change. Change
        // animations are turned off, so notifyItemChanged in fireToUpdateSettingsList redraws a
        // row without a cross-fade.
        dataBinding.downloadsSettingsRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator)dataBinding.downloadsSettingsRecyclerView.getItemAnimator()).mSupportsChangeAnimations = false;
        WrapLinearLayoutManager wrapLinearLayoutManager = new WrapLinearLayoutManager(context);
        // The tag names the owning class and list, e.g. "class
        // ru.valvonex.client.material.viewmodel.settings.DownloadsSettingsFragment
        // DownloadSettingsAdapter".
        wrapLinearLayoutManager.mTag = getClass().toString() + " DownloadSettingsAdapter";
        dataBinding.downloadsSettingsRecyclerView.setLayoutManager(wrapLinearLayoutManager);
        dataBinding.downloadsSettingsRecyclerView.setAdapter(mDownloadsSettingsAdapter);

        // Only MaterialMainActivity supplies shared pools, keyed by adapter class, so holders of
        // this type can be reused across lists in that activity. Under any other activity each
        // list keeps its own pool.
        if (getActivity() instanceof MaterialMainActivity) {
            dataBinding.downloadsSettingsRecyclerView.setRecycledViewPool(((MaterialMainActivity) getActivity()).getSharedRecycledViewPool(DownloadsSettingsAdapter.class));
        }

        // The storage list gets the same fixed-size, tagged layout manager and pool setup, but
        // keeps the default item animator.
        mStorageInfoAdapter = new StorageInfoAdapter((DownloadsSettingsPresenter) mPresenter);
        dataBinding.downloadsStorageInfoRecyclerView.setHasFixedSize(true);
        WrapLinearLayoutManager wrapLinearLayoutManagerInfo = new WrapLinearLayoutManager(context);
        wrapLinearLayoutManagerInfo.mTag = getClass().toString() + " StorageInfoAdapter";
        dataBinding.downloadsStorageInfoRecyclerView.setLayoutManager(wrapLinearLayoutManagerInfo);
        dataBinding.downloadsStorageInfoRecyclerView.setAdapter(mStorageInfoAdapter);

        if (getActivity() instanceof MaterialMainActivity) {
            dataBinding.downloadsStorageInfoRecyclerView.setRecycledViewPool(((MaterialMainActivity) getActivity()).getSharedRecycledViewPool(StorageInfoAdapter.class));
        }

        ((DownloadsSettingsPresenter) mPresenter).setDownloadsSettingsHandler(this);

        ((DownloadsSettingsFragmentLayoutBinding) mLayoutBinding).downloadsDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The background state is checked when the user confirms, not at the first click,
                // so a confirmation made while the fragment is in the background removes nothing.
                final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int l) {
                        if (!isOnBackground()) {
                            ((DownloadsSettingsPresenter) mPresenter).onRemoveAllDownloadsClick(getActivity());
                        }
                    }
                };
                // The negative button has no listener and the dialog is cancelable, so cancelling
                // or declining just closes it.
                Dialogs.newDialogBuilder(getActivity())
                        .setMessage(2131820923)
                        .setPositiveButton(2131820924, listener)
                        .setNegativeButton(2131820744, null)
                        .setCancelable(true)
                        .create()
                        .show();
            }
        });
    }

    @Override
    protected ActivityPresenter getPresenter(Serializable factory, Bundle savedInstanceState) {
        // Casts the factory attached in create() back to DownloadsSettingsPresenterFactory; a
        // factory of any other type throws ClassCastException.
        return ((DownloadsSettingsPresenterFactory) factory).getPresenter();
    }

    public static DownloadsSettingsFragment create() {
        final DownloadsSettingsFragment fragment = new DownloadsSettingsFragment();
        // Attaches the factory that getPresenter later casts and asks for the presenter.
        fragment.init(new DownloadsSettingsPresenterFactoryImpl());
        return fragment;
    }

    @Override
    protected Toolbar onProvideToolbar(ViewDataBinding mLayoutBinding) {
        return ((DownloadsSettingsFragmentLayoutBinding) mLayoutBinding).toolBar;
    }

    /**
     * Refreshes the storage info rows, then shows the delete-all button only when the presenter
     * reports it visible, using GONE otherwise so it takes no space.
     */
    private void applyMemoryInfoViews() {
        ThreadUtils.assertMainThread();
        if (mStorageInfoAdapter != null) {
            mStorageInfoAdapter.notifyDataSetChanged();
        }
        ((DownloadsSettingsFragmentLayoutBinding) mLayoutBinding).downloadsDeleteAll.setVisibility(((DownloadsSettingsPresenter) mPresenter).isDeleteButtonVisible(getActivity()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChooseQualityPopup(View popupAnchorView) {
        // The presenter's current quality index is highlighted in the popup, and the picked index
        // goes back to the presenter by position.
        showPopup(((DownloadsSettingsPresenter) mPresenter).getQualitiesPopupData(getResources()),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        ((DownloadsSettingsPresenter) mPresenter).onVideoQualitySelected(position);
                    }
                },
                ((DownloadsSettingsPresenter) mPresenter).getChosenVideoQualityPosition(),
        popupAnchorView);
    }

    @Override
    public void showChooseTargetDirectoryPopup(View popupAnchorView) {
        // Same flow as the quality popup, except that the directory list and the selection handler
        // need the activity.
        showPopup(((DownloadsSettingsPresenter) mPresenter).getTargetDirsPopupData(getActivity()),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        ((DownloadsSettingsPresenter) mPresenter).onTargetDirectorySelected(position, getActivity());
                    }
                },
                ((DownloadsSettingsPresenter) mPresenter).getChosenTargetDirectoryPosition(),
        popupAnchorView);
    }

    @Override
    public void fireToReInitSettings() {
        ThreadUtils.assertMainThread();
        // In the background the presenter is not re-initialised and the list is not redrawn.
        if (!isOnBackground()) {
            ((DownloadsSettingsPresenter) mPresenter).initSettings(getActivity());
            // Every row is redrawn because re-initialising can change any setting.
            if (mDownloadsSettingsAdapter != null) {
                mDownloadsSettingsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showPopup(final List<? extends Map<String, String>> dataList,
                           final AdapterView.OnItemClickListener listener,
                           final int selectedPosition,
                           final View anchorView) {

        // A new window is built on each call and stored in the field, so no list or selection
        // carries over between popups.
        mPopupWindow = new ListPopupWindow(getActivity());
        mPopupWindow.mDropDownAnchorView = anchorView;
        mPopupWindow.setContentWidth((int) getResources().getDimension(2131166281));
        // A modal popup takes focus, and touches outside it close it.
        mPopupWindow.setModal(true);

        // Each map in dataList is one row. The first of the presenter's popup keys picks the map
        // value shown in the row's text view.
        final SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                dataList,
                2131558673,
                ((DownloadsSettingsPresenter) mPresenter).getPopupDataKeys(),
                new int[]{R.id.text}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final View item = super.getView(position, convertView, parent);
                // Only the row whose index equals selectedPosition is activated. For example, a
                // selectedPosition of 2 highlights the third row, and a value outside the list
                // range highlights none.
                item.setActivated(position == selectedPosition);
                return item;
            }
        };

        mPopupWindow.setAdapter(adapter);
        mPopupWindow.mItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the caller's listener runs, so each pick closes it
                // before the presenter is told of the choice.
                mPopupWindow.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        };
        mPopupWindow.show();
    }

    @Override
    public void fireToUpdateSettingsList(int key) {
        ThreadUtils.assertMainThread();
        // Redraws a single row, using the key directly as the adapter position.
        mDownloadsSettingsAdapter.notifyItemChanged(key);
    }

    @Override
    public void fireToUpdateMemoryInfo() {
        // Unlike onConfigurationChangedInner, this refresh is skipped while the fragment is in the
        // background.
        if (!isOnBackground()) {
            applyMemoryInfoViews();
        }
    }

    @Override
    public void onReadyToRequestData() {
        // Starts the first settings load. Later reloads go through fireToReInitSettings, which
        // also redraws the settings list.
        if (!isOnBackground()) {
            ((DownloadsSettingsPresenter) mPresenter).initSettings(getActivity());
        }
    }

    @Override
    protected void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();

        // The popup is anchored to views from the previous configuration, so it is closed before
        // the storage views and delete button are refreshed.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        applyMemoryInfoViews();
    }

    @Override
    public void onDestroy() {
        // Closes and drops the popup before the fragment is destroyed.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
        super.onDestroy();
    }
}
