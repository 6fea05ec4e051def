/*
 * Shows a one-time login code for TV authentication and hands every decision to AuthCodePresenter.
 * Dagger injects the presenter, and it is bound and unbound with onAttachView and onDetachView.
 * initialize runs once the view exists. Each start requests a code and each stop disposes the
 * presenter's work. The presenter drives the screen through showCodeLoading, showCode and
 * showCodeExpired, and back presses are passed to its close.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.code;

import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthCodeBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodeView;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.tv.redesign.ui.components.dialog.FullscreenDialog;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.utils.ViewUtils;

public final class AuthCodeFragment extends BaseTvFragment<FragmentAuthCodeBinding>
        implements AuthCodeView, BackPressHandler {

    @Inject
    protected AuthCodePresenter mPresenter;

    public static Fragment newInstance() {
        final Bundle bundle = new Bundle();
        final Fragment fragment = new AuthCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }

    @CallSuper
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated so the base setup is done first. Null is passed because
        // this screen has no arguments to forward.
        mPresenter.initialize(null);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_auth_code;
    }

    @Override
    public void onAttachView() {
        mPresenter.bind(this);
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public void onStartInner() {
        super.onStartInner();
        // Runs on every start, so returning to the screen fetches a new code instead of reusing
        // one from before the stop.
        mPresenter.requestLoginCode();
    }

    @Override
    public void onStopInner() {
        // Pairs with requestLoginCode in onStartInner, so a stopped screen leaves no request
        // running in the presenter.
        mPresenter.dispose();
    }

    @Override
    public boolean handleBackPressed() {
        mPresenter.close();
        // Returning true marks the back press as handled, so the presenter's close decides where
        // navigation goes.
        return true;
    }

    @Override
    public void showCodeLoading() {
        // Loading and code states are mutually exclusive. This hides the code before showing the
        // spinner, and showCode does the reverse.
        ViewUtils.setViewVisible(mLayoutBinding.codeTxt, false);
        ViewUtils.setViewVisible(mLayoutBinding.progress, true);
    }

    @Override
    public void showCode(@NonNull final String loginCode) {
        mLayoutBinding.codeTxt.setText(loginCode);

        ViewUtils.setViewVisible(mLayoutBinding.progress, false);
        ViewUtils.setViewVisible(mLayoutBinding.codeTxt, true);
    }

    @Override
    public void showCodeExpired() {
        final FullscreenDialog.Builder dialogBuilder = new FullscreenDialog.Builder(getContext())
                .setTitle(R.string.auth_code_expired_title)
                .setMessage(R.string.auth_code_expired_message)
                .setLeftButton(R.string.auth_code_expired_button, null);
        // The button gets no listener of its own, and the new code is requested from the dismiss
        // callback. A fresh code is therefore requested when the dialog goes away through the
        // dismiss callback.
        dialogBuilder.setDismissListener(() -> mPresenter.requestNewLoginCode());

        dialogBuilder.show(this.getFragmentManager());
    }

    @Override
    public void onCreateView(FragmentAuthCodeBinding layoutBinding) {
        // Only sets the title and subtitle. This fragment does not use BaseAuthFragment, so it has
        // no action button.
        setTitle(requireContext().getResources().getString(R.string.auth_code_title));
        setSubtitle(requireContext().getResources().getString(R.string.auth_code_subtitle));
    }
}
