/*
 * Shows an about screen with a text and an app version supplied by the presenter, under a toolbar
 * whose back arrow closes the screen. The views are filled once before the transition and again
 * when the presenter reports that data is ready after loading is requested. Both fills are skipped
 * while the fragment is in the background.
 */
package ru.valvonex.client.material.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentAboutLayoutBinding;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.AboutPresenter;
import ru.valvonex.client.material.presenter.AboutPresenterFactory;
import ru.valvonex.client.material.presenterimpl.AboutPresenterFactoryImpl;

public class FragmentAbout extends BasePresentableFragment<AboutPresenterFactory, AboutPresenter, FragmentAboutLayoutBinding>
        implements DataReadyListener {

    /**
     * Builds the fragment with an about presenter factory, no arguments bundle and 0 as the last
     * init value.
     */
    public static FragmentAbout createFragment() {
        final FragmentAbout fragment = new FragmentAbout();
        fragment.init(new AboutPresenterFactoryImpl(), null, 0);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_layout;
    }

    @Override
    protected AboutPresenter getPresenter(AboutPresenterFactory presenterFactory, Bundle arguments) {
        return presenterFactory.getPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses mPresenter right after super.onCreate, so the base class must have set it by then;
        // registering here sends the presenter's data-ready callbacks to onDataReady.
        mPresenter.setDataReadyListener(this);
    }

    @Override
    protected void beforeTransition(final Context context, @NonNull FragmentAboutLayoutBinding layoutBinding, @Nullable Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        layoutBinding.toolBar.setNavigationIcon(R.drawable.ic_icon_back);
        // Fills the text views from whatever the presenter holds at this point; onDataReady fills
        // them again later.
        applyViews(context, layoutBinding);
    }

    @Override
    protected Toolbar onProvideToolbar(FragmentAboutLayoutBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    @Override
    protected void onApplyActionBar(final ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        actionBar.setTitle(R.string.about);
        mLayoutBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void applyViews(final Context context, @NonNull final FragmentAboutLayoutBinding layoutBinding) {
        if (!isOnBackground()) {
            layoutBinding.text.setText(mPresenter.getText());
            layoutBinding.textAppversion.setText(mPresenter.getTextAppversion(context));
        }
    }

    @Override
    public void onReadyToRequestData() {
        super.onReadyToRequestData();
        if  (mPresenter != null){
            // Loading starts only after the base class signals readiness, and only if a presenter
            // exists.
            mPresenter.load();
        }
    }

    @Override
    public void onDataReady() {
        if (!isOnBackground()){
            final Activity activity = getActivity();
            // The fragment may have lost its activity by the time data arrives; in that case the
            // update is dropped.
            if (activity != null) {
                applyViews(activity, mLayoutBinding);
            }
        }
    }
}
