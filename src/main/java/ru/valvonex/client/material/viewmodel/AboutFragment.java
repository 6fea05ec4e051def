/*
 * Shows the about screen: a fragment whose presenter comes from the factory given to init, whose
 * toolbar is taken from the about layout binding, and whose two text fields are filled from the
 * presenter. In onCreate it registers itself as the presenter's data-ready listener. When the base
 * class reports it may request data, it shows the progress indicator and asks the presenter to
 * load; when the presenter reports data ready, it hides progress and fills the views again. Views
 * are also filled before the enter transition, so whatever the presenter already holds appears at
 * once.
 */
package ru.valvonex.client.material.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentAboutLayoutBinding;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.AboutPresenter;
import ru.valvonex.client.material.presenter.AboutPresenterFactory;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenterimpl.AboutPresenterFactoryImpl;

public final class AboutFragment extends BasePresentableFragment implements DataReadyListener {
    @Override
    protected ActivityPresenter getPresenter(Serializable presenterFactory, Bundle arguments) {
        // The factory is the one passed to init in createFragment; the arguments bundle is not
        // used by this screen.
        return ((AboutPresenterFactory) presenterFactory).getPresenter();
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.about_title);
    }

    @Override
    protected Toolbar onProvideToolbar(ViewDataBinding binding) {
        return ((FragmentAboutLayoutBinding) binding).toolBar;
    }

    /**
     * Supplies a new presenter factory through init, from which getPresenter later obtains the
     * presenter.
     */
    public static AboutFragment createFragment() {
        AboutFragment fragment = new AboutFragment();
        fragment.init(new AboutPresenterFactoryImpl());
        return fragment;
    }

    public AboutFragment() {
        super();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AboutPresenter) mPresenter).setDataReadyListener(this);
    }

    @Override
    protected void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        // The navigation icon is the back arrow set in beforeTransition; tapping it closes the
        // fragment.
        actionBar.setTitle(getString(R.string.about_title));
        ((FragmentAboutLayoutBinding) mLayoutBinding).toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected void beforeTransition(Context context, ViewDataBinding binding, Bundle savedInstanceState) {
        FragmentAboutLayoutBinding layoutBinding = (FragmentAboutLayoutBinding) binding;
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        layoutBinding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        applyViews(context, layoutBinding);
        setupCopyrightText();
    }

    private void applyViews(Context context, FragmentAboutLayoutBinding bindingImpl) {
        // Skipped while the fragment is in the background; onDataReady applies the same check
        // before refreshing.
        if (!isOnBackground()) {
            bindingImpl.text.setText(((AboutPresenter) mPresenter).getText());
            bindingImpl.textAppversion.setText(((AboutPresenter) mPresenter).getTextAppversion(context));
        }
    }

    @Override
    public void onReadyToRequestData() {
        super.onReadyToRequestData();
        // With no presenter, no progress is shown and nothing is loaded.
        if (mPresenter != null) {
            showLoadingProgress();
            ((AboutPresenter) mPresenter).load();
        }
    }

    @Override
    public void onDataReady() {
        if (!isOnBackground()) {
            Activity activity = getActivity();
            // The activity is the Context passed to getTextAppversion; without one, progress and
            // views are left unchanged.
            if (activity != null) {
                hideLoadingProgress();
                applyViews(activity, (FragmentAboutLayoutBinding) mLayoutBinding);
            }
        }
    }
}
