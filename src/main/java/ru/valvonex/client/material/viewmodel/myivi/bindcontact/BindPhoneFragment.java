/*
 * Hosts the phone-binding flow in the shared base page layout, following the same steps as the
 * email fragment. initPresenter builds a presenter component from the main component, injects
 * mPresenter and passes it to the base class. onCreate registers this fragment as the presenter's
 * data-ready listener, which requires mPresenter to be injected by then. The
 * BindPhonePageNavigator is created on the first data-ready signal and shows its start page.
 * Lifecycle, configuration and back events reach it only once it exists, and onDestroy detaches
 * the listener and releases it.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.BasePageFragmentLayoutBinding;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.myivi.bindcontact.BindPhoneFragmentPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableFragment;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;
import ru.valvonex.utils.ViewUtils;

public class BindPhoneFragment extends BasePresentableFragment<BindPhoneFragmentPresenter, BasePageFragmentLayoutBinding> implements DataReadyListener {
    @Inject
    public BindPhoneFragmentPresenter mPresenter;
    /**
     * Null until the presenter first reports ready data and again after onDestroy, hence the null
     * checks in the forwarding callbacks.
     */
    public BindPhonePageNavigator mPageNavigator;

    @Override
    public int getLayoutId() {
        return R.layout.base_page_fragment_layout;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);
        // Called after inject so the base class receives the injected presenter rather than null.
        setPresenterInner(mPresenter);
    }

    @Override
    public Toolbar onProvideToolbar(final BasePageFragmentLayoutBinding viewBinding) {
        return null;
    }

    public static BindPhoneFragment createFragment() {
        final BindPhoneFragment fragmentInstance = new BindPhoneFragment();
        // Arguments are an empty Bundle; no values are passed in.
        fragmentInstance.setArguments(new Bundle());
        return fragmentInstance;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.setDataReadyListener(this);
    }

    @Override
    public void onDataReady() {
        if (mPageNavigator == null) {
            mPageNavigator = new BindPhonePageNavigator(mLayoutBinding, mPresenter);
            mPageNavigator.showStartPage();
        }
    }

    @Override
    public void onViewRecreatedOnStart() {
        super.onViewRecreatedOnStart();
        if (mPageNavigator != null) {
            // The view binding may be new after recreation, so the navigator is rebound to the
            // current mLayoutBinding.
            mPageNavigator.onViewRecreated(mLayoutBinding);
        }
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mPageNavigator != null) {
            mPageNavigator.onHiddenChanged(hidden);
        }
    }

    @Override
    public void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();
        if (mPageNavigator != null) {
            mPageNavigator.beforeConfigurationChanged();
        }
    }

    @Override
    public void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        if (mPageNavigator != null) {
            // After a configuration change the navigator is rebound the same way as after view
            // recreation, pairing with beforeConfigurationChanged above.
            mPageNavigator.onViewRecreated(mLayoutBinding);
        }
    }

    @Override
    public boolean handleBackPressed() {
        return mPageNavigator != null && mPageNavigator.handleBackPressed();
    }

    @Override
    public void onStopInner(final boolean isFragmentRemoving) {
        // Hides the soft keyboard before the base class handles the stop.
        ViewUtils.hideSoftKeyboard(getLifecycleActivity());
        super.onStopInner(isFragmentRemoving);
    }

    @Override
    public void onDestroy() {
        mPresenter.setDataReadyListener(null);
        if (mPageNavigator != null) {
            mPageNavigator.onDestroy();
        }
        mPageNavigator = null;
        super.onDestroy();
    }

    @Override
    public void setMuted(final boolean mute) {
        super.setMuted(mute);
        mPageNavigator.setMuted(mute);
    }
}
