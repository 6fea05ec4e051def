/*
 * Shows a login code for the user, driven by an AuthCodePresenter built with this screen's
 * AuthContext. The presenter is injected and takes this fragment as its view on attach. It is
 * asked for a code on every start and disposed on stop, and it calls back showCodeLoading,
 * showCode and showCodeExpired. An expired code opens a dialog whose dismissal asks for a new
 * code, and back presses go to the presenter.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.code;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthCodeBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.code.AuthCodePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.code.AuthCodeView;
import ru.valvonex.client.tv.redesign.ui.components.dialog.FullscreenDialog;
import ru.valvonex.client.tv.redesign.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.utils.ViewUtils;

public final class AuthCodeFragment
        extends BaseAuthFragment<FragmentAuthCodeBinding>
        implements AuthCodeView, BackPressHandler {

    @Inject protected AuthCodePresenter mPresenter;

    public static Fragment newInstance(final AuthContext authContext) {
        final Bundle bundle = new Bundle();
        writeContextToArgs(bundle, authContext);
        final Fragment fragment = new AuthCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateView(final FragmentAuthCodeBinding b) {
        setHeaderTitle(requireContext().getResources().getString(R.string.auth_code_title));
        setHeaderSubtitle(requireContext().getResources().getString(R.string.auth_code_subtitle));
    }

    /**
     * Passes mAuthContext, which BaseAuthFragment.onCreate fills, into AuthModule; if this ran
     * before that, the module would get null.
     */
    @Override
    public void initializeDaggerComponent() {
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule(mAuthContext))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initialize(null);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_auth_code;
    }

    @Override
    public void onAttachView() {
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    /**
     * A code is requested again whenever the screen starts; the analytics page name is fixed and
     * the title comes from the header.
     */
    @Override
    public void onStartInner() {
        super.onStartInner();
        mPresenter.rocketPageImpression("code_login", getTitle().toString());
        mPresenter.requestLoginCode();
    }

    /**
     * Pairs with the code request made in onStartInner.
     */
    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    /**
     * Always consumes the back press; leaving the screen is up to the presenter's close.
     */
    @Override
    public boolean handleBackPressed() {
        mPresenter.close();
        return true;
    }

    /**
     * Progress and code text swap visibility, so only one of them shows at a time; showCode
     * reverses the swap.
     */
    @Override
    public void showCodeLoading() {
        ViewUtils.setViewVisible(mLayoutBinding.codeTxt, false);
        ViewUtils.setViewVisible(mLayoutBinding.progress, true);
    }

    @Override
    public void setLoginButtonText(CharSequence buttonText) {

    }

    @Override
    public void showCode(String code) {
        mLayoutBinding.codeTxt.setText(code);
        ViewUtils.setViewVisible(mLayoutBinding.progress, false);
        ViewUtils.setViewVisible(mLayoutBinding.codeTxt, true);
    }

    @Override
    public void showCodeExpired() {
        // The popup is reported with its title before the dialog is built; the button reports a
        // renew click, and a cancel is reported separately.
        mPresenter.rocketPopupImpression("old_login_code", getString(R.string.auth_code_expired_title));
        // A new code is requested once the dialog goes away, however it was closed
        new FullscreenDialog.Builder<>(getContext())
                .setTitle(R.string.auth_code_expired_title)
                .setMessage(R.string.auth_code_expired_message)
                .setLeftButton(R.string.auth_code_expired_button, (v) -> mPresenter.rocketPopupButtonClicked("renew_code", getString(R.string.auth_code_expired_button)))
                .setCancelListener(() -> mPresenter.rocketPopupCancel())
                .setDismissListener(() -> mPresenter.requestNewLoginCode())
                .show(getFragmentManager());
    }
}
