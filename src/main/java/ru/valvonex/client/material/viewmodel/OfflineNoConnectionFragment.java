/*
 * Builds a screen shown when there is no connection, whose presenter and options come from the
 * fragment arguments. createFragment attaches a factory that makes an
 * OfflineNoConnectionPresenterImpl, and stores the title and a drawer flag. getPresenter casts the
 * stored factory back to get that presenter. After the transition, a tap on the
 * offlineNoConnection view is forwarded to the presenter's onDownloadsClick. The drawer flag
 * decides both hasDrawer and whether the toolbar navigation button acts as back.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.databinding.FragmentOfflineNoConnectionLayoutBinding;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.OfflineNoConnectionPresenter;
import ru.valvonex.client.material.presenter.OfflineNoConnectionPresenterFactory;
import ru.valvonex.client.material.presenterimpl.OfflineNoConnectionPresenterImpl;
import ru.valvonex.client.view.activity.BaseMainActivity;

public class OfflineNoConnectionFragment extends BaseFragmentWithActionBar {

    @Override
    protected final void beforeTransition(final Context context, final ViewDataBinding binding, final Bundle savedInstanceState) {
        super.beforeTransition(context, (FragmentOfflineNoConnectionLayoutBinding) binding, savedInstanceState);
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    protected final void afterTransition(final Context context, final ViewDataBinding viewDataBinding) {
        final FragmentOfflineNoConnectionLayoutBinding binding = (FragmentOfflineNoConnectionLayoutBinding) viewDataBinding;
        super.afterTransition(context, binding);
        // The cast holds because the presenter comes from the factory set in createFragment.
        binding.offlineNoConnection.setOnClickListener(v -> ((OfflineNoConnectionPresenter) mPresenter).onDownloadsClick());
    }

    @Override
    protected final Toolbar onProvideToolbar(final ViewDataBinding binding) {
        return ((FragmentOfflineNoConnectionLayoutBinding) binding).toolBar;
    }

    @Override
    protected final ActivityPresenter getPresenter(final Serializable serializable, final Bundle bundle) {
        return ((OfflineNoConnectionPresenterFactory) serializable).getPresenter();
    }

    public static OfflineNoConnectionFragment createFragment(final String _title, final boolean applyDrawer) {
        final OfflineNoConnectionFragment fragment = new OfflineNoConnectionFragment();
        fragment.init((OfflineNoConnectionPresenterFactory) () -> new OfflineNoConnectionPresenterImpl());
        // Title and drawer flag are added to the arguments present after init; getTitleText,
        // onApplyActionBar and hasDrawer read these same keys.
        final Bundle args = fragment.getArguments();
        args.putString("title", _title);
        args.putBoolean("key_need_apply_drawer", applyDrawer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final CharSequence getTitleText() {
        return getArguments().getString("title");
    }

    @Override
    protected final int getLayoutId() {
        return 2131558536;
    }

    @Override
    protected final void onApplyActionBar(final ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        // Without a drawer the navigation button behaves as back: with applyDrawer false, a tap
        // calls onBackPressed on the host activity, if it is still attached.
        if (!getArguments().getBoolean("key_need_apply_drawer")) {
            ((FragmentOfflineNoConnectionLayoutBinding) mLayoutBinding).toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final BaseMainActivity activity = (BaseMainActivity) OfflineNoConnectionFragment.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    @Override
    public final boolean hasDrawer() {
        final Bundle arguments = getArguments();
        // Returns false when arguments are absent or the flag was never set, since getBoolean
        // defaults to false.
        return arguments != null && arguments.getBoolean("key_need_apply_drawer");
    }

}
