/*
 * Runs the main settings screen: a list of rows from MainSettingsAdapter, backed by a
 * SettingsPresenter, and it acts as that presenter's SettingsHandler so the presenter can open
 * popups, start screens and refresh rows. createFragment attaches a presenter factory.
 * getPresenter unwraps it, and onCreate registers the fragment as the handler. beforeTransition
 * builds the list, and onReadyToRequestData asks the presenter to load quality. The quality popup
 * is built only after version info arrives and only if the fragment is still in the foreground.
 * mPopupWindow is shared between that callback, view rebuilds and onDestroy.
 */
package ru.valvonex.client.material.viewmodel.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.facebook.R;

import java.io.Serializable;

import ru.valvonex.client.databinding.FragmentSettingsLayoutBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.SettingsHandler;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.settings.SettingsPresenter;
import ru.valvonex.client.material.presenter.settings.SettingsPresenterFactory;
import ru.valvonex.client.material.presenterimpl.settings.SettingsPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.settings.adapters.MainSettingsAdapter;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.activity.PreferencesActivity;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ThreadUtils;

public final class SettingsFragment extends BaseFragmentWithActionBar
        implements SettingsHandler {

    /**
     * Created in beforeTransition and null before then, which is why onStartPresenter and
     * fireToUpdateSettingsList check it first.
     */
    private MainSettingsAdapter mMainSettingsAdapter;
    /**
     * Last popup built by showQualityPopup. It is dismissed when the view is built again and
     * cleared in onDestroy.
     */
    private ListPopupWindow mPopupWindow;

    @Override
    @MainThread
    protected final void beforeTransition(final Context context, final ViewDataBinding binding, final Bundle savedInstanceState) {
        // The binding must be a FragmentSettingsLayoutBinding; any other type throws
        // ClassCastException here.
        final FragmentSettingsLayoutBinding layoutBinding = (FragmentSettingsLayoutBinding) binding;
        super.beforeTransition(context, layoutBinding, savedInstanceState);

        setHasOptionsMenu(true);

        // mPresenter must already be a SettingsPresenter at this point, since the adapter reads
        // its rows through it.
        mMainSettingsAdapter = new MainSettingsAdapter((SettingsPresenter) mPresenter);

		/* список */
        final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(context, getResources().getInteger(2131427384));
        // Auto-measure lets the list size itself to its content; the column count comes from an
        // integer resource.
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setTag(getClass().toString() + " MainSettingsAdapter");
        // Fixed size means adapter updates don't trigger a relayout of the RecyclerView's own
        // bounds.
        layoutBinding.mainSettingsRecyclerView.setHasFixedSize(true);
        // don't animate item changes
        ((SimpleItemAnimator) (layoutBinding.mainSettingsRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        layoutBinding.mainSettingsRecyclerView.setLayoutManager(layoutManager);
        layoutBinding.mainSettingsRecyclerView.setAdapter(mMainSettingsAdapter);
        // The shared pool, keyed by adapter class, is used only under MaterialMainActivity; other
        // hosts keep the list's own pool.
        if (getActivity() instanceof MaterialMainActivity) {
            layoutBinding.mainSettingsRecyclerView.setRecycledViewPool(((MaterialMainActivity) getActivity()).getSharedRecycledViewPool(MainSettingsAdapter.class));
        }

		/* список - конец */
        if (mPopupWindow != null) {
            // A popup left from an earlier view is still anchored to that view, so it is closed
            // whenever the view is built again.
            mPopupWindow.dismiss();
        }
    }

    @Override
    protected final ActivityPresenter getPresenter(final Serializable presenterFactory, final Bundle savedInstanceState) {
        // Expects the factory to be a SettingsPresenterFactory, as createFragment supplies.
        return ((SettingsPresenterFactory) presenterFactory).getPresenter();
    }

    @Override
    @MainThread
    protected final Toolbar onProvideToolbar(final ViewDataBinding binding) {
        final FragmentSettingsLayoutBinding layoutBinding = (FragmentSettingsLayoutBinding) binding;
        return layoutBinding.toolBar;
    }

    @NonNull
    public static SettingsFragment createFragment() {
        // Use this instead of the constructor so the presenter factory is attached before the
        // fragment is shown.
        final SettingsFragment fragment = new SettingsFragment();
        fragment.init(new SettingsPresenterFactoryImpl());
        return fragment;
    }

    @Override
    protected final int getMenuResId() {
        return -1;
    }

    @Override
    protected final int getLayoutId() {
        return 2131558538;
    }

    @Override
    public final int getDrawerMenuId() {
        return R.id.m_settings;
    }

    @Override
    public final boolean hasDrawer() {
        return true;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Registration comes after super.onCreate so that mPresenter is set when the handler is
        // attached.
        super.onCreate(savedInstanceState);
        ((SettingsPresenter) mPresenter).setSettingsHandler(this);
    }

    @Override
    protected final CharSequence getTitleText() {
        return getString(2131821716);
    }

    @Override
    @MainThread
    protected final void onStartPresenter(final boolean firstTime) {
        super.onStartPresenter(firstTime);

        // Only this one row is rebound, and only if the adapter holds more rows than its index.
        // For example, an index of 5 needs at least 6 items.
        final int position = MainSettingsAdapter.DEVELOP_OPTIONS_ITEM_POSITION;
        if (mMainSettingsAdapter != null && mMainSettingsAdapter.getItemCount() > position) {
            fireToUpdateSettingsList(position);
        }
    }

    @Override
    @MainThread
    public final void onDestroy() {
        // Closes the popup and drops the reference so the destroyed fragment no longer points at the popup window.
        if (mPopupWindow != null) mPopupWindow.dismiss();
        mPopupWindow = null;
        super.onDestroy();
    }

    @Override
    @MainThread
    public final void showQualityPopup(final View popupAnchorView) {
        // The popup is built in the callback, so it appears only once version info is delivered,
        // not when this method returns.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int versionInfoDataSrc, @NonNull final VersionInfo versionInfo) {
                // The fragment may have gone to the background while waiting for version info, in
                // which case no popup is shown.
                if (!SettingsFragment.this.isOnBackground()) {
                    mPopupWindow = new ListPopupWindow(getActivity());
                    mPopupWindow.setAnchorView(popupAnchorView);
                    mPopupWindow.setContentWidth((int) (getResources().getDimension(2131166281)));
                    mPopupWindow.setModal(true);
                    // SimpleAdapter binds key i to view id i, so with a single target id only the
                    // first key from getQualitiesPopupDataKeys is displayed.
                    final SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                            ((SettingsPresenter) mPresenter).getQualitiesPopupData(versionInfo, getResources()),
                            2131558673,
                            ((SettingsPresenter) mPresenter).getQualitiesPopupDataKeys(),
                            new int[]{R.id.text}) {
                        @NonNull
                        @Override
                        public View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
                            final View view = super.getView(position, convertView, parent);
                            // The selection is checked again on every getView, so a reused
                            // convertView does not keep a stale activated state.
                            view.setActivated(position == ((SettingsPresenter) mPresenter).getQualitiesPopupSelectedPosition());
                            return view;
                        }
                    };
                    mPopupWindow.setAdapter(adapter);
                    // The popup closes before the presenter hears of the choice. The click
                    // position is the same index as the popup data row.
                    mPopupWindow.setOnItemClickListener((parent1, view, position, id) -> {
                        mPopupWindow.dismiss();
                        ((SettingsPresenter) mPresenter).onQualitiesPopupItemClicked(position);
                    });
                    mPopupWindow.show();
                }
            }
        });
    }

    /**
     * This and the other navigation methods below cast the host to BaseMainActivity, so they
     * require that activity type.
     */
    @Override
    public final void showAbout() {
        ((BaseMainActivity) (getActivity())).showAboutFragment();
    }

    @Override
    public void showAgreement() {
        ((BaseMainActivity) (getActivity())).onLinkClick("agreement");
    }

    @Override
    public void showPolicy() {
        ((BaseMainActivity) (getActivity())).onLinkClick("policy");
    }

    @Override
    public void showCertificateRules() {
        ((BaseMainActivity) (getActivity())).onLinkClick("certificate");
    }

    @Override
    public void showDownloadsSettings() {
        ((BaseMainActivity) (getActivity())).showDownloadsSettings();
    }

    @Override
    public final void fireToUpdateSettingsList(final int position) {
        // Must run on the main thread, because the adapter and RecyclerView are touched.
        ThreadUtils.assertMainThread();
        if (!isOnBackground()) {
            ((FragmentSettingsLayoutBinding) mLayoutBinding).mainSettingsRecyclerView.stopScroll();
            // Change animations were turned off in beforeTransition, so the row rebinds in place
            // without a crossfade.
            if (mMainSettingsAdapter != null) mMainSettingsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void showDebugSettings() {
        final Activity activity = getActivity();
        // When detached, getActivity returns null and the debug screen is not opened.
        if (activity != null) {
            final Intent startSettings = new Intent(activity, PreferencesActivity.class);
            activity.startActivity(startSettings);
        }
    }

    @Override
    public void onReadyToRequestData() {
        super.onReadyToRequestData();
        // mPresenter may be null here, and then no quality load is requested.
        if (mPresenter != null) {
            ((SettingsPresenter) mPresenter).loadQuality();
        }
    }
}
